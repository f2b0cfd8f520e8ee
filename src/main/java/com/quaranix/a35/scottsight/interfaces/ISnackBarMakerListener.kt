/*
 * Callback for a snackbar's action tap and for its dismissal.
 */
package com.quaranix.a35.scottsight.interfaces

interface ISnackBarMakerListener {
    fun onClick ()
    fun onDismiss ()
}
