/*
 * Drives the real settings activity under Robolectric: one package is registered with the shadow
 * package manager, the activity is started with the SETTINGS intent, and the list fragment's row
 * is clicked to reach the chooser. The chooser's single row must show that app unchecked. A click
 * must then change the settings repository's mapped flow to GOOGLE and check the row's radio
 * button. The main looper is idled after each navigation step, and waitFor polls the list and the
 * stored value, which both change asynchronously.
 */
package com.samsung.android.app.find.ui.settings.navigationapp

import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.data.prefs.AccountProvider
import app.di3.AppComponent
import app.find.repository.SettingsRepository
import app.navigation2.AppViewHolder
import com.samsung.android.app.find.FindApplication
import com.samsung.android.app.find.R
import com.samsung.android.app.find.setUpLibraryManifests
import com.samsung.android.app.find.ui.settings.SettingsListActivity
import com.samsung.android.app.find.ui.settings.SettingsListFragment
import com.samsung.android.app.find.waitFor
import dagger.hilt.EntryPoints
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** The settings list's "Navigation app" row opens the chooser, which lists the installed navigation apps and stores the one tapped. */
@RunWith(RobolectricTestRunner::class)
@Config(application = FindApplication::class, instrumentedPackages = ["com.google.android.gms.common"])
class NavigationAppFragmentTest {
    /**
     * The application context shares the package manager that the activity later queries.
     */
    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()

    /**
     * Registers the package with both a PackageInfo and an icon, so the chooser can find the app
     * and draw it.
     */
    private fun install(packageName: String) {
        shadowOf(context.packageManager).installPackage(PackageInfo().also { info ->
            info.packageName = packageName
            info.applicationInfo = ApplicationInfo().also { it.packageName = packageName }
        })
        shadowOf(context.packageManager).setApplicationIcon(packageName, ColorDrawable(Color.BLUE))
    }

    @Test
    fun theRowListsTheInstalledAppAndStoresTheOneTapped() {
        // Installed before the activity is built, so the chooser's lookup already sees it.
        install("com.google.android.apps.maps")
        setUpLibraryManifests(context)
        // Fetched from the application's component, so its flow reflects what the chooser stores.
        val settings = EntryPoints.get(context, AppComponent::class.java).settingsRepositoryProvider.get() as SettingsRepository
        val intent = Intent("com.samsung.android.app.find.SETTINGS").setPackage(context.packageName)
        val activity = Robolectric.buildActivity(SettingsListActivity::class.java, intent).setup().get()
        // Runs pending main-thread work such as fragment transactions before the nav host is
        // looked up.
        ShadowLooper.idleMainLooper()
        val navHost = activity.supportFragmentManager.findFragmentById(R.id.settings_nav_host) as NavHostFragment
        (navHost.childFragmentManager.primaryNavigationFragment as SettingsListFragment).listBinding!!.fourthSubText.contentLayout.performClick()
        // Lets the navigation started by the click finish before currentDestination is read.
        ShadowLooper.idleMainLooper()
        assertEquals(R.id.navigationAppFragment, navHost.navController.currentDestination?.id)

        val chooser = navHost.childFragmentManager.primaryNavigationFragment as NavigationAppFragment
        val rows = chooser.listBinding.recyclerView
        // The list fills asynchronously, so this waits for both the single item and its bound view
        // holder; otherwise the cast below would get null.
        waitFor { rows.adapter!!.itemCount == 1 && rows.findViewHolderForAdapterPosition(0) != null }
        val row = rows.findViewHolderForAdapterPosition(0) as AppViewHolder
        assertEquals("Google Maps", (row.binding.titleView as TextView).text.toString())
        // Before any tap, the installed app is not selected.
        assertTrue(!row.binding.radioButton.isChecked)

        row.binding.root.performClick()
        // Storing is asynchronous, so this polls the flow's first value until it is GOOGLE.
        waitFor { runBlocking { settings.mappedSettingsFlow.first() } == AccountProvider.GOOGLE }
        // The view holder is fetched again on each poll because rebinding may replace it.
        waitFor { (rows.findViewHolderForAdapterPosition(0) as AppViewHolder).binding.radioButton.isChecked }
    }
}
