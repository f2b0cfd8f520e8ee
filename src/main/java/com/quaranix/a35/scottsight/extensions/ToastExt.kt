/*
 * Shows FancyToast messages from an Application, an activity or a fragment, and a plain positioned
 * Toast from any Context. The activity variants post the toast on the main dispatcher inside
 * lifecycleScope and return the Job. The fragment variants forward to their host activity. Null
 * messages are logged and then dropped without showing anything.
 */
package com.quaranix.a35.scottsight.extensions

import android.app.Application
import android.content.Context
import android.view.Gravity
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.shashank.sony.fancytoastlib.FancyToast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Toast extension functions
 */

fun Application.toast(msg: String?, toastType: Int = 4) {
    // Unlike the activity variants, this shows the toast directly on the calling thread.
    logv("toast: ${msg ?: "null"}")
    msg ?: return
    FancyToast.makeText(this, msg, Toast.LENGTH_SHORT, toastType, false)
        .show()
}

fun AppCompatActivity.toast(msg: String?, toastType: Int = 4): Job {
    // Because the coroutine runs in lifecycleScope, it is cancelled if the activity is destroyed
    // before it runs.
    return lifecycleScope.launch(Dispatchers.Main) {
        logv("toast: ${msg ?: "null"}")
        msg ?: return@launch
        FancyToast.makeText(this@toast, msg, Toast.LENGTH_SHORT, toastType, false)
            .show()
    }
}

fun AppCompatActivity.toastLong(msg: String?, toastType: Int = 4): Job {
    return lifecycleScope.launch(Dispatchers.Main) {
        logv("toastLong: ${msg ?: "null"}")
        msg ?: return@launch
        FancyToast.makeText(this@toastLong, msg, Toast.LENGTH_LONG, toastType, false)
            .show()
    }
}

/**
 * Does nothing when the fragment is detached or its host is not an AppCompatActivity. The Job from
 * the activity call is discarded.
 */
fun Fragment.toast(msg: String?, toastType: Int = 4) {
    (activity as? AppCompatActivity)?.toast(msg, toastType)
}

fun Fragment.toastLong(msg: String?, toastType: Int = 4) {
    (activity as? AppCompatActivity)?.toastLong(msg, toastType)
}

/**
 * Despite the name, the default gravity is bottom-centre. Gravity is applied before show().
 */
fun Context.toastCenter(@StringRes msg: Int, length: Int = Toast.LENGTH_SHORT, gravity: Int =  Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, xOffset: Int = 0, yOffset: Int = 0) {
    Toast.makeText(this, msg, length).apply {
        setGravity(gravity, xOffset, yOffset)
    }.apply {
        show()
    }
}
