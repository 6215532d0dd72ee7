package com.samsung.android.app.find.ui.main.detail.searchnearby2

import android.widget.TextView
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

/** A tag found by the finder is followed in the BLE finder view: its signal, its ring button and cancel. */
@RunWith(RobolectricTestRunner::class)
@Config(application = FindApplication::class, instrumentedPackages = ["com.google.android.gms.common"])
internal class FinderBleViewTest : FinderSetUp() {
    @Test
    fun aFoundTagIsFollowedInTheBleFinderView() {
        val (controller, fragment) = startFinder(""""ringTheTag":true""")
        val activity = controller.get()
        val context = activity.applicationContext

        // The tag comes near and the Find SDK connects it; its live data reports the signal and rings on request.
        val signal = MutableSharedFlow<Int>(1)
        val ringing = MutableStateFlow(false)
        val foundTag = Proxy.newProxyInstance(PathfinderDataSource::class.java.classLoader, arrayOf(PathfinderDataSource::class.java)) { _, method, _ ->
            when (method.name) {
                "getDeviceId" -> "tag-1"
                "getBluetoothDevice" -> null
                "getNearbyDevices" -> emptySet<Any>()
                "getSignalState" -> signal
                "getStatusFlow" -> ringing
                "getErrorFlow" -> MutableStateFlow(app.finddevice.model.CommandAvailability.DEFAULT)
                // Start ringing: the tag rings.
                "awaitDeviceStatus" -> { ringing.value = true; Result.success(Unit) }
                else -> if (Flow::class.java.isAssignableFrom(method.returnType)) MutableStateFlow<Any?>(false) else throw UnsupportedOperationException(method.name)
            }
        } as PathfinderDataSource
        tagFound(foundTag)
        assertTrue(settle { fragment!!.binding!!.frameC.visibility == android.view.View.VISIBLE })

        val finder = fragment!!.bleFinderView!!
        assertEquals(android.view.View.VISIBLE, fragment.binding!!.frameC.visibility)
        assertEquals(context.getString(R.string.tracker_msg_move_to_find), (finder.binding.sheetState.guideText as TextView).text.toString())

        // A strong signal: the tag is very close; a weak one: it cannot be detected.
        signal.tryEmit(-55)
        ShadowLooper.idleMainLooper()
        assertEquals(context.getString(R.string.tracker_msg_phone_close), (finder.binding.sheetState.statusText as TextView).text.toString())
        signal.tryEmit(-85)
        ShadowLooper.idleMainLooper()
        assertEquals(context.getString(R.string.tracker_msg_cannot_detect), (finder.binding.sheetState.statusText as TextView).text.toString())

        // The ring button rings the tag, and its description says so.
        val ring = finder.findViewById<android.view.View>(R.id.action_button)!!
        assertEquals(android.view.View.VISIBLE, ring.visibility)
        ring.performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(ringing.value)
        assertEquals(context.getString(R.string.tracker_label_finder_ring) + " " + context.getString(R.string.tracker_label_precise_finder_on), ring.contentDescription.toString())

        // Cancel closes the finder, and the scan for the tag ends with it.
        finder.findViewById<android.view.View>(R.id.cancel_button)!!.performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(activity.isFinishing)
    }
}
