/*
 * Shows and hides the soft keyboard through InputMethodManager, either for a given view or for an
 * activity's focused view. It also converts between dp and pixels using the system display
 * density.
 */
package com.quaranix.a35.scottsight.extensions

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity

fun Context.hideKeyboard(view: View)
{
	try
	{
		val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
		inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
	}
	catch (ignored: Exception)
	{
		loge(this, "error hiding keyboard: ${ignored.message}")
	}
}

fun AppCompatActivity.hideKeyboard() {
    val inputMethodManager = getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
	// When nothing is focused, a fresh View stands in so the call still goes through; unlike the
	// other helpers here, this one has no try/catch.
	val focusView = currentFocus ?: View(this)
    inputMethodManager.hideSoftInputFromWindow(focusView.windowToken, 0)
}

fun AppCompatActivity.showKeyboard()
{
	try
	{
		val inputMethodManager = getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
		val focusView = currentFocus ?: View(this)
		// SHOW_FORCED asks the system to show the keyboard even without an explicit user request.
		inputMethodManager.showSoftInput(focusView, InputMethodManager.SHOW_FORCED)
	}
	catch (ignored: Exception)
	{
		loge(this, "error showing keyboard: ${ignored.message}")
	}
}

fun Context.showKeyboard(view: View)
{
	try
	{
		val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
		inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_FORCED)
	}
	catch (ignored: Exception)
	{
		loge(this, "error showing keyboard: ${ignored.message}")
	}
}

// Utilities
fun convertDpToPixel(dp: Float) = ( dp * (Resources.getSystem().displayMetrics.densityDpi) / 160 ).toInt()
/**
 * One dp is densityDpi/160 pixels: at 480 dpi, 10 dp gives 30 px and 30 px gives 10 dp, and toInt
 * truncates any fraction.
 */
fun convertPixelsToDp(px: Float) = ( px * 160 / (Resources.getSystem().displayMetrics.densityDpi) ).toInt()
