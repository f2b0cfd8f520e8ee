// Replacement for the EzPermission library (com.androidisland.ezpermission), which is not on Maven Central.
// Only what this app calls: EzPermission.with(context).permissions(...).request { granted, denied, permanentlyDenied -> }
package com.androidisland.ezpermission

import android.content.Context
import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

object EzPermission {
    private var nextKey = 0

    fun with(context: Context) = PermissionRequest(context)

    class PermissionRequest(private val context: Context) {
        private var permissions = setOf<String>()

        fun permissions(vararg permissions: String) = apply { this.permissions = permissions.toSet() }

        /**
         * Permissions already granted come back granted without asking; Android is asked for the rest through the
         * activity. A denied permission with no rationale left to show comes back permanently denied.
         */
        fun request(callback: (granted: Set<String>, denied: Set<String>, permanentlyDenied: Set<String>) -> Unit) {
            val granted = permissions.filter { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }.toSet()
            val asked = permissions - granted
            val activity = context as? ComponentActivity
            if (asked.isEmpty() || activity == null) return callback(granted, asked, emptySet())
            lateinit var launcher: ActivityResultLauncher<Array<String>>
            launcher = activity.activityResultRegistry.register("ezpermission#${nextKey++}", RequestMultiplePermissions()) { answer ->
                launcher.unregister()
                val denied = asked.filter { answer[it] != true }.toSet()
                val permanentlyDenied = denied.filter { it in answer && !ActivityCompat.shouldShowRequestPermissionRationale(activity, it) }.toSet()
                callback(granted + (asked - denied), denied - permanentlyDenied, permanentlyDenied)
            }
            launcher.launch(asked.toTypedArray())
        }
    }
}
