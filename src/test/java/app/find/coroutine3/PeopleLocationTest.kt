package app.find.coroutine3

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.location.Address
import android.location.Geocoder
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.data.prefs.AppPreferencesDataSource2
import app.find.network.AppSetUp
import app.find.network.onMainLooper
import app.obtazo.ui.MainFragment
import app.preferences.SmpPreferences
import com.google.firebase.messaging.RemoteMessage
import com.samsung.android.app.find.FindApplication
import com.samsung.android.app.find.MainActivity
import com.samsung.android.app.find.R
import com.samsung.android.app.find.push.FindSmpFcmService
import com.samsung.android.app.find.settle
import com.samsung.android.app.find.ui.main.SheetContentFragment
import com.samsung.android.app.find.waitFor
import com.samsung.android.app.find.workers.helper.connectValidatedNetwork
import com.samsung.android.app.find.workers.helper.dropWorkManager
import kotlinx.coroutines.flow.first
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.util.Locale

/**
 * From the app's start, with no tap: the sync chain stores the shares, the sharers' representative devices and my
 * devices, so this phone knows its own device (the FMM app's provider stand-in answers `find.fmm.hash_id`), and the
 * People tab asks where the people who share with me are; the location their device reports (pushed by the server)
 * puts them on the tab's map, their row reads it and how long ago, and their row's navigate button routes there. My
 * own pending request reads as mine.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = FindApplication::class, instrumentedPackages = ["com.google.android.gms.common"], shadows = [PeopleLocationTest.Street::class])
class PeopleLocationTest : AppSetUp() {
    private var started: org.robolectric.android.controller.ActivityController<MainActivity>? = null

    /** The main screen goes (its People tab would take the later tests' launch actions), and the run's data. */
    @After
    fun tearDown() {
        started?.pause()?.stop()?.destroy()
        listOf("find.fmm.hash_id", "find.buddy.u3").forEach { System.clearProperty(it) }
        dropWorkManager()
    }

    @Test
    fun aPersonWhoSharesWithMeIsLocatedOnThePeopleTab() {
        connectValidatedNetwork(context)
        dropWorkManager()
        // a Korean account: the main map is the Kakao map stand-in (no Google Maps SDK runs here)
        signIn(server, cc = "KOR")
        val prefs = component.appPreferencesDataSourceProvider.get() as AppPreferencesDataSource2
        onMainLooper { prefs.setDoneOnboarding(true) }
        // this phone is my device d-me; Ann (u1) shares her location with me from d-ann; my request to Cy (u3) waits
        System.setProperty("find.fmm.hash_id", "h-me")
        System.setProperty("find.buddy.u3", "Cy")
        server.answer("GET", "/devices", 200, """{"requestId":"r","timeCurrent":1,"items":[{"type":"PHONE","deviceId":"d-me",""" +
            """"hashId":"h-me","modelInfo":{"modelName":"SM-S","displayName":"Galaxy","brandName":"Samsung"}}]}""")
        val now = System.currentTimeMillis()
        server.answer("GET", "/shares", 200, """[{"request_user_id":"u1","request_user_name":"Ann","target_user_id":"me",""" +
            """"request_time":$now,"expire_time":${now + 3_600_000},"is_accepted":1},{"request_user_id":"me","request_user_name":"Me",""" +
            """"target_user_id":"u3","request_time":$now,"expire_time":${now + 3_600_000},"is_accepted":0}]""")
        server.answer("GET", "/dev/users/rep-device", 200, """[{"userId":"u1","deviceId":"d-ann"}]""")
        server.answer("POST", "/devices/d-ann/operation/LOCATION", 200, """{"item":{"result":"SUCCESS","operationId":"op1"}}""")

        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().also { started = it }.get()
        val main = activity.supportFragmentManager.findFragmentById(R.id.main_content_container) as MainFragment
        val sheet = main.childFragmentManager.findFragmentById(R.id.sheet_content_fragment) as SheetContentFragment
        // the start's sync chain fetches my devices: this phone is d-me
        waitFor("this phone unknown") { onMainLooper { prefs.getCurrentDeviceId().first() } == "d-me" }
        sheet.binding.bottomNav.selectedItemId = R.id.people_tab
        waitFor("Ann's location not asked") { server.requests().any { it.path == "/devices/d-ann/operation/LOCATION" } }
        val list = sheet.childFragmentManager.fragments.filterIsInstance<PeopleFragment>().single()
            .requireView().findViewById<RecyclerView>(R.id.titled_list_list)!!
        fun row(name: String): View {
            list.measure(1080 or (1 shl 30), 1920 or (1 shl 30))
            list.layout(0, 0, 1080, 1920)
            return (0 until list.childCount).map { list.getChildAt(it) }
                .single { it.findViewById<TextView>(R.id.people_row_name)!!.text.toString() == name }
        }
        fun status(name: String) = row(name).findViewById<TextView>(R.id.people_row_status)!!.text.toString()
        waitFor("Ann's row not shown") { runCatching { status("Ann") }.getOrNull() == "Requesting location…" }

        // Ann's phone reports; the server pushes its answer (sent again until the request waits for it)
        SmpPreferences.getInstance(context).putString("ptype", "fcm")
        val service = Robolectric.buildService(FindSmpFcmService::class.java).create().get()
        val push = Bundle().apply { putString("body", """{"category":"NEW_OPERATION","type":"RESPONSE","operationId":"op1",""" +
            """"result":"SUCCESS","body":{"requestDid":"d-me","reporter":"u1","reportDid":"d-ann","useLastLocation":"1",""" +
            """"location":[{"result":"SUCCESS","latitude":51.5,"longitude":-0.12,"timestamp":${System.currentTimeMillis()}}]}}""") }
        // she shows on the People tab's map where her phone is
        fun annOnTheMap() = main.mapViewModel.peopleListFlow.value.filter { place -> place.items.any { it.name == "Ann" } }
            .map { it.geolocation.latitude to it.geolocation.longitude }
        waitFor("Ann not located") {
            service.onMessageReceived(RemoteMessage(push))
            settle(millis = 500) { annOnTheMap() == listOf(51.5 to -0.12) }
        }
        // her row follows her state: it reads her street (the platform geocoder's answer), with no selection or timer
        waitFor("Ann's row not located") { status("Ann") == "1 Whitehall, London" }
        assertEquals("Just now", row("Ann").findViewById<TextView>(R.id.people_row_time)!!.text.toString())
        // my own request to Cy is not worded as one to me
        assertEquals("Waiting for Cy to accept", status("Cy"))

        // her row's navigate button routes to her (Google Maps installed, the navigation app outside region MCC 450)
        val maps = ComponentName("com.google.android.apps.maps", "Route")
        shadowOf(context.packageManager).installPackage(PackageInfo().also { info ->
            info.packageName = maps.packageName
            info.applicationInfo = ApplicationInfo().also { it.packageName = maps.packageName }
        })
        shadowOf(context.packageManager).addActivityIfNotPresent(maps)
        shadowOf(context.packageManager).addIntentFilterForActivity(maps, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("google.navigation") })
        row("Ann").performClick()
        waitFor { row("Ann").findViewById<View>(R.id.people_row_navigate)!!.visibility == View.VISIBLE }
        row("Ann").findViewById<View>(R.id.people_row_navigate)!!.performClick()
        val route = generateSequence { shadowOf(activity).nextStartedActivity }.last { it.action == Intent.ACTION_VIEW }
        assertEquals("google.navigation:q=51.5,-0.12", route.dataString)
    }

    /** The platform geocoder, answering the street at any point (the app makes a Geocoder a call, so ShadowGeocoder's own answer can't be set). */
    @Implements(Geocoder::class)
    class Street {
        @Implementation
        fun getFromLocation(latitude: Double, longitude: Double, max: Int, listener: Geocoder.GeocodeListener) =
            listener.onGeocode(mutableListOf(Address(Locale.UK).apply { setAddressLine(0, "1 Whitehall, London") }))
    }
}
