package com.samsung.android.app.find.ui.main.detail.searchnearby2

import com.samsung.android.app.find.setUpLibraryManifests
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import app.di3.AppComponent
import app.coroutines.ConnectionFunction
import app.coroutines.FinderFunction
import app.finddevice.model.FindDevice
import app.pathfinder2.PathfinderDataSource
import app.history2.FindClientProvider
import app.nearby.ui.SearchNearbyFragment
import com.samsung.android.app.find.FindApplication
import com.samsung.android.app.find.R
import findclient.itemApi
import findclient.repositories
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.lang.reflect.Proxy
import java.util.concurrent.TimeUnit

/** FinderActivity, on the app's own DI, resolves the tag it is started for; its finder scans for the tag and follows it once found. */
@RunWith(RobolectricTestRunner::class)
@Config(application = FindApplication::class, instrumentedPackages = ["com.google.android.gms.common"])
class FinderActivityTest {
    @Test
    fun finderStartsForATagAndScansForIt() {
        val context = ApplicationProvider.getApplicationContext<FindApplication>()
        setUpLibraryManifests(context)
        // A phone where the finder's Bluetooth permissions are granted: the search starts at once.
        org.robolectric.Shadows.shadowOf(context).grantPermissions("android.permission.BLUETOOTH_CONNECT", "android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_ADVERTISE")
        // The Find SDK stand-in lists the user's tag.
        val client = (dagger.hilt.EntryPoints.get(context, AppComponent::class.java).findClientProviderProvider.get() as FindClientProvider).findClient
        val tag = FindDevice("tag-1", "Keys", "owner-1", 0L, app.finddevice.model.Icon2("", "", 0L), null, emptySet<Any>(), false, false, false, null, null, null, null, null)
        @Suppress("UNCHECKED_CAST")
        (client.itemApi().deviceManager.devicesFlow as MutableStateFlow<List<FindDevice>>).value = listOf(tag)

        val intent = Intent(context, FinderActivity::class.java).putExtra("search_nearby_device_id", "tag-1")
        val activity = Robolectric.buildActivity(FinderActivity::class.java, intent).setup().get()
        // The UWB check waits up to 30 s for the MCF service (no stand-in subscribes), and the item
        // list up to 5 s for the account's user id, before the device is resolved.
        // The item list's Room flows answer on their own threads: real time passes as well.
        var fragment: androidx.fragment.app.Fragment? = null
        for (second in 0 until 120) {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
            Thread.sleep(50)
            fragment = activity.supportFragmentManager.findFragmentById(R.id.lower_sheet)
            if (fragment != null) break
        }
        ShadowLooper.idleMainLooper()
        assertTrue("the finder screen is in the lower sheet", fragment is SearchNearbyFragment)
        assertEquals("tag-1", activity.viewModel.findingDeviceModel.deviceId)
        assertEquals("Keys", activity.viewModel.toastEvent.value)
        assertTrue("the tag scanner scans for the tag", client.repositories.searchingOperations.scanning.containsKey("tag-1"))

        // The SDK stand-in finds the tag: the screen shows it found, and the connection and finder
        // functions follow the found tag's data source.
        val tracking = MutableStateFlow<Any?>("connected")
        val foundTag = Proxy.newProxyInstance(PathfinderDataSource::class.java.classLoader, arrayOf(PathfinderDataSource::class.java)) { _, method, _ ->
            when (method.name) {
                "getDeviceId" -> "tag-1"
                "getBluetoothDevice" -> null
                "getNearbyDevices" -> emptySet<Any>()
                "getTrackingState" -> tracking
                "getSignalState" -> MutableStateFlow(-70)
                "getErrorFlow" -> MutableStateFlow(app.finddevice.model.CommandAvailability.DEFAULT)
                else -> if (Flow::class.java.isAssignableFrom(method.returnType)) MutableStateFlow<Any?>(false) else throw UnsupportedOperationException(method.name)
            }
        } as PathfinderDataSource
        assertTrue(client.repositories.searchingOperations.deliverFound("tag-1", foundTag))
        ShadowLooper.idleMainLooper()
        // The searching view gives way to the BLE finder view.
        val frames = (fragment as SearchNearbyFragment).binding!!
        assertEquals(android.view.View.GONE, frames.frameA.visibility)
        assertEquals(android.view.View.VISIBLE, frames.frameC.visibility)
        val functions = activity.viewModel.functionList
        assertSame(foundTag, functions.filterIsInstance<FinderFunction>().single().dataSource)
        assertEquals("connected", functions.filterIsInstance<ConnectionFunction>().single().connectionLiveData.value)

        // The view model closes the finder (a share stopped): the activity answers the user id.
        activity.viewModel.requestDestroy(app.nearby.ui.SetResultAction("owner-1", 1))
        ShadowLooper.idleMainLooper()
        assertTrue(activity.isFinishing)
        val shadow = org.robolectric.Shadows.shadowOf(activity)
        assertEquals(10, shadow.resultCode)
        assertEquals("owner-1", shadow.resultIntent.getStringExtra("search_nearby_user_id"))
    }
}
