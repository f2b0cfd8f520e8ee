/*
 * Checks and requests single Android runtime permissions. requestPermission returns true at once
 * when the permission is already held. For FIRST_TIME_ONLY it then consults PermissionSharedPrefs,
 * so only the first call for a permission may prompt. Otherwise it hands off to PermissionDialogs,
 * showing either a rationale dialog or the native request depending on shouldShowRationale.
 * WeakPermissionRequester is a separate path that asks through EzPermission while holding its
 * context and callback only weakly.
 */
package com.quaranix.a35.scottsight.extensions

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.androidisland.ezpermission.EzPermission
import com.quaranix.a35.scottsight.extensions.RequestFrequency.EVERY_TIME
import com.quaranix.a35.scottsight.extensions.RequestFrequency.FIRST_TIME_ONLY
import java.lang.ref.WeakReference

internal object PermissionHandling
{

    /**
     * Returns whether the permission to request for is granted or not.
     */
    fun isPermissionGranted(context: Context, permissionToRequest: String): Boolean
    {
        return ContextCompat.checkSelfPermission(context, permissionToRequest) ==
                PackageManager.PERMISSION_GRANTED
    }

    /**
     * Returns whether a rationale should be shown before requesting the permission.
     */
    fun shouldShowRationale(activity: FragmentActivity, permissionToRequest: String): Boolean
    {
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, permissionToRequest)
    }

    /**
     * Requests permission on the [permissionToRequest]
     * @param title Title of the dialog box
     * @param message Message to display on the dialog box
     * @param requestFrequency [RequestFrequency] to decide how many times the dialog needs to be shown
     *                         for permission rationale
     */
    suspend fun requestPermission(
            activity: FragmentActivity,
            permissionToRequest: String,
            title: String,
            message: String,
            requestFrequency: RequestFrequency = EVERY_TIME
    ): Boolean
    {
        var isGranted = isPermissionGranted(activity, permissionToRequest)
        if (isGranted) return true
        if (requestFrequency == FIRST_TIME_ONLY)
        {
            // The key joins this object's simple class name and the permission string, e.g.
            // "PermissionHandling" + "android.permission.CAMERA", so each permission gets its own
            // flag.
            val prefKey = javaClass.simpleName + permissionToRequest
            if (PermissionSharedPrefs.getHasPreviouslyRequestedPermissionForKey(prefKey))
            {
                // Already asked once, so no dialog is shown and only the current grant state is
                // reported.
                return isPermissionGranted(activity, permissionToRequest)
            }
            else
            {
                // The flag is set before any dialog appears, so even a dismissed or denied prompt
                // counts as the one allowed request.
                PermissionSharedPrefs.setHasPreviouslyRequestedPermissionForKey(prefKey, true)
            }
        }
        // Android returns true here after an earlier denial, so the rationale path explains the
        // need before asking again.
        if (shouldShowRationale(activity, permissionToRequest))
        {
            isGranted = PermissionDialogs.showPermissionRationaleDialog(activity, title, message, permissionToRequest, requestFrequency)
        }
        else
        {
            isGranted = PermissionDialogs.showNativeRequestDialog(activity, title, message, permissionToRequest, requestFrequency)
        }
        return isGranted
    }

    // Weak references keep this requester from holding an activity or its callback alive while the
    // system prompt is pending.
    internal class WeakPermissionRequester constructor(
            private val permissionToRequest: String,
            private val contextRef: WeakReference<Context?>,
            private val weakListener: WeakReference<((granted: Set<String>, denied: Set<String>, permanentlyDenied: Set<String>) -> Unit)?>) {

        fun request()
        {
            var request: EzPermission.PermissionRequest?
            val context = contextRef.get()
            // If the context has already been collected, request stays null and nothing is asked.
            request = context?.let { EzPermission.with(it).permissions(permissionToRequest) }
            // Results are dropped silently when the listener has been collected by the time they
            // arrive.
            request?.request { granted, denied, permanentlyDenied ->
                weakListener.get()?.invoke(granted, denied, permanentlyDenied)
            }
        }
    }

}
