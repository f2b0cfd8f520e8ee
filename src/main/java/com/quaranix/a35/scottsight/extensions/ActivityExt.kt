package com.quaranix.a35.scottsight.extensions

import android.app.Activity
import android.app.ActivityManager
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quaranix.a35.scottsight.R
import com.shashank.sony.fancytoastlib.FancyToast
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference

private const val activityExtClassTag = "scs_ActivityExtension"

/**
 * returns safely the an AppCompatActivity from a Fragment's
 * [Fragment.getActivity] method
 */
fun Fragment.appCompatActivity(): AppCompatActivity? {
    // The safe cast gives null when the fragment is detached or its host is not an
    // AppCompatActivity.
    return activity as? AppCompatActivity
}

/**
 * returns safely the an AppCompatActivity from a Fragment's
 * [Fragment.getActivity] method
 */
fun DialogFragment.appCompatActivity(): AppCompatActivity? {
    return activity as? AppCompatActivity
}

/**
 * Displays fancy toast alerts
 * @param msg the message to display
 * @param fancyToastType the toast type
 * @param logMsg an optional log message to print, defaults to [msg]
 * @param displayLength the length to display the message for, defaults to short
 */
fun Activity.showFancyToast(coroutineScope: CoroutineScope,
                            msg: String, fancyToastType: Int = FancyToast.ERROR,
                            logMsg: String = msg, displayLength: Int = Toast.LENGTH_SHORT) {
    logv(activityExtClassTag, logMsg)
    // Held weakly so the pending coroutine does not keep the activity alive. If the activity is
    // collected first, no toast is shown.
    val activityRef = WeakReference(this)
    // Toasts must be shown on the UI thread, so this may be called from any thread.
    coroutineScope.launch(Dispatchers.Main){
        activityRef.get()?.apply {
            val toast: Toast = FancyToast.makeText(this, msg, displayLength, fancyToastType, false)
            toast.show()
        }
    }
}

/**
 * Hides or shows a more button
 */
fun RecyclerView.showOrHideMoreView(moreSettingsLayout: View) {
    // Shown only when the list is at the top and more items lie below. An empty list counts as
    // both at top and at bottom, so the view is hidden.
    if (isAtTop() && !isBottomReached()) {
        moreSettingsLayout.visibility = View.VISIBLE
    } else {
        moreSettingsLayout.visibility = View.GONE
    }
}

/**
 * Returns whether or not the bottom is reached
 */
fun RecyclerView.isBottomReached(): Boolean {
    // This hard cast throws if the layout manager is missing or not linear, unlike the safe cast
    // in isAtTop.
    val lm = layoutManager as LinearLayoutManager
    // With 10 items the bottom is reached when position 9 is fully visible. With no items, -1 (no
    // position) equals 0 - 1, so this is true.
    return lm.findLastCompletelyVisibleItemPosition() == (adapter?.itemCount ?: 0) - 1
}

/**
 * Returns whether or not the top is reached
 */
fun RecyclerView.isAtTop(): Boolean {
    val lm = layoutManager as? LinearLayoutManager
    // True with no children or no linear layout manager. Otherwise item 0 must be first and its
    // top edge exactly at 0, so a partial scroll gives false.
    return (childCount == 0
            || lm == null
            || getChildAt(0).top == 0 && lm.findFirstVisibleItemPosition() == 0)
}

/**
 * Allows for keyboard to be dismissed when touching areas other than the keyboard and text fields
 * @param rootView the current activity view being displayed
 */
fun Activity.dismissKeyboardOnScreenTouch(rootView: View) {
    // Set up touch listener for non-text box views to hide keyboard.
    if (rootView !is EditText) {
        // Returning false leaves the touch unconsumed, so the view still handles it normally.
        rootView.setOnTouchListener { _, _ -> hideSoftKeyboard(); false }
    }

    // If a layout container, iterate over children and seed recursion.
    if (rootView is ViewGroup) {
        // Only views present now get the listener; children added later are not covered.
        for (i in 0 until rootView.childCount) {
            val innerView = rootView.getChildAt(i)
            dismissKeyboardOnScreenTouch(innerView)
        }
    }
}

/**
 * Gets the InputMethodManager from system services and hides the soft keyboard of the currently focused [View]
 */
fun Activity.hideSoftKeyboard() {
    val inputMethodManager = getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.hideSoftInputFromWindow(currentFocus?.windowToken, 0)
}

/**
 * get the Activity Manager
 */
val Activity.activityManager: ActivityManager
    get() = getSystemService(Activity.ACTIVITY_SERVICE) as ActivityManager

/**
 * Function to replace the current fragment with the passed in fragment.
 * @param fragContainerId passed in to tell what layout to replace the current fragment with the new one.
 * @param newFragment Fragment to swap into container
 * @param oldFragment Fragment to remove/hide from container
 * @param bundle Bundle of data to give to [newFragment]
 * @param hideCurrentFrag true to hide current frag, false to remove
 * @param addToBackStack true to add to back stack, otherwise false to leave it out
 * @note If [newFragment] has no arguments([Fragment.getArguments] == null) and [bundle] is not null, then [bundle] is set to [newFragment].
 * @note If [newFragment]'s arguments are not null and [bundle] is not null, then [bundle] gets added to the fragments [Fragment.getArguments].
 * @note If [oldFragment] is not null it will be removed or hidden with a commit action in this method.
 */
fun AppCompatActivity.swapFragment(fragContainerId: Int,
                                   newFragment: Fragment?,
                                   oldFragment: Fragment? = null,
                                   bundle: Bundle? = null,
                                   hideCurrentFrag: Boolean = false,
                                   addToBackStack: Boolean = false){
    // A null or already visible fragment is not swapped; this is only logged.
    if(newFragment != null && !newFragment.isVisible) {
        logv("swapFragment( ${newFragment.javaClass.simpleName} )")
        // putAll overwrites keys already in the arguments with the values from bundle.
        if(newFragment.arguments == null && bundle != null){
            newFragment.arguments = bundle
            logv("current bundle is null, so setting new bundle passed in")
        }else if (bundle != null){
            newFragment.arguments?.putAll(bundle)
            logv("current fragment bundle was not null, so add new bundle to it")
        }
        //remove current view and replace it with the given fragment's view
        val fragManager = supportFragmentManager
        // Flushes earlier commits so isAdded and isHidden reflect them before choosing a branch.
        fragManager.executePendingTransactions()
        val transaction = fragManager.beginTransaction()
        when {
            newFragment.isAdded -> {
                logv("Fragment is already added")
                //Fragment is already added
                if (newFragment.isHidden) {
                    logv("Fragment is hidden, so show it")
                    //fragment is hidden, need to show it
                    transaction.show(newFragment)
                    // show and hide do not move the lifecycle, so onResume and onPause are called
                    // directly.
                    newFragment.onResume()
                    oldFragment?.let {
                        if(hideCurrentFrag){//If we want to hide the current fragment
                            logv("""hideCurrentFlag = true, hiding current fragment $oldFragment""")
                            transaction.hide(oldFragment)
                            oldFragment.onPause()
                        }else{
                            logv("""hideCurrentFlag = false, removing current fragment $oldFragment""")
                            transaction.remove(oldFragment)
                        }
                    }
                }else{
                    logv("Fragment is already visible")
                }
            }
            // addToBackStack only applies in this branch; the other branches never add to the back
            // stack.
            oldFragment == null -> {
                if(addToBackStack){
                    // The animations apply only to operations added after this call, so it must
                    // come before replace.
                    transaction.setCustomAnimations(
                        R.anim.in_from_right_to_left,
                        R.anim.out_to_left,
                        R.anim.in_from_left_to_right,
                        R.anim.out_to_right)

                    transaction.addToBackStack(null)
                }
                //Replace any fragments currently in the container view with the given fragment
                logv("oldFragment = null, so Replacing active contents of container with Fragment ${newFragment.javaClass.simpleName}")
                // replace removes every fragment currently in the container, not just one.
                transaction.replace(fragContainerId, newFragment)
            }
            else -> {
                //Add passed in fragment to container
                logv("Fragment is not added, and there is existing fragment to remove, so adding to the screen ${newFragment.javaClass.simpleName}")
                // add keeps oldFragment in the container until it is hidden or removed below.
                transaction.add(fragContainerId, newFragment)
                if(hideCurrentFrag){//If we want to hide the current fragment
                    logv("""hideCurrentFlag = true, hiding current fragment $oldFragment""")
                    transaction.hide(oldFragment)
                    oldFragment.onPause()
                }else{
                    logv("""hideCurrentFlag = false, removing current fragment $oldFragment""")
                    transaction.remove(oldFragment)
                }
            }
        }


        logv("committing swap fragment transaction")
        //commit the change
        transaction.commit()
    }else{
        loge("swapFragment called on already visible fragment")
    }
}

/**
 * Removes the given fragment from [this] activity
 * @param fragContainerId the id of the containing fragment
 */
fun AppCompatActivity.removeFragment(fragContainerId: Int){
    // Nothing happens when the container holds no fragment.
    val fragment = supportFragmentManager.findFragmentById(fragContainerId)
    fragment?.let {
        supportFragmentManager.executePendingTransactions()
        val transaction: FragmentTransaction = supportFragmentManager.beginTransaction()
        transaction.remove(it)
        transaction.commit()
    }
}
