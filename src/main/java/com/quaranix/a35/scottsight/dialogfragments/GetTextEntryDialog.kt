/*
 * Shows a cancelable dialog that asks for one line of text and checks it with a validator supplied
 * by the caller. The caller's params and listener are handed to the layout binding, and the
 * positive action reads the entered text from the params. Valid text goes to the listener's
 * onTextEntered and closes the dialog. A cancel goes to onCancel instead.
 */
package com.quaranix.a35.scottsight.dialogfragments

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.quaranix.a35.scottsight.R
import com.quaranix.a35.scottsight.databinding.DialogFragmentGetTextEntryBinding
import com.quaranix.a35.scottsight.extensions.loge
import com.quaranix.a35.scottsight.extensions.logv
import com.quaranix.a35.scottsight.helpers.SSScreenHelper
import com.quaranix.a35.scottsight.interfaces.ITextEntryDialogListener
import com.quaranix.a35.scottsight.models.DialogTextParamsModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class GetTextEntryDialog: BaseDialogFragment() {
    private lateinit var mBinding: DialogFragmentGetTextEntryBinding
    private var mParams: DialogTextParamsModel? = null
    private var listener: ITextEntryDialogListener? = null

    companion object{
        /**
         * Params and listener are set straight on the instance rather than through a Bundle, which
         * is why onResume checks for them.
         */
        fun newInstance(params: DialogTextParamsModel, listener: ITextEntryDialogListener): GetTextEntryDialog {
            val dlg = GetTextEntryDialog()
            dlg.mParams = params
            dlg.listener = listener
            dlg.isCancelable = true

            return dlg
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The layout gets this dialog for its click handler and the params object that holds
        // textEntry.
        mBinding = DataBindingUtil.inflate(inflater,R.layout.dialog_fragment_get_text_entry, container, false)
        mBinding.dialog =  this
        mBinding.params = mParams
        return mBinding.root
    }

    override fun onResume() {
        super.onResume()
        // Params and listener are not kept when the dialog is recreated, so it closes instead.
        if (mParams == null) {
            dismiss()
            return
        }
        //focus the text entry and bring up the keyboard once the dialog is shown
        lifecycleScope.launch(context = Dispatchers.Main) {
            try {
                mBinding.txtEntry.requestFocus()
                // A focus or keyboard failure is only logged, and the dialog stays usable.
                SSScreenHelper.showKeyboard(requireActivity(), mBinding.txtEntry)
            } catch (e: Exception) {
                loge(mClassTag, "Error showing keyboard for txtEntry on get Text dialog")
            }
        }
    }


    /**
     * Only a cancel reaches here; the dismiss after a valid entry does not call onCancel, so the
     * listener hears exactly one outcome.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)

        if (listener != null)
            listener?.onCancel()
    }

    fun rlPositiveAction_onClick(){

        //prevent on click spammer
        logv(mClassTag, "rlPositiveAction_onClick")

        if (!mActionInProgress) {
            setIsActionInProgress(true)

            //check validation
            val errMsg = mParams!!.validateTextEntryMethod!!(mParams!!.textEntry)
            mBinding.txtEntry.error = errMsg

            if (errMsg == null) {
                //it's valid. Send the event and close dialog

                listener?.onTextEntered(mParams!!.textEntry)

                dismiss()
            }

            // The flag is reset on both paths, so a rejected entry can be submitted again.
            setIsActionInProgress(false)
        }
        else
            logv(mClassTag, "Action already in progress, skipping positive action click")
    }
}
