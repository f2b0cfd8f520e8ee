package com.quaranix.a35.scottsight.activities

import com.quaranix.a35.scottsight.application.BaseFlavorApplication
import com.shashank.sony.fancytoastlib.FancyToast

/*
* Shows a fancy toast on the application context, without the android icon.
* <param name="msg">Message to display.</param>
* <param name="displayLength">How long the toast is shown.</param>
* <param name="fancyToastType">FancyToast type of the toast.</param>
* <param name="actionIsComplete">Stops the busy action of the activity when true.</param>
* */
internal fun fancyToastAction(
    msg: String,
    displayLength: Int,
    fancyToastType: Int,
    actionIsComplete: Boolean,
    activity: BaseActivity,
) {
    // The toast is made on the application context rather than on the activity passed in.
    val context = BaseFlavorApplication.application
    FancyToast.makeText(
        context,
        msg,
        displayLength,
        fancyToastType,
        false
    ).show()

    // The busy state ends only when the caller marks the action complete; otherwise it stays on
    // after the toast.
    if (actionIsComplete) {
        activity.stopBusyAction(activity.classTag)
    }
}
