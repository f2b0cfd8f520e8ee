/*
 * Shows a frameless, non-cancelable permission prompt whose text and button actions the caller
 * supplies before showing it. newInstance fills the public properties, onCreateView inflates the
 * data-bound layout and hands it this fragment, and the layout's buttons reach
 * onPositiveButtonClicked or onNegativeButtonClicked. Each handler runs its stored callback and
 * then dismisses, and the dismissal finally reaches any listener set through setDismissListener.
 */
package com.quaranix.a35.scottsight.permissions

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.quaranix.a35.scottsight.R
import com.quaranix.a35.scottsight.databinding.DialogFragmentPermissionNeededBinding
import com.quaranix.a35.scottsight.dialogfragments.BaseDialogFragment

/**
 * Use the factory to create instances, so every dialog gets its title, message, callbacks and
 * denial flag set in one place.
 */
class PermissionNeededDialogFragment : BaseDialogFragment() {

    lateinit var binding: DialogFragmentPermissionNeededBinding
    var title: String = ""
    var message: String = ""
    /**
     * Both callbacks may be null, in which case the matching button handler only dismisses the
     * dialog.
     */
    var onNegativeClick: (() -> Unit)? = null
    var onPositiveClick: (() -> Unit)? = null
    var isPermanentlyDenied: Boolean = false

    private var dialogDismissListener: DialogInterface.OnDismissListener? = null

    companion object {
        fun newInstance(
            title: String,
            message: String,
            onPositiveClick: (() -> Unit)? = null,
            onNegativeClick: (() -> Unit)? = null,
            isPermanentlyDenied: Boolean = false
        ): PermissionNeededDialogFragment {
            return PermissionNeededDialogFragment().apply {
                this.title = title
                this.message = message
                this.onPositiveClick = onPositiveClick
                this.onNegativeClick = onNegativeClick
                this.isPermanentlyDenied = isPermanentlyDenied
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set here, before the dialog is created, or the frameless theme is
        // not applied to it.
        setStyle(STYLE_NO_FRAME, android.R.style.Theme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // With cancelling turned off, back presses and outside taps do not close the dialog, so
        // the two button handlers are the only way this class ends it.
        isCancelable = false
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_fragment_permission_needed, container, false)
        binding.dialog = this

        // viewScope is inherited from BaseDialogFragment; tying it to the view lifecycle cancels
        // its coroutines when the view is destroyed.
        viewScope = viewLifecycleOwner.lifecycleScope

        return binding.root
    }

    fun setDismissListener(aDialogDismissListener: DialogInterface.OnDismissListener) {
        dialogDismissListener = aDialogDismissListener
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // This runs after the framework's own dismissal handling, and for a button press the click
        // callback has already run by then.
        dialogDismissListener?.onDismiss(dialog)
    }

    override fun onStart() {
        super.onStart()
        // Stretches the window to the full screen width while its height follows the content.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    fun onPositiveButtonClicked() {
        onPositiveClick?.invoke()
        // Calling the callback before dismiss() means the callback sees the dialog still attached.
        dismiss()
    }

    fun onNegativeButtonClicked() {
        onNegativeClick?.invoke()
        dismiss()
    }
}
