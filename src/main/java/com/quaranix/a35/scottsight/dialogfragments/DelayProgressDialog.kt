package com.quaranix.a35.scottsight.dialogfragments

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import com.quaranix.a35.scottsight.R
import com.quaranix.a35.scottsight.extensions.loge

/*
 * DialogFragment showing a progress spinner only after a short delay and
 * keeping it on screen for a minimum time once shown.
 */
class DelayProgressDialog : DialogFragment() {

    //members needed to support our show/hide with minimum times
    private var mHandler = Handler()
    /**
     * Passed back in every listener callback so one listener can tell several progress dialogs
     * apart.
     */
    private var mTag: String = ""
    //tag given by the caller of show, used when the dialog is actually shown
    private var mShowTag: String? = null

    //times to track for enforcing delay and min time on screen
    private var mDelayShowStartTimeMS = 0L
    private var mActualShowStartTimeMS = 0L
    /**
     * 0 means close has not been called since the last reset; a delayed show only proceeds while
     * it is 0.
     */
    private var mCloseCalledTimeMS = 0L

    private val mLockAccess = Object()
    /**
     * Read and written from Handler callbacks as well as callers, so access goes through
     * mLockAccess.
     */
    @Volatile
    private var mIsShowing = false
    @Volatile
    private var mIsRequested = false
    private var mDisplayMessage = "Loading"

    //Spinner, messages, and dialog caller view
    private var pbDelayProgressDialog: ProgressBar? = null
    private var txtDisplayMessage: TextView? = null
    private var mListener: IProgressDialog? = null

    //whether we should delay actually showing the view to avoids quick and noticeable flashes
    var useDelayedShow = true

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Use the Builder class for convenient dialog construction
        val builder = AlertDialog.Builder(this.requireActivity())
        val layoutInflater = this.requireActivity().layoutInflater
        builder.setView(layoutInflater?.inflate(R.layout.dialog_fragment_delay_progress, null))
        return builder.create()
    }

    /**
     * Look up the progress bar and message views and set the message as the dialog starts.
     */
    override fun onStart() {
        //starting to show the dialog
        super.onStart()
        // These stay null until onStart runs, and closeAfterMinTimeOnScreen reads a null bar as
        // never shown.
        pbDelayProgressDialog = dialog?.findViewById(R.id.pbDelayProgressDialog)
        txtDisplayMessage = dialog?.findViewById(R.id.txtDisplayMessage)

        //set the intial message on the dialog represents the loading...
        txtDisplayMessage?.text = mDisplayMessage

        //make the background transparent
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * Reset our variables once dismissed.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        //now reset the values
        resetValues()
        // Values are reset before the listener hears of it, so the listener may call show again at
        // once.
        mListener?.onDismissed(mTag)
    }

    /**
     * User canceled the progress dialog if available.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // onDismiss and onDismissed follow this cancel.
        mListener?.onUserCanceledProgress(mTag)
    }

    /**
     * Override to allow an optional delay in actually showing the dialog. Otherwise show
     * it immediately like the base class does. This is to control against flashing the dialog slightly
     * as soon as it tries to be shown.
     * @param fm the FragmentManager this dialog can use the FragmentManager
     * @param tag a String representing the tag associated with this dialog
     */
    override fun show(
        fm: FragmentManager,
        tag: String?
    ) {
        //avoid show call if we're already showing
        val alreadyShowing = synchronized(mLockAccess) {
            // isAdded also counts, so an instance the FragmentManager still holds is never shown
            // twice.
            mIsShowing || mIsRequested || isAdded
        }
        if (alreadyShowing) {
            return
        }
        //remove our callbacks
        resetValues()
        // Drops any timeout from an earlier show; setTimeout must therefore be called after show.
        mHandler.removeCallbacksAndMessages(null)
        // Handler() binds to the calling thread's Looper, so show must be called on a thread that
        // has one.
        mHandler = Handler()
        mDelayShowStartTimeMS = System.currentTimeMillis()
        mShowTag = tag
        synchronized(mLockAccess) {
            mIsRequested = true
        }
        // useDelayedShow must be set before show to take effect.
        if (useDelayedShow) {
            showDialogAfterMinDelay(fm)
        } else {
            showDialogIfNotClosedAlready(fm)
        }
    }

    /**
     * Set the closed call start time, which will cause us to stop actually showing
     * the dialog. If the dialog is showing then we handle the close by delaying the
     * actual close itself to enforce the minimum on screen time.
     */
    fun close() {
        // Close before the delayed show fires stamps the time, so the pending show does nothing:
        // shown at 0 and closed at 200 ms, nothing appears.
        synchronized(mLockAccess) {
            mCloseCalledTimeMS = System.currentTimeMillis()
            if (!mIsShowing) {
                //we can assume show wasn't called or is cancelled by the close, so stop any pending cleanup call of close
                mIsRequested = false
                return
            }
        }
        closeAfterMinTimeOnScreen()
    }

    /**
     * Set and display message if showing
     */
    fun setMessage(message: String) {
        mDisplayMessage = message
        // Before the dialog shows, the text is only stored; onStart applies it.
        if (synchronized(mLockAccess) { mIsShowing }) {
            txtDisplayMessage?.text = mDisplayMessage
        }
    }

    /**
     * Convenience to let user check if the dialog is showing or about to be shown.
     */
    fun isShowing(): Boolean = synchronized(mLockAccess) {
        mIsShowing || mIsRequested || isAdded
    }

    /**
     * Set listener.
     */
    fun setListener(listener: IProgressDialog?, tag: String) {
        mListener = listener
        mTag = tag
    }

    /**
     * Set timeout on show.
     */
    fun setTimeout(timeoutMS: Long) {
        mHandler.postDelayed({
            synchronized(mLockAccess) {
                // isShowing takes mLockAccess again; Kotlin's synchronized is reentrant on the
                // same thread.
                if (isShowing()) {
                    mListener?.onTimedOut(mTag)
                    //treat the timeout as the close call for the minimum on screen time
                    mCloseCalledTimeMS = System.currentTimeMillis()
                    closeAfterMinTimeOnScreen()
                }
            }
        }, timeoutMS)
    }

    /**
     * Reset all our values back to their default.
     */
    private fun resetValues() {
        mDelayShowStartTimeMS = 0L
        mActualShowStartTimeMS = 0L
        mCloseCalledTimeMS = 0L
        synchronized(mLockAccess) {
            mIsShowing = false
            mIsRequested = false
            mHandler.removeCallbacksAndMessages(null)
        }
    }

    /**
     * Kick off the delay, which will have the actual showing for the dialog delayed. This way if a close
     * came in quickly then the dialog is never seen.
     * @param fm FragmentManager of context
     */
    private fun showDialogAfterMinDelay(fm: FragmentManager) {
        //delay before shown (except if dismiss comes in first)
        mHandler.postDelayed({
            // Runs after 500 ms.
            showDialogIfNotClosedAlready(fm)
        }, 500L)
    }

    /**
     * Show dialog (most likely after a short delay) if a hide call didn't hapoen.
     * @param fm FragmentManager
     */
    private fun showDialogIfNotClosedAlready(fm: FragmentManager) = synchronized(mLockAccess) {
        if (mCloseCalledTimeMS <= 0) {
            //if we didn't get a hide call in yet, then show the progress dialog
            mIsRequested = false
            mIsShowing = true
            //note the actual show time for our visible time on the screen
            mActualShowStartTimeMS = System.currentTimeMillis()
            try {
                super.show(fm, mShowTag)
            } catch (e: Exception) {
                mIsShowing = false
                loge(mShowTag ?: "DelayProgressDialog", "progress dialog could not be shown: ${e.message}")
            }
            //now explicitly set the message
            txtDisplayMessage?.text = mDisplayMessage
        }
    }

    /**
     * Get the remaining on screen time needed for us to meet the minimum on screen time requirement.
     */
    private fun getRemainingOnScreenTimeMin(): Long {
        //minimum on screen time is 1000 ms
        return 1000L - (mCloseCalledTimeMS - mActualShowStartTimeMS)
    }

    /**
     * Close after a delay to ensure minimum on screen time has been met. Invoked only when we actually called dialog show.
     */
    private fun closeAfterMinTimeOnScreen() {
        //start close timer once we actually show
        if (pbDelayProgressDialog?.isShown == true) {
            //when we know the actual show was so fast we might not need a delay
            val remainingOnScreenTimeMin = getRemainingOnScreenTimeMin()

            //now wait until close is allowed given our required min time on screen has been met
            //be sure to use allow state loss in case we get an onpause because of the switch from portrait to landscape
            //must use dismissAllowingStateLoss(); instead of dismiss();
            if (remainingOnScreenTimeMin < 0) {
                //just close, the minimum on screen time has already passed
                dismissAllowingStateLoss()
                // Only a negative remainder closes at once; exactly 0 takes the delayed path.
                resetValues()
                return
            } else {
                // Shown at 1000 and closed at 1300 gives 1000 - 300 = 700, so the dismiss waits
                // 700 ms. resetValues is skipped here and runs from onDismiss.
                Handler().postDelayed(Runnable() {
                    dismissAllowingStateLoss()
                }, remainingOnScreenTimeMin)
                return
            }

        } else if (pbDelayProgressDialog != null || mIsShowing) {
            //the progress bar isn't shown (or not found yet), so just close
            dismissAllowingStateLoss()
        }
        resetValues()
    }

    /**
     * Each callback receives the tag given to setListener.
     */
    interface IProgressDialog {
        fun onDismissed(tag: String)

        fun onTimedOut(tag: String)

        fun onUserCanceledProgress(tag: String)
    }

    interface IProgressCanceled {
        fun onUserCanceledProgress(tag: String)
    }
}
