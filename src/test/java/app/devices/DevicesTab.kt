package app.devices

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.test.core.app.ApplicationProvider
import app.data.local.DatabaseDataSource
import app.di3.AppComponent
import app.entity.LocalDeviceEntity
import app.entity.ManageDeviceEntity
import app.find.network.onMainLooper
import app.find.repository.DetailRepositoryImpl
import app.find.repository.LocationRepository
import com.samsung.android.app.find.core.model.location.LocationModel
import app.find.server.LocalFindServer
import app.ui.binding.DeviceListBaseBinding
import app.ui.binding.GridItemsBaseBinding
import com.samsung.android.app.find.FindApplication
import com.samsung.android.app.find.MainActivity
import com.samsung.android.app.find.core.database.AppDatabase
import com.samsung.android.app.find.setUpLibraryManifests
import com.samsung.android.app.find.waitFor
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowLooper

private fun allFragments(fm: FragmentManager): List<Fragment> =
    fm.fragments.flatMap { listOf(it) + allFragments(it.childFragmentManager) }

/** The main screen openDevicesTab started last (a test's @After destroys it). */
var startedMain: org.robolectric.android.controller.ActivityController<MainActivity>? = null

/**
 * Starts the app's main screen on [server] with my tablet d1 (or a device of another [type], with its [locations]) in the app's database, its detail fetched by the
 * app's detail repository (its [features] as the server tells them), and returns the Devices tab once d1's row
 * shows, expanded.
 */
fun openDevicesTab(server: LocalFindServer, features: String = "{}", type: String = "TAB", locations: List<LocationModel> = emptyList()): Pair<MainActivity, DeviceListFragment> {
    val context = ApplicationProvider.getApplicationContext<android.content.Context>()
    context.openFileOutput("domain_url.dat", 0).bufferedWriter().use { it.write(server.baseUrl()) }
    server.answer("GET", "/devices/d1", 200,
        """{"requestId":"r","timeCurrent":1,"item":{"type":"$type","features":$features,"ring":[{"units":"","status":4,"timeUpdated":1}]}}""")
    setUpLibraryManifests(context)
    val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
    startedMain = controller
    val activity = controller.get()
    ShadowLooper.idleMainLooper()
    val component = (context as FindApplication).componentManager.generatedComponent() as AppComponent
    val local = DatabaseDataSource(component.appDatabaseProvider.get() as AppDatabase, context)
    onMainLooper { local.addDevice(LocalDeviceEntity("d1", "", "h1", "ME", "me", "", "", "Galaxy Tab", "", type, "", "", "", 0)) }
    // its manage row, as the sync chain's manage step stores it: the device screens read it mapped
    onMainLooper { local.insertManageData(listOf(ManageDeviceEntity("d1", 0, true, "me"))) }
    if (locations.isNotEmpty()) onMainLooper { (component.locationRepositoryProvider.get() as LocationRepository).saveLocations("h1", locations) }
    val details = component.detailRepositoryProvider.get() as DetailRepositoryImpl
    onMainLooper { details.fetchDeviceDetail("d1", "me", "DEVICES", "", null) }

    val list = allFragments(activity.supportFragmentManager).filterIsInstance<DeviceListFragment>().single()
    val rows = list.binding.recyclerView
    waitFor { rows.adapter!!.itemCount > 0 && rows.findViewHolderForAdapterPosition(0) != null }
    // a tap on the row expands it
    (rows.findViewHolderForAdapterPosition(0) as DeviceListViewHolder).binding.emptyPanel.performClick()
    waitFor { (rows.findViewHolderForAdapterPosition(0) as DeviceListViewHolder).binding.panel.visibility == View.VISIBLE }
    return activity to list
}

/** The expanded first row of the Devices tab (DeviceListAdapter2's row). */
fun DeviceListFragment.firstRow(): DeviceListViewHolder =
    binding.recyclerView.findViewHolderForAdapterPosition(0) as DeviceListViewHolder

/** The row's grid of actions (layout_device_list_item_expanded), by the name the tests read. */
val DeviceListBaseBinding.includedLayout: GridItemsBaseBinding get() = item
