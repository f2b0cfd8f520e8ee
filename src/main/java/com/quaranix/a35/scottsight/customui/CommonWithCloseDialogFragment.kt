/*
 * Shows a full-width dialog with a title, message and optional positive, negative and close
 * actions, bound to its layout through data binding. newInstance copies every argument onto plain
 * properties rather than into a Bundle. onCreateView sets up the window, inflates the layout and
 * hands this fragment to the binding. Each click handler runs its optional listener with a null
 * view and then dismisses the dialog.
 */
package com.quaranix.a35.scottsight.customui

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment

import com.quaranix.a35.scottsight.R
import com.quaranix.a35.scottsight.databinding.DialogFragmentCommonWithCloseBinding
import com.quaranix.a35.scottsight.dialogfragments.BaseDialogFragment

/**
 * Build through newInstance, which copies every argument onto these
 * properties.
 */
class CommonWithCloseDialogFragment : BaseDialogFragment() {
    var title: String? = null
    var message: String = ""
    var positiveClickText: String? = null
    var negativeClickText: String? = null
    /**
     * Copied onto the framework's isCancelable in onCreateView; the default here is false, but
     * newInstance defaults it to true.
     */
    var isCancellable = false
    var positiveClickListener: View.OnClickListener? = null
    var negativeClickListener: View.OnClickListener? = null
    var closeClickListener: View.OnClickListener? = null

    /**
     * Assigned only in onCreateView, so reading it before the view exists throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: DialogFragmentCommonWithCloseBinding

    companion object {
        /**
         * Only title and message are required; a button whose listener is left null still
         * dismisses the dialog when clicked.
         */
        fun newInstance(
            title: String?,
            message: String,
            positiveClickText: String? = null,
            positiveClickListener: View.OnClickListener? = null,
            negativeClickText: String? = null,
            negativeClickListener: View.OnClickListener? = null,
            closeClickListener: View.OnClickListener? = null,
            isCancellable: Boolean = true
        ): CommonWithCloseDialogFragment {
            val fragment = CommonWithCloseDialogFragment()
            fragment.title = title
            fragment.message = message
            fragment.positiveClickText = positiveClickText
            fragment.positiveClickListener = positiveClickListener
            fragment.negativeClickText = negativeClickText
            fragment.negativeClickListener = negativeClickListener
            fragment.closeClickListener = closeClickListener
            fragment.isCancellable = isCancellable
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Removing the title bar and clearing the window background leaves the inflated layout's
        // own background as the only visible frame.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setStyle(DialogFragment.STYLE_NO_FRAME, android.R.style.Theme)

        // Applies the flag to decide whether back presses and outside touches may dismiss the
        // dialog.
        isCancelable = isCancellable
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_fragment_common_with_close, container, false)
        // Exposes this fragment to the layout's binding expressions as the variable `dialog`.
        binding.dialog = this
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Runs in onStart because the dialog window exists by then; it stretches the width to the
        // screen and sizes the height to the content.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /**
     * The listener runs before dismiss and receives a null view, so it must not use its View
     * argument.
     */
    fun onPositiveButtonClicked() {
        positiveClickListener?.onClick(null)
        dismiss()
    }

    fun onNegativeButtonClicked() {
        negativeClickListener?.onClick(null)
        dismiss()
    }

    fun onCloseButtonClicked() {
        closeClickListener?.onClick(null)
        dismiss()
    }
}
