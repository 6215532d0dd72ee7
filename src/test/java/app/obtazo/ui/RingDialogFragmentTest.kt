package app.obtazo.ui

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.data.prefs.AppStateBuilder
import app.data.prefs.UserSettings
import app.devices.firstRow
import app.devices.includedLayout
import app.devices.openDevicesTab
import app.find.network.AppSetUp
import app.find.network.onMainLooper
import app.find.repository.InMemoryAndroidKeyStore
import app.find.repository.RingRepositoryImpl
import com.samsung.android.app.find.FindApplication
import com.samsung.android.app.find.R
import com.samsung.android.app.find.settle
import com.samsung.android.app.find.ui.main.detail.DeviceDetailFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * The ring dialog, opened by a device detail's Ring (Devices tab, the device's detail) on the app's own DI: it shows the
 * device with its ring route chosen, and the ring it sends reaches the server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = FindApplication::class, instrumentedPackages = ["com.google.android.gms.common"])
class RingDialogFragmentTest : AppSetUp() {
    @Test
    fun theDialogsRingReachesTheServer() {
        InMemoryAndroidKeyStore.install()
        server.answer("POST", "/devices/d1/operation/RING", 200, """{"item":{"result":"SUCCESS","operationId":"op1"}}""")
        // a tablet of mine (no D2D link), its detail, Ring
        val (activity, list) = openDevicesTab(server)
        // this phone's own device id, which a ring request names as its sender
        onMainLooper { context.preferenceManager.updateData { (it.toBuilder() as AppStateBuilder).setCurrentDeviceId("own").build() as UserSettings } }
        (list.firstRow().binding.includedLayout.ringItem.getChildAt(0) as ViewGroup).performClick()
        ShadowLooper.idleMainLooper()
        val detail = activity.supportFragmentManager.findFragmentById(R.id.cl_container_layout) as DeviceDetailFragment
        detail.requireView().findViewById<View>(R.id.device_detail_ring_button)!!.performClick()
        ShadowLooper.idleMainLooper()
        val dialog = (detail.childFragmentManager.findFragmentByTag("RingDialogFragment") as RingDialogFragment).dialog!!

        // the dialog shows the device (ready to ring: the subtitle tells what will happen), and by its first state the
        // ring repository has chosen its route (no D2D link: the server), so a ring from the first moment goes there
        val subtitle = dialog.findViewById<TextView>(R.id.subtitle)!!
        assertTrue(settle { subtitle.text.isNotEmpty() })
        assertTrue(subtitle.text.toString(), subtitle.text.contains("Galaxy Tab"))
        assertEquals("SERVER", (component.binding226.get() as RingRepositoryImpl).requestType)
        // a ready device is rung by the dialog itself 100 ms after it shows (its ring button does the same)
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        assertTrue(settle { server.requests().any { it.method == "POST" && it.path.startsWith("/devices/") } })
        val ring = server.requests().first { it.method == "POST" && it.path.startsWith("/devices/") }
        assertEquals("/devices/d1/operation/RING", ring.path.substringBefore('?'))
        assertTrue(ring.body, ring.body.contains("start"))
    }
}
