/*
 * Builds the Intents the app uses to open its own activities, a mail chooser and the system App
 * info screen. All builders sit in the companion object, so callers use IntentFactory.getX(...)
 * without an instance. Activity intents carry string-keyed extras, and the receiving activity must
 * read them with the same literal key and type. Navigation builders can add NEW_TASK with
 * CLEAR_TASK so the started activity becomes the root of a fresh task. verifyIntentActive lets a
 * caller check that an implicit intent resolves before starting it.
 */
package com.quaranix.a35.scottsight.utils

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import com.quaranix.a35.scottsight.activities.ConfigurationDetailActivity
import com.quaranix.a35.scottsight.activities.DeviceDetailActivity
import com.quaranix.a35.scottsight.activities.EditConfigurationActivity
import com.quaranix.a35.scottsight.activities.EditDeviceActivity
import com.quaranix.a35.scottsight.activities.EulaActivity
import com.quaranix.a35.scottsight.activities.GettingStartedActivity
import com.quaranix.a35.scottsight.activities.MainActivity
import com.quaranix.a35.scottsight.activities.OpenSourceActivity
import com.quaranix.a35.scottsight.permissions.PermissionsActivity

/*
    This class contains various functions that help with locating and creating intents
 */
class IntentFactory {
    companion object {
        // Main Activity
        fun getMainActivityIntent(context: Context, goToScanningFragment:Boolean = false) : Intent {
            // MainActivity always clears the task, so every earlier activity in the task is
            // finished and Back afterwards leaves the app. The flag is read under
            // "key_go_to_scanning_fragment".
            val intent = Intent(context, MainActivity::class.java)
                                    .putExtra("key_go_to_scanning_fragment", goToScanningFragment)
                                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            return intent
        }
        // Getting Started Activity
        fun getGettingStartedActivityIntent(context: Context, clearStack:Boolean = false) : Intent {
            val intent = Intent(context, GettingStartedActivity::class.java)
            // With the default false the activity is pushed on the current stack. With true it
            // replaces the whole task; CLEAR_TASK only takes effect together with NEW_TASK, which
            // is why both are added.
            if (clearStack)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            return intent
        }
        // Eula Activity
        fun getEulaActivityIntent(context: Context, clearStack:Boolean = false) : Intent {
            val intent = Intent(context, EulaActivity::class.java)
            // Same clearStack rule as getGettingStartedActivityIntent.
            if (clearStack)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                      .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            return intent
        }
        // Permissions Activity
        fun getPermissionsActivityIntent(context: Context, clearStack:Boolean = false) : Intent {
            val intent = Intent(context, PermissionsActivity::class.java)
            // Same clearStack rule as getGettingStartedActivityIntent.
            if (clearStack)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                      .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            return intent
        }
        // Open Source Activity
        fun getOpenSourceActivityIntent(context: Context, clearStack:Boolean = false) : Intent {
            val intent = Intent(context, OpenSourceActivity::class.java)
            // Same clearStack rule as getGettingStartedActivityIntent.
            if (clearStack)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                      .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            return intent
        }
        // Detail Activity - passing data
        fun getDeviceDetailIntent(context: Context, bluetoothAddress: String) : Intent {
            // The address is stored as a String under the same key that getEditDeviceIntent uses,
            // so both activities read it the same way.
            return Intent(context, DeviceDetailActivity::class.java)
                    .putExtra("key_selected_device_bluetooth_address", bluetoothAddress)
        }

        // Configuration Detail Activity - passing data
        fun getConfigurationDetailIntent(context: Context, configurationID: Int) : Intent {
            // Stored as an Int under the key shared with getEditConfigurationIntent, so the
            // receiver must use getIntExtra.
            return Intent(context, ConfigurationDetailActivity::class.java)
                    .putExtra("key_selected_configuration_id", configurationID)
        }

        // Edit Activity
        fun getEditDeviceIntent(context: Context, bluetoothAddress: String) : Intent {
            return Intent(context, EditDeviceActivity::class.java)
                    .putExtra("key_selected_device_bluetooth_address", bluetoothAddress)
        }

        // Edit Device Configuration Activity
        fun getEditConfigurationIntent(context: Context, id:Int, isNew:Boolean) : Intent {
            // Both extras are always set, even when isNew is true.
            return Intent(context, EditConfigurationActivity::class.java)
                    .putExtra("key_selected_configuration_id", id)
                    .putExtra("key_is_new_configuration", isNew)
        }

        // Verify the intent passed does have an app on the device who can handle it.
        fun verifyIntentActive(context: Context, intent:Intent) : Boolean {
            // MATCH_DEFAULT_ONLY counts only activities that declare CATEGORY_DEFAULT, the ones
            // startActivity can resolve for an implicit intent. An empty list means starting the
            // intent would throw ActivityNotFoundException.
            val isActive = !context.packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).isEmpty()
            return isActive
        }

        // Mail Intent, with optional attachments
        fun getEmailIntent(toEmailAddress: String, subject: String, body: String, attachmentUris: ArrayList<Uri>?): Intent {
            // SEND_MULTIPLE is used even when there are no attachments. EXTRA_EMAIL must be a
            // String array, so the single address is wrapped with arrayOf.
            val emailIntent = Intent(Intent.ACTION_SEND_MULTIPLE)
            emailIntent.type = "text/plain"
            emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf(toEmailAddress))
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject)
            emailIntent.putExtra(Intent.EXTRA_TEXT, body + "\n\n")

            // Add the attachments to the intent
            if (attachmentUris != null) {
                emailIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                emailIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, attachmentUris)
            }
            // The returned intent is the chooser, not emailIntent, so any flags a caller adds
            // apply to the chooser.
            return Intent.createChooser(emailIntent, "Send mail...")
        }

        // Settings Activity
        fun getShowAppDetailSettingsIntent(context: Context) : Intent {
            // Opens the system App info screen for this app, which needs a "package:<name>" data
            // URI. NEW_TASK allows starting it from a non-activity context. NO_HISTORY and
            // EXCLUDE_FROM_RECENTS keep the settings screen out of the back stack and the recents
            // list once the user leaves it.
            val intent = Intent()
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            intent.addCategory(Intent.CATEGORY_DEFAULT)
            intent.data = Uri.parse("package:" + context.packageName)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
                    .addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
            return intent
        }
    }
}
