/*
 * Shows a menu of actions for an existing configuration, reports the chosen one to a listener,
 * then closes. newInstance supplies the listener, and onCreateView inflates the bound layout and
 * hands this fragment to it. Each option handler goes through sendResultsAndClose, which checks
 * the base class's action-in-progress flag so that only the first choice is delivered. Cancel
 * closes the dialog without telling the listener.
 */
package com.quaranix.a35.scottsight.dialogfragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.quaranix.a35.scottsight.R
import com.quaranix.a35.scottsight.databinding.DialogFragmentConfigurationOptionsBinding
import com.quaranix.a35.scottsight.extensions.logv
import com.quaranix.a35.scottsight.interfaces.IConfigurationOptionSelectedListener

/**
 * Dialog for showing choices for managing configurations.
 */
class ConfigurationOptionsDialog : BaseDialogFragment() {

    companion object {
        /**
         * Use this rather than the constructor. The listener is held only in a field, so an
         * instance built any other way, including one the system recreates, has no listener, and
         * option clicks just close it.
         */
        fun newInstance(
            listener: IConfigurationOptionSelectedListener
        ): ConfigurationOptionsDialog {
            val dialog = ConfigurationOptionsDialog()
            dialog.mListener = listener
            return dialog
        }
    }

    //data binding object
    private lateinit var mBinding: DialogFragmentConfigurationOptionsBinding

    //keep a reference of the callback
    private var mListener: IConfigurationOptionSelectedListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        mBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.dialog_fragment_configuration_options,
            container,
            false
        )
        // Sets the binding's dialog variable to this fragment so layout expressions can refer to
        // it.
        mBinding.setDialog(this)

        return mBinding.root
    }

    fun rlEditConfig_onClick() {
        logv(mClassTag, "rlEdit_onClick")
        sendResultsAndClose(
            IConfigurationOptionSelectedListener.SelectedOption.EDIT
        )
    }

    fun rlSaveAs_onClick() {
        logv(mClassTag, "rlSaveAs_onClick")
        sendResultsAndClose(
            IConfigurationOptionSelectedListener.SelectedOption.SAVE_AS
        )
    }

    fun rlExportConfigToFile_onClick() {
        logv(mClassTag, "rlExportConfigToFile_onClick")
        sendResultsAndClose(
            IConfigurationOptionSelectedListener.SelectedOption.EXPORT_TO_FILE
        )
    }

    fun rlEmailConfig_onClick() {
        logv(mClassTag, "rlEmailConfig_onClick")
        sendResultsAndClose(
            IConfigurationOptionSelectedListener.SelectedOption.EMAIL_CONFIGURATION
        )
    }

    fun rlDeleteConfig_onClick() {
        logv(mClassTag, "rlDeleteConfig_onClick")
        sendResultsAndClose(
            IConfigurationOptionSelectedListener.SelectedOption.DELETE
        )
    }

    /**
     * Dismisses without any callback; once an option has been chosen, the click is only logged.
     */
    fun rlCancel_onClick() {
        logv(mClassTag, "rlCancel_onClick")
        if (!mActionInProgress) {
            //don't send any results
            dismiss()
        } else {
            logv(mClassTag, "Action already in progress, skipping canceling click")
        }
    }

    /**
     * Marks the action as in progress before calling the listener. A later tap that finds
     * mActionInProgress set is then logged and dropped, for example tapping Edit and then Delete
     * quickly delivers only EDIT.
     */
    private fun sendResultsAndClose(
        stage: IConfigurationOptionSelectedListener.SelectedOption
    ) {
        logv(mClassTag, "sendResultsAndClose result=${stage.name}")
        if (!mActionInProgress) {
            setIsActionInProgress(true)
            //send the results to the listener
            mListener?.onConfigurationOptionSelected(stage)
            dismiss()
        } else {
            logv(mClassTag, "Action already in progress, skipping $stage action click")
        }
    }
}
