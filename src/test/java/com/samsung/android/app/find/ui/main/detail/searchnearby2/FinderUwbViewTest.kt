package com.samsung.android.app.find.ui.main.detail.searchnearby2

import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.coroutines.SearchNearbyViewModel
import app.pathfinder2.AccuracyLevel
import app.pathfinder2.PathfinderDataSource
import com.samsung.android.app.find.FindApplication
import com.samsung.android.app.find.R
import com.samsung.android.app.find.settle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.lang.reflect.Proxy

/**
 * A found tag that the finder ranges (its path finder reports ranging, a direction and a distance
 * through the finder function, the path finder's listener) is followed in the UWB finder view.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = FindApplication::class, instrumentedPackages = ["com.google.android.gms.common"])
internal class FinderUwbViewTest : FinderSetUp() {
    @Test
    fun aRangedTagShowsItsDirectionAndDistanceInTheUwbFinderView() {
        val (controller, shown) = startFinder(""""ringTheTag":true""", tagType = "UWB")
        val fragment = shown!!
        val activity = controller.get()
        val context = activity.applicationContext

        // The tag comes near and the Find SDK connects it.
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
        tagFound(foundTag)
        assertTrue(settle { fragment.binding!!.frameC.visibility == View.VISIBLE })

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
