/*
 * Data-binding adapters and one conversion for use from layout XML. They cover hiding the keyboard
 * on touch or on the IME Done action, turning booleans or strings into visibility, setting the
 * status bar colour and a slider value, a slide-in item animator, and setting text from a resource
 * or a plain string. Both keyboard paths go through the private hideSoftKeyboard extension. The
 * touch adapter walks the view tree recursively, so one attribute on a root view covers its
 * descendants.
 */
package com.quaranix.a35.scottsight.adapters

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.BindingAdapter
import androidx.databinding.BindingConversion
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.slider.Slider
import jp.wasabeef.recyclerview.animators.SlideInRightAnimator

const val availableName = "{deviceNamePlaceholder}"

object CommonBindingAdapterMethods {

    //The "value" needs to be the same in every xml file that will use it.
    //This will be used to take the root view and set an on touch listener to
    // close the keyboard or dismiss and interested view.
    //This is only need to be passed when you are indeed trying to dismiss the
    // keyboard onTouch, also "from view" is only needed when you are indeed trying to
    // dismiss your edit text onTouch
    @JvmStatic
    @BindingAdapter(requireAll = false, value = ["dismissKeyboardOnTouch", "dismissFromEditText", "includeAllChildren"])
    fun setDismissKeyboardRootView(
        rootView: View,
        value: Boolean,
        dismissFromEditText: EditText?,
        includeAllChildren: Boolean = true
    ) {
        // A false value does nothing: existing touch listeners are neither removed nor replaced.
        value.let { dismissKeyboard ->
            if(dismissKeyboard) {
                // EditText views get no listener, so touching one does not close the keyboard.
                // Returning false lets the touch continue to the view's normal handling.
                if (rootView !is EditText) rootView.setOnTouchListener { _, _ ->
                    rootView.context.hideSoftKeyboard(rootView)
                    dismissFromEditText?.clearFocus()
                    false
                }

                if(includeAllChildren && rootView is ViewGroup) {
                    val myViewGroup = rootView
                    for(index in 0 until myViewGroup.childCount) {
                        val innerView = myViewGroup.getChildAt(index)
                        // The recursive call leaves out includeAllChildren, so its default of true
                        // applies below the first level, and the whole subtree is covered.
                        setDismissKeyboardRootView(innerView, value = dismissKeyboard, dismissFromEditText = dismissFromEditText)
                    }
                }
            }
        }
    }

    /**
     * The keyboard is hidden through the window token of the given view, with no extra flags.
     */
    private fun Context.hideSoftKeyboard(view: View) = (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
        view.windowToken,
        0)

    @JvmStatic
    @BindingAdapter(requireAll = false, value=["dismissOnDone", "onKeyboardDone"])
    fun setDismissOnDone(
        view: EditText,
        shouldDismissOnDone: Boolean = false,
        doneMethod:(() -> Unit)? = null
        ) {
        // Only the Done action is handled, and returning true consumes it. Any other action
        // returns false, so the default editor handling still runs. doneMethod is called even when
        // shouldDismissOnDone is false.
        view.setOnEditorActionListener { _, actionId, _ ->
            if(actionId == EditorInfo.IME_ACTION_DONE) {
                if(shouldDismissOnDone) {
                    view.context.hideSoftKeyboard(view)
                    view.clearFocus()
                }
                doneMethod?.invoke()
                true
            } else {
                false
            }
        }
    }

    @JvmStatic
    @BindingConversion
    fun convertBooleanToVisibility(visible: Boolean?) =
        if (visible == true) View.VISIBLE else View.GONE

    @JvmStatic
    @BindingAdapter("visibilityToGone")
    fun convertBooleanToGoneOrVisible(view: View, isVisible: Boolean) {
        view.visibility = if(isVisible) View.VISIBLE else View.GONE
    }

    @JvmStatic
    @BindingAdapter("isVisibleNotifyParent")
    fun setVisibilityListenerToNotifyParent(view: View, isVisible: Boolean) {
        view.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    @JvmStatic
    @BindingAdapter(requireAll = true, value=["activity", "statusBarColor"])
    fun setStatusBarColor(view: View, activity: AppCompatActivity, statusBarColor: Int) {
        with(activity.window) {
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            this.statusBarColor = statusBarColor
        }
    }

    @JvmStatic
    @BindingAdapter(value=["valueToBind"])
    fun setSliderBinding(slider: Slider, updatedValue: Float) {
        // Material's Slider checks the value against its range and step size, so an out-of-range
        // value from the model fails here.
        slider.value = updatedValue
    }

    @JvmStatic
    @BindingAdapter(value=["emptyStringKeyToVisibility"])
    fun setVisibilityByString(view: View, value: String) {
        // An empty string gives INVISIBLE rather than GONE, so the view keeps its space in the
        // layout.
        if(value.isNotEmpty()) {
            view.visibility = View.VISIBLE
        } else {
            view.visibility = View.INVISIBLE
        }
    }

    @JvmStatic@BindingAdapter(value=["animateItemFromRight"])
    fun setItemAnimator(view: RecyclerView, animateItemFromRight: Boolean) {
        // False leaves whatever animator the RecyclerView already has.
        if(animateItemFromRight) view.itemAnimator = SlideInRightAnimator()
    }

    @JvmStatic
    @BindingAdapter(requireAll = false,  value=["textAsHtml","textAsString"])
    fun textAsHtmlSet(view: TextView, resId: Int?, message: String?) {
        // A resource id takes precedence over message. Context.getText keeps any styling spans
        // defined in the resource. With neither value set, the text becomes null.
        if(resId != null) view.text = view.context.getText(resId.toInt())
        else view.text = message
    }
}
