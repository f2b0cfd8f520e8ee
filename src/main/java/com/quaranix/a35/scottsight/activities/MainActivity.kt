/*
 * Hosts the app's main screen: a navigation drawer whose rows swap fragments, open a
 * device-connect dialog or start another activity, and a listener for BLE connection changes of
 * the selected device. onCreate binds the layout, then setupNavigationDrawer builds the menu list
 * and selects Home. Every row click, whether from the drawer, the home page event or the open
 * helpers, goes through onItemClick, which picks its action by the kind of model clicked. Choosing
 * a connected device in the dialog registers this activity as the connection listener, reads the
 * device's characteristics and then either opens the device detail screen or disconnects.
 * mNavListItemList, mSelectedFragment and viewModel.selectedDeviceModel are the shared state these
 * paths read and change.
 */
package com.quaranix.a35.scottsight.activities

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableArrayList
import androidx.drawerlayout.widget.DrawerLayout
import com.quaranix.a35.scottsight.R
import com.quaranix.a35.scottsight.adapters.BindingRecyclerViewAdapter
import com.quaranix.a35.scottsight.ble.BLEManager
import com.quaranix.a35.scottsight.ble.BLEManager.ConnectionState.STATE_DISCONNECTED
import com.quaranix.a35.scottsight.ble.BLEManager.ConnectionState.STATE_DISCONNECTING
import com.quaranix.a35.scottsight.ble.BLEManager.ConnectionState.STATE_UNKNOWN
import com.quaranix.a35.scottsight.databinding.ActivityMainBinding
import com.quaranix.a35.scottsight.dialogfragments.SelectOrConnectDeviceDialog
import com.quaranix.a35.scottsight.events.HomeItemClickedEvent
import com.quaranix.a35.scottsight.extensions.SSViewModels
import com.quaranix.a35.scottsight.extensions.bleManagerProvider
import com.quaranix.a35.scottsight.extensions.hideSoftKeyboard
import com.quaranix.a35.scottsight.extensions.loge
import com.quaranix.a35.scottsight.extensions.logi
import com.quaranix.a35.scottsight.extensions.logv
import com.quaranix.a35.scottsight.extensions.toast
import com.quaranix.a35.scottsight.fragments.AboutFragment
import com.quaranix.a35.scottsight.fragments.BaseFragment
import com.quaranix.a35.scottsight.fragments.ConfigurationListFragment
import com.quaranix.a35.scottsight.fragments.DeviceListFragment
import com.quaranix.a35.scottsight.fragments.HomeFragment
import com.quaranix.a35.scottsight.interfaces.IBindingRecyclerView
import com.quaranix.a35.scottsight.models.DeviceModel
import com.quaranix.a35.scottsight.models.NavActivityListItemModel
import com.quaranix.a35.scottsight.models.NavDialogListItemModel
import com.quaranix.a35.scottsight.models.NavFragmentListItemModel
import com.quaranix.a35.scottsight.models.NavListItemModel
import com.quaranix.a35.scottsight.utils.IntentFactory
import com.quaranix.a35.scottsight.utils.SSSharedPreferences
import com.quaranix.a35.scottsight.viewmodels.DeviceViewModel
import com.squareup.otto.Subscribe
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MainActivity : BaseActivity(),
    IBindingRecyclerView<NavListItemModel>,
    BLEManager.IConnectionListener {
    private lateinit var mBinding: ActivityMainBinding

    /**
     * Fragment currently shown from the drawer; back presses go to it first. It is set to null
     * when a row without a fragment is clicked, and a dialog row leaves it unchanged.
     */
    private var mSelectedFragment: BaseFragment? = null
    /**
     * Backing list of drawer rows. Its order is fixed by loadMenuItems, and openHomeFragment and
     * openDevicesFragment rely on it by index (0 and 1).
     */
    private val mNavListItemList = ObservableArrayList<NavListItemModel>()
    /**
     * Each fragment is created lazily once and reused, so the same instance is held by its drawer
     * model and swapped in again on later clicks.
     */
    private val mHomeFragment by lazy { HomeFragment() }
    private val mIMDListFragment by lazy { DeviceListFragment() }
    private val mConfigurationListFragment by lazy { ConfigurationListFragment() }
    private val mAboutFragment by lazy { AboutFragment() }

    val bleManager: BLEManager by bleManagerProvider()
    protected val viewModel: DeviceViewModel by SSViewModels()
    val drawerItemList
        get() = mNavListItemList

    //region ---------------------inherited methods
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding must exist before setupNavigationDrawer runs, because the drawer and toolbar
        // views it looks up come from this layout.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_main)
        mBinding.activity = this
        mBinding.iBindingRecyclerView = this
        mBinding.navHeader?.activity = this

        setupNavigationDrawer()

        // determine whether to open devices fragment
        val openToScanning = intent.getBooleanExtra("key_go_to_scanning_fragment", false)
        // Runs after setupNavigationDrawer has already selected Home, so the Devices fragment
        // replaces it as the fragment shown at start.
        if (openToScanning) {
            openDevicesFragment()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // The current fragment may consume the press; with no fragment selected, or when it
        // returns false, the default back handling runs.
        val consumed = mSelectedFragment?.onBackPressed() ?: false
        if (!consumed) super.onBackPressed()
    }

    /**
     * The position argument is never read here, which is why callers pass 0 or -1 freely. Every
     * row is first deselected, so only a fragment row ends up marked as selected.
     */
    override fun onItemClick(model: NavListItemModel, position: Int) {
        for (item in mNavListItemList) {
            item.isSelected = false
        }

        // The dialog is stored on the home fragment so that readConnectedDeviceCurrentValues can
        // dismiss it once the device values are read.
        if (model.isDialogFragment) {
            // pair new intelligent module - open a new dialog
            mHomeFragment.mConnectDialog = SelectOrConnectDeviceDialog.newInstance(
                object : SelectOrConnectDeviceDialog.ISelectedDeviceDialogListener {
                    override fun onConnectedDeviceSelected(selectedDevice: DeviceModel) {
                        // Re-registering this activity means later disconnect and state callbacks
                        // reach onConnectionStateChanged here, both after a selection and after
                        // the dialog is dismissed.
                        bleManager.updateConnectionListener(this@MainActivity)

                        logi(
                            bleManager.classTag,
                            "${selectedDevice.bestAvailableName} setting selectedDeviceForConnection to this device"
                        )
                        // The device becomes the selected one before its values are read.
                        // readConnectedDeviceCurrentValues then sets it again on success or clears
                        // it to null on failure.
                        viewModel.updateSelectedDevice(selectedDevice)

                        // show busy dialog
                        startBusyAction(bleManager.classTag, "", false)
                        viewModel.isBusy.value = true
                        readConnectedDeviceCurrentValues(selectedDevice)
                    }

                    override fun onDismissed() {
                        bleManager.updateConnectionListener(this@MainActivity)
                    }
                }, false, false
            )
            mHomeFragment.mConnectDialog?.show(
                this@MainActivity.supportFragmentManager,
                classTag
            )
        } else if (model.navigationFragment == null) {
            // Rows without a fragment start the getting-started activity. The early return leaves
            // the drawer open and no row selected.
            mSelectedFragment = null
            launchGettingStartedActivity()
            return
        } else {
            val fragment = model.navigationFragment!!
            swapFragment(fragment, null)
            mSelectedFragment = model.navigationFragment
            // The action bar title comes from the fragment's own title resource, so it always
            // matches the fragment that was just swapped in.
            setActionbarTitle(getString(mSelectedFragment!!.getTitleResourceId()))
            model.isSelected = true
        }
        // Reached after the dialog and fragment branches; the drawer is looked up as nullable, so
        // a layout without it simply skips the close.
        findViewById<DrawerLayout?>(R.id.drawerLayout)?.closeDrawer(GravityCompat.START)
    }

    override fun onItemLongClick(model: NavListItemModel, position: Int) {
        // not used for drawer
    }

    override fun onActionItemClick(
        model: NavListItemModel,
        position: Int,
        holder: BindingRecyclerViewAdapter.BindingHolder,
    ) {
        // not used for drawer
    }

    override fun getBindingModelId(): Int {
        return 77
    }

    /**
     * Every drawer row uses one layout, whatever its model type or position.
     */
    override fun getRowLayoutResourceId(model: NavListItemModel, position: Int): Int {
        // same for all items
        return R.layout.row_nav_drawer_item
    }

    override fun getActionButtonResourceId(): Int {
        return -1
    }

    override fun onConnectionStateChanged(connectionState: BLEManager.ConnectionState, device: DeviceModel?) {
        logi(bleManager.classTag, "${device?.deviceName} Connection state changed to: $connectionState")
        // DISCONNECTED runs the full cleanup, DISCONNECTING and UNKNOWN only go through
        // handleConnectionChanged, and every other state is logged and ignored.
        when (connectionState) {
            STATE_DISCONNECTED -> {
                handleDeviceDisconnected(device)
            }
            STATE_DISCONNECTING -> {
                handleConnectionChanged(
                    loadingMessage = getString(R.string.disconnecting),
                    isStillBusy = true
                )
            }
            STATE_UNKNOWN -> {
                handleConnectionChanged(logMsg = "Error received unknown state", isStillBusy = false)
            }
            else -> {
                // not handled
                logv(bleManager.classTag, "")
            }
        }
    }

    //endregion

    // region ---------------------public & internal methods
    internal fun openHomeFragment() {
        onItemClick(mNavListItemList[0], 0)
    }

    internal fun openDevicesFragment() {
        // Index 1 is the Devices row because loadMenuItems adds Home first and Devices second.
        onItemClick(mNavListItemList[1], 0)
    }
    //endregion

    // region ---------------------private helper methods
    private fun setupNavigationDrawer() {
        logv(classTag, "setupNavigationDrawer")

        // The toolbar becomes the support action bar before the toggle is built, so the toggle's
        // hamburger and arrow icon sits in it.
        val toolbar = findViewById<Toolbar>(R.id.toolbar).also {
            setSupportActionBar(it)
        }

        // Hook up toggle button in toolbar to drawerLayout
        val mDrawerToggle = ActionBarDrawerToggle(
            this,
            findViewById<View>(R.id.drawerLayout) as DrawerLayout,
            toolbar,
            R.string.navigation_drawer_opened,
            R.string.navigation_drawer_closed
        )

        findViewById<DrawerLayout?>(R.id.drawerLayout).apply {
            this?.addDrawerListener(mDrawerToggle)
        }

        mDrawerToggle.apply {
            // syncState matches the toggle icon to the drawer's current open or closed state; the
            // arrow is then tinted white.
            syncState()
            drawerArrowDrawable.color = Color.WHITE
        }

        // The menu is built and Home is selected only while the list is empty, so existing rows
        // are not added a second time.
        if (drawerItemList.isEmpty()) {
            // the menu items are only loaded while the list is empty
            loadMenuItems()

            // select Home fragment on point of entry into app
            onItemClick(mNavListItemList[0], 0)

            // open the drawer on first time launch
            if (SSSharedPreferences.getIsFirstTimeLaunch(this, true)) {
                // The flag is read with a default of true and cleared at once, so the drawer opens
                // by itself only on the very first launch.
                SSSharedPreferences.setIsFirstTimeLaunch(this, false)

                findViewById<DrawerLayout?>(R.id.drawerLayout).apply {
                    this?.openDrawer(GravityCompat.START)
                }
            }
        }
    }

    private fun loadMenuItems() {
        logv(classTag, "loadMenuItems")

        // Insertion order defines the drawer: Home, Devices, Configurations, About, Getting
        // Started. Index-based helpers and the first-launch selection depend on it.
        mNavListItemList.clear()
        mNavListItemList.add(
            NavFragmentListItemModel(
                getString(R.string.nav_drawer_label_home), mHomeFragment
            )
        )
        mNavListItemList.add(
            NavFragmentListItemModel(
                R.drawable.tab_icon_devices,
                getString(R.string.nav_drawer_devices),
                mIMDListFragment,
                showOnHomePage = true
            )
        )
        mNavListItemList.add(
            NavFragmentListItemModel(
                R.drawable.tab_icon_configurations,
                getString(R.string.nav_drawer_label_configuration_list),
                mConfigurationListFragment,
                showOnHomePage = true
            )
        )
        mNavListItemList.add(
            NavFragmentListItemModel(
                getString(R.string.nav_drawer_label_about), mAboutFragment
            )
        )
        mNavListItemList.add(NavActivityListItemModel(getString(R.string.nav_drawer_label_getting_started), false))

        // The home page list is rebuilt from the drawer rows flagged showOnHomePage, such as
        // Devices and Configurations, and the pair-new dialog row is always added after them as
        // the last tile.
        mHomeFragment.homePageItemModelList.clear()
        for (item in mNavListItemList) {
            if (item.showOnHomePage)
                mHomeFragment.homePageItemModelList.add(item)
        }

        mHomeFragment.homePageItemModelList.add(
            NavDialogListItemModel(
                R.drawable.tab_icon_pair_new_imd,
                getString(R.string.nav_drawer_label_pair_new),
                null,
                true,
                true,
                true
            )
        )
    }

    /**
     * Returns null when device is null. Otherwise it acts only when the disconnected device's
     * Bluetooth address matches the selected device, so dropping any other device changes nothing
     * here.
     */
    private fun handleDeviceDisconnected(device: DeviceModel?) = device?.let {
        logi(bleManager.classTag, "${device.deviceName} handleDeviceDisconnected called")
        if (device.bluetoothAddress != viewModel.selectedDeviceModel.value?.bluetoothAddress) {
            // we have disconnected a device that wasn't the main device - nothing to do
        } else {
            launch {
                logi(
                    bleManager.classTag,
                    "${device.deviceName} waitingForDisconnect = ${it.isWaitingForDisconnect} setting it to false"
                )
                // All three disconnect-wait flags on the device are reset before the selection is
                // cleared, so a later reconnect to this model starts without stale flags.
                it.isWaitingForDisconnect = false
                it.isDeviceTriggeredDisconnect = false
                it.isWaitingForSilentDisconnect = false

                toast(
                    device.deviceName + " " + getString(R.string.device_disconnected),
                    4
                )
                // Asks BLEManager to disconnect the selected device again, then clears the
                // selection.
                cancelAndClearAll()
            }
        }
    }

    /**
     * Disconnect the selected device, clear the selection and hide the soft keyboard
     */
    private fun cancelAndClearAll() = launch {
        logi(BLEManager.classTag, "cancelAndClearAll called for selected device ${viewModel.selectedDeviceModel.value ?: "null"}")

        // The selected device is read twice; the second read skips clearing if the selection was
        // already null after the disconnect call.
        viewModel.selectedDeviceModel.value?.let {
            logi(bleManager.classTag, "${it.deviceName} calling disconnect on device")
            bleManager.disconnectFromDevice(it)
        }

        viewModel.selectedDeviceModel.value?.let {
            it.logi(BLEManager.classTag, "updating selected device to null")
            viewModel.updateSelectedDevice(null)
        }

        hideSoftKeyboard()
    }

    /**
     * Only toastMsg and logMsg have an effect here, shown on the main dispatcher; the
     * STATE_UNKNOWN case, for example, only writes its log message.
     */
    private fun handleConnectionChanged(
        toastMsg: String? = null,
        loadingMessage: String? = null,
        isStillBusy: Boolean? = null,
        logMsg: String? = null,
    ) = launch(Dispatchers.Main) {
        toastMsg?.let {
            toast(it, 4)
        }

        logMsg?.let {
            logv(it)
        }
    }

    /**
     * Runs in a coroutine so the characteristic reads can suspend. stopBusyAction at the end runs
     * on both the success and the failure path, closing the busy state started when the device was
     * chosen.
     */
    private fun readConnectedDeviceCurrentValues(device: DeviceModel) = launch {
        logi(bleManager.classTag, "${device.deviceName} readConnectedDeviceCurrentValues called")

        // read values from peripheral
        if (viewModel.readAllIMDCharacteristics(device)) {
            // stop scanning
            bleManager.cancelScanningForNearbyDevices()

            logi(
                bleManager.classTag,
                "${device.deviceName} success reading so updating selectedDevice to this device"
            )

            toast(
                device.deviceName + " " + getString(R.string.device_ready),
                1
            )
            viewModel.updateSelectedDevice(device)

            // dismiss the connect dialog
            if (mHomeFragment.mConnectDialog?.isVisible == true) {
                mHomeFragment.mConnectDialog?.dismiss()
            }

            launchDeviceDetailActivity(device)
        } else {
            loge(
                bleManager.classTag,
                "${device.deviceName} error reading so updating disconnecting from device"
            )
            // On a failed read the device is disconnected and the selection cleared, so no
            // half-read device stays selected.
            bleManager.disconnectFromDevice(device)

            toast(
                device.deviceName + " " + getString(R.string.error_reading_device_values),
                3
            )

            viewModel.updateSelectedDevice(null)

        }
        stopBusyAction(bleManager.classTag)
    }

    private fun launchGettingStartedActivity() {
        val intent = IntentFactory.getGettingStartedActivityIntent(this@MainActivity)
        this.startActivity(intent)
        // Getting Started slides in from the left, while the device detail screen slides in from
        // the right.
        this.overridePendingTransition(R.anim.in_from_left_to_right, R.anim.out_to_right)
    }

    private fun launchDeviceDetailActivity(model: DeviceModel) {
        logv(classTag, "launchDeviceDetailActivity for Device: ${model.bluetoothAddress}")
        // Only the device's Bluetooth address is passed in the intent; the detail screen gets the
        // device through that address.
        this@MainActivity.startActivity(
            IntentFactory.getDeviceDetailIntent(
                this@MainActivity,
                model.bluetoothAddress
            )
        )
        this@MainActivity.overridePendingTransition(
            R.anim.in_from_right_to_left,
            R.anim.out_to_left
        )
    }

    @Subscribe
    fun onHomeItemClicked(event: HomeItemClickedEvent) {
        onItemClick(event.model, -1)
    }

    //endregion
}
