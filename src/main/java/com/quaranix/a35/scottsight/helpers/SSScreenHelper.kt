/*
 * Each function forwards to the keyboard or dp-conversion extension of the same name, so callers
 * can reach them through one object instead of importing the extensions.
 */
package com.quaranix.a35.scottsight.helpers

import android.content.Context
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.quaranix.a35.scottsight.extensions.hideKeyboard
import com.quaranix.a35.scottsight.extensions.showKeyboard

/**
 * Keyboard and size helpers; the work is in extensions/ScreenExt.kt.
 */
object SSScreenHelper {
    fun hideKeyboard(activity: AppCompatActivity) = activity.hideKeyboard()
    fun showKeyboard(activity: AppCompatActivity) = activity.showKeyboard()
    fun showKeyboard(context: Context, view: View) = context.showKeyboard(view)
    fun convertDpToPixel(dp: Float, context: Context) = com.quaranix.a35.scottsight.extensions.convertDpToPixel(dp)
}
