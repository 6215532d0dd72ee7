/*
 * Tests the satellite location-share screen, its share dialog and SatelliteShareForegroundService
 * against the test server provided by AppSetUp (pointAtServer, server.answer, server.requests).
 * The phone's location comes from DelegatingAdapter.lastLocation, together with granted location
 * permissions and an enabled GPS provider; locatedAt sets all of these. Services are built
 * directly with Robolectric.buildService and started with startCommand after
 * satellite_mode_enabled is set to 1. settle polls for their results, because the service does its
 * sending off the test thread.
 */
package com.samsung.android.app.find.ui.satellite

import android.content.ComponentName
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.provider.Settings
import android.view.ViewGroup
import android.widget.TextView
import app.adapter.DelegatingAdapter
import app.find.network.AppSetUp
import app.sharing3.NotifyTimeRepositoryHolder
import com.samsung.android.app.find.settle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import app.ui.satellite.ShareLocationWithMessageDialog
import com.samsung.android.app.find.FindApplication
import com.samsung.android.app.find.R
import com.samsung.android.app.find.setUpLibraryManifests
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/**
 * The share-location-by-satellite screen: SatelliteActivity shows SatelliteShareLocationFragment; its
 * share button shows the phone's location in ShareLocationWithMessageDialog, whose share button starts
 * SatelliteShareForegroundService, which sends the location to the Find server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = FindApplication::class, instrumentedPackages = ["com.google.android.gms.common"])
class SatelliteActivityTest : AppSetUp() {
    /**
     * Both controllers are kept so tearDown can close whatever a test created; each stays null
     * when a test does not build one.
     */
    private var activity: ActivityController<SatelliteActivity>? = null
    private var service: ServiceController<SatelliteShareForegroundService>? = null

    @Before
    fun setUp() {
        pointAtServer()
        setUpLibraryManifests(context)
        // binding with no flags connects only to a running share service: none runs yet
        shadowOf(context).declareComponentUnbindable(ComponentName(context, SatelliteShareForegroundService::class.java))
    }

    @After
    fun tearDown() {
        // The activity is taken down in lifecycle order: pause, then stop, then destroy.
        activity?.pause()?.stop()?.destroy()
        service?.destroy()
        // lastLocation is a shared static, so it is reset to keep one test's location out of the
        // next.
        DelegatingAdapter.lastLocation = null
    }

    private fun locatedAt(latitude: Double, longitude: Double) {
        shadowOf(context).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(context.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        DelegatingAdapter.lastLocation = Location("gps").apply {
            this.latitude = latitude
            this.longitude = longitude
            // The fix is stamped with the current time so it counts as a recent location.
            time = System.currentTimeMillis()
        }
    }

    private fun startScreen(): SatelliteActivity =
        Robolectric.buildActivity(SatelliteActivity::class.java).also { activity = it }.setup().get()

    @Test
    fun theScreenOffersToShareTheLocationForFifteenMinutes() {
        val screen = startScreen()
        ShadowLooper.idleMainLooper()

        val fragment = screen.supportFragmentManager.fragments.filterIsInstance<SatelliteShareLocationFragment>().single()
        val view = fragment.requireView()
        // The caption is matched exactly, trailing space included.
        assertEquals("Active for 15 minutes ", view.findViewById<TextView>(R.id.caption)!!.text.toString())
        assertEquals("Share location", view.findViewById<TextView>(R.id.button_primary)!!.text.toString())
    }

    @Test
    fun sharingSendsThePhonesLocationToTheServerBySatellite() {
        locatedAt(37.5665, 126.978)
        val screen = startScreen()
        ShadowLooper.idleMainLooper()
        screen.findViewById<TextView>(R.id.button_primary)!!.performClick()

        // the dialog shows where the phone is
        assertTrue(settle(step = 20) { screen.supportFragmentManager.findFragmentByTag("ShareLocationWithMessageDialog") != null })
        val dialog = screen.supportFragmentManager.findFragmentByTag("ShareLocationWithMessageDialog") as ShareLocationWithMessageDialog
        ShadowLooper.idleMainLooper()
        val dialogView = dialog.requireDialog().window!!.decorView
        // The link text is located by position, as the first child of the scroll view's first
        // child, so this depends on the dialog's layout order.
        val linkText = (dialogView.findViewById<ViewGroup>(R.id.dialog_scroll_view)!!.getChildAt(0) as ViewGroup).getChildAt(0) as TextView
        // The actual text is the failure message. The expected ending is matched literally,
        // including the degree-like sign and the letters.
        assertTrue(linkText.text.toString(), linkText.text.toString().endsWith("37.5665ºN / 126.978ºW"))

        // its share button starts the share service
        dialogView.findViewById<ViewGroup>(R.id.dialog_button_layout)!!.getChildAt(0).performClick()
        // The started intent is consumed here and reused below to build the service, so the
        // service receives exactly what the dialog sent.
        val started: Intent = shadowOf(context).nextStartedService
        assertEquals(SatelliteShareForegroundService::class.java.name, started.component!!.className)

        // the service (in satellite mode) posts the location to the Find server
        Settings.Global.putInt(context.contentResolver, "satellite_mode_enabled", 1)
        server.answer("POST", "/send-location/satellite", 200, "")
        // startCommand(0, 1) passes no flags and start id 1.
        service = Robolectric.buildService(SatelliteShareForegroundService::class.java, started).create().startCommand(0, 1)
        assertTrue(settle(step = 20) { server.requests().any { it.path == "/send-location/satellite" } })
        // single() also checks that exactly one send reached the server.
        val body = server.requests().single { it.path == "/send-location/satellite" }.body
        assertTrue(body, body.contains("37.5665") && body.contains("126.978"))
    }

    @Test
    fun withoutTheLocationTheShareIsNotSentAndTheServiceStops() {
        // location not allowed: the phone cannot be located
        Settings.Global.putInt(context.contentResolver, "satellite_mode_enabled", 1)
        // No locatedAt call is made and no intent is given, so the service has neither permissions
        // nor a last location.
        service = Robolectric.buildService(SatelliteShareForegroundService::class.java).create().startCommand(0, 1)
        val running = service!!.get()

        // the service sets the failure, then stops itself, on its own thread
        assertTrue(settle(step = 20) { running.readOnlyState.value.isSatelliteRequestFailed && shadowOf(running).isStoppedBySelf })
        // Besides stopping, the service sent nothing to the satellite endpoint.
        assertTrue(server.requests().none { it.path == "/send-location/satellite" })
    }

    @Test
    fun theShareGoesToThePeopleWhoAcceptedMyShareOnly() {
        // signed in as "me", with three shares on the Find server: mine accepted by bob, mine not yet accepted by zed, and ann's to me
        signIn(cc = "KOR", mcc = "450")
        val now = System.currentTimeMillis()
        // Builds one share as JSON; expire_time is one hour (3,600,000 ms) after now, so all three
        // shares are still current.
        fun share(from: String, to: String, accepted: Int) = "{\"request_user_id\":\"$from\",\"request_user_name\":\"$from\"," +
            "\"target_user_id\":\"$to\",\"request_time\":$now,\"expire_time\":${now + 3_600_000},\"is_accepted\":$accepted}"
        server.answer("GET", "/shares", 200, "[${share("me", "bob", 1)},${share("me", "zed", 0)},${share("ann", "me", 1)}]")
        server.answer("POST", "/send-location/satellite", 200, "")
        // The sync runs on the IO dispatcher and the test blocks until it finishes, so the shares
        // are stored before the service starts.
        runBlocking(Dispatchers.IO) { (component.shareRepositoryProvider.get() as NotifyTimeRepositoryHolder).syncPeopleShareData() }
        locatedAt(37.5665, 126.978)
        Settings.Global.putInt(context.contentResolver, "satellite_mode_enabled", 1)

        service = Robolectric.buildService(SatelliteShareForegroundService::class.java).create().startCommand(0, 1)

        assertTrue(settle(step = 20) { server.requests().any { it.path == "/send-location/satellite" } })
        val body = server.requests().single { it.path == "/send-location/satellite" }.body
        // Only bob fits, because his share is mine and accepted. Zed's share is mine but not
        // accepted, and ann's is addressed to me.
        assertTrue(body, body.contains("bob") && !body.contains("zed") && !body.contains("ann"))
    }
}
