/*
 * Starts SettingsListActivity through the SETTINGS intent action and checks the list's rows, the
 * permissions destination, the location-information switch and how a stored navigation app is
 * handled. start() first asserts that the action resolves to SettingsListActivity in the merged
 * manifests, then builds the activity and idles the main looper. texts() gathers the text of
 * visible TextViews across the view tree, so rows are checked by their labels. The map-type test
 * writes through SettingsRepository before the activity starts, then waits until the repository
 * reports NONE.
 */
package com.samsung.android.app.find.ui.settings

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import com.samsung.android.app.find.FindApplication
import com.samsung.android.app.find.R
import com.samsung.android.app.find.setUpLibraryManifests
import app.data.prefs.AccountProvider
import com.samsung.android.app.find.settle
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.first
import app.di3.AppComponent
import app.find.repository.SettingsRepository
import dagger.hilt.EntryPoints
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** The SETTINGS action opens SettingsListActivity on the settings list, whose rows and switch show; the list keeps the stored navigation app usable. */
@RunWith(RobolectricTestRunner::class)
@Config(application = FindApplication::class, instrumentedPackages = ["com.google.android.gms.common"])
class SettingsListActivityTest {
    private fun start(): SettingsListActivity {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        setUpLibraryManifests(context)
        val intent = Intent("com.samsung.android.app.find.SETTINGS").setPackage(context.packageName)
        // resolveActivity with no flags checks the intent filter itself, not just that the class
        // exists.
        val resolved = context.packageManager.resolveActivity(intent, 0)
        assertEquals(SettingsListActivity::class.java.name, resolved?.activityInfo?.name)
        val activity = Robolectric.buildActivity(SettingsListActivity::class.java, intent).setup().get()
        ShadowLooper.idleMainLooper()
        return activity
    }

    /**
     * Walks the view tree depth-first and keeps only TextViews that are shown. out is shared
     * through the recursion and starts as a fresh list on the top call.
     */
    private fun texts(view: View, out: MutableList<String> = mutableListOf()): List<String> {
        if (view is TextView && view.isShown) out.add(view.text.toString())
        if (view is android.view.ViewGroup) for (i in 0 until view.childCount) texts(view.getChildAt(i), out)
        return out
    }

    @Test
    fun unsupportedMapAppIsResetAndStored() {
        // The stored navigation app is Google Maps, whose app is not installed here: the list falls
        // back to none and stores that (SettingsBindingCollector's map-type rule).
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        // Gets the settings repository through the AppComponent entry point and casts it to
        // SettingsRepository to reach setSelectedMapType and mappedSettingsFlow.
        val settings = EntryPoints.get(context, AppComponent::class.java).settingsRepositoryProvider.get() as SettingsRepository
        // The map type is stored before the activity starts, so the list reads it when it is
        // created.
        runBlocking { settings.setSelectedMapType(AccountProvider.GOOGLE) }
        val activity = start()
        // settle's result is ignored here; the assertEquals below gives the failure message if
        // NONE never arrives.
        settle { runBlocking { settings.mappedSettingsFlow.first() } == AccountProvider.NONE }
        assertEquals(AccountProvider.NONE, runBlocking { settings.mappedSettingsFlow.first() })
        ShadowLooper.idleMainLooper()
        assertTrue(texts(activity.window.decorView).contains("Not selected"))
    }

    @Test
    fun settingsActionShowsTheList() {
        val activity = start()
        val navController = (activity.supportFragmentManager.findFragmentById(R.id.settings_nav_host) as NavHostFragment).navController
        assertEquals(R.id.settingsListFragment, navController.currentDestination?.id)
        val shown = texts(activity.window.decorView)
        for (row in listOf("Notifications", "Allow devices to be found", "Navigation app", "Permissions", "Contact us",
                "Allow use of location information")) {
            // The message lists everything shown, to help when a label is missing.
            assertTrue("$row in $shown", shown.contains(row))
        }
    }

    @Test
    fun permissionsRowOpensThePermissionsScreen() {
        val activity = start()
        val navHost = activity.supportFragmentManager.findFragmentById(R.id.settings_nav_host) as NavHostFragment
        // The nav host's primaryNavigationFragment is the fragment of the current destination,
        // here the settings list.
        val list = navHost.childFragmentManager.primaryNavigationFragment as SettingsListFragment
        list.listBinding!!.thirdBottomSubText.contentLayout.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(R.id.requiredPermissionsFragment, navHost.navController.currentDestination?.id)
        // location is not granted here
        assertEquals("Not allowed", activity.findViewById<TextView>(R.id.required_permission_location_state)!!.text.toString())
    }

    @Test
    fun turningLocationInformationOffAsksBeforeWithdrawing() {
        val activity = start()
        val navHost = activity.supportFragmentManager.findFragmentById(R.id.settings_nav_host) as NavHostFragment
        val locationSwitch = (navHost.childFragmentManager.primaryNavigationFragment as SettingsListFragment).listBinding!!.mAnalyticsSwitchList
        // The switch starts on in a fresh run.
        assertTrue(locationSwitch.switchButton.isChecked)
        locationSwitch.switchButton.performClick()
        ShadowLooper.idleMainLooper()
        // the withdraw dialog asks first; the switch stays on until the user agrees
        assertTrue(activity.supportFragmentManager.findFragmentByTag("WithdrawAllowLocationDialog") != null)
        // The switch is still checked after the click, because the dialog has not been answered.
        assertTrue(locationSwitch.switchButton.isChecked)
    }
}
