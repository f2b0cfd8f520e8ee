package com.quaranix.a35.scottsight.activities

import android.app.Application
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentSender
import android.os.Bundle
import android.os.Handler
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.quaranix.a35.scottsight.R
import com.quaranix.a35.scottsight.application.BaseFlavorApplication
import com.quaranix.a35.scottsight.ble.BLEManager
import com.quaranix.a35.scottsight.dialogfragments.DelayProgressDialog
import com.quaranix.a35.scottsight.events.BusProvider
import com.quaranix.a35.scottsight.extensions.PermissionDialogs
import com.quaranix.a35.scottsight.extensions.enableBluetooth
import com.quaranix.a35.scottsight.extensions.hasDeviceBluetoothConnectPermission
import com.quaranix.a35.scottsight.extensions.hasDeviceBluetoothScanPermission
import com.quaranix.a35.scottsight.extensions.hasDeviceLocationPermission
import com.quaranix.a35.scottsight.extensions.hasDeviceWriteStoragePermission
import com.quaranix.a35.scottsight.extensions.isBluetoothEnabled
import com.quaranix.a35.scottsight.extensions.isGooglePlayServicesAvailable
import com.quaranix.a35.scottsight.extensions.isLocationRequiredForBleScan
import com.quaranix.a35.scottsight.extensions.loge
import com.quaranix.a35.scottsight.extensions.logv
import com.quaranix.a35.scottsight.extensions.observeNonNullUpdates
import com.quaranix.a35.scottsight.extensions.requestBluetoothConnectPermission
import com.quaranix.a35.scottsight.extensions.requestBluetoothScanPermission
import com.quaranix.a35.scottsight.extensions.requestCoarseLocationPermission
import com.quaranix.a35.scottsight.extensions.requestWritePermission
import com.quaranix.a35.scottsight.extensions.toast
import com.quaranix.a35.scottsight.fragments.BaseFragment
import com.quaranix.a35.scottsight.interfaces.IBTRadioChanged
import com.quaranix.a35.scottsight.interfaces.IBaseActivityCallback
import com.quaranix.a35.scottsight.interfaces.IGPSRadioChanged
import com.quaranix.a35.scottsight.interfaces.ISnackBarMakerListener
import com.quaranix.a35.scottsight.livedata.BluetoothEnabledLiveData
import com.quaranix.a35.scottsight.utils.AppLifeCycleTracker
import com.quaranix.a35.scottsight.utils.SSGlobals
import com.quaranix.a35.scottsight.utils.SnackBarMaker
import com.shashank.sony.fancytoastlib.FancyToast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext

/**
 *
 * This Base Activity provides the following features for all sub classes
 * 0) classTag value for general activity logging
 * 1) mIsRefreshing variable to track whether a refresh is running
 * 2) Event Bus Integration that is registered and unregistered during the onResume/onPause action
 * 3) Lifecycle tracking for onResume, onPause, etc
 * 4) Ability to add/show/hide fragments loaded on the screen
 * 5) Access to the action bar with support actionbar features
 */
abstract class BaseActivity
    : AppCompatActivity(),
        IBaseActivityCallback,
        AppLifeCycleTracker.IAppToForegroundListener,
        IBTRadioChanged,
        IGPSRadioChanged,
        IPhonePrepActivity,
        CoroutineScope {

    // This default is only used before onCreate runs, because onCreate replaces it with "scs_"
    // plus the runtime class name so that each subclass logs under its own tag.
    internal var classTag = "scsBaseActivity"
    // Only used when this is MainActivity. The first back press sets it, and a Handler clears it
    // again 2000 ms later.
    private var doubleBackToExitPressedOnce = false
    // The fragment most recently passed to swapFragment. The next swap hides or removes it, and it
    // is reassigned at the end of every swap that is not rejected early.
    private var mSelectedFragment: BaseFragment? = null
    // One progress dialog shared by every tag. It is created lazily on the first
    // showProgressDialog and reused after that, so options set by the first caller stay until the
    // dialog is shown again.
    private var mDelayProgressDialog: DelayProgressDialog? = null
    // Cleared together with mIsRefreshing in stopBusyAction. The flag is set elsewhere.
    protected var mRefreshPending = false
    // Holds only the most recently created alert dialog. Each showDialogMessage overload
    // overwrites it, so onPause and the button handlers can only reach the latest one.
    private var dlgMessage: AlertDialog? = null
    // True from onResume until onPause. Together with isFinishing, it decides whether delayed UI
    // work still runs.
    private var mActivityIsActive = false
    protected var selectedFragment: BaseFragment? = null
    // Counts the tags currently in mProgressMessageMap. It goes up only when a new tag is added in
    // showProgressDialog and down when hideProgressDialog removes a tag, never below 0. The dialog
    // closes only when the count is 0.
    private var mActiveThreadCount = 0
    // Receives the single result of the phone-prep chain. It is set in
    // preparePhoneForHardwareInteractionNeeds and set to null when Play Services cannot be used,
    // so no callback follows in that case.
    var phonePrepListener: IPhonePrepListener? = null
    // Maps a caller's tag to its progress line. Because it is a HashMap, the order of the lines in
    // the dialog is not defined.
    private val mProgressMessageMap = HashMap<String, String>()

    /** The Main Job */
    private lateinit var job: Job

    /** Override the coroutine context to give us the Main scope */
    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Main

    // Gives Java callers the getter name getIsActivityAlive. The value is false after onPause and
    // also once finish() has been called, even while the activity is still resumed.
    @get:JvmName("getIsActivityAlive")
    protected val isActivityAlive: Boolean
        get() = mActivityIsActive && !isFinishing

    var mVersionInfo = ObservableField<String>(BaseFlavorApplication.appVersion)
    var mLock: Any = Object()
    // Cleared by stopBusyAction, and exposed as an ObservableBoolean so that data binding can
    // follow it.
    var mIsRefreshing = ObservableBoolean(false)
    // Mirrors bluetoothEnabledLiveData through the observer set up in onCreate.
    // confirmBluetoothIsEnabled reads it to report whether the radios are on.
    val bluetoothIsEnabled = ObservableBoolean(false)
    // Written only by confirmGpsIsEnabled: it is true when the location settings check succeeds
    // and false on any failure.
    val gpsIsEnabled = ObservableBoolean(false)
    // These permission flags are refreshed on every onResume and again by each step of the
    // phone-prep chain.
    val hasLocationPermission = ObservableBoolean(false)
    val hasBluetoothScanPermission = ObservableBoolean(false)
    val hasBluetoothConnectPermission = ObservableBoolean(false)
    // Unlike the other permission flags, this one is not refreshed in onResume. Only
    // confirmWritePermission writes it.
    val hasWriteStoragePermission = ObservableBoolean(false)
    val bluetoothEnabledLiveData = BluetoothEnabledLiveData(BaseFlavorApplication.application as Application)
    val shouldShowHelpOption = MutableLiveData<Boolean>(false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before anything is launched on this activity's scope. coroutineContext reads
        // the lateinit job, so a launch before onCreate throws
        // UninitializedPropertyAccessException.
        job = Job()
        classTag = "scs_" + javaClass.simpleName
        logv(TAG = classTag, msg = "onCreate")
        // Registers for foreground callbacks. The matching removal is in onDestroy, so the tracker
        // does not keep a reference to a destroyed activity.
        AppLifeCycleTracker.getInstance().addAppToForegroundListener(this)

        // Copies each Bluetooth state update into bluetoothIsEnabled. Bindings and the phone-prep
        // result read the radio state from that flag.
        observeNonNullUpdates(bluetoothEnabledLiveData) { btIsEnabled ->
            bluetoothIsEnabled.set(btIsEnabled)
        }
    }

    override fun onResume() {
        super.onResume()
        logv(TAG = classTag, msg = "onResume")
        logv(TAG = classTag, msg = "register for bus events")
        // Registration is tied to onResume and onPause, so bus events reach this activity only
        // while it is in the foreground.
        BusProvider.registerForEvents(this)
        logv(TAG = classTag, msg = "mActivityIsActive = true")
        mActivityIsActive = true
        logv(TAG = classTag, msg = "keep Screen Awake = true")
        // Sets the keep-screen-on flag while the activity is in the foreground. onPause clears it.
        keepScreenAwake(awake = true)

        // The permissions are read again on each resume because the user may change them in system
        // settings while away. The write storage flag is not refreshed here.
        hasLocationPermission.set(hasDeviceLocationPermission())
        hasBluetoothScanPermission.set(hasDeviceBluetoothScanPermission())
        hasBluetoothConnectPermission.set(hasDeviceBluetoothConnectPermission())
    }

    override fun onPause() {
        super.onPause()
        logv(TAG = classTag, msg = "onPause")
        logv(TAG = classTag, msg = "mActivityIsActive = false")
        mActivityIsActive = false
        logv(TAG = classTag, msg = "mActionInProgress = false")

        // Dismisses the alert and progress dialogs before the activity leaves the foreground. The
        // progress message map and mActiveThreadCount are left unchanged.
        closeOpenDialogsIfOpen()

        logv(TAG = classTag, msg = "unregister for bus events")
        BusProvider.unregisterForEvents(this)

        logv(TAG = classTag, msg = "keep Screen Awake = false")
        keepScreenAwake(awake = false)
    }

    override fun onDestroy() {
        super.onDestroy()
        logv(TAG = classTag, msg = "onDestroy")
        AppLifeCycleTracker.getInstance().removeAppToForegroundListener(this)
        // Cancels every coroutine started with launch or async on this activity's own scope, such
        // as the phone-prep chain. Work started on lifecycleScope is cancelled by androidx when
        // the activity is destroyed.
        job.cancel()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        logv(TAG = classTag, msg = "onCreateOptionsMenu")
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        logv(TAG = classTag, msg = "onOptionsItemSelected(" + resources.getResourceEntryName(item.itemId) + ")")
        //See what menu item the user pressed to navigate that direction
        if (item.itemId == android.R.id.home) {
            logv(TAG = classTag, msg = "Android home pressed (aka back button)")
            onBackPressed()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        logv(TAG = classTag, msg = "onActivityResult")
        super.onActivityResult(requestCode, resultCode, data)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {

        // Only MainActivity needs a second press to exit. Every other subclass closes on the first
        // back press.
        if (this !is MainActivity) {
            logv(TAG = classTag, msg = "onBackPressed normal path")
            super.onBackPressed()
        } else {
            if (doubleBackToExitPressedOnce) {
                logv(TAG = classTag, msg = "onBackPressed, second click received, closing activity")
                super.onBackPressed()
            } else {
                logv(classTag, "onBackPressed, skipped handling. Waiting for double back press on Main Activity")
                // The first press arms the flag and shows a hint instead of exiting. For example,
                // a press at 0 ms shows the toast and a press at 1500 ms exits, but if the second
                // press comes at 2500 ms the flag has already been reset, so it only shows the
                // toast again.
                doubleBackToExitPressedOnce = true

                FancyToast.makeText(
                    this,
                    getString(R.string.click_back_again_to_exit),
                    0,
                    FancyToast.INFO,
                    false
                ).show()

                Handler().postDelayed({
                    logv(TAG = classTag, msg = "double click back timer reset")
                    doubleBackToExitPressedOnce = false
                }, 2000)
            }
        }
    }

    // These three callbacks only log here. Subclasses override them to react to app foregrounding
    // and to radio changes.
    override fun onAppReturnedFromBackground() {
        logv(TAG = classTag, msg = "onAppReturnedFromBackground")
    }

    override fun onBluetoothRadioChanged(isEnabled: Boolean) {
        logv(TAG = classTag, msg = "onBluetoothRadioChanged isEnabled=$isEnabled")
    }

    override fun onGPSRadioChanged(isEnabled: Boolean) {
        logv(TAG = classTag, msg = "onGPSRadioChanged isEnabled=$isEnabled")
    }

    /**
     * Generate Progress message for dialog
     *
     * @return
     */
    private fun getMessageForMap(): String {
        logv(TAG = classTag, msg = "getMessageForMap")
        // Joins every stored message. When the map holds more than one entry, a newline follows
        // each value, including the last one. For example, {scan: "Scanning", save: "Saving"}
        // gives "Scanning\nSaving\n" in map order, {scan: "Scanning"} gives "Scanning", and an
        // empty map gives "".
        val bldr = StringBuilder()

        for (o in mProgressMessageMap.entries) {
            bldr.append(o.value)
            if (mProgressMessageMap.size > 1) {
                bldr.append("\n")
            }
        }
        val str = bldr.toString()
        if (str.isEmpty()) {
            logv(TAG = classTag, msg = "progress dialog, no messages, so close progress dialogs")
        } else {
            logv(TAG = classTag, msg = "progress dialog, new string update: $bldr")
        }

        return bldr.toString()
    }

    /**
     * User has clicked on a fragment he wishes to open
     * Action: Add the fragment to the activity where we can show/hide them
     *
     * @param fragment
     */
    protected fun swapFragment(fragment: BaseFragment, bundle: Bundle?, hideCurrentFrag: Boolean = false) {
        // A fragment that is already visible is rejected before its bundle is merged and before
        // mSelectedFragment changes.
        if (fragment.isVisible) {
            loge(TAG = classTag, msg = "swapFragment called on already visible fragment")
            return
        }
        logv(TAG = classTag, msg = "swapFragment( " + fragment.javaClass.simpleName + " )")
        //When fragment is recreated by OS, it will use this bundle data so all fields remain populated
        //otherwise, if bundle is null, keep the current bundle data loaded so all fields stay populated
        if (fragment.arguments == null && bundle != null) {
            fragment.arguments = bundle
            logv(TAG = classTag, msg = "current bundle is null, so setting new bundle passed in")
        } else if (bundle != null) {
            //Merge the new properties into the current bundle
            fragment.arguments?.putAll(bundle)
            logv(TAG = classTag, msg = "current fragment bundle was not null, so add new bundle to it")
        }

        val fm = supportFragmentManager
        // Flushes transactions committed earlier but not yet run, so that isAdded and isHidden
        // below reflect the previous swap before this one decides what to do.
        fm.executePendingTransactions()
        val ft = fm.beginTransaction()
        // check if the fragment is already added to container view
        if (fragment.isAdded) {
            logv(TAG = classTag, msg = "Fragment is already added")
            // check if the fragment is hidden then show the hidden fragment
            if (fragment.isHidden) {
                logv(TAG = classTag, msg = "Fragment is hidden, so show it")
                ft.show(fragment)

                if(hideCurrentFrag) {
                    logv(TAG = classTag, msg = "hideCurrentFlag = true, hiding current fragment $mSelectedFragment")
                    ft.hide(mSelectedFragment!!)
                } else {
                    logv(TAG = classTag, msg = "hideCurrentFlag = false, removing current fragment $mSelectedFragment")
                    ft.remove(mSelectedFragment!!)
                }
            } else {
                logv(TAG = classTag, msg = "Fragment is already visible")
            }
        } else if (mSelectedFragment == null) {
            // If not yet added, and mActiveFragment is null meaning this is a fresh load
            // replace with new form current fragment,
            logv(TAG = classTag, msg = "mSelectedFragment = null, so replacing active fragment with new one " + fragment.javaClass.simpleName)
            // With no current fragment this is the first load, and replace clears anything already
            // in the placeholder.
            ft.replace(R.id.fragPlaceholder, fragment)
        } else {
            // If not yet added, and mActiveFragment is not null meaning we need to
            // hide the current fragment, and add the new fragment to the UI
            logv(TAG = classTag, msg = "Fragment is not added, so adding to the screen " + fragment.javaClass.simpleName)
            // The new fragment is added on top of the current one, and hideCurrentFrag decides
            // whether the old one is kept hidden for a later show or removed.
            ft.add(R.id.fragPlaceholder, fragment)

            if(hideCurrentFrag) {
                logv(TAG = classTag, msg = "hideCurrentFlag = true, hiding current fragment $mSelectedFragment")
                ft.hide(mSelectedFragment!!)
            } else {
                logv(TAG = classTag, msg = "hideCurrentFlag = false, removing current fragment $mSelectedFragment")
                ft.remove(mSelectedFragment!!)
            }
        }

        logv(TAG = classTag, msg = "committing swap fragment transaction")
        // commit runs asynchronously and throws IllegalStateException if called after the activity
        // has saved its state. executePendingTransactions at the start of the next swap forces it
        // to run.
        ft.commit()
        logv(TAG = classTag, msg = "mSelectedFragment = " + fragment.javaClass.simpleName)
        mSelectedFragment = fragment
    }

    fun setupActionbar(title: String, homeAsUpEnabled: Boolean) {
        logv(TAG = classTag, msg = "setupActionbar( title = $title , homeAsUpEnabled = $homeAsUpEnabled )")
        // Must be called after setContentView with a layout that contains R.id.toolbar. The title
        // and up arrow are set only once that toolbar has become the support action bar.
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(homeAsUpEnabled)
        supportActionBar?.title = title
    }

    override fun setActionbarTitle(title: String) {
        logv(TAG = classTag, msg = "setActionTitle = $title")
        // Does nothing if setupActionbar has not installed a support action bar.
        supportActionBar?.title = title
    }

    /**
     * Update basic message on progress dialog already started for this specific tag
     *
     * @param tag
     * @param message
     * @param isCancelable
     */
    @Synchronized
    override fun updateProgressMessage(tag: String, message: String, isCancelable: Boolean) {

        // @Synchronized covers only the launch call. The body runs later on the main thread, which
        // is where every read and write of mProgressMessageMap and mActiveThreadCount happens.
        // Nothing changes unless the dialog is currently showing, and the tag count is left to
        // showProgressDialog and hideProgressDialog.
        lifecycleScope.launch(Dispatchers.Main) {
            if (mDelayProgressDialog == null || mDelayProgressDialog?.isShowing() == false) return@launch

            //Create entry key from tag and progress message
            val key = tag
            val value = message

            // Add value to hashmap. If key exists then replace with new string value
            mProgressMessageMap[key] = value

            //Create message for showing pretty on the screen
            val bldr = getMessageForMap()

            logv(TAG = classTag, msg = "progressDialog Message To Display: $bldr")
            mDelayProgressDialog?.setMessage(bldr)
            mDelayProgressDialog?.isCancelable = isCancelable
        }
    }

    /**
     * Show basic progress dialog with messages and listeners
     *
     * @param tag
     * @param message
     * @param isCancelable
     */
    @Synchronized
    override fun showProgressDialog(
        tag: String,
        message: String,
        isCancelable: Boolean,
        useDelayedShow: Boolean
    ) {
        // Supplies a DefaultProgressDialogListener so that every call reaches the single overload
        // that takes an IProgressDialog.
        showProgressDialog(tag, message, isCancelable, useDelayedShow, DefaultProgressDialogListener())
    }

    @Synchronized
    override fun showProgressDialog(
        tag: String,
        message: String,
        isCancelable: Boolean,
        useDelayedShow: Boolean,
        listener: DelayProgressDialog.IProgressCanceled?
    ) {
        // Wraps the cancel-only listener in CanceledProgressDialogListener, then goes on through
        // the IProgressDialog overload.
        showProgressDialog(tag, message, isCancelable, useDelayedShow, CanceledProgressDialogListener(listener))
    }

    /**
     * Show basic progress dialog with messages and listeners
     *
     * @param tag
     * @param message
     * @param isCancelable
     * @param listener
     */
    @Synchronized
    override fun showProgressDialog(
        tag: String,
        message: String,
        isCancelable: Boolean,
        useDelayedShow: Boolean,
        listener: DelayProgressDialog.IProgressDialog?
    ) {
        logv(
            TAG = classTag, msg = "showProgressDialog(" +
                    "tag: " + tag +
                    ", message: " + message +
                    ", isCancelable: " + isCancelable +
                    ", listener: " + (listener ?: "null")
        )

        // The dialog and the map are only touched inside this main-thread coroutine, so callers on
        // any thread are serialized by the main looper.
        lifecycleScope.launch(Dispatchers.Main) {
            logv(TAG = classTag, msg = "progressDialog on UI thread")
            if (mDelayProgressDialog == null) {
                logv(TAG = classTag, msg = "progressDialog mDelayProgressDialog = new DelayProgressDialog()")
                mDelayProgressDialog = DelayProgressDialog()
            }

            // Add message for progress dialog
            if (!mProgressMessageMap.containsKey(tag)) {
                val value = message

                //Generate ProgressDialog values
                logv(TAG = classTag, msg = "progressDialog Adding Message For ProgressDialog for tag: $tag")

                // Add value to hashmap. If key exists then just replace the value
                mProgressMessageMap[tag] = value

                //Increment the ActiveThreadCount
                mActiveThreadCount++
                logv(TAG = classTag, msg = "progressDialog showProgressDialog() ActiveThreadCount: $mActiveThreadCount")
            } else {
                logv(
                    TAG = classTag, msg = "progressDialog Skipped adding Message to ProgressDialog " +
                            "Map because tag was already added $tag"
                )
            }

            // While the dialog is showing, only the text is rebuilt. The cancelable flag, delayed
            // show and listener chosen by the caller that first showed it stay in effect.
            if (mDelayProgressDialog?.isShowing() == true) {
                logv(TAG = classTag, msg = "progressDialog is already showing, so just update message")
                //Update string message
                val bldr = getMessageForMap()

                logv(TAG = classTag, msg = "progressDialog Message To Display: $bldr")
                mDelayProgressDialog?.setMessage(bldr)

                return@launch
            }

            logv(TAG = classTag, msg = "ProgressDialog is not showing yet")

            //Update string message
            val bldr = getMessageForMap()

            logv(TAG = classTag, msg = "progressDialog Message To Display: $bldr")
            mDelayProgressDialog?.setMessage(bldr)
            // These options are set before show, so they apply to the dialog being opened now.
            mDelayProgressDialog?.isCancelable = isCancelable
            mDelayProgressDialog?.useDelayedShow = useDelayedShow
            mDelayProgressDialog?.setListener(listener, classTag)
            logv(TAG = classTag, msg = "ProgressDialog.show()")
            // classTag is used as the fragment-manager tag for the dialog.
            mDelayProgressDialog?.show(supportFragmentManager, classTag)
        }
    }

    @Synchronized
    override fun showDialogMessage(title: String, body: String, closeOnOk: Boolean) {

        // Only this overload switches to the UI thread. The other overloads build and show their
        // dialogs on the calling thread, so they expect to be called on the main thread.
        runOnUiThread {

            logv(
                TAG = classTag, msg = "showDialogMessage(" +
                        "title: " + title +
                        ", body: " + body +
                        ", closeOnOk: " + closeOnOk
            )
            val builder = AlertDialog.Builder(this)
            builder.setTitle(title)
                .setMessage(body)
                .setNegativeButton(getString(R.string.ok)) { _, _ ->
                    logv(TAG = classTag, msg = "dialog OK pressed")
                    // The handler reads dlgMessage when the button is pressed, so it acts on
                    // whichever dialog the field holds at that moment.
                    if (dlgMessage != null) {
                        if (dlgMessage?.isShowing == true) {
                            logv(TAG = classTag, msg = "dialog dismissing dialog")
                            dlgMessage?.dismiss()
                        } else
                            logv(TAG = classTag, msg = "dialog already dismissed")
                    } else
                        logv(TAG = classTag, msg = "dialog already dismissed")

                    if (closeOnOk) {
                        logv(TAG = classTag, msg = "dialog closing activity on ok press")
                        // Closes with finish rather than a back press, so MainActivity's
                        // double-press rule does not apply.
                        finishCurrentActivity(closeWithBackButton = false)
                    }
                }
            dlgMessage = builder.create()

            logv(TAG = classTag, msg = "dialog.show()")
            dlgMessage?.show()
        }
    }

    @Synchronized
    override fun showDialogMessage(title: String, body: String, neutralText: String, closeOnNeutral: Boolean) {

        logv(
            TAG = classTag, msg = "showDialogMessage(" +
                    "title: " + title +
                    ", body: " + body +
                    ", neutralText: " + neutralText +
                    ", closeOnNeutral: " + closeOnNeutral
        )
        val builder = AlertDialog.Builder(this)
        builder.setTitle(title)
            .setMessage(body)
            .setNegativeButton(neutralText) { _, _ ->
                logv(TAG = classTag, msg = "dialog Neutral clicked")
                if (dlgMessage != null) {
                    if (dlgMessage?.isShowing == true) {
                        logv(TAG = classTag, msg = "dialog dismissing on neutral button click")
                        dlgMessage?.dismiss()
                    } else
                        logv(TAG = classTag, msg = "dialog already dismissed")
                } else
                    logv(TAG = classTag, msg = "dialog already dismissed")

                if (closeOnNeutral) {
                    logv(TAG = classTag, msg = "dialog closing activity on neutral press")
                    finishCurrentActivity(closeWithBackButton = false)
                }
            }
        dlgMessage = builder.create()

        logv(TAG = classTag, msg = "dialog.show()")
        dlgMessage?.show()
    }

    @Synchronized
    override fun showDialogMessage(
        title: String, body: String,
        positiveText: String, positiveAction: DialogInterface.OnClickListener,
        negativeText: String, negativeAction: DialogInterface.OnClickListener
    ) {

        logv(
            TAG = classTag, msg = "showDialogMessage(" +
                    "title: " + title +
                    ", body: " + body +
                    ", negativeText: " + negativeText +
                    ", positiveAction: " + positiveAction +
                    ", positiveText: " + positiveText +
                    ", negativeAction: " + negativeAction
        )
        val builder = AlertDialog.Builder(this)
        builder.setTitle(title)
            .setMessage(body)
            .setNegativeButton(negativeText) { di, i -> negativeAction.onClick(di, i) }
            .setPositiveButton(positiveText) { di, i -> positiveAction.onClick(di, i) }
        dlgMessage = builder.create()

        logv(TAG = classTag, msg = "dialog.show()")
        dlgMessage?.show()
    }

    @Synchronized
    override fun showDialogMessage(title: String, body: String, onClickListener: DialogInterface.OnClickListener) {

        logv(
            TAG = classTag,
            msg = "showDialogMessage(title: $title, body: $body, onClickListener: $onClickListener"
        )
        val builder = AlertDialog.Builder(this)
        builder.setTitle(title)
            .setMessage(body)
            .setNegativeButton(getString(R.string.ok)) { di, i ->
                logv(TAG = classTag, msg = "dialog On Ok Button Clicked")
                // Forwards the click to the caller after logging. Closing the dialog is left to
                // the dialog's own button handling.
                onClickListener.onClick(di, i)
            }
        dlgMessage = builder.create()

        logv(TAG = classTag, msg = "dialog.show()")
        dlgMessage?.show()
    }

    @Synchronized
    override fun showDialogMessage(
        title: String,
        body: String,
        positiveListener: DialogInterface.OnClickListener,
        negativeListener: DialogInterface.OnClickListener
    ) {

        logv(
            TAG = classTag, msg = "showDialogMessage(" +
                    "title: " + title +
                    ", body: " + body +
                    ", positiveListener: " + positiveListener +
                    ", negativeListener: " + negativeListener
        )

        val builder = AlertDialog.Builder(this)
        builder.setTitle(title)
        builder.setMessage(body)
        builder.setPositiveButton(getString(R.string.ok)) { di, i ->
            logv(TAG = classTag, msg = "dialog On OK button clicked")
            // The caller's listener runs before the explicit dismiss, so it sees the dialog still
            // open.
            positiveListener.onClick(di, i)

            if (dlgMessage != null && dlgMessage?.isShowing == true) {
                dlgMessage?.dismiss()
                logv(TAG = classTag, msg = "dialog dismissing on OK")
            } else {
                logv(TAG = classTag, msg = "dialog already closed")
            }
        }
        builder.setNegativeButton(getString(R.string.cancel)) { di, i ->
            negativeListener.onClick(di,i)
            if (dlgMessage != null && dlgMessage?.isShowing == true) {
                dlgMessage?.dismiss()
            }
        }

        dlgMessage = builder.create()
        dlgMessage?.show()
    }

    @Synchronized
    override fun hideProgressDialog(tag: String) {

        logv(TAG = classTag, msg = "hideProgressDialog")
        // If no dialog was ever created, no tag can be in the map either, because only
        // showProgressDialog adds tags and it creates the dialog first.
        if (mDelayProgressDialog == null) {
            logv(TAG = classTag, msg = "mProgressDialog is already null skip closing")
            return
        }

        runOnUiThread {
            logv(TAG = classTag, msg = "progressDialog runOnUIThread")
            if (mProgressMessageMap.containsKey(tag)) {
                mProgressMessageMap.remove(tag)

                logv(TAG = classTag, msg = "progressDialog removing message for tag $tag")
                // The count is decremented only when a tag was actually removed, and never below
                // 0, so calling hide twice for the same tag is harmless.
                if (mActiveThreadCount > 0) {
                    mActiveThreadCount--
                    logv(TAG = classTag, msg = "progressDialog decrement activetyreadcount to $mActiveThreadCount")
                } else {
                    logv(TAG = classTag, msg = "progressDialog activethreadcount was already at 0")
                }
            } else {
                logv(TAG = classTag, msg = "progressDialog message was already removed for tag $tag")
            }

            // The dialog stays open while any tag remains, and only its text is rebuilt. For
            // example, with "scan" and "save" showing, hide("scan") leaves the count at 1 and the
            // text "Saving", and a later hide("save") brings the count to 0 and closes the dialog.
            // When the dialog is not showing, the map is still updated.
            if (mDelayProgressDialog == null || mDelayProgressDialog?.isShowing() == false || mActiveThreadCount != 0) {
                logv(
                    TAG = classTag,
                    msg = "progressDialog is will remain on screen, removing partial message for tag: $tag"
                )
                mDelayProgressDialog?.setMessage(getMessageForMap())

                return@runOnUiThread
            }

            logv(TAG = classTag, msg = "progressDialog Closing Progress Dialog")
            mDelayProgressDialog?.close()
        }
    }

    @Synchronized
    override fun showSnackBarMessage(
        message: String,
        lengthToDisplay: Int,
        actionText: String?,
        actionTextColor: Int?,
        listener: ISnackBarMakerListener?
    ) {
        // actionTextColor of 0 means the accent color, and null is passed on as 0. For example, 0
        // becomes R.color.colorAccent, while any other value is used as given.
        var color = actionTextColor

        logv(
            TAG = classTag, msg = "showSnackBarMessage( " +
                    "message: " + message +
                    ", lengthToDisplay: " + lengthToDisplay +
                    ", actionText: " + (actionText ?: "null") +
                    ", actionTextColor: " + (actionTextColor ?: "null") +
                    ", listener: " + (listener ?: "null")
        )
        if (actionTextColor != null && actionTextColor == 0)
            color = ContextCompat.getColor(this, R.color.colorAccent)

        // An action button is used only when both actionText and listener are given. Otherwise the
        // message-only call is made, which does not use color or lengthToDisplay.
        if (actionText != null && listener != null) {
            logv(TAG = classTag, msg = "show snackbar with message and button clicks")
            SnackBarMaker.show(
                findViewById<View>(android.R.id.content)!!,
                message, actionText, color ?: 0, lengthToDisplay, listener
            )
        } else {
            logv(TAG = classTag, msg = "show snackbar with message only")
            SnackBarMaker.show(findViewById<View>(android.R.id.content)!!, message)
        }
    }


    @Synchronized
    override fun simulateBackPressWithFancyToast(tag: String, msg: String, fancyToastType: Int, logMsg: String) {
        // Logs under the caller's tag. The coroutine below logs under classTag.
        loge(TAG = tag, msg = "exitWithErrorMessage Exiting with msg: $logMsg")
        lifecycleScope.launch (Dispatchers.Main) {
            // When the activity is not alive, the busy state is cleared here. showFancyToast then
            // skips the toast, because it checks the same flag.
            if (!isActivityAlive) {
                loge(TAG = classTag, msg = "simulateBackPressWithFancyToast but activity is dead so skipping this action")
                stopBusyAction(classTag)
            }

            // actionIsComplete is false, so the busy action is stopped explicitly only after the
            // toast has had time on screen.
            showFancyToast(msg = msg, actionIsComplete = false, fancyToastType = fancyToastType)
            delay(SSGlobals.TimeOuts.TOAST_DISPLAY_DELAY_CLOSE_MS)
            stopBusyAction(classTag)

            // Rechecked after the delay because the user may have left the screen meanwhile. On
            // MainActivity the back press only arms the double-press exit.
            if (isActivityAlive) {
                logv(TAG = classTag, msg = "hideProgressDialog and call onBackPressed()")
                onBackPressed()
            } else {
                stopBusyAction(classTag)
                logv(TAG = classTag, msg = "simulatebackpress delayed timer expired, but activity was no longer active")
            }
        }
    }

    @Synchronized
    override fun simulateBackPress(tag: String, logMsg: String) {
        loge(TAG = tag, msg = "exitWithErrorMessage Exiting with msg: $logMsg")
        // Same flow as simulateBackPressWithFancyToast, but without a toast or delay.
        lifecycleScope.launch (Dispatchers.Main) {
            if (!isActivityAlive) {
                loge(TAG = classTag, msg = "simulateBackPressWithFancyToast but activity is dead so skipping this action")
                stopBusyAction(classTag)
            }

            if (isActivityAlive) {
                logv(TAG = classTag, msg = "hideProgressDialog and call onBackPressed()")
                onBackPressed()
            } else {
                stopBusyAction(classTag)
                logv(TAG = classTag, msg = "simulatebackpress delayed timer expired, but activity was no longer active")
            }
        }
    }

    private fun confirmBluetoothIsEnabled() = launch {
        // If the radio is off, it asks for Bluetooth to be turned on, then waits 1000 ms before
        // the flags are read below.
        if(!isBluetoothEnabled()) {
            enableBluetooth()
            delay(1000)
        }

        // The radios count as ready when both Bluetooth and location are on where BLE scanning
        // needs location, and when Bluetooth alone is on otherwise. For example, with Bluetooth on
        // and GPS off, this gives false only when location is needed.
        val hasAtlValues = if(isLocationRequiredForBleScan())
            bluetoothIsEnabled.get() && gpsIsEnabled.get()
        else
            bluetoothIsEnabled.get()

        // The same split applies to permissions: connect and scan are always needed, and location
        // is needed on top of them only when BLE scanning requires it.
        val hasAllPermissions =
            if(isLocationRequiredForBleScan())
                hasBluetoothConnectPermission.get() && hasBluetoothScanPermission.get() && hasLocationPermission.get()
            else
                hasBluetoothConnectPermission.get() && hasBluetoothScanPermission.get()

        // The last step of the chain. Both values come from the cached flags, not from fresh
        // system checks.
        phonePrepListener?.onPhonePrepComplete(hasAllPermissions, hasAtlValues)
    }

    private fun confirmBluetoothScanningPermission() = launch {
        // A missing scan permission is requested. On denial, the flag is set to false and the
        // chain waits 1000 ms before moving on.
        if(!hasDeviceBluetoothScanPermission()) {
            logv(BLEManager.classTag, "Missing Bluetooth Scan permissions, attempting to get it")
            val result = requestBluetoothScanPermission()

            if(result) {
                logv(BLEManager.classTag, "Granted Bluetooth Scan permissions, moving along")
                // The flag is read again from the system rather than taken from the request
                // result.
                hasBluetoothScanPermission.set(hasDeviceBluetoothScanPermission())
            } else {
                hasBluetoothScanPermission.set(false)
                delay(1000)
                logv(BLEManager.classTag, "Denied Bluetooth scan permissions, moving along")
            }
        }

        // If the permission dialogs sent the user to system settings, the chain stops here and the
        // listener is not called from this run.
        if(PermissionDialogs.didRedirectToSettings.value != true)
            confirmBluetoothIsEnabled()
    }

    private fun confirmBluetoothConnectPermission() = launch {
        // The connect permission is checked first and the scan permission after it, and each step
        // stops the chain if the user was sent to settings.
        if(!hasDeviceBluetoothConnectPermission()) {
            logv(BLEManager.classTag, "Missing Bluetooth Connect permissions, attempting to get it")
            val result = requestBluetoothConnectPermission()

            if(result) {
                logv(BLEManager.classTag, "Granted Bluetooth Connect permissions, moving along")
                hasBluetoothConnectPermission.set(hasDeviceBluetoothConnectPermission())
            } else {
                hasBluetoothConnectPermission.set(false)
                delay(1000)
                logv(BLEManager.classTag, "Denied Bluetooth Connect permissions, moving along")
            }
        }

        if(PermissionDialogs.didRedirectToSettings.value != true)
            confirmBluetoothScanningPermission()
    }

    // Not part of the prep chain. It runs async on this activity's scope and awaits it, so
    // cancelling the activity job makes the call throw CancellationException. It returns true at
    // once when the request is granted. Otherwise it returns a fresh check, so a permission that
    // was already held also gives true.
    suspend fun confirmWritePermission() = async {
        if(!hasDeviceWriteStoragePermission()) {
            logv(BLEManager.classTag, "Missing Write permissions, attempting to get it")
            val result = requestWritePermission()

            if(result) {
                logv(BLEManager.classTag, "Granted Write permissions, moving along")
                hasWriteStoragePermission.set(hasDeviceWriteStoragePermission())
                return@async true
            } else {
                hasWriteStoragePermission.set(false)
                delay(1000)
                logv(BLEManager.classTag, "Denied Write permissions, moving along")
            }
        }

        hasDeviceWriteStoragePermission()
    }.await()

    override fun preparePhoneForHardwareInteractionNeeds(listener: IPhonePrepListener) {
        // The listener is stored before the chain starts because the chain's last step reads it.
        phonePrepListener = listener

        launch {
            // Devices that need location for BLE scanning go through Play Services, location
            // permission and location settings first; other devices start at the Bluetooth connect
            // permission.
            if(isLocationRequiredForBleScan())
                confirmGooglePlayServicesIsInstalled()
            else
                confirmBluetoothConnectPermission()
        }
    }

    private suspend fun confirmGooglePlayServicesIsInstalled() {
        // Returns whether Play Services can be used, plus the status code that is passed to the
        // error dialog below.
        val (isAvailable, status) = isGooglePlayServicesAvailable()

        if(isAvailable) {
            confirmLocationPermission()
        } else {
            logv(BLEManager.classTag, "Missing Google Play Services attempting to get it")
            if(GoogleApiAvailability.getInstance().isUserResolvableError(status)) {
                // Shows the Play Services error dialog. onActivityResult here only logs, so the chain
                // does not continue from this point.
                GoogleApiAvailability.getInstance().getErrorDialog(this, status, SSGlobals.RequestCodes.GOOGLE_PLAY_SERVICES_RESOLVE_ERROR_DIALOG)?.show()
            } else {
                // The chain ends here: the toast is given time on screen, the listener is set to
                // null so no result is reported, and the activity finishes.
                toast("This device is not supported by Google Play Services")
                delay(SSGlobals.TimeOuts.TOAST_DISPLAY_DELAY_CLOSE_MS)
                phonePrepListener = null
                finish()
            }
        }
    }

    private fun confirmLocationPermission() = launch {
        // A missing location permission is requested. Unlike the Bluetooth steps, a grant sets the
        // flag to true directly instead of reading it again from the system.
        if(!hasDeviceLocationPermission()) {
            logv(BLEManager.classTag, "Missing location permissions, attempting to get it")
            val result = requestCoarseLocationPermission()

            if(result) {
                logv(BLEManager.classTag, "Granted location permissions, moving along to enabling GPS if disabled")
                hasLocationPermission.set(true)
            } else {
                hasLocationPermission.set(false)
                delay(1000)
                logv(BLEManager.classTag, "Denied location permissions, moving along to enabling GPS if disabled")
            }
        }

        // The chain continues to the location settings check unless the user was sent to system
        // settings.
        if(PermissionDialogs.didRedirectToSettings.value != true)
            confirmGpsIsEnabled()
    }

    private fun confirmGpsIsEnabled() {
        // This request is only used to describe the settings the check below requires: low power
        // priority, a 30000 ms interval and a 5000 ms fastest interval.
        val locationRequest = LocationRequest.create().apply {
            priority = LocationRequest.PRIORITY_LOW_POWER
            interval = 30000L
            fastestInterval = 5000L
        }

        val builder = LocationSettingsRequest.Builder().addLocationRequest(locationRequest)
        builder.setAlwaysShow(true)
        // Adds BLE to the location settings check, along with the location request above.
        builder.setNeedBle(true)
        val client = LocationServices.getSettingsClient(this)

        val task = client.checkLocationSettings(builder.build())
        // Play Services tasks deliver these listeners on the main thread. On success, the GPS flag
        // is set and the chain moves on to the Bluetooth connect permission.
        task.addOnSuccessListener {
            logv(BLEManager.classTag, "GPS is enabled already, moving along to confirming bluetooth enabled")
            gpsIsEnabled.set(true)
            confirmBluetoothConnectPermission()
        }
        // On failure gpsIsEnabled stays false. A resolvable failure opens the system dialog with
        // request code RESOLVE_LOCATION_DIALOG, and the chain does not continue from this
        // listener. Any other failure moves along to the Bluetooth permissions.
        task.addOnFailureListener { exception ->
            gpsIsEnabled.set(false)
            if (exception is ResolvableApiException) {
                try {
                    exception.startResolutionForResult(this, SSGlobals.RequestCodes.RESOLVE_LOCATION_DIALOG)
                } catch (e: IntentSender.SendIntentException) {
                    logv(BLEManager.classTag, "Failed to enable GPS, moving along")
                    confirmBluetoothConnectPermission()
                }
            } else {
                confirmBluetoothConnectPermission()
            }
        }
    }


    /**
     * Keep the screen awake if the activity is open.
     * False when we pause or exit the activity
     *
     * @param awake
     */
    private fun keepScreenAwake(awake: Boolean) {
        logv(TAG = classTag, msg = "keepScreenAwake($awake)")
        // The flag is tied to this window, so it only keeps the screen on while this activity is
        // visible.
        if (awake)
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        else
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    /**
     * Own dialog windows always have to be destroyed. They will not close themselves by just pausing or stopping the activity
     */
    private fun closeOpenDialogsIfOpen() {

        logv(TAG = classTag, msg = "closeOpenDialogsIfOpen")
        // Any exception thrown while dismissing is logged and ignored, so onPause always goes on
        // to unregister from the bus and clear the keep-screen-on flag.
        try {
            if (dlgMessage != null) {
                if (dlgMessage!!.isShowing) {
                    dlgMessage!!.dismiss()
                    logv(TAG = classTag, msg = "dismissing message dialog")
                } else
                    logv(TAG = classTag, msg = "skipped closing message dialog as it was not open or showing")
            } else {
                logv(TAG = classTag, msg = "skipped closing message dialog as it was not open or showing")
            }
            // The progress dialog is dismissed directly, without going through hideProgressDialog,
            // so its tags and count stay as they are.
            if (mDelayProgressDialog != null && mDelayProgressDialog!!.isShowing()) {
                mDelayProgressDialog!!.dismiss()
                logv(TAG = classTag, msg = "dismissing progressDailog")
            } else
                logv(TAG = classTag, msg = "skipped closing progressDialog as it was not open or showing")

        } catch (ex: Exception) {
            logv(TAG = classTag, msg = "Exception closing dialogs: " + ex.message)
        }
    }

    @Synchronized
    fun finishCurrentActivity(withDelayMS: Long = 0, closeWithBackButton: Boolean = true) {
        lifecycleScope.launch (Dispatchers.Main) {
            logv(TAG = classTag, msg = "finishCurrentActivity with Delay of $withDelayMS MS")

            // A delay of zero or less acts at once and skips the alive check. A positive delay
            // waits, then acts only if the activity is still alive. For example,
            // finishCurrentActivity(1500) on MainActivity first removes classTag's progress line,
            // and its back press then only arms the double-press exit.
            if (withDelayMS <= 0) {
                if (closeWithBackButton)
                    onBackPressed()
                else
                    finish()
                return@launch
            }

            delay(withDelayMS)

            if (isActivityAlive) {
                logv(TAG = classTag, msg = "hideProgressDialog and call onBackPressed()")
                hideProgressDialog(classTag)
                if (closeWithBackButton)
                    onBackPressed()
                else
                    finish()
            } else {
                logv(TAG = classTag, msg = "finishCurrentActivity delay finished, but activity was no longer active")
            }
        }
    }

    //region Overridable Methods

    /**
     * Start the UI interaction for the user to visually know the applcation is running the services
     *
     * @param tag - Key of the progress message
     * @param busyMessage - Message to display in the progress dialog
     * @param useDelayedShow - Passed to the progress dialog to delay showing it
     * @param isCancelable - True if the progress dialog can be canceled
     */
    @Synchronized
    protected fun startBusyAction(tag: String, busyMessage: String, useDelayedShow: Boolean, isCancelable: Boolean = true) {

        // The coroutine only forwards to showProgressDialog, which launches its own main-thread
        // work. The same tag must later be passed to stopBusyAction to remove the message.
        lifecycleScope.launch (Dispatchers.Main) {
            logv(TAG = classTag, msg = "startBusyAction: $tag with message $busyMessage")
            showProgressDialog(tag, busyMessage, isCancelable, useDelayedShow)
        }
    }

    /**
     * This method essentially ends the running action
     *
     * Remove the progress dialog message for this action
     *
     * @param completeAction - True if the action was successful
     * @param useDelayStop - Set to true to not close the progress dialog until a half second from now
     */
    @Synchronized
    internal fun stopBusyAction(
        tag: String,
        completeAction: Boolean = true,
        useDelayStop: Boolean = false
    ) {

        lifecycleScope.launch (Dispatchers.Main) {
            logv(TAG = classTag, msg = "stopBusyAction: $tag")

            // With useDelayStop, the progress line stays on screen for another 500 ms before it is
            // removed.
            if (useDelayStop) {
                delay(500)
            }

            hideProgressDialog(tag)

            // The refresh flags are cleared on every stop, even when other tags still keep the
            // progress dialog open.
            mIsRefreshing.set(false)
            mRefreshPending = false
        }
    }

    @Synchronized
    fun showFancyToast(msg: String, actionIsComplete: Boolean = true, fancyToastType: Int = FancyToast.ERROR, logMsg: String = msg, displayLength: Int = 0) {
        logv(TAG = classTag, msg = logMsg)

        // Checked before launching, so no toast is queued for a paused or finishing activity.
        if (!isActivityAlive) {
            loge(TAG = classTag, msg = "showFancyText called but activity is dead, skipping msg: $logMsg")
            return
        }

        lifecycleScope.launch (Dispatchers.Main) {
            FancyToast.makeText(this@BaseActivity, msg, displayLength, fancyToastType, false).show()

            // Only the classTag progress entry is stopped. Entries added under other tags stay
            // until their own stop call.
            if (actionIsComplete) {
                stopBusyAction(classTag)
            }
        }
    }

    @Synchronized
    fun showUIPopup(msg: String, title: String, actionIsComplete: Boolean = true, logMsg: String = msg) {
        logv(TAG = classTag, msg = logMsg)

        // Same alive check and completion handling as showFancyToast, but shows a dialog instead
        // of a toast.
        if (!isActivityAlive) {
            loge(TAG = classTag, msg = "showUIPopup called but activity is dead, skipping msg: $logMsg")
            return
        }

        lifecycleScope.launch (Dispatchers.Main) {
            showDialogMessage(title, msg)

            if (actionIsComplete) {
                stopBusyAction(classTag)
            }
        }
    }

    //endregion Overridable Methods

    interface IPhonePrepListener {
        /**
         * arePermissionsApproved and areRadiosEnabled carry the permission and radio results
         * computed in confirmBluetoothIsEnabled.
         */
        fun onPhonePrepComplete(arePermissionsApproved: Boolean, areRadiosEnabled: Boolean)
    }
}//end class
