/*
 * Drives the manage list screen on the app's own DI graph and database. open stores devices and
 * any saved manage rows, then starts ManageListActivity either from the Devices tab's more menu or
 * through WindowUtils.openManageList; in both paths launch checks that the captured intent
 * resolves to ManageListActivity before building it. Every activity controller started goes into
 * controllers and is torn down after the test. rows waits until the list shows the expected count
 * with a holder for each row, done presses the Done button, and stored reads back the saved manage
 * rows so tests can check order and checkbox state.
 */
package app.devices.manage

import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.data.local.DatabaseDataSource
import app.di3.AppComponent
import app.entity.LocalDeviceEntity
import app.entity.ManageDeviceEntity
import app.find.network.onMainLooper
import app.permission.WindowUtils
import app.data.prefs.AppPreferencesDataSource
import app.obtazo.ui.MainFragment
import com.samsung.android.app.find.FindApplication
import com.samsung.android.app.find.MainActivity
import com.samsung.android.app.find.R
import com.samsung.android.app.find.ui.main.SheetContentFragment
import com.samsung.android.app.find.core.database.AppDatabase
import com.samsung.android.app.find.setUpLibraryManifests
import com.samsung.android.app.find.ui.main.more.ManageListActivity
import com.samsung.android.app.find.waitFor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** The manage devices screen, opened as the app opens it (WindowUtils.openManageList), on the app's own DI and database. */
@RunWith(RobolectricTestRunner::class)
@Config(application = FindApplication::class, instrumentedPackages = ["com.google.android.gms.common"])
class ManageDataFragmentTest {
    private val context = ApplicationProvider.getApplicationContext<FindApplication>()
    /**
     * Getters, so each use looks up the generated component and makes a fresh DatabaseDataSource
     * over the same database.
     */
    private val component get() = context.componentManager.generatedComponent() as AppComponent
    private val local get() = DatabaseDataSource(component.appDatabaseProvider.get() as AppDatabase, context)
    private val controllers = ArrayList<ActivityController<*>>()

    @After
    fun close() = controllers.reversed().forEach { it.pause().stop().destroy() }

    /**
     * Stores my [devices] (id to name) with their saved manage rows and opens the screen for [type]: from the main
     * screen's more menu on that tab ([fromMenu]), or by the call the menu makes.
     */
    private fun open(type: String, devices: List<Pair<String, String>>, manage: List<ManageDeviceEntity>, fromMenu: Boolean = false): ManageDataFragment {
        setUpLibraryManifests(context)
        onMainLooper {
            // Each device gets hash "h", owner "me" and type PHONE; only its id and name vary.
            devices.forEach { local.addDevice(LocalDeviceEntity(it.first, "", "h", "ME", "me", "", "", it.second, "", "PHONE", "", "", "", 0)) }
            // Manage rows are written only when the test gives some, so the empty case stores
            // none.
            if (manage.isNotEmpty()) local.updateManagedData(manage)
        }
        val activity = if (fromMenu) startFromMenu() else start(type)
        return activity.supportFragmentManager.fragments.filterIsInstance<ManageDataFragment>().single()
    }

    /** The Devices tab's more menu: its manage entry. */
    private fun startFromMenu(): ManageListActivity {
        // Onboarding is marked done before MainActivity starts; the lookups below expect
        // MainFragment in the main content container.
        onMainLooper { (component.appPreferencesDataSourceProvider.get() as AppPreferencesDataSource).setDoneOnboarding(true) }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().also { controllers.add(it) }
        val mainFragment = main.get().supportFragmentManager.findFragmentById(R.id.main_content_container) as MainFragment
        val sheet = mainFragment.childFragmentManager.findFragmentById(R.id.sheet_content_fragment) as SheetContentFragment
        // The Devices tab is selected first, because the menu entry checked below belongs to that
        // tab's more menu.
        sheet.binding.bottomNav.selectedItemId = R.id.devices_tab
        sheet.binding.moreIcon.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals("Manage devices", sheet.popupMenuHelper!!.menu.findItem(R.id.action_manage).title.toString())
        // performIdentifierAction returns true once the item is handled; the activity it started
        // is then read from the main activity's shadow.
        assertTrue(sheet.popupMenuHelper!!.menu.performIdentifierAction(R.id.action_manage, 0))
        return launch(shadowOf(main.get()).nextStartedActivity)
    }

    /** Opens the manage list of [type] as the app does (WindowUtils.openManageList). */
    private fun start(type: String): ManageListActivity {
        val caller = Robolectric.buildActivity(AppCompatActivity::class.java).setup().also { controllers.add(it) }.get()
        WindowUtils.openManageList(caller, type)
        return launch(shadowOf(caller).nextStartedActivity)
    }

    private fun launch(intent: Intent): ManageListActivity {
        // Resolving through the package manager checks that the manifest declares the target, not
        // only that the intent names the class.
        assertEquals(ManageListActivity::class.java.name, context.packageManager.resolveActivity(intent, 0)?.activityInfo?.name)
        val activity = Robolectric.buildActivity(ManageListActivity::class.java, intent).setup().also { controllers.add(it) }.get()
        ShadowLooper.idleMainLooper()
        return activity
    }

    /**
     * Reads on Dispatchers.IO and blocks the test thread until the list is back.
     */
    private fun stored() = runBlocking(Dispatchers.IO) { local.getManageDataList() }

    private fun ManageDataFragment.rows(count: Int): List<DetailViewHolder> {
        val list = listBinding!!.recyclerView
        // Waits for exactly count items and a holder at every position, since the list fills after
        // the fragment starts.
        waitFor { list.adapter!!.itemCount == count && (0 until count).all { list.findViewHolderForAdapterPosition(it) != null } }
        return (0 until count).map { list.findViewHolderForAdapterPosition(it) as DetailViewHolder }
    }

    private fun ManageDataFragment.done() =
        binding!!.buttonBar.let { bar -> (0 until bar.childCount).map { bar.getChildAt(it) as Button }.single { it.text == getString(R.string.edit_mode_done) } }.performClick()

    @Test
    fun devicesShowInTheirSavedOrderAndDoneStoresTheNewOrderAndBoxes() {
        // Saved rows give d1 order 1, checked, and d2 order 0, unchecked, so the list shows Galaxy
        // Watch then Galaxy S24 with boxes false then true.
        val fragment = open("Devices", listOf("d1" to "Galaxy S24", "d2" to "Galaxy Watch"),
            listOf(ManageDeviceEntity("d1", 1, true, "me"), ManageDeviceEntity("d2", 0, false, "me")), fromMenu = true)
        assertEquals("Manage devices", fragment.binding!!.toolbarSection.mToolbar.title.toString())
        var rows = fragment.rows(2)
        assertEquals(listOf("Galaxy Watch", "Galaxy S24"), rows.map { it.binding.title.text.toString() })
        assertEquals(listOf(false, true), rows.map { it.binding.checkBox.isChecked })
        assertEquals(View.GONE, fragment.listBinding!!.titleView.visibility)

        // a tap on the phone's row clears its box; dragging it up puts it first
        rows[1].binding.layout.performClick()
        assertFalse(rows[1].binding.checkBox.isChecked)
        // Calls the adapter's move directly instead of dragging; moving position 1 to 0 puts d1
        // first.
        fragment.deviceAdapter.onItemMoved(fragment.listBinding!!.recyclerView, 1, 0)
        ShadowLooper.idleMainLooper()
        rows = fragment.rows(2)
        assertEquals(listOf("Galaxy S24", "Galaxy Watch"), rows.map { it.binding.title.text.toString() })

        fragment.done()
        waitFor { fragment.requireActivity().isFinishing }
        // After Done, d1 is stored at order 0 and d2 at 1, and both boxes are off: d1 was cleared
        // by the tap and d2 was saved unchecked.
        assertEquals(listOf(ManageDeviceEntity("d1", 0, false, "me"), ManageDeviceEntity("d2", 1, false, "me")),
            stored().sortedBy { it.deviceId })
    }

    @Test
    fun withoutANetworkDoneStoresNothingAndOpensTheNoNetworkScreen() {
        val fragment = open("Devices", listOf("d1" to "Galaxy S24", "d2" to "Galaxy Watch"),
            listOf(ManageDeviceEntity("d1", 0, true, "me"), ManageDeviceEntity("d2", 1, true, "me")))
        fragment.rows(2)
        fragment.deviceAdapter.onItemMoved(fragment.listBinding!!.recyclerView, 0, 1)
        // With no active network info the device looks offline to ConnectivityManager.
        shadowOf(context.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        fragment.done()
        ShadowLooper.idleMainLooper()
        assertFalse(fragment.requireActivity().isFinishing)
        assertEquals("com.samsung.android.app.find.ui.dialog.NoNetworkDialog", shadowOf(fragment.requireActivity()).nextStartedActivity.component!!.className)
        // The saved orders are still 0 and 1, so the move made before Done was not stored.
        assertEquals(listOf(0, 1), stored().sortedBy { it.deviceId }.map { it.order })
    }

    @Test
    fun theItemsListIsTitledForItemsAndTellsWhenThereAreNone() {
        // The Items list, with no devices and no manage rows at all.
        val fragment = open("Items", emptyList(), emptyList())
        assertEquals("Manage items", fragment.binding!!.toolbarSection.mToolbar.title.toString())
        val empty = fragment.listBinding!!.titleView
        waitFor { empty.visibility == View.VISIBLE }
        assertEquals("No registered items to manage", empty.text.toString())
        // The Items list is backed by ManageItemAdapter.
        assertTrue(fragment.listBinding!!.recyclerView.adapter is ManageItemAdapter)
    }

    @Test
    fun peopleOpensTheManagePeopleScreenAndAnotherListClosesTheHost() {
        setUpLibraryManifests(context)
        // The People list hosts a ManagePeopleFragment as its only fragment.
        val people = start("People").supportFragmentManager.fragments.single() as ManagePeopleFragment
        assertEquals("Manage people", people.binding!!.toolbarSection.mToolbar.title.toString())
        // For "Map" the host activity is expected to finish itself.
        assertTrue(start("Map").isFinishing)
    }
}
