/*
 * Declares the UI services a host activity offers its screens: tagged progress dialogs, message
 * dialogs, the action bar title, back navigation and snackbars. Each progress call takes a tag, so
 * show, update and hide calls can name the same dialog.
 */
package com.quaranix.a35.scottsight.interfaces

import android.content.DialogInterface
import com.quaranix.a35.scottsight.dialogfragments.DelayProgressDialog
import com.shashank.sony.fancytoastlib.FancyToast

interface IBaseActivityCallback {
    fun showProgressDialog(tag : String, message : String, isCancelable : Boolean = false, useDelayedShow : Boolean = true)
    /**
     * This overload and the next differ only in listener type, so a bare null listener matches
     * both and will not compile; pass a typed value.
     */
    fun showProgressDialog(tag : String, message : String, isCancelable : Boolean = false, useDelayedShow : Boolean = true, listener: DelayProgressDialog.IProgressCanceled? = null)
    fun showProgressDialog(tag : String, message : String, isCancelable : Boolean = false, useDelayedShow : Boolean = true, listener: DelayProgressDialog.IProgressDialog? = null)
    fun updateProgressMessage(tag : String, message : String, isCancelable : Boolean = false)
    fun hideProgressDialog(tag : String)

    /**
     * These overloads differ only in buttons: a close-on-OK flag, a labelled neutral button, one
     * listener, or positive and negative listeners.
     */
    fun showDialogMessage(title : String, body : String, closeOnOk : Boolean = false)
    fun showDialogMessage(title : String, body : String, neutralText : String, closeOnNeutral : Boolean = false)
    fun showDialogMessage(title : String, body : String, onClickListener: DialogInterface.OnClickListener)
    fun showDialogMessage(title : String, body : String, positiveListener : DialogInterface.OnClickListener, negativeListener : DialogInterface.OnClickListener)
    fun showDialogMessage(title : String, body : String, positiveText : String, positiveAction : DialogInterface.OnClickListener, negativeText : String, negativeAction : DialogInterface.OnClickListener)

    fun setActionbarTitle (title : String)
    fun simulateBackPress (tag : String, logMsg : String = "")
    /**
     * The log message defaults to the toast text, and the toast type defaults to FancyToast's
     * error style.
     */
    fun simulateBackPressWithFancyToast (tag : String, msg : String, fancyToastType : Int = FancyToast.ERROR, logMsg : String = msg)
    fun showSnackBarMessage(message: String, lengthToDisplay: Int, actionText: String?, actionTextColor: Int? = null, listener: ISnackBarMakerListener? = null)
}
