package com.quaranix.a35.scottsight.dialogfragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.quaranix.a35.scottsight.R
import com.quaranix.a35.scottsight.databinding.DialogFragmentInfoBinding

/**
 * Instances are created through newInstance.
 */
class InfoDialog : BaseDialogFragment() {
    private lateinit var mBinding: DialogFragmentInfoBinding

    var title = MutableLiveData<String>()
    /**
     * Holds a resource id, while contentString holds literal text.
     */
    var content = MutableLiveData<Int>()
    var contentString = MutableLiveData<String>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = DataBindingUtil.inflate(inflater,R.layout.dialog_fragment_info, container, false)
        mBinding.dialog = this

        // Work in viewScope stops when the dialog's view is destroyed.
        viewScope = viewLifecycleOwner.lifecycleScope

        return mBinding.root
    }

    fun closeClicked() {
        dismiss()
    }

    companion object {
        fun newInstance(resContentId: Int) : InfoDialog {
            //title is optional, dialogs can be created with only a contents
            val dlg = InfoDialog()
            // setValue must run on the main thread, so newInstance must be called there.
            dlg.content.value = resContentId

            return dlg
        }

        fun newInstance(title: String, resContentId: Int) : InfoDialog {
            //title is optional, dialogs can be created with only a contents
            val dlg = InfoDialog()
            dlg.title.value = title
            dlg.content.value = resContentId

            return dlg
        }

        fun newInstance(contentString: String?): InfoDialog {
            //title is optional, dialogs can be created with only a contents
            val dlg = InfoDialog()
            // May be null; content stays unset here.
            dlg.contentString.value = contentString

            return dlg
        }
    }
}
