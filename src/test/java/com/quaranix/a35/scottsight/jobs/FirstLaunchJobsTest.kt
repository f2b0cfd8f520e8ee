/*
 * Drives the app under Robolectric from the launcher onward, as a user would, with Phone starting
 * activities, tapping views by their text, answering permission prompts and sending the app to the
 * background. Each test first calls phone(), which builds a new Phone and then writes the stored
 * EULA and first-launch flags and the Bluetooth grants, so it must run before launch(). The
 * helpers below read whichever activity is on top of Phone's stack at that moment, so their
 * answers change after every tap or follow. closeApp ends every screen after each test.
 */
package com.quaranix.a35.scottsight.jobs

import android.Manifest.permission.BLUETOOTH_CONNECT
import android.Manifest.permission.BLUETOOTH_SCAN
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.content.Intent
import android.provider.Settings
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.android.gms.common.ConnectionResult
import com.quaranix.a35.scottsight.BuildConfig
import com.quaranix.a35.scottsight.R
import com.quaranix.a35.scottsight.activities.EulaActivity
import com.quaranix.a35.scottsight.activities.GettingStartedActivity
import com.quaranix.a35.scottsight.activities.MainActivity
import com.quaranix.a35.scottsight.activities.OpenSourceActivity
import com.quaranix.a35.scottsight.activities.SplashActivity
import com.quaranix.a35.scottsight.dialogfragments.SelectOrConnectDeviceDialog
import com.quaranix.a35.scottsight.fragments.AboutFragment
import com.quaranix.a35.scottsight.fragments.ConfigurationListFragment
import com.quaranix.a35.scottsight.fragments.DeviceListFragment
import com.quaranix.a35.scottsight.fragments.GettingStartedFragment
import com.quaranix.a35.scottsight.fragments.HomeFragment
import com.quaranix.a35.scottsight.permissions.PermissionsActivity
import com.quaranix.a35.scottsight.utils.SSSharedPreferences
import org.hamcrest.CoreMatchers.hasItems
import org.hamcrest.CoreMatchers.not
import org.hamcrest.CoreMatchers.hasItem
import org.hamcrest.MatcherAssert.assertThat
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import start.Phone
import start.ShadowGoogleApiAvailability

/** The jobs from the first launch to the main screen, each from the start as the user does it. */
@RunWith(RobolectricTestRunner::class)
class FirstLaunchJobsTest {
    /**
     * Set by phone(...) at the start of each test; a helper used before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var phone: Phone
    /**
     * Fetched again on each read, so it always refers to the current Phone's app.
     */
    private val adapter get() = phone.app.getSystemService(BluetoothManager::class.java)!!.adapter
    /**
     * Null when the top screen has no support action bar or no title; the cast throws if the top
     * screen is not an AppCompatActivity.
     */
    private val title get() = (phone.current as AppCompatActivity).supportActionBar?.title?.toString()
    /**
     * Searches the top activity's own views only, not its dialogs; the !! turns a missing id into
     * an immediate failure.
     */
    private fun view(id: Int) = phone.current.findViewById<View>(id)!!
    /**
     * Seconds are turned into the milliseconds settle takes, as five 200 ms steps per second;
     * settle returns early once an activity is started or finishing, so less time may pass.
     */
    private fun pass(seconds: Long) = phone.settle(seconds * 1000)

    /**
     * JUnit runs this after failed tests too, so no screen outlives its test.
     */
    @After
    fun closeApp() = phone.close()

    /** Opens the drawer with the toolbar's button and taps [item] in it. */
    private fun drawer(item: String): Activity {
        // The menu list only counts as shown while the drawer is open; otherwise the toolbar
        // button, matched by its content description, opens it first.
        if (!view(R.id.lstMenuItems).isShown) phone.tap("Navigation drawer opened")
        // Rooting the search at the list keeps a same-named label elsewhere from being tapped;
        // returns the screen that follow settles on.
        return phone.tap(item, view(R.id.lstMenuItems))
    }

    /** The phone as the user left it: EULA accepted or not, permissions granted or not, first launch or not. */
    private fun phone(eula: Boolean = true, granted: Boolean = true, firstLaunch: Boolean = false) {
        // Built first, since the preference writes and grants below need its app.
        phone = Phone()
        SSSharedPreferences.setHasUserAcceptedEula(phone.app, eula)
        SSSharedPreferences.setIsFirstTimeLaunch(phone.app, firstLaunch)
        // Only the two Bluetooth permissions; without them the launch stops at the permissions
        // screen.
        if (granted) shadowOf(phone.app).grantPermissions(BLUETOOTH_SCAN, BLUETOOTH_CONNECT)
    }

    @Test
    fun splashGoesOnToWhatIsMissing() {
        // Each launch below runs the splash again, and it moves on to the first thing still
        // missing: EULA, then permissions, then Bluetooth on, then the main screen.
        phone(eula = false, granted = false)
        assertTrue(phone.launch() is EulaActivity)
        SSSharedPreferences.setHasUserAcceptedEula(phone.app, true)
        assertTrue(phone.launch() is PermissionsActivity)
        shadowOf(phone.app).grantPermissions(BLUETOOTH_SCAN, BLUETOOTH_CONNECT)
        // Granted permissions alone are not enough: with the adapter off the splash still goes to
        // the permissions screen.
        shadowOf(adapter).setEnabled(false)
        assertTrue(phone.launch() is PermissionsActivity)
        shadowOf(adapter).setEnabled(true)
        assertTrue(phone.launch() is MainActivity)
    }

    @Test
    fun splashWithoutPlayServices() {
        phone()
        // With this status the splash finishes and shows a toast instead of moving on.
        ShadowGoogleApiAvailability.status = ConnectionResult.SERVICE_MISSING_PERMISSION
        assertTrue(phone.launch().let { it is SplashActivity && it.isFinishing })
        assertEquals("This phone is not supported", phone.toast())
        // With an update required the splash stays open behind Play Services' own dialog.
        ShadowGoogleApiAvailability.status = ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED
        assertTrue(phone.launch().let { it is SplashActivity && !it.isFinishing })
        assertTrue(ShadowDialog.getLatestDialog().isShowing) // Play Services' own dialog
        assertThat(phone.texts(phone.top), hasItem("Update Google Play services"))
    }

    @Test
    fun eulaAgreeStoresAcceptanceCancelDoesNot() {
        phone(eula = false, granted = false)
        phone.launch()
        // Robolectric's WebView loads nothing, so texts() reports it by its URL.
        assertThat(phone.texts(), hasItems("web page: file:///android_asset/EULA.html", "Agree"))
        // Opening the asset throws if EULA.html is not in the app's assets.
        phone.app.assets.open("EULA.html").close()
        // Cancel finishes the screen without storing acceptance, which the next launch shows by
        // opening the EULA again.
        assertTrue(phone.tap("Cancel").isFinishing)
        assertTrue(phone.launch() is EulaActivity)
        assertTrue(phone.tap("Agree") is PermissionsActivity)
        // The default is false, so true can only come from a stored value.
        assertTrue(SSSharedPreferences.getHasUserAcceptedEula(phone.app, false))
    }

    @Test
    fun permissionsAskedThenGettingStartedOnFirstLaunch() {
        // Nothing granted, on a first launch, so Getting Started follows the permissions screen.
        phone(granted = false, firstLaunch = true)
        shadowOf(adapter).setEnabled(false)
        phone.launch()
        assertThat(phone.texts(), hasItems("Bluetooth - Off", "Bluetooth connect - Needed", "Bluetooth scan - Needed"))
        phone.tap("Continue")
        // One permission per prompt, connect before scan; settle lets the app act on each answer
        // before the next prompt is read.
        assertEquals(listOf(BLUETOOTH_CONNECT), phone.answerPermissions(grant = true)); phone.settle()
        assertEquals(listOf(BLUETOOTH_SCAN), phone.answerPermissions(grant = true)); phone.settle()
        // Reading the queued request also removes it, so the later follow is not stopped by it.
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, shadowOf(phone.app).nextStartedActivity.action)
        shadowOf(adapter).setEnabled(true) // the user lets Android turn Bluetooth on
        // The state-change broadcast is sent here alongside setEnabled so the screen can update
        // its Bluetooth line.
        phone.app.sendBroadcast(Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_ON))
        pass(1)
        assertThat(phone.texts(), hasItems("Bluetooth - On", "Bluetooth connect - Granted", "Bluetooth scan - Granted"))
        // follow starts the activity the permissions screen asked for once everything was granted.
        assertTrue(phone.follow() is GettingStartedActivity)
    }

    @Test
    fun deniedPermissionIsExplainedThenSettingsThenMain() {
        phone(granted = false)
        shadowOf(phone.app).grantPermissions(BLUETOOTH_SCAN)
        // A rationale of true marks connect as refused earlier, so Continue shows the explanation
        // dialog first.
        shadowOf(phone.app.packageManager).setShouldShowRequestPermissionRationale(BLUETOOTH_CONNECT, true) // denied before
        phone.launch()
        phone.tap("Continue")
        assertThat(phone.texts(phone.top), hasItems("Permission needed", "Bluetooth connect permission is required to talk to devices", "Continue"))
        phone.tap("Continue")
        // forGood sets the rationale to false with the denial, and the screen then offers Open
        // settings.
        phone.answerPermissions(grant = false, forGood = true)
        phone.tap("Open settings")
        val settings = shadowOf(phone.app).nextStartedActivity
        // Comparing pairs reports both action and data in one failure.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS to "package:${phone.app.packageName}", settings.action to settings.dataString)
        // Pausing and stopping, then resuming, around the grant makes the screen resume as it
        // would on return from settings.
        phone.toBackground(); shadowOf(phone.app).grantPermissions(BLUETOOTH_CONNECT); phone.toForeground() // granted there
        Thread.sleep(1100); pass(1) // the screen clears its "sent to settings" mark a second (of real time) after resuming
        assertTrue(phone.tap("Continue") is MainActivity)
    }

    @Test
    fun gettingStartedPagesArrowsMenuAndFinish() {
        phone()
        phone.launch()
        val activity = drawer("Getting Started") as GettingStartedActivity
        val pager = view(R.id.vpGettingStarted) as ViewPager
        val menu = shadowOf(activity).optionsMenu.findItem(R.id.action_skip)
        // Walks pages 0 to 7, checking the index and menu title before each Next; only the last
        // page shows Finish.
        val titles = (0..7).map { page ->
            assertEquals(page, pager.currentItem)
            assertEquals(if (page == 7) "Finish" else "Skip", menu.title)
            val view = (pager.adapter as FragmentPagerAdapter).getItem(page).requireView()
            assertTrue(phone.find<ImageView>(view)!!.drawable != null)
            if (page < 7) phone.tap("Next")
            // The page's first text is taken as its title; after the loop all eight must differ.
            phone.texts(view).first()
        }
        assertEquals(8, titles.toSet().size)
        phone.tap("Previous")
        assertEquals(6 to "Skip", pager.currentItem to menu.title)
        // A left drag of 60% of the width moves one page, here from 6 to 7.
        phone.swipe(pager, -pager.width * 0.6f)
        assertEquals(7 to "Finish", pager.currentItem to menu.title)
        phone.swipe(pager, -pager.width * 0.6f) // past the last page
        assertTrue(phone.follow() is MainActivity)
        drawer("Getting Started")
        phone.stack.last().recreate() // the phone is turned: the system makes the screen and its pages again
        val pages = (phone.current as GettingStartedActivity).supportFragmentManager.fragments.filterIsInstance<GettingStartedFragment>()
        // The pages restored after recreation must show the first four titles collected earlier,
        // in order.
        assertEquals(titles.take(4), pages.map { phone.texts(it.requireView()).firstOrNull() })
        assertTrue(pages.all { phone.find<ImageView>(it.requireView())!!.drawable != null })
        assertTrue(phone.tap("Skip") is MainActivity)
    }

    @Test
    fun mainDrawerHomeGridAndDoubleBackExit() {
        phone(firstLaunch = true)
        val main = phone.launch() as MainActivity
        // On a first launch the drawer is already open, and the stored first-launch flag is
        // cleared.
        assertTrue((view(R.id.drawerLayout) as DrawerLayout).isDrawerOpen(GravityCompat.START))
        assertFalse(SSSharedPreferences.getIsFirstTimeLaunch(phone.app, true))
        assertEquals(listOf("Home", "Devices", "Configurations", "About", "Getting Started"), phone.texts(view(R.id.lstMenuItems)))
        val screens = mapOf("Devices" to DeviceListFragment::class, "Configurations" to ConfigurationListFragment::class,
            "About" to AboutFragment::class, "Home" to HomeFragment::class)
        // Evaluated on each call: which of the four screen classes has a visible fragment now.
        val shown = { screens.values.filter { s -> main.supportFragmentManager.fragments.any { it.isVisible && s.isInstance(it) } } }
        for ((item, screen) in screens) {
            drawer(item)
            // Pairing title and shown screens reports both in one failure.
            assertEquals(item to listOf(screen), title to shown())
            if (item == "Devices") phone.tap("Cancel") // its pair-new dialog, which leads home
        }
        for (item in listOf("Devices", "Configurations")) {
            // The same screens reached from the home grid; rooting the tap at the fragment area
            // keeps drawer items out of the search.
            phone.tap(item, view(R.id.fragPlaceholder))
            assertEquals(item to listOf(screens[item]), title to shown())
            if (item == "Devices") phone.tap("Cancel") else drawer("Home")
        }
        phone.tap("Pair New Device", view(R.id.fragPlaceholder))
        // Pair New Device shows a dialog fragment over the main screen rather than a new activity.
        assertTrue(main.supportFragmentManager.fragments.any { it is SelectOrConnectDeviceDialog && it.isVisible })
        phone.tap("Cancel"); pass(1)
        phone.pressBack()
        assertEquals("Press back again to exit", phone.toast())
        // After 3 s the first Back has lapsed, so the next Back does not finish and only the
        // third, right after it, does.
        pass(3)
        phone.pressBack()
        assertFalse(main.isFinishing)
        phone.pressBack()
        assertTrue(main.isFinishing)
    }

    @Test
    fun aboutShowsVersionEulaAndOpenSource() {
        phone()
        phone.launch()
        drawer("About")
        assertThat(phone.texts(), hasItem(BuildConfig.VERSION_NAME))
        assertTrue(phone.tap("End User License Agreement", view(R.id.fragPlaceholder)) is EulaActivity)
        assertThat(phone.texts(), hasItem("web page: file:///android_asset/EULA.html"))
        // Opened from About, the EULA has no Agree button.
        assertThat(phone.texts(), not(hasItem("Agree")))
        phone.pressBack()
        // Back finishes the EULA screen; follow removes it and resumes the main screen.
        assertTrue(phone.follow() is MainActivity)
        assertTrue(phone.tap("Open Source Licenses", view(R.id.fragPlaceholder)) is OpenSourceActivity)
        assertThat(phone.texts(), hasItem("web page: file:///android_asset/Legal.html"))
        phone.app.assets.open("Legal.html").close()
    }

    @Test
    fun backgroundOver5sDisconnectsModules() {
        phone()
        phone.launch()
        phone.tap("Pair New Device")
        val connected = { phone.app.getSystemService(BluetoothManager::class.java)!!.getConnectedDevices(BluetoothProfile.GATT) }
        // Waits up to 40 s, one second at a time, for the module's link to be listed.
        repeat(40) { if (connected().isEmpty()) pass(1) }
        assertEquals(1, connected().size)
        // 3 s in the background keeps the link.
        phone.toBackground(); pass(3); phone.toForeground(); pass(5)
        assertEquals(1, connected().size)
        // 6 s in the background drops the link, and the app toasts it.
        phone.toBackground(); pass(6)
        assertEquals(0, connected().size)
        assertEquals("Device disconnected", phone.toast())
    }
}
