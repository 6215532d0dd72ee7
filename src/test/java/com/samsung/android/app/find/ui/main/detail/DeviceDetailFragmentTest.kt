package com.samsung.android.app.find.ui.main.detail

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import app.find.repository.InMemoryAndroidKeyStore
import app.find.server.LocalFindServer
import app.devices.firstRow
import app.devices.openDevicesTab
import app.devices.waitFor
import app.obtazo.ui.RingDialogFragment
import com.samsung.android.app.find.FindApplication
import com.samsung.android.app.find.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** The device detail, opened from a device row of the Devices tab, on the app's own DI and its server stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = FindApplication::class, instrumentedPackages = ["com.google.android.gms.common"])
class DeviceDetailFragmentTest {

    /** Opens d1's detail from its expanded row in the Devices tab: the row's details item. */
    private fun openDetail(server: LocalFindServer): DeviceDetailFragment {
        val (activity, list) = openDevicesTab(server)
        (list.firstRow().binding.includedLayout.ringItem.getChildAt(0) as ViewGroup).performClick()
        ShadowLooper.idleMainLooper()
        return activity.supportFragmentManager.findFragmentById(R.id.cl_container_layout) as DeviceDetailFragment
    }

    @Test
    fun tappingADeviceShowsItsDetail() {
        InMemoryAndroidKeyStore.install()
        LocalFindServer().use { server ->
            val detail = openDetail(server)
            assertEquals("d1", detail.requireArguments().getString("device_id"))
            val name = detail.requireView().findViewById<TextView>(R.id.device_detail_name)!!
            waitFor { name.text.isNotEmpty() }
            assertEquals("Galaxy Tab", name.text.toString())
            // ring opens the ring dialog for this device
            detail.requireView().findViewById<View>(R.id.device_detail_ring_button)!!.performClick()
            ShadowLooper.idleMainLooper()
            val ring = detail.childFragmentManager.findFragmentByTag("RingDialogFragment") as RingDialogFragment
            assertEquals("d1", ring.requireArguments().getString("device_id"))
        }
    }

    @Test
    fun lostModeSwitchSendsTheServerTheNewState() {
        InMemoryAndroidKeyStore.install()
        LocalFindServer().use { server ->
            server.answer("GET", "/devices/d1/lostmode", 200, """{"enabled":0,"device_name":"Galaxy Tab"}""")
            server.answer("POST", "/devices/d1/lostmode", 200, "{}")
            val detail = openDetail(server)
            val switch = detail.requireView().findViewById<SwitchCompat>(R.id.device_detail_lost_mode_switch)!!
            // usable once the server told the state: off
            waitFor { switch.isEnabled }
            assertFalse(switch.isChecked)
            switch.performClick()
            waitFor { server.requests().any { it.path.contains("lostmode") && it.method != "GET" } }
            val sent = server.requests().first { it.path.contains("lostmode") && it.method != "GET" }
            assertTrue(sent.body, sent.body.contains("\"enabled\":1"))
            // the server took it: the switch stays on and can be used again
            waitFor { switch.isEnabled }
            assertTrue(switch.isChecked)
        }
    }

    @Test
    fun lostModeStaysOffWhenTheServerRefuses() {
        InMemoryAndroidKeyStore.install()
        LocalFindServer().use { server ->
            server.answer("GET", "/devices/d1/lostmode", 200, """{"enabled":0}""")
            server.answer("POST", "/devices/d1/lostmode", 500, "{}")
            val detail = openDetail(server)
            val switch = detail.requireView().findViewById<SwitchCompat>(R.id.device_detail_lost_mode_switch)!!
            waitFor { switch.isEnabled }
            switch.performClick()
            waitFor { server.requests().any { it.path.contains("lostmode") && it.method != "GET" } }
            // the refused request leaves the device (and the switch) as it was
            waitFor { switch.isEnabled }
            assertFalse(switch.isChecked)
        }
    }
}
