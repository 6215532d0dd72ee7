/*
 * Starts MainActivity under Robolectric, reaches the SheetContentFragment among MainFragment's
 * children, and checks its pager, bottom navigation, title, buttons and reload. Each test sets up
 * the library manifests before building the activity. It idles the main looper after each change
 * so posted UI work has run before the asserts. The tests cover tab order and the starting page,
 * family mode hiding the add and more buttons, reload opening the no-network screen, and reload
 * emitting the shown list type on refreshFlow.
 */
package com.samsung.android.app.find.ui.main

import com.samsung.android.app.find.setUpLibraryManifests
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.find.coroutine3.locationState
import androidx.viewpager2.widget.ViewPager2
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import app.obtazo.ui.MainFragment
import app.obtazo.ui.SheetPagerAdapter
import com.samsung.android.app.find.FindApplication
import com.samsung.android.app.find.MainActivity
import com.samsung.android.app.find.R
import com.samsung.android.app.find.core.model.type.ListType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** The main screen's bottom sheet holds SheetContentFragment: its pager pages People, Devices, Items. */
@RunWith(RobolectricTestRunner::class)
@Config(application = FindApplication::class, instrumentedPackages = ["com.google.android.gms.common"])
class SheetContentFragmentTest {
    @Test
    fun mainFragmentSheetShowsTheTabPager() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        setUpLibraryManifests(context)
        // setup() takes the activity to resumed; the idle then lets queued fragment work finish
        // before the fragments are looked up.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()

        val main = activity.supportFragmentManager.findFragmentById(R.id.main_content_container) as MainFragment
        val sheet = main.childFragmentManager.findFragmentById(R.id.sheet_content_fragment)
        assertTrue(sheet is SheetContentFragment)
        val pager = sheet!!.requireView().findViewById<ViewPager2>(R.id.pager)!!
        val adapter = pager.adapter as SheetPagerAdapter
        // Each tab is a pair, and only its ListType part is compared, in page order.
        assertEquals(listOf(ListType.People, ListType.Devices, ListType.Items), adapter.tabs.map { it.first })
        // The view model's list (Devices on a first start) picks the page and the title.
        assertEquals(1, pager.currentItem)
        assertEquals(context.getString(R.string.main_tab_devices), (sheet as SheetContentFragment).binding.titleView.text.toString())
        // The bottom tab picked is the page shown and the list type the sheet reports.
        sheet.binding.bottomNav.selectedItemId = R.id.items_tab
        ShadowLooper.idleMainLooper()
        // Items has index 2 in the tab order checked above.
        assertEquals(2, pager.currentItem)
        assertEquals(ListType.Items, sheet.getCurrentType())
    }

    @Test
    fun familyModeHidesTheAddAndMoreButtons() {
        val sheet = startSheet()
        // On People outside family mode both buttons show.
        sheet.binding.bottomNav.selectedItemId = R.id.people_tab
        ShadowLooper.idleMainLooper()
        assertEquals(View.VISIBLE, sheet.binding.addIcon.visibility)
        assertEquals(View.VISIBLE, sheet.binding.moreIcon.visibility)
        // The people's family mode hides them; leaving it shows them again.
        sheet.dialogViewModel.locationState.value = true
        ShadowLooper.idleMainLooper()
        assertEquals(View.GONE, sheet.binding.addIcon.visibility)
        assertEquals(View.GONE, sheet.binding.moreIcon.visibility)
        sheet.dialogViewModel.locationState.value = false
        ShadowLooper.idleMainLooper()
        assertEquals(View.VISIBLE, sheet.binding.addIcon.visibility)
    }

    @Test
    fun reloadWithoutNetworkOpensTheNoNetworkScreen() {
        val sheet = startSheet()
        val context = sheet.requireContext()
        val connectivity = context.getSystemService(android.content.Context.CONNECTIVITY_SERVICE) as android.net.ConnectivityManager
        // Both the default-network flag and the active network info report no connection, so any
        // reload check sees none.
        org.robolectric.Shadows.shadowOf(connectivity).setDefaultNetworkActive(false)
        org.robolectric.Shadows.shadowOf(connectivity).setActiveNetworkInfo(null)
        sheet.binding.reloadButton.performClick()
        // The no-network screen is started as an activity; if nothing was started, started is null
        // and the next line throws.
        val started = org.robolectric.Shadows.shadowOf(sheet.requireActivity()).nextStartedActivity
        assertEquals(com.samsung.android.app.find.ui.dialog.NoNetworkDialog::class.java.name, started.component!!.className)
    }

    @Test
    fun reloadAsksTheShownListToFetchAgain() {
        val sheet = startSheet()
        sheet.binding.bottomNav.selectedItemId = R.id.people_tab
        ShadowLooper.idleMainLooper()
        val refreshed = mutableListOf<Any>()
        // UNDISPATCHED subscribes at once, before the click, so the emission is not missed;
        // cancelling after the idle records only what was emitted up to then.
        val job = sheet.viewLifecycleOwner.lifecycleScope.launch(start = kotlinx.coroutines.CoroutineStart.UNDISPATCHED) {
            sheet.listViewModel.refreshFlow.collect { refreshed.add(it) }
        }
        sheet.binding.reloadButton.performClick()
        ShadowLooper.idleMainLooper()
        job.cancel()
        // the People list's refresh (PeopleFragment fetches its people again on it)
        assertEquals(listOf<Any>(ListType.People), refreshed)
    }

    /**
     * The same startup as the first test: manifests, activity to resumed, an idle, then the sheet
     * inside MainFragment by its container id.
     */
    private fun startSheet(): SheetContentFragment {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        setUpLibraryManifests(context)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        val main = activity.supportFragmentManager.findFragmentById(R.id.main_content_container) as MainFragment
        return main.childFragmentManager.findFragmentById(R.id.sheet_content_fragment) as SheetContentFragment
    }
}
