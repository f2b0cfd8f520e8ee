package com.quaranix.a35.scottsight.extensions

import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.quaranix.a35.scottsight.R
import com.quaranix.a35.scottsight.dialogfragments.InfoDialog

/**
 * Shared tag for every tooltip, so at most one InfoDialog is found and replaced.
 */
const val INFO_DIALOG_KEY = "infoDialog"

/**
 * Shows an OK alert dialog for the specified [title], [message], [ok], and [clickListener] given
 */
fun AppCompatActivity.showOkDialog(title: String, message: String, ok: String, clickListener: View.OnClickListener? = null) {
    showAlertDialog(title, message, ok, clickListener)
}


/**
 * Shows an Yes/No alert dialog for the specified [title], [message], [yes], [no],
 * and its respective click listeners
 */
fun AppCompatActivity.showYesNoDialog(
    title: String?, message: String?, yes: String, no: String,
    yesClickListener: View.OnClickListener?, noClickListener: View.OnClickListener?
) {
    showAlertDialog(title, message, yes, yesClickListener, no, noClickListener)
}

/**
 * Shows an OK and Dont allow alert dialog for the specified [title], [message],
 * and its respective click listeners
 */
fun AppCompatActivity.showOkNotAllowedDialog(title: String, message: String,
                                             okClickListener: View.OnClickListener?, dontAllowClickListener: View.OnClickListener?) {
    showAlertDialog(
        title, message, getString(R.string.ok), okClickListener,
        getString(R.string.permissions_dont_allow), dontAllowClickListener
    )
}

/**
 * Shows an alert dialog for the specified [title], [message], with positive and negative buttons
 */
fun AppCompatActivity.showAlertDialog(
    title: String?, message: String?, positiveClickText: String?,
    positiveClickListener: View.OnClickListener? = null, negativeClickText: String? = null,
    negativeClickListener: View.OnClickListener? = null, isCancellable: Boolean = false,
    dismissOnPause: Boolean = true, dismissOnDestroy: Boolean = false
) {
    // Assigned only after create(), but the button lambdas read it only on click, which can happen
    // only after show(), so it is always initialized by then.
    lateinit var dialog: AlertDialog
    val builder = AlertDialog.Builder(this)
        .setTitle(title)
        .setMessage(message)
    positiveClickText?.let {
        builder.setPositiveButton(it) { _, _ ->
            if (dialog.isShowing) {
                // Listeners receive a null View, so they must not depend on their argument.
                positiveClickListener?.onClick(null)
                dialog.dismiss()
            }
        }
    }
    negativeClickText?.let {
        builder.setNegativeButton(it) { _, _ ->
            if (dialog.isShowing) {
                negativeClickListener?.onClick(null)
                dialog.dismiss()
            }
        }
    }
    dialog = builder.create()
    // Also covers touches outside the dialog, so a non-cancellable dialog closes only through its
    // buttons or the lifecycle observer.
    dialog.setCancelable(isCancellable)
    dialog.setCanceledOnTouchOutside(isCancellable)
    // Pause wins. If both flags are true, only the pause observer is registered and the destroy
    // one never is.
    if (dismissOnPause) {
        val pauseObserver = object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
            fun onPause() {
                if (dialog.isShowing) {
                    dialog.dismiss()
                }
            }
        }
        // The dismiss listener below is set only on these branches. With both flags false, no
        // observer is added and nothing needs removing.
        lifecycle.addObserver(pauseObserver)
        //Remove observer when the dialog is dismissed to don't leak it
        dialog.setOnDismissListener {
            lifecycle.removeObserver(pauseObserver)
        }
    } else if (dismissOnDestroy) {
        // Used only when dismissOnPause is false, so the dialog can outlive a pause and still
        // close with the activity.
        val destroyObserver = object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            fun onDestroy() {
                if (dialog.isShowing) {
                    dialog.dismiss()
                }
            }
        }
        lifecycle.addObserver(destroyObserver)
        //Remove observer when the dialog is dismissed to don't leak it
        dialog.setOnDismissListener {
            lifecycle.removeObserver(destroyObserver)
        }
    }
    dialog.show()
}


/**
 * Shows an alert dialog for the specified [title], [message] with positive and negative buttons
 * and a close button on the top right
 */
fun AppCompatActivity.showAlertDialogWithClose(
    title: String?, message: String?, positiveClickText: String?,
    positiveClickListener: View.OnClickListener? = null,
    negativeClickText: String? = null, negativeClickListener: View.OnClickListener? = null,
    closeButtonClickListener: View.OnClickListener? = null, isCancellable: Boolean = true,
    dismissOnPause: Boolean = true,
    dismissOnDestroy: Boolean = false
) {
    lateinit var dialog: AlertDialog
    val builder = AlertDialog.Builder(this)
    // The dialog uses this inflated layout instead of the builder's title and message fields.
    val view = this.layoutInflater.inflate(R.layout.dialog_fragment_common_with_close, null)
    builder.setView(view)
    view.findViewById<TextView>(R.id.customMessage)!!.text = message
    positiveClickText?.let {
        view.findViewById<Button>(R.id.positiveButton)!!.apply {
            this.text = it
            this.setOnClickListener {
                if (dialog.isShowing) {
                    positiveClickListener?.onClick(null)
                    dialog.dismiss()
                }
            }
        }
    }
    negativeClickText?.let {
        view.findViewById<Button>(R.id.negativeButton)!!.apply {
            this.text = it
            this.setOnClickListener {
                if (dialog.isShowing) {
                    negativeClickListener?.onClick(null)
                    dialog.dismiss()
                }
            }
        }
    }
    // The close button is always wired, even when no listener is passed, so it always dismisses
    // the dialog.
    view.findViewById<ImageButton>(R.id.cancelImage)!!.setOnClickListener {
        if (dialog.isShowing) {
            closeButtonClickListener?.onClick(null)
            dialog.dismiss()
        }
    }
    // Tapping the background area dismisses without calling any of the given listeners.
    if (isCancellable) {
        view.findViewById<ConstraintLayout>(R.id.backgroundArea)!!.apply {
            this.setOnClickListener {
                if (dialog.isShowing) {
                    dialog.dismiss()
                }
            }
        }
    }
    // Created after the view listeners are attached. They capture dialog, not its value, so the
    // later assignment is what they see.
    dialog = builder.create()
    dialog.setCancelable(isCancellable)
    dialog.setCanceledOnTouchOutside(isCancellable)
    if (dismissOnPause) {
        val pauseObserver = object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
            fun onPause() {
                if (dialog.isShowing) {
                    dialog.dismiss()
                }
            }
        }
        lifecycle.addObserver(pauseObserver)
        //Remove observer when the dialog is dismissed to don't leak it
        dialog.setOnDismissListener {
            lifecycle.removeObserver(pauseObserver)
        }
    } else if (dismissOnDestroy) {
        val destroyObserver = object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            fun onDestroy() {
                if (dialog.isShowing) {
                    dialog.dismiss()
                }
            }
        }
        lifecycle.addObserver(destroyObserver)
        //Remove observer when the dialog is dismissed to don't leak it
        dialog.setOnDismissListener {
            lifecycle.removeObserver(destroyObserver)
        }
    }
    dialog.show()
}

/**
 * Shows an [InfoDialog] for the specified [title] and [resId] given
 */
fun AppCompatActivity.showToolTip( title:String, resId: Int) {
    val previousDialog = supportFragmentManager.findFragmentByTag(INFO_DIALOG_KEY)
    previousDialog?.let {
        // commit() is asynchronous. The removal is queued ahead of the show() transaction, so the
        // old tooltip goes before the new one is added.
        supportFragmentManager.beginTransaction().remove(it).commit()
    }
    // If there was no previous dialog, this simply adds one under the shared tag.
    InfoDialog.newInstance(title, resId).show(supportFragmentManager, INFO_DIALOG_KEY)
}

/**
 * Shows an [InfoDialog] for the specified [resId] given to display the tooltip
 */
fun AppCompatActivity.showToolTip(resId: Int) {
    val previousDialog = supportFragmentManager.findFragmentByTag(INFO_DIALOG_KEY)
    previousDialog?.let {
        supportFragmentManager.beginTransaction().remove(it).commit()
    }
    InfoDialog.newInstance(resId).show(supportFragmentManager, INFO_DIALOG_KEY)
}

/**
 * Shows an [InfoDialog] for the specified [message] given
 */
fun AppCompatActivity.showToolTip(message: String) {
    val previousDialog = supportFragmentManager.findFragmentByTag(INFO_DIALOG_KEY)
    previousDialog?.let {
        supportFragmentManager.beginTransaction().remove(it).commit()
    }
    InfoDialog.newInstance(message).show(supportFragmentManager, INFO_DIALOG_KEY)
}
