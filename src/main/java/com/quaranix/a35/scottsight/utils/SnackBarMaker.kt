/*
 * Builds and shows Material snackbars on a given view. The four-argument show with an action
 * stands alone. The other overloads pass -1 for colour and duration and null for action and
 * listener where the caller gives none, and all of them route to the six-argument version. That
 * version picks the length, wires the action and dismissal callbacks and schedules a timed
 * dismiss.
 */
package com.quaranix.a35.scottsight.utils

import android.os.Handler
import android.view.View

import androidx.core.content.ContextCompat

import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.quaranix.a35.scottsight.interfaces.ISnackBarMakerListener

class SnackBarMaker {
    companion object {
        fun show(content: View, message: String, actionText: String, listener: ISnackBarMakerListener?) {
            Snackbar.make(content, message, Snackbar.LENGTH_LONG)
                .setAction(actionText) {
                    listener?.onClick()
                }.addCallback(object : Snackbar.Callback() {
                    override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                        // Only a natural timeout reports onDismiss. Tapping the action or swiping
                        // the bar away does not.
                        if(event == BaseTransientBottomBar.BaseCallback.DISMISS_EVENT_TIMEOUT){
                            listener?.onDismiss()
                        }
                        super.onDismissed(transientBottomBar, event)
                    }
                })
                .show()
        }

        fun show(
            content: View,
            message: String
        ) {
            show(content = content, message =  message, actionText =  null, actionTextColor =  -1, duration =  -1, listener =  null)
        }

        fun show(
            content: View,
            message: String,
            duration: Int
        ) {
            show(content = content, message =  message, actionText =  null, actionTextColor =  -1, duration =  duration, listener =  null)
        }

        fun show(
            content: View,
            message: String,
            actionText: String,
            actionTextColor: Int,
            listener: ISnackBarMakerListener
        ) {
            show(content = content, message =  message, actionText =  actionText, actionTextColor =  actionTextColor, duration =  -1, listener =  listener)
        }

        fun show(
            content: View,
            message: String,
            actionText: String?,
            actionTextColor: Int,
            duration: Int,
            listener: ISnackBarMakerListener?
        ) {
            // -1 selects the standard long length. Any other value makes the bar indefinite and
            // relies on the delayed dismiss below; for example, duration 3000 keeps it up until
            // the Handler dismisses it about 3 seconds later.
            val snack = if(duration == -1){
                Snackbar.make(content, message, Snackbar.LENGTH_LONG)
            }else{
                Snackbar.make(content, message, Snackbar.LENGTH_INDEFINITE)
            }
            // The callback is attached only when there is an action, so the overloads without
            // actionText never reach the listener.
            if(actionText != null) {
                snack.setAction(actionText) {
                    listener?.onClick()
                }
                snack.addCallback(object : Snackbar.Callback() {
                    override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                        // A timed bar ends through dismiss(), which reports DISMISS_EVENT_MANUAL
                        // rather than a timeout. The second condition lets onDismiss still fire in
                        // that case.
                        if (event == BaseTransientBottomBar.BaseCallback.DISMISS_EVENT_TIMEOUT ||
                            (duration != -1 && event == BaseTransientBottomBar.BaseCallback.DISMISS_EVENT_MANUAL)) {
                            listener?.onDismiss()
                        }
                        super.onDismissed(transientBottomBar, event)
                    }
                })
            }
            if(actionTextColor != -1) {
                // actionTextColor is a colour resource id resolved against the view's context, not
                // a packed colour value.
                snack.setActionTextColor(ContextCompat.getColor(content.context, actionTextColor))
            }
            snack.show()
            if(duration != -1){
                //Hide the snack bar after the duration specified.
                Handler().postDelayed({
                    snack.dismiss()
                }, duration.toLong())
            }
        }
    }
}
