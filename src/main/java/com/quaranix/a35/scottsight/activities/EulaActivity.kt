package com.quaranix.a35.scottsight.activities

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableField
import com.quaranix.a35.scottsight.R
import com.quaranix.a35.scottsight.databinding.ActivityEulaBinding
import com.quaranix.a35.scottsight.extensions.isBluetoothEnabled
import com.quaranix.a35.scottsight.extensions.isLocationRequiredForBleScan
import com.quaranix.a35.scottsight.extensions.logv
import com.quaranix.a35.scottsight.helpers.SSSPrefHelper
import com.quaranix.a35.scottsight.utils.IntentFactory
import com.quaranix.a35.scottsight.utils.SSSharedPreferences
import kotlinx.coroutines.launch

/**
 * EulaActivity displays the Eula to the user and records the user's
 * acceptance of it. After acceptance it moves on to the permissions
 * screen or the main screen.
 */

class EulaActivity : BaseActivity() {

    private lateinit var mBinding: ActivityEulaBinding

    /**
     * The EULA page is loaded from the file bundled in the app assets.
     */
    var mEulaUrl: ObservableField<String> = ObservableField("file:///android_asset/EULA.html")

    /******** Activity Lifecycle Methods ********/

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_eula)
        mBinding.activity = this
        mBinding.sssPrefHelper = SSSPrefHelper.getInstance(this)
        val title = getString(R.string.activity_title_eula)

        // The second argument is true only if acceptance was stored earlier; it is false when
        // nothing is stored.
        setupActionbar(title,  SSSharedPreferences.getHasUserAcceptedEula(this, false))
    }

    @Deprecated("Deprecated in Java")
    public override fun onBackPressed() {
        super.onBackPressed()

        // Animate screen transition
        overridePendingTransition(
                R.anim.in_from_left_to_right,
                R.anim.out_to_right
        )
    }

    /******** EULA Navigation Callback Methods ********/

    // Called when the user taps the binding element:
    fun rlCancel_onClick() {
        logv(this, classTag, "rlCancel_onClick")
        // Cancel closes the screen without recording acceptance.
        finishCurrentActivity(closeWithBackButton = false)
    }

    // Called when the user taps the binding element:
    fun rlAgree_onClick() {
        logv(this, classTag, "rlAgree_onClick")
        // Acceptance is stored before navigating. navigateToNextScreen only launches a coroutine,
        // so the finish below can run before the next activity starts.
        SSSharedPreferences.setHasUserAcceptedEula(this, value = true)
        navigateToNextScreen()
        finishCurrentActivity(closeWithBackButton = false)
    }

    /******** Other Private Implementation Methods ********/

    private fun navigateToNextScreen() = launch {

        // Location is asked for only where BLE scanning needs it and the permission is still
        // missing.
        val askForLocation = isLocationRequiredForBleScan() && !hasLocationPermission.get()

        // Both scan and connect permissions are needed; missing either one sends the user to the
        // permissions screen.
        val askForBluetooth = !(hasBluetoothScanPermission.get() && hasBluetoothConnectPermission.get())

        val bluetoothNeedsEnabling = !isBluetoothEnabled(this@EulaActivity)

        // Any one of the three needs is enough to route to the permissions screen instead of the
        // main screen.
        if(askForLocation || askForBluetooth || bluetoothNeedsEnabling) {
            logv(this, classTag, "User is missing permissions, move to Permissions Activity")
             startActivity(IntentFactory.getPermissionsActivityIntent(this@EulaActivity, true))

        } else {
             startActivity(IntentFactory.getMainActivityIntent(context = this@EulaActivity))
        }
        // Animate screen transition
        overridePendingTransition(
                R.anim.in_from_right_to_left,
                R.anim.out_to_left
        )
    }
}
