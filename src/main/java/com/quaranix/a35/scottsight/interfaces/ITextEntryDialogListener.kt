/*
 * Callback returning typed text, which may be null, or reporting cancellation.
 */
package com.quaranix.a35.scottsight.interfaces

interface ITextEntryDialogListener {
    fun onTextEntered (text : String? )
    fun onCancel ()
}
