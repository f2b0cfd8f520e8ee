/*
 * On each resume, checks whether Google Play Services is available, then waits a fixed splash time
 * and opens the EULA, permissions or main screen. If the services are missing but the problem can
 * be resolved by the user, the platform error dialog is shown; otherwise a toast is shown and the
 * activity finishes after a delay. Both steps run as coroutines launched on the activity, and
 * Firebase Analytics is initialised on each resume.
 */
package com.quaranix.a35.scottsight.activities

import com.google.android.gms.common.GoogleApiAvailability
import com.google.firebase.analytics.FirebaseAnalytics
import com.quaranix.a35.scottsight.R
import com.quaranix.a35.scottsight.ble.BLEManager
import com.quaranix.a35.scottsight.extensions.isBluetoothEnabled
import com.quaranix.a35.scottsight.extensions.isGooglePlayServicesAvailable
import com.quaranix.a35.scottsight.extensions.isLocationRequiredForBleScan
import com.quaranix.a35.scottsight.extensions.logv
import com.quaranix.a35.scottsight.extensions.toast
import com.quaranix.a35.scottsight.utils.IntentFactory
import com.quaranix.a35.scottsight.utils.SSGlobals
import com.quaranix.a35.scottsight.utils.SSSharedPreferences
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SplashActivity : BaseActivity() {

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so the check repeats whenever the activity comes back to the
        // foreground.
        checkDeviceCompatibility()

        // Initialize the Google AnalyticsManager via Firebase
        FirebaseAnalytics.getInstance(this)
    }

    private fun checkDeviceCompatibility() = launch {
        // The first value says whether the services are available; the second is the status code
        // passed to the resolution calls below.
        val gsStatus= isGooglePlayServicesAvailable()
        if (gsStatus.first) {
            // App compatible - move to next screen
            navigateToNextScreen()

        } else {
            logv(this, BLEManager.classTag, "Missing Google Play Services attempting to get it")

            // User needs Google Play Services installed which is available
            if (GoogleApiAvailability.getInstance().isUserResolvableError(gsStatus.second)) {
                val userResolvable = GoogleApiAvailability.getInstance().getErrorDialog(this@SplashActivity, gsStatus.second, SSGlobals.RequestCodes.GOOGLE_PLAY_SERVICES_RESOLVE_ERROR_DIALOG)
                // getErrorDialog may return null, hence the safe call.
                userResolvable?.show()

            } else {
                // User needs Google Play Services installed which is NOT available
                toast(getString(R.string.device_not_suppoted))
                // The delay keeps the activity open long enough for the toast to be seen before
                // finish closes it.
                delay(SSGlobals.TimeOuts.TOAST_DISPLAY_DELAY_CLOSE_MS)

                finish()
            }
        }
    }

    private fun navigateToNextScreen() = launch {
        // Location permission only counts when BLE scanning needs it; if it is not required,
        // locationNeeded is false whatever the permission flag holds.
        val locationNeeded = isLocationRequiredForBleScan() && !hasLocationPermission.get()
        val blePermissionGranted = hasBluetoothScanPermission.get() && hasBluetoothConnectPermission.get()
        val blePermissionNeeded = !blePermissionGranted
        val bleEnabledNeeded = !isBluetoothEnabled(this@SplashActivity)
        // All flags are read before this delay, so changes made during the splash are not seen.
        delay(SSGlobals.TimeOuts.SPLASH_DISPLAY_TIME_MS)

        // The EULA check comes before the permission checks, and the false default sends a user
        // with no stored answer to the EULA.
        if (!SSSharedPreferences.getHasUserAcceptedEula(this@SplashActivity, false)) {
            logv(this, classTag, "User has not accepted EULA, move to EULA Activity")
            startActivity(IntentFactory.getEulaActivityIntent(this@SplashActivity, clearStack = true))

        } else if (locationNeeded || blePermissionNeeded || bleEnabledNeeded) {
            logv(this, classTag, "User is missing permissions, \nLocation Needed: $locationNeeded, \nBlePermission Needed: $blePermissionNeeded, \nBLEEnabled Needed: $bleEnabledNeeded")
            startActivity(IntentFactory.getPermissionsActivityIntent(this@SplashActivity, clearStack = true))

        } else {
            // Unlike the EULA and permissions intents, this one is built without clearStack.
            startActivity(IntentFactory.getMainActivityIntent(this@SplashActivity))
        }

        // Screen transition animation
        overridePendingTransition(R.anim.in_from_right_to_left, R.anim.out_to_left)
    }

}
