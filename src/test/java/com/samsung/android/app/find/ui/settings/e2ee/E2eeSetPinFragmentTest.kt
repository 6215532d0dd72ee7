package com.samsung.android.app.find.ui.settings.e2ee

import android.content.Intent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.di3.AppComponent
import app.find.repository.SettingsRepository
import com.samsung.android.app.find.FindApplication
import com.samsung.android.app.find.R
import com.samsung.android.app.find.setUpLibraryManifests
import com.samsung.android.app.find.ui.settings.SettingsListActivity
import dagger.hilt.EntryPoints
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/**
 * The e2ee set-PIN screen in the settings host: a PIN is asked twice, a differing confirmation is
 * refused, and a matching one is handed to E2eeSetPinViewModel.setPin.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = FindApplication::class, instrumentedPackages = ["com.google.android.gms.common"])
class E2eeSetPinFragmentTest {
    private lateinit var navHost: NavHostFragment
    private var destId = 0

    private fun start(): E2eeSetPinFragment {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        setUpLibraryManifests(context)
        val intent = Intent("com.samsung.android.app.find.SETTINGS").setPackage(context.packageName)
        val activity = Robolectric.buildActivity(SettingsListActivity::class.java, intent).setup().get()
        ShadowLooper.idleMainLooper()
        navHost = activity.supportFragmentManager.findFragmentById(R.id.settings_nav_host) as NavHostFragment
        val nav = navHost.navController
        // The settings graph has no set-PIN destination yet (its parent, E2eeSettingsFragment, is
        // not in the build): one is added the way the graph would declare it.
        val dest = nav.navigatorProvider.getNavigator(FragmentNavigator::class.java).createDestination()
        dest.id = android.view.View.generateViewId()
        dest.setClassName(E2eeSetPinFragment::class.java.name)
        destId = dest.id
        nav.graph.addDestination(dest)
        nav.navigate(destId)
        ShadowLooper.idleMainLooper()
        return navHost.childFragmentManager.primaryNavigationFragment as E2eeSetPinFragment
    }

    private fun enter(fragment: E2eeSetPinFragment, pin: String) {
        pin.forEachIndexed { i, c -> fragment.pinBoxes[i].setText(c.toString()) }
        fragment.pinBoxes[5].onEditorAction(EditorInfo.IME_ACTION_DONE)
        ShadowLooper.idleMainLooper()
    }

    private fun guide(fragment: E2eeSetPinFragment) =
        fragment.requireView().findViewById<TextView>(R.id.e2ee_set_pin_guide)!!.text.toString()

    @Test
    fun pinIsAskedTwiceAndAMismatchIsRefused() {
        val fragment = start()
        assertEquals("Enter a 6-digit PIN.", guide(fragment))
        // Done with five digits submits nothing.
        "12345".forEachIndexed { i, c -> fragment.pinBoxes[i].setText(c.toString()) }
        fragment.pinBoxes[4].onEditorAction(EditorInfo.IME_ACTION_DONE)
        assertFalse(fragment.isPinComplete())
        assertEquals("", fragment.viewModel.firstPin)

        fragment.pinBoxes.forEach { it.setText(null) }
        enter(fragment, "123456")
        assertEquals("123456", fragment.viewModel.firstPin)
        assertEquals("Enter the PIN again to confirm it.", guide(fragment))
        assertEquals("", fragment.pinSupplier())

        enter(fragment, "654321")
        assertEquals("The PINs don't match. Enter the PIN again to confirm it.", guide(fragment))
        assertEquals("123456", fragment.viewModel.firstPin)
        assertEquals("", fragment.viewModel.secondPin)
        assertEquals(destId, navHost.navController.currentDestination?.id)
    }

    @Test
    fun matchingPinIsSetAndTheScreenCloses() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val fragment = start()
        enter(fragment, "246810")
        enter(fragment, "246810")
        // setPin waits up to 5 s for the FME service, which is not present here.
        ShadowLooper.idleMainLooper(6, java.util.concurrent.TimeUnit.SECONDS)
        for (i in 0 until 100) {
            if (navHost.navController.currentDestination?.id != destId) break
            Thread.sleep(10)
            ShadowLooper.idleMainLooper()
        }
        assertEquals(R.id.settingsListFragment, navHost.navController.currentDestination?.id)
        // No FME service gives a key pair here, so setPin stores no PIN (its null key pair rule).
        val settings = EntryPoints.get(context, AppComponent::class.java).settingsRepositoryProvider.get() as SettingsRepository
        assertTrue(runBlocking { settings.getSettingsFlow().first() }.pinCode.isEmpty())
    }
}
