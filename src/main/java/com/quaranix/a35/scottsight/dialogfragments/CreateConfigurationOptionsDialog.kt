/*
 * Asks how a new configuration should be created, from scratch or from a file, and reports the
 * choice to a listener given through newInstance. Cancelling is reported too: the cancel row and a
 * system cancel, such as a back press, both send CANCELED. All results go through
 * sendResultsAndClose, whose in-progress guard lets only the first one reach the listener.
 */
package com.quaranix.a35.scottsight.dialogfragments

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.quaranix.a35.scottsight.R
import com.quaranix.a35.scottsight.databinding.DialogFragmentCreateConfigurationOptionsBinding
import com.quaranix.a35.scottsight.extensions.logv
import com.quaranix.a35.scottsight.interfaces.ICreateConfigurationOptionSelectedListener

class CreateConfigurationOptionsDialog : BaseDialogFragment() {

    companion object {
        /**
         * The listener lives only in a field, so it must be supplied here; without it, the choice
         * is dropped and the dialog just closes.
         */
        fun newInstance(
            listener: ICreateConfigurationOptionSelectedListener
        ): CreateConfigurationOptionsDialog {
            val dialog = CreateConfigurationOptionsDialog()
            dialog.mListener = listener
            return dialog
        }
    }

    //data binding object
    private lateinit var mBinding: DialogFragmentCreateConfigurationOptionsBinding

    //keep a reference of the callback
    private var mListener: ICreateConfigurationOptionSelectedListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        mBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.dialog_fragment_create_configuration_options,
            container,
            false
        )
        mBinding.setDialog(this)
        return mBinding.root
    }

    /**
     * Runs when the dialog is cancelled, for example by a back press. If an option was already
     * sent, the guard in sendResultsAndClose keeps CANCELED from following it.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        sendResultsAndClose(
            ICreateConfigurationOptionSelectedListener.SelectedOption.CANCELED
        )
    }

    fun rlFromScratch_onClick() {
        logv(mClassTag, "rlFromScratch_onClick")
        sendResultsAndClose(
            ICreateConfigurationOptionSelectedListener.SelectedOption.FROM_SCRATCH
        )
    }

    fun rlFromFile_onClick() {
        logv(mClassTag, "rlFromFile_onClick")
        sendResultsAndClose(
            ICreateConfigurationOptionSelectedListener.SelectedOption.FROM_FILE
        )
    }

    /**
     * Unlike the configuration options dialog, cancel here notifies the listener with CANCELED.
     */
    fun rlCancel_onClick() {
        logv(mClassTag, "rlCancel_onClick")
        if (!mActionInProgress) {
            //send the results to the listener
            sendResultsAndClose(
                ICreateConfigurationOptionSelectedListener.SelectedOption.CANCELED
            )
            dismiss()
        } else {
            logv(mClassTag, "Action already in progress, skipping canceling click")
        }
    }

    /**
     * Flags the action as in progress before notifying, so the first result wins: tapping From
     * file and then Cancel quickly delivers only FROM_FILE.
     */
    private fun sendResultsAndClose(
        stage: ICreateConfigurationOptionSelectedListener.SelectedOption
    ) {
        logv(mClassTag, "sendResultsAndClose result=${stage.name}")
        if (!mActionInProgress) {
            setIsActionInProgress(true)
            //send the results to the listener
            mListener?.onCreateConfigurationOptionSelected(stage)
            dismiss()
        } else {
            logv(mClassTag, "Action already in progress, skipping $stage action click")
        }
    }
}
