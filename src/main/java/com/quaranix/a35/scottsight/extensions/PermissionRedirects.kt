package com.quaranix.a35.scottsight.extensions

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings

object PermissionRedirects {
    /**
     * Opens this app's page in the system settings, where the user can grant a permanently denied
     * permission.
     */
    fun startNativeSettingsActivity(activity: Activity) {
        activity.startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null)))
    }
}
