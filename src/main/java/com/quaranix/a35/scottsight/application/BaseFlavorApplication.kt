/*
 * Sets up shared application state at startup and keeps it current while the process runs.
 * onCreate runs a fixed sequence: it plants logging, registers for process foreground and
 * background events, reads the version, sets the default font, fills the feature map and registers
 * receivers for the GPS and Bluetooth radios. Each radio receiver compares the new state with a
 * last state it holds locally and passes real changes to the one listener stored in the companion
 * object. Going to the background starts a delayed check that disconnects every connected BLE
 * device if the app is still in the background 5 s later.
 */
package com.quaranix.a35.scottsight.application

import android.annotation.SuppressLint
import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.LocationManager

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner

import com.quaranix.a35.scottsight.R
import com.quaranix.a35.scottsight.ble.BLEManager
import com.quaranix.a35.scottsight.extensions.CrashReportingTree
import com.quaranix.a35.scottsight.extensions.bleManagerProvider
import com.quaranix.a35.scottsight.extensions.loge
import com.quaranix.a35.scottsight.extensions.logv
import com.quaranix.a35.scottsight.helpers.FeatureHelper
import com.quaranix.a35.scottsight.helpers.PermissionHelper
import com.quaranix.a35.scottsight.interfaces.IBTRadioChanged
import com.quaranix.a35.scottsight.interfaces.IGPSRadioChanged
import com.quaranix.a35.scottsight.models.DeviceModel
import com.quaranix.a35.scottsight.utils.AppLifeCycleTracker
import com.quaranix.a35.scottsight.utils.LocaleIsEnglish
import com.quaranix.a35.scottsight.utils.getErrorCodes
import com.shashank.sony.fancytoastlib.FancyToast

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import timber.log.Timber

import uk.co.chrisjenx.calligraphy.CalligraphyConfig

/**
 * Observes the process lifecycle, so its ON_START and ON_STOP handlers keep the shared
 * isInBackground flag current for the delayed disconnect.
 */
abstract class BaseFlavorApplication : Application(), LifecycleObserver {

    // --------------------
    // Lifecycle callbacks:
    // --------------------

    override fun onCreate() {
        super.onCreate()

        // Built from the runtime subclass name, so SSApplication gives "scs_SSApplication". It is
        // set before setupApplication so that all startup logging uses it.
        classTag = "scs_${this::class.java.simpleName}"

        // The companion `application` must already be assigned here, because the radio watchers
        // and the version fallback read it.
        setupApplication()

        logv(this, classTag, "onCreate")
    }

    override fun onLowMemory() {
        super.onLowMemory()

        loge(this, classTag, "onLowMemory")
    }

    override fun onTerminate() {
        super.onTerminate()

        logv(this, classTag, "onTerminate")
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onAppForegrounded() {
        // Clearing the flag is what makes a pending disconnect check do nothing when it wakes.
        isInBackground = false
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onAppBackgrounded() {
        // Set before the job launches, so the check after the delay reads the state of this latest
        // transition.
        isInBackground = true

        // Disconnect all connected devices if the app doesn't return from the background in 5s:
        backgroundDisconnectJob?.cancel()
        // Runs on the main dispatcher, so the BLE calls and the toast happen on the main thread;
        // GlobalScope ties the job to the process, not to any screen.
        backgroundDisconnectJob = GlobalScope.launch(Dispatchers.Main) {
            // The job is not cancelled when the app returns. Instead the flag is checked again
            // after the delay, so a return within 5 s leaves devices connected. Each trip to the
            // background replaces any earlier check with its own.
            delay(DELAY_BEFORE_BACKGROUND_DISCONNECT)

            if (isInBackground) {
                // Takes a snapshot of the connected entries first, so the disconnects below do not
                // change the map while it is being filtered.
                val connectedDevices = bleManager.knownDevicesMap.filter { bleManager.getIsDeviceConnected(it.value) }

                // The toast appears only when at least one device was actually disconnected.
                if (connectedDevices.isNotEmpty()) {
                    connectedDevices.forEach { bleManager.disconnectFromDevice(it.value) }

                    FancyToast.makeText(
                        this@BaseFlavorApplication,
                        getString(R.string.device_disconnected),
                        FancyToast.LENGTH_SHORT,
                        FancyToast.INFO,
                        false
                    ).show()
                }
            }
        }
    }

    // --------------
    // Initialisers:
    // --------------

    @SuppressLint("MissingPermission")
    private fun setupApplication() {
        // Warn the user if Bluetooth isn't supported:
        if(!PermissionHelper.confirmBluetoothSupported(classTag)) {
            // Startup goes on after this warning. The text comes from LocaleIsEnglish with
            // error-code entry 45, and the !! throws if that entry is absent.
            FancyToast.makeText(
                this, LocaleIsEnglish(getString(R.string.bluetooth_not_supported), getErrorCodes()[45]!!),
                FancyToast.LENGTH_SHORT, FancyToast.ERROR, false
            ).show()
        }

        // Initialise logging:
        setLogLevel()

        // Watch for return from background:
        setupReturnFromBackgroundListener()

        // Read the app version:
        parseAppVersion()

        // This currently only logs the call.
        enableCrashReporting()

        // Sets the default font for the whole App. Note that specifying fonts in XML takes precedence
        // (and for custom fonts one should overwrite the value of "app:fontPath")
        setupDefaultAppFontU()

        setupAnalytics()

        // Initialise the feature helper:
        FeatureHelper.initializeDeviceToFeatureMap(this)

        // Watch for changes to the GPS radio:
        setupGPSRadioWatcher()

        // Watch for changes to the Bluetooth radio:
        setupBTRadioWatcher()
    }

    private fun setupReturnFromBackgroundListener() {
        // Without addObserver, onAppForegrounded and onAppBackgrounded would never run and
        // isInBackground would stay false.
        registerActivityLifecycleCallbacks(AppLifeCycleTracker.getInstance())
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    private fun setLogLevel() {
        // Every Timber log call after this point goes through CrashReportingTree.
        Timber.plant(CrashReportingTree())
    }

    private fun enableCrashReporting() {
        logv(this, classTag, "enableCrashReporting")
    }

    private fun parseAppVersion() {
        appVersion = try {
            // A null versionName makes !! throw, and the catch turns that into the "unknown"
            // string just like a lookup failure.
            packageManager.getPackageInfo(packageName, 0).versionName!!
        } catch (e: Exception) {
			application.getString(R.string.unknown)
        }
    }

    private fun setupDefaultAppFontU() {
        // The path is relative to the assets folder, and R.attr.fontPath is the attribute that
        // lets a view override it.
        CalligraphyConfig.initDefault(
            CalligraphyConfig.Builder()
                .setDefaultFontPath("fonts/Roboto-Regular.ttf")
                .setFontAttrId(R.attr.fontPath)
                .build()
        )
    }

    private fun setupAnalytics() {
    }

    companion object {
        /**
         * In milliseconds, so 5 s.
         */
        private const val DELAY_BEFORE_BACKGROUND_DISCONNECT = 5000L

        var mLocationManager: LocationManager? = null

        lateinit var appVersion: String
        /**
         * Assigned by SSApplication before super.onCreate; reading it earlier throws
         * UninitializedPropertyAccessException.
         */
        lateinit var application: com.quaranix.a35.scottsight.application.SSApplication
        /**
         * Java callers see this as applicationInstance().
         */
        @JvmName("applicationInstance") fun getApplication() = application

        /**
         * Single slots: setting a listener replaces the previous one, and null stops
         * notifications.
         */
        var mBTRadioChangeListener: IBTRadioChanged? = null
        var mGPSRadioChangeListener: IGPSRadioChanged? = null

        var isInBackground: Boolean = false

		var mBTAdapter: BluetoothAdapter? = null
        var mLastConnectedDevice: DeviceModel? = null

        fun setGPSRadioChangedListener(listener: IGPSRadioChanged?) {
            mGPSRadioChangeListener = listener
        }

        fun setBTRadioChangedListener(listener: IBTRadioChanged?) {
            mBTRadioChangeListener = listener
        }

        private fun setupGPSRadioWatcher() {
            mLocationManager = application.getSystemService(Context.LOCATION_SERVICE) as LocationManager

            // Store the last known state of the GPS radio so that we can determine if/when it changes:
            var isGPSRadioEnabled = mLocationManager?.isProviderEnabled(LocationManager.GPS_PROVIDER) ?: false

            application.registerReceiver(object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    // PROVIDERS_CHANGED fires for any location provider, so the GPS comparison
                    // filters out changes to other providers.
                    if (LocationManager.PROVIDERS_CHANGED_ACTION == intent.action) {
                        // Parsed as (enabled ?: false) != last state, because elvis binds tighter
                        // than !=. A null manager counts as disabled.
                        val hasRadioChangedState = mLocationManager?.isProviderEnabled(LocationManager.GPS_PROVIDER) ?: false != isGPSRadioEnabled
                        if (hasRadioChangedState) {
                            // Toggling matches the new reading because only a differing state gets
                            // here; for example, last false and now enabled becomes true, and the
                            // listener receives true.
                            isGPSRadioEnabled = isGPSRadioEnabled.not()
                            mGPSRadioChangeListener?.onGPSRadioChanged(isGPSRadioEnabled)
                        }
                    }
                }
            }, IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION))
        }

        @SuppressLint("MissingPermission")
        private fun setupBTRadioWatcher() {
            mBTAdapter = BluetoothAdapter.getDefaultAdapter()

            // Store the last known state of the Bluetooth radio so that we can determine if/when it changes:
            var isBTRadioEnabled = mBTAdapter?.isEnabled ?: false

            application.registerReceiver(object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    if (BluetoothAdapter.ACTION_STATE_CHANGED == intent.action) {
                        when (mBTAdapter!!.state) {
                            // The state is read from the adapter, not from the intent. Off-like
                            // states notify only when the radio was last on, so TURNING_OFF
                            // followed by OFF reports false once; TURNING_ON matches no branch, so
                            // nothing changes until ON arrives.
                            BluetoothAdapter.STATE_DISCONNECTED, BluetoothAdapter.STATE_OFF, BluetoothAdapter.STATE_DISCONNECTING, BluetoothAdapter.STATE_TURNING_OFF -> if (isBTRadioEnabled) {
                                isBTRadioEnabled = isBTRadioEnabled.not()
                                mBTRadioChangeListener?.onBluetoothRadioChanged(isBTRadioEnabled)
                            }
                            BluetoothAdapter.STATE_CONNECTED, BluetoothAdapter.STATE_ON -> if (!isBTRadioEnabled) {
                                isBTRadioEnabled = isBTRadioEnabled.not()
                                mBTRadioChangeListener?.onBluetoothRadioChanged(isBTRadioEnabled)
                            }
                        }
                    }
                }
            }, IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED))
        }
    }

    /**
     * Replaced with the runtime name in onCreate; this default applies only before that.
     */
    private var classTag = "scs_BaseFlavorApplication"

    /**
     * Holds only the most recent background check, so each ON_STOP cancels the earlier one.
     */
    private var backgroundDisconnectJob: Job? = null

    private val bleManager : BLEManager by bleManagerProvider()
}
