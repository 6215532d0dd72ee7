package com.samsung.android.app.find.ui.main.detail.searchnearby2

import android.content.Intent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import app.coroutines.SearchNearbyViewModel
import app.di3.AppComponent
import app.finddevice.model.DeviceFeature
import app.finddevice.model.FindDevice
import app.history2.FindClientProvider
import app.nearby.ui.SearchNearbyFragment
import app.pathfinder2.AccuracyLevel
import app.pathfinder2.PathfinderDataSource
import com.samsung.android.app.find.FindApplication
import com.samsung.android.app.find.R
import com.samsung.android.app.find.setUpLibraryManifests
import findclient.itemApi
import findclient.repositories
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.lang.reflect.Proxy
import java.util.concurrent.TimeUnit

/**
 * A found tag that the finder ranges (its path finder reports ranging, a direction and a distance
 * through the finder function, the path finder's listener) is followed in the UWB finder view.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = FindApplication::class, instrumentedPackages = ["com.google.android.gms.common"])
class FinderUwbViewTest {
    @Test
    fun aRangedTagShowsItsDirectionAndDistanceInTheUwbFinderView() {
        val context = ApplicationProvider.getApplicationContext<FindApplication>()
        setUpLibraryManifests(context)
        // A phone where the finder's Bluetooth permissions are granted: the search starts at once.
        org.robolectric.Shadows.shadowOf(context).grantPermissions("android.permission.BLUETOOTH_CONNECT", "android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_ADVERTISE")
        val client = (dagger.hilt.EntryPoints.get(context, AppComponent::class.java).findClientProviderProvider.get() as FindClientProvider).findClient
        val tag = FindDevice("tag-1", "Keys", "owner-1", 0L, app.finddevice.model.Icon2("", "", 0L), null, setOf(DeviceFeature.Ring, DeviceFeature.Uwb), false, false, false, null, null, null, null, null)
        @Suppress("UNCHECKED_CAST")
        (client.itemApi().deviceManager.devicesFlow as MutableStateFlow<List<FindDevice>>).value = listOf(tag)

        val intent = Intent(context, FinderActivity::class.java).putExtra("search_nearby_device_id", "tag-1")
        val controller = Robolectric.buildActivity(FinderActivity::class.java, intent).setup()
        val activity = controller.get()
        var fragment: SearchNearbyFragment? = null
        for (second in 0 until 120) {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
            Thread.sleep(50)
            fragment = activity.supportFragmentManager.findFragmentById(R.id.lower_sheet) as SearchNearbyFragment?
            if (fragment != null) break
        }
        ShadowLooper.idleMainLooper()

        // The SDK stand-in finds the tag.
        val foundTag = Proxy.newProxyInstance(PathfinderDataSource::class.java.classLoader, arrayOf(PathfinderDataSource::class.java)) { _, method, _ ->
            when (method.name) {
                "getDeviceId" -> "tag-1"
                "getBluetoothDevice" -> null
                "getNearbyDevices" -> emptySet<Any>()
                "getSignalState" -> MutableSharedFlow<Int>(1)
                "getStatusFlow" -> MutableStateFlow(false)
                "getErrorFlow" -> MutableStateFlow(app.finddevice.model.CommandAvailability.DEFAULT)
                else -> if (Flow::class.java.isAssignableFrom(method.returnType)) MutableStateFlow<Any?>(false) else throw UnsupportedOperationException(method.name)
            }
        } as PathfinderDataSource
        assertTrue(client.repositories.searchingOperations.deliverFound("tag-1", foundTag))
        ShadowLooper.idleMainLooper()
        assertEquals(View.VISIBLE, fragment!!.binding!!.frameC.visibility)

        // Its path finder starts ranging, then reports the tag ahead at 1.52 m.
        val finder = ViewModelProvider(activity)[SearchNearbyViewModel::class.java].functionFinder
        finder.onRangingStarted()
        ShadowLooper.idleMainLooper()
        finder.onAccuracyChanged(20, AccuracyLevel.ACCURATE)
        finder.onRssiChanged(152.0)
        ShadowLooper.idleMainLooper()

        val uwb = fragment.uwbFinderView!!
        assertEquals(View.VISIBLE, fragment.binding!!.frameD.visibility)
        assertEquals(View.GONE, fragment.binding!!.frameC.visibility)
        assertEquals("1.5m", uwb.viewBinding.emptyView!!.guideText.text.toString())
        assertEquals(context.getString(R.string.uwb_finder_direction_ahead), uwb.viewBinding.emptyView!!.statusText.text.toString())
        assertEquals(View.VISIBLE, uwb.viewBinding.content!!.arrowLayout.visibility)

        // Its close button closes the finder.
        uwb.findViewById<View>(R.id.search_nearby_finder_button_land_layout_part_3)!!.performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(activity.isFinishing)
        // Destroyed with the screen, the view stops its arrow's rotation timer.
        controller.pause().stop().destroy()
    }
}
