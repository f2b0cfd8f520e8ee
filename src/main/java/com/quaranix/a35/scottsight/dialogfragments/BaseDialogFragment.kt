/*
 * Gives dialog fragments a busy flag, a single progress dialog shared by several callers, and
 * toasts or popups routed through the host activity. Each show call stores a message under its tag
 * and raises a counter for new tags, and each hide call removes the tag and lowers the counter.
 * The dialog closes only when it is showing and the counter reaches zero. While it stays open, it
 * shows the remaining messages joined together. The toast, popup, update, show and hide paths
 * return early when the activity is missing or finishing, and otherwise post their work to the
 * main thread through lifecycleScope.
 */
package com.quaranix.a35.scottsight.dialogfragments

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import androidx.databinding.ObservableBoolean
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import com.quaranix.a35.scottsight.application.BaseFlavorApplication
import com.quaranix.a35.scottsight.dialogfragments.DelayProgressDialog.IProgressCanceled
import com.quaranix.a35.scottsight.dialogfragments.DelayProgressDialog.IProgressDialog
import com.quaranix.a35.scottsight.extensions.loge
import com.quaranix.a35.scottsight.extensions.logv
import com.quaranix.a35.scottsight.interfaces.IBaseActivityCallback
import com.shashank.sony.fancytoastlib.FancyToast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Subclasses inherit a log tag built from their own simple class name, so progress tags passed as
 * mClassTag differ per subclass.
 */
abstract class BaseDialogFragment : DialogFragment() {
    protected var mIBaseActivityCallback: IBaseActivityCallback? = null
    protected lateinit var viewScope: LifecycleCoroutineScope
    /**
     * Writes go through setIsActionInProgress under mLock, but reads are not locked, so volatile
     * lets readers see the latest write.
     */
    @Volatile
    protected var mActionInProgress: Boolean = false

    /**
     * Serializes writes to the busy flag on mLock and logs each change.
     */
    protected fun setIsActionInProgress(isInProgress: Boolean) {
        synchronized(mLock) {
            logv(
                this,
                mClassTag,
                "mActionInProgress = $isInProgress"
            )
            mActionInProgress = isInProgress
        }
    }

    /**
     * Sets the busy flag, then shows a cancelable dialog whose cancel callback only clears the
     * flag again.
     */
    protected fun startBusyAction(tag: String, busyMessage: String, useDelayedShow: Boolean = true) {
        logv(this, mClassTag, "startBusyAction: $tag with message $busyMessage")
        setIsActionInProgress(true)
        showProgressDialog(tag, busyMessage, true, object: IProgressCanceled{
            override fun onUserCanceledProgress(tag: String) {
                setIsActionInProgress(false)
            }
        }, useDelayedShow)
    }

    /**
     * The tag must equal the one given to startBusyAction, or the counter in hideProgressDialog
     * does not drop for it.
     */
    protected fun stopBusyAction(tag: String) {
        logv(this, mClassTag, "stopBusyAction: $tag")
        setIsActionInProgress(false)
        hideProgressDialog(tag)
    }

    /**
     * Uses the application context, so the toast does not depend on this fragment's view. When
     * actionIsComplete is true it calls stopBusyAction with mClassTag, which only closes a busy
     * action that was started with that same tag.
     */
    protected fun showFancyToast(msg: String, actionIsComplete: Boolean = true, fancyToastType: Int = FancyToast.ERROR, logMsg: String = msg) {
        logv(this, mClassTag, logMsg)
        if (!getIsActivityAlive()) {
            loge(this, mClassTag, "showFancyText called but activity is dead, skipping msg: $logMsg")
            return
        }
        lifecycleScope.launch(Dispatchers.Main) {
            FancyToast.makeText(
                BaseFlavorApplication.application,
                msg,
                FancyToast.LENGTH_SHORT,
                fancyToastType,
                false
            ).show()
            if(actionIsComplete) stopBusyAction(mClassTag)
        }
    }

    /**
     * Delegates the popup to the host activity callback and, like showFancyToast, may end the busy
     * action under mClassTag.
     */
    protected fun showUIPopup(msg: String, title: String, actionIsComplete: Boolean = true, logMsg: String = msg) {
        logv(this, mClassTag, logMsg)
        if (!getIsActivityAlive()) {
            loge(this, mClassTag, "showUIPopup called but activity is dead, skipping msg: $logMsg")
            return
        }

        lifecycleScope.launch(Dispatchers.Main) {
            mIBaseActivityCallback?.showDialogMessage(title, msg)
            if(actionIsComplete) stopBusyAction(mClassTag)
        }
    }

    /**
     * False when there is no activity or it is finishing; callers use this to skip scheduling
     * work.
     */
    protected fun getIsActivityAlive(): Boolean {
        if (activity == null || activity?.isFinishing == true) {
            return false
        }
        return true
    }

    val shouldShowHelpOption = ObservableBoolean(false)

    /**
     * Placeholder only; onAttach and onCreate overwrite it with the "scs_" prefix and the subclass
     * name.
     */
    var mClassTag = "ss_" + "BaseDialogFragment"

    /**
     * Maps each caller tag to its message, and HashMap iteration order decides the order of the
     * joined lines.
     */
    @Volatile
    private var mProgressMessageMap = HashMap<String, String>()

    @Volatile
    private var mLock: Any = Any()

    /**
     * Updates the message shown on the progress dialog for a Tag, only if the progress dialog is already showing.
     * @param tag - Tag we want to update
     * @param message - Message we want to show
     * @param isCancelable - If the message can be canceled by user
     */
    @Synchronized
    fun updateProgressMessage(tag: String, message: String, isCancelable: Boolean) {
        // Changes text and cancelability only if the dialog is already on screen; otherwise the
        // message is dropped and not stored. It never changes mActiveThreadCount.
        if(!getIsActivityAlive()) {
            loge(this, mClassTag, "Activity was null skipping updateProgressMessage")
            return
        }
        lifecycleScope.launch(Dispatchers.Main) {
            if (null != mDelayProgressDialog && mDelayProgressDialog!!.isShowing()) {
                mProgressMessageMap[tag] = message
                val messageToDisplay = getMessageForMap()
                logv(
                    this,
                    mClassTag,
                    "progressDialog Message To Display: $messageToDisplay"
                )
                mDelayProgressDialog!!.setMessage(messageToDisplay)
                mDelayProgressDialog!!.setCancelable(isCancelable)
            }
        }
    }

    /**
     * Created lazily on the first show and reused for later shows.
     */
    private var mDelayProgressDialog: DelayProgressDialog? = null

    /** Keep track of when background threads exit, so we don't close progress dialog too soon */
    @Volatile
    private var mActiveThreadCount: Int = 0
    /**
     * Shows the progress dialog on the main thread, or updates its message if it is already showing.
     *
     * @param tag
     * Specifier for who called show.
     * @param message
     * Message to be displayed in progress dialog.
     */
    @Synchronized
    fun showProgressDialog(tag: String, message: String, isCancelable: Boolean, listener: IProgressCanceled?, useDelayedShow: Boolean = true) {
        // Adapts the cancel-only listener to IProgressDialog, forwarding cancel and ignoring
        // dismissal and timeout.
        showProgressDialog(tag, message, isCancelable, object: IProgressDialog{
            override fun onUserCanceledProgress(tag: String) {
                listener?.onUserCanceledProgress(tag)
            }

            override fun onDismissed(tag: String) {}
            override fun onTimedOut(tag: String) {}
        }, useDelayedShow)
    }

    @Synchronized
    fun showProgressDialog(tag: String, message: String, isCancelable: Boolean, listener: IProgressDialog?, useDelayedShow: Boolean = true) {
        logv(this, mClassTag, "showProgressDialog(tag: $tag, message: $message, isCancelable: $isCancelable, listener: $listener")
        if(!getIsActivityAlive()) {
            loge(this, mClassTag, "Activity was null so skipped showProgressDialog")
            return
        }

        lifecycleScope.launch(Dispatchers.Main) {
            logv(this, mClassTag, "progressDialog runOnUIThread")
            if (null == mDelayProgressDialog) {
                logv(this, mClassTag, "progressDialog mDelayProgressDialog = new DelayProgressDialog()")
                mDelayProgressDialog = DelayProgressDialog()
            }

            // Add this thread to count of current threads waiting on phone
            if (!mProgressMessageMap.containsKey(tag)) {
                logv(this, mClassTag, "progressDialog Adding Message For ProgressDialog for tag: $tag")
                mProgressMessageMap[tag] = message
                // Only new tags raise the count. For example, show A, show A, then show B gives 2.
                // Hide A then leaves 1 and the dialog stays, and hide B brings it to 0 and closes
                // it.
                mActiveThreadCount++
                logv(this, mClassTag, "progressDialog showProgressDialog() ActiveThreadCount: $mActiveThreadCount")
            } else {
                logv(
                    this,
                    mClassTag,
                    "progressDialog Skipped adding Message to ProgressDialog Map because tag was already added $tag"
                )
            }
            // When already showing, only the text is refreshed, and the cancelability and listener
            // from the first show remain in force.
            if (null != mDelayProgressDialog && mDelayProgressDialog!!.isShowing()) {
                logv(this, mClassTag, "progressDialog is already showing, so just update message")
                val messageToDisplay = getMessageForMap()
                logv(
                    this,
                    mClassTag,
                    "progressDialog Message To Display: $messageToDisplay"
                )
                mDelayProgressDialog!!.setMessage(messageToDisplay)
            } else {
                logv(this, mClassTag, "ProgressDialog is not showing yet")
                val messageToDisplay = getMessageForMap()
                logv(
                    this,
                    mClassTag,
                    "progressDialog Message To Display: $messageToDisplay"
                )
                mDelayProgressDialog!!.setMessage(messageToDisplay)
                mDelayProgressDialog!!.setCancelable(isCancelable)
                // Listener, cancelability and delayed-show mode are applied only on the path that
                // actually shows the dialog.
                mDelayProgressDialog!!.setListener(listener, mClassTag)
                mDelayProgressDialog!!.useDelayedShow = useDelayedShow
                logv(this, mClassTag, "ProgressDialog.show()")

                // Read again inside the coroutine because the fragment may have lost its activity
                // between the early check and this point.
                val activity = activity
                if(activity == null) {
                    return@launch
                }
                // Uses the activity's fragment manager with mClassTag as the fragment tag.
                mDelayProgressDialog?.show(activity.supportFragmentManager, mClassTag)
            }
        }
    }

    @Synchronized
    fun hideProgressDialog(tag: String) {
        logv(this, mClassTag, "hideProgressDialog")

        // Nothing is scheduled when the activity is gone.
        if (!getIsActivityAlive()) {
            logv(this, mClassTag, "mProgressDialog is already null skip closing")
            return
        }

        lifecycleScope.launch(Dispatchers.Main) {
            logv(this, mClassTag, "progressDialog runOnUIThread")
            if (mProgressMessageMap.containsKey(tag)) {
                mProgressMessageMap.remove(tag)
                logv(this, mClassTag, "progressDialog removing message for tag $tag")
                // Keeps the counter from going below zero when hides outnumber shows.
                if (0 < mActiveThreadCount) {
                    mActiveThreadCount--
                    logv(this, mClassTag, "progressDialog decrement activetyreadcount to $mActiveThreadCount")
                } else {
                    logv(this, mClassTag, "progressDialog activethreadcount was already at 0")
                }
            } else {
                logv(this, mClassTag, "progressDialog message was already removed for tag $tag")
            }

            // The dialog is kept when it is not showing or when other tags remain. Rebuilding the
            // text then drops this tag's line, and getMessageForMap closes the dialog by itself if
            // the map is now empty.
            if (null == mDelayProgressDialog || !mDelayProgressDialog!!.isShowing() || 0 != mActiveThreadCount) {
                logv(
                    this,
                    mClassTag,
                    "progressDialog is will remain on screen, removing partial message for tag: $tag"
                )
                mDelayProgressDialog?.setMessage(getMessageForMap())
            } else {
                logv(this, mClassTag, "progressDialog Closing Progress Dialog")
                mDelayProgressDialog?.close()
            }
        }
    }

    /**
     * Returns message for map
     */
    private fun getMessageForMap(): String {
        logv(this, mClassTag, "getMessageForMap")
        val message = StringBuilder()
        // With several entries, every entry gets a trailing newline, so messages a and b give
        // "a\nb\n". A single entry gets none.
        for ((_, value) in mProgressMessageMap) {
            message.append(value)
            if (1 < mProgressMessageMap.size) {
                message.append("\n")
            }
        }

        val stringBuilder = message.toString()
        // An empty result also closes the dialog as a side effect, so every caller that rebuilds
        // text from an empty map closes it.
        if (stringBuilder.isEmpty()) {
            logv(this, mClassTag, "progress dialog, no messages, so close progress dialogs")
            mDelayProgressDialog?.close()
        } else {
            logv(this, mClassTag, "progress dialog, new string update: $message")
        }

        return message.toString()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Removes the title bar and makes the window background transparent so only the fragment's
        // layout is visible.
        dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return dialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the tag is already the subclass name for any later logging.
        mClassTag = "scs_" + this.javaClass.simpleName
        super.onCreate(savedInstanceState)
        logv(this, mClassTag, "onCreate")
    }

    override fun onStart() {
        super.onStart()

        // safety check
        if (activity == null) {
            return
        }

        // set the dimensions of the dialog
        val dialog = dialog
        if (dialog != null) {
            // Stretches the dialog to full screen width while its height follows the content.
            dialog.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onResume() {
        super.onResume()
        logv(this, mClassTag, "onResume")
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // onAttach runs before onCreate, so the subclass tag is available from the earliest
        // callback.
        mClassTag = "scs_" + this.javaClass.simpleName
        logv(this, mClassTag, "onAttach")
        // The host activity must implement IBaseActivityCallback, or this cast throws
        // ClassCastException.
        mIBaseActivityCallback = context as IBaseActivityCallback
    }

    override fun onPause() {
        super.onPause()
        logv(this, mClassTag, "onPause")

        // Stop any busy indicator that we may be waiting for if we are being moved into the background
        setIsActionInProgress(false)
        // Clears the busy flag and asks the host activity to hide its progress dialog for this
        // tag, rather than calling this fragment's own hideProgressDialog.
        mIBaseActivityCallback?.hideProgressDialog(mClassTag)
    }

    override fun onDetach() {
        super.onDetach()
        logv(this, mClassTag, "onDetach")
    }

    override fun onDestroy() {
        super.onDestroy()
        logv(this, mClassTag, "onDestroy")
    }

    /**
     * The base returns false, and subclasses override it to give their own result for a back
     * press.
     */
    open fun onBackPressed(): Boolean {
        return false
    }
}
