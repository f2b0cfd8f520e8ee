/*
 * Shows the state of location and Bluetooth scan and connect permissions and of the radios, and
 * then moves on to the next screen once the phone has been prepared. onCreate binds the layout to
 * this activity and fills ten observable labels, each either a feature name with a granted or
 * needed suffix or a Bluetooth on or off text. The continue button hands a listener to the
 * inherited preparePhoneForHardwareInteractionNeeds routine, and its completion callback starts
 * either the getting-started screen or the main screen. On every resume, a delayed coroutine
 * clears the shared settings-redirect flag.
 */
package com.quaranix.a35.scottsight.permissions

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableField
import androidx.lifecycle.lifecycleScope
import com.quaranix.a35.scottsight.R
import com.quaranix.a35.scottsight.activities.BaseActivity
import com.quaranix.a35.scottsight.databinding.ActivityPermissionsBinding
import com.quaranix.a35.scottsight.extensions.PermissionDialogs
import com.quaranix.a35.scottsight.extensions.logv
import com.quaranix.a35.scottsight.utils.IntentFactory
import com.quaranix.a35.scottsight.utils.SSSharedPreferences
import kotlinx.coroutines.delay

/**
 * Value in milliseconds; onResume waits this long before it clears the settings-redirect flag.
 */
const val DELAY_FOR_UI_UPDATE = 1000L //1 second timer

/**
 * This activity handles any permissions that the Scottsight needs to initially operate.
 */
class PermissionsActivity : BaseActivity() {
    private lateinit var binding: ActivityPermissionsBinding

    /**
     * Each label pair holds the two texts the layout can choose between for one item; getStrings
     * fills them once and this class never changes them afterwards.
     */
    var locationStatusEnabledText: ObservableField<String> = ObservableField("")
    var locationStatusDisabledText: ObservableField<String> = ObservableField("")
    var locationPermissionGrantedText: ObservableField<String> = ObservableField("")
    var locationPermissionNeededText: ObservableField<String> = ObservableField("")
    var bluetoothLowEnergyOnText: ObservableField<String> = ObservableField("")
    var bluetoothLowEnergyOffText: ObservableField<String> = ObservableField("")
    var bluetoothLowEnergyScanPermissionGrantedText: ObservableField<String> = ObservableField("")
    var bluetoothLowEnergyScanPermissionNeededText: ObservableField<String> = ObservableField("")
    var bluetoothLowEnergyConnectPermissionGrantedText: ObservableField<String> = ObservableField("")
    var bluetoothLowEnergyConnectPermissionNeededText: ObservableField<String> = ObservableField("")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_permissions)
        // Without a lifecycle owner, LiveData used in the binding expressions would not update the
        // views.
        binding.lifecycleOwner = this
        binding.activity = this
        getStrings()
    }

    override fun onResume() {
        super.onResume()
        // launchWhenResumed suspends the coroutine while the activity is not resumed, so the flag
        // is cleared no earlier than one second after resuming and only while resumed; each resume
        // starts another such coroutine.
        lifecycleScope.launchWhenResumed {
            // give the UI a moment to update, then clear the settings-redirect flag
            delay(DELAY_FOR_UI_UPDATE)
            // Writing only when the flag is true avoids a needless update when it is already false
            // or unset.
            if (PermissionDialogs.didRedirectToSettings.value == true ) {
                PermissionDialogs.didRedirectToSettings.value = false
            }
        }
    }

    fun continueButtonClicked() {
        preparePhoneForHardwareInteractionNeeds(object: IPhonePrepListener {
            override fun onPhonePrepComplete(
                arePermissionsApproved: Boolean,
                areRadiosEnabled: Boolean
            ) {
                // only move on when no permission dialog is being shown
                if (PermissionDialogs.isDialogOnScreen.value == false) {
                    launchNextActivity()
                }
            }
        })
    }

    private fun launchNextActivity() {
        logv(classTag, "launchNextActivity")
        // When the first-launch flag is true, the getting-started screen opens; in every other
        // case the main screen opens.
        if (SSSharedPreferences.getIsFirstTimeLaunch(this, true)) {
            startActivity(IntentFactory.getGettingStartedActivityIntent(this, true))
        } else {
            startActivity(IntentFactory.getMainActivityIntent(this))
        }
        // This must follow startActivity so the right-to-left slide applies to the transition just
        // started.
        overridePendingTransition(R.anim.in_from_right_to_left, R.anim.out_to_left)
    }

    /**
     * Builds each status label as a feature name, then " - ", then the granted or needed text, all
     * from string resources so they follow the device language; for example, location_access
     * combined with needed gives the location access text followed by " - " and the needed text.
     */
    private fun getStrings() {
        locationStatusEnabledText.set(
            "${getString(R.string.location_permission)} - ${
                getString(
                    R.string.granted
                )
            }"
        )
        locationStatusDisabledText.set(
            "${getString(R.string.location_permission)} - ${
                getString(
                    R.string.needed
                )
            }"
        )
        bluetoothLowEnergyOnText.set(getString(R.string.bluetooth_on))
        bluetoothLowEnergyOffText.set(getString(R.string.bluetooth_off))
        locationPermissionGrantedText.set(
            "${getString(R.string.location_access)} - ${
                getString(
                    R.string.granted
                )
            }"
        )
        locationPermissionNeededText.set(
            "${getString(R.string.location_access)} - ${
                getString(
                    R.string.needed
                )
            }"
        )
        bluetoothLowEnergyScanPermissionGrantedText.set(
            "${getString(R.string.bluetooth_scan)} - ${
                getString(
                    R.string.granted
                )
            }"
        )
        bluetoothLowEnergyScanPermissionNeededText.set(
            "${getString(R.string.bluetooth_scan)} - ${
                getString(
                    R.string.needed
                )
            }"
        )
        bluetoothLowEnergyConnectPermissionGrantedText.set(
            "${getString(R.string.bluetooth_connect)} - ${
                getString(
                    R.string.granted
                )
            }"
        )
        bluetoothLowEnergyConnectPermissionNeededText.set(
            "${getString(R.string.bluetooth_connect)} - ${
                getString(
                    R.string.needed
                )
            }"
        )
    }
}
