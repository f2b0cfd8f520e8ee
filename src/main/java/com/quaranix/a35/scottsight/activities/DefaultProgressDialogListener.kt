/*
 * Implements every progress dialog callback as a no-op. Callers that must supply an
 * IProgressDialog but react to no dismissal, timeout or user cancel can use it.
 */
package com.quaranix.a35.scottsight.activities

import com.quaranix.a35.scottsight.dialogfragments.DelayProgressDialog

internal class DefaultProgressDialogListener : DelayProgressDialog.IProgressDialog {
                override fun onDismissed(tag: String) {
                    // Do nothing
                }

                override fun onTimedOut(tag: String) {
                    // Do nothing
                }

                override fun onUserCanceledProgress(tag: String) {
                    // Do nothing
                }
            }
