/*
 * Walks the user through runtime permission prompts and returns each outcome to a suspending
 * caller as a Boolean. A rationale dialog comes first, and a positive click starts the native
 * request. If that request reports the permission as permanently denied under EVERY_TIME
 * frequency, a dialog offering the settings screen follows. The shared flag isDialogOnScreen is
 * set when any dialog starts and cleared on clicks, pause dismissal, results or destroy. Each
 * continuation resumes at most once, because every resume is guarded by isActive.
 */
package com.quaranix.a35.scottsight.extensions

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.lifecycleScope
import com.quaranix.a35.scottsight.permissions.PermissionNeededDialogFragment
import java.lang.ref.WeakReference
import kotlin.coroutines.resume
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

object PermissionDialogs {
    /**
     * Written with LiveData value assignment, so every write here must run on the main thread.
     */
    var isDialogOnScreen = MutableLiveData(false)
    var didRedirectToSettings = MutableLiveData(false)

    suspend fun showPermissionRationaleDialog(
        activity: FragmentActivity,
        title: String,
        message: String,
        permissionToRequest: String,
        requestFrequency: RequestFrequency
    ) = suspendCancellableCoroutine<Boolean> { continuation ->
        isDialogOnScreen.value = true
        showPermissionExplanationDialog(
            activity,
            title,
            message,
            onPositiveClick = {
                activity.lifecycleScope.launch {
                    isDialogOnScreen.value = false
                    // The rationale call resumes only after the native request has finished, so
                    // its result is the native request's result. The coroutine is needed because
                    // showNativeRequestDialog suspends.
                    if (continuation.isActive) continuation.resume(
                        showNativeRequestDialog(
                            activity,
                            title,
                            message,
                            permissionToRequest,
                            requestFrequency
                        )
                    )
                }
            },
            onNegativeClick = {
                isDialogOnScreen.value = false
                if (continuation.isActive) continuation.resume(false)
            },
            isPermanentlyDenied = false,
            fragmentTag = "showRationaleDialog"
        )
    }

    /**
     * Returns nothing, so callers learn of a redirect only through didRedirectToSettings.
     */
    internal fun showPermanentlyDeniedDialog(
        activity: FragmentActivity,
        title: String,
        message: String,
    ) {
        isDialogOnScreen.value = true

        showPermissionExplanationDialog(
            activity,
            title,
            message,
            onPositiveClick = {
                PermissionRedirects.startNativeSettingsActivity(activity)
                didRedirectToSettings.value = true
                isDialogOnScreen.value = false
            },
            onNegativeClick = {
                isDialogOnScreen.value = false
            },
            isPermanentlyDenied = true,
            fragmentTag = "showDeniedDialog"
        )
    }

    private fun showPermissionExplanationDialog(
        activity: FragmentActivity,
        title: String,
        message: String,
        onPositiveClick: (() -> Unit)? = null,
        onNegativeClick: (() -> Unit)? = null,
        isPermanentlyDenied: Boolean,
        fragmentTag: String
    ) {

        // The observer dismisses the dialog on pause and is detached once the fragment is
        // dismissed, so it does not outlive the dialog.
        lateinit var pauseObserver: LifecycleObserver
        val fragment = PermissionNeededDialogFragment.newInstance(
            title,
            message,
            onPositiveClick,
            onNegativeClick,
            isPermanentlyDenied
        )

        isDialogOnScreen.value = true

        fragment.show(activity.supportFragmentManager, fragmentTag)

        pauseObserver = object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
            fun onPause() {
                // Only a visible dialog is dismissed, for example when another activity comes to
                // the front. Dismissal then fires the dismiss listener, which removes this
                // observer.
                if (fragment.isVisible) {
                    isDialogOnScreen.value = false
                    fragment.dismiss()
                }
            }
        }

        // Without this removal, each dialog shown would leave another observer attached to the
        // activity lifecycle.
        fragment.setDismissListener {
            activity.lifecycle.removeObserver(pauseObserver)
        }

        activity.lifecycle.addObserver(pauseObserver)
    }

    suspend fun showNativeRequestDialog(
        activity: FragmentActivity,
        title: String,
        message: String,
        permissionToRequest: String,
        requestFrequency: RequestFrequency,
    ) = suspendCancellableCoroutine<Boolean> { continuation ->

        isDialogOnScreen.value = true

        // A local strong reference is kept here because the requester holds the listener only
        // weakly.
        var externalResultListener: ((
            granted: Set<String>,
            denied: Set<String>,
            permanentlyDenied: Set<String>
        ) -> Unit)? = null

        val lifecycleObserver = object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            fun onDestroy() {
                // Drop the only strong reference so the weakly held listener can be collected
                externalResultListener = null
                // If the activity is destroyed before a result arrives, the caller receives false.
                if (continuation.isActive) continuation.resume(false)
                activity.lifecycle.removeObserver(this)
                isDialogOnScreen.value = false
            }
        }

        // With EVERY_TIME and the permission in permanentlyDenied, the caller gets false after the
        // denied dialog is shown. Otherwise the result is whether granted contains the permission.
        externalResultListener = { granted, _, permanentlyDenied ->
            if (requestFrequency == RequestFrequency.EVERY_TIME
                && permanentlyDenied.contains(permissionToRequest)
            ) {
                activity.lifecycleScope.launch {
                    showPermanentlyDeniedDialog(activity, title, message)
                    // showPermanentlyDeniedDialog does not suspend, so this resumes right after
                    // the dialog is shown, without waiting for the user's choice.
                    if (continuation.isActive) continuation.resume(false)
                }
            } else {
                isDialogOnScreen.value = false
                if (continuation.isActive) continuation.resume(granted.contains(permissionToRequest))
            }
        }


        externalResultListener?.let { listener ->
            val handleRequest = PermissionHandling.WeakPermissionRequester(
                permissionToRequest,
                WeakReference(activity),
                WeakReference(listener)
            )

            handleRequest.request()

            // Registered after the request starts, so destroy can still release the listener and
            // resume with false.
            activity.lifecycle.addObserver(lifecycleObserver)
        }
    }
}
