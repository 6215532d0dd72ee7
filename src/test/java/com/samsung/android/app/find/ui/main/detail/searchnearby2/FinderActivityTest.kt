package com.samsung.android.app.find.ui.main.detail.searchnearby2

import app.coroutines.ConnectionFunction
import app.coroutines.FinderFunction
import app.pathfinder2.PathfinderDataSource
import app.nearby.ui.SearchNearbyFragment
import app.find.network.scanning
import com.samsung.android.app.find.FindApplication
import com.samsung.android.app.find.settle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.lang.reflect.Proxy

/** FinderActivity, on the app's own DI, resolves the tag it is started for; its finder scans for the tag and follows it once found. */
@RunWith(RobolectricTestRunner::class)
@Config(application = FindApplication::class, instrumentedPackages = ["com.google.android.gms.common"])
internal class FinderActivityTest : FinderSetUp() {
    @Test
    fun finderStartsForATagAndScansForIt() {
        val (controller, fragment) = startFinder("")
        val activity = controller.get()
        assertTrue("the finder screen is in the lower sheet", fragment is SearchNearbyFragment)
        assertEquals("tag-1", activity.viewModel.findingDeviceModel.deviceId)
        assertEquals("Keys", activity.viewModel.toastEvent.value)
        assertTrue("the tag scanner scans for the tag", findClient.scanning.containsKey("tag-1"))

        // The tag comes near and the Find SDK connects it: the screen shows it found, and the connection and finder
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
        tagFound(foundTag)
        // The searching view gives way to the BLE finder view.
        val frames = (fragment as SearchNearbyFragment).binding!!
        assertTrue(settle { frames.frameC.visibility == android.view.View.VISIBLE })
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
