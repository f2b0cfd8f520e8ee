/*
 * Wraps an optional DelayProgressDialog.IProgressCanceled as a full IProgressDialog. Only a user
 * cancel is passed on, with its tag, while dismissal and timeout are ignored.
 */
package com.quaranix.a35.scottsight.activities

import com.quaranix.a35.scottsight.dialogfragments.DelayProgressDialog

internal class CanceledProgressDialogListener(
                private val listener: DelayProgressDialog.IProgressCanceled?
            ) : DelayProgressDialog.IProgressDialog {
                override fun onUserCanceledProgress(tag: String) {
                    // With a null listener the cancel is dropped without any effect.
                    listener?.onUserCanceledProgress(tag)
                }

                override fun onDismissed(tag: String) {
                    // Do nothing
                }

                override fun onTimedOut(tag: String) {
                    // Do nothing
                }
            }
