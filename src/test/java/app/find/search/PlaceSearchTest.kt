/*
 * Runs the place search screen under Robolectric against the test server. It covers pick mode with
 * and without a place, dragging the radius, the unit chosen by account country, saving a safe
 * place, keyword search through the view model, and reuse of a cached address. Every screen test
 * goes through start, which wraps its extras in one bundle under extra_depth_in_place_search,
 * brings the activity to resumed and drains the main looper. setUp points the places URL and the
 * app at the test server and grants permissions before any activity starts, and tearDown clears
 * the places URL property.
 */
package app.find.search

import android.app.Activity
import android.content.Intent
import android.widget.SeekBar
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import address.AddressRepository
import app.data.AddressCacheDao
import app.entity.AddressCache
import app.env.ServerEnvReader
import app.find.network.AppSetUp
import app.find.network.onMainLooper
import app.geo.serialization.FindLocationServiceImpl
import com.samsung.android.app.find.FindApplication
import com.samsung.android.app.find.R
import com.samsung.android.app.find.setUpLibraryManifests
import com.samsung.android.app.find.settle
import com.samsung.android.app.find.ui.data.PlaceResult
import com.samsung.android.app.find.ui.data.SearchAddress
import com.samsung.android.app.find.ui.main.detail.placesearch.PlaceSearchActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/**
 * Place search (PLACE_SEARCH): the screen (PlaceSearchActivity, its graph's MapSearchFragment) shows the search
 * field, the place name and the radius; Done hands the place back to the caller that picks one (as the geofence
 * screen asks: place_picker_mode, "place_data"). Its search model asks the places service around a position and
 * lists the named places; a refused search is a failure.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = FindApplication::class, instrumentedPackages = ["com.google.android.gms.common"])
class PlaceSearchTest : AppSetUp() {

    @Before
    fun setUp() {
        // The places URL property is set to the test server, so the search requests in the last
        // tests are recorded by it. tearDown clears it again.
        System.setProperty("find.places.url", server.baseUrl())
        pointAtServer()
        setUpLibraryManifests(context)
        // The screen closes on resume while one of these is denied (PermissionPopOverActivity).
        shadowOf(context).grantPermissions("android.permission.READ_CONTACTS", "android.permission.POST_NOTIFICATIONS",
            "android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_BACKGROUND_LOCATION")
        // Lets work posted during setup finish before any activity is built.
        ShadowLooper.idleMainLooper()
    }

    @After
    fun tearDown() {
        System.clearProperty("find.places.url")
    }

    /**
     * The extras go in a nested bundle, not as top-level extras. setup() runs the activity through
     * create, start and resume, and idling the looper lets posted work, such as the resume check,
     * finish before the test looks at the screen.
     */
    private fun start(vararg extras: Pair<String, Any?>): PlaceSearchActivity {
        val intent = Intent("com.samsung.android.app.find.PLACE_SEARCH").setClass(context, PlaceSearchActivity::class.java)
            .putExtra("extra_depth_in_place_search", bundleOf(*extras))
        val activity = Robolectric.buildActivity(PlaceSearchActivity::class.java, intent).setup().get()
        ShadowLooper.idleMainLooper()
        return activity
    }

    /**
     * Each call starts a new activity and takes the PlaceSearchViewModel from that activity's
     * store.
     */
    private fun searchModel(): PlaceSearchViewModel = ViewModelProvider(start())[PlaceSearchViewModel::class.java]

    /**
     * A radius of 300 with the last three fields null. This is the place passed in, and what Done
     * is compared against.
     */
    private val home = PlaceResult("Home", 37.5, 127.0, 300, "1 Main St", null, null)

    @Test
    fun donePicksThePlaceAndHandsItBack() {
        val activity = start("place_picker_mode" to true, "place_data" to home)
        assertFalse(activity.isFinishing)
        val name = activity.findViewById<TextView>(R.id.map_search_place_name)!!
        assertTrue(activity.findViewById<TextView>(R.id.map_search_keyword)!!.isShown)
        assertTrue(name.isShown)
        assertEquals("Radius: 300 m", activity.findViewById<TextView>(R.id.map_search_distance)!!.text.toString())

        // Only the name is edited, so the returned place must equal home with name "Office" and
        // every other field unchanged.
        name.text = "Office"
        shadowOf(activity).clickMenuItem(R.id.done)
        ShadowLooper.idleMainLooper()

        // Done sets RESULT_OK, puts the place under "place_data" and finishes.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(home.copy(name = "Office"), shadowOf(activity).resultIntent.getParcelableExtra<PlaceResult>("place_data"))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun draggingTheRadiusChangesThePlaceHandedBack() {
        val activity = start("place_picker_mode" to true, "place_data" to home)
        val bar = activity.findViewById<SeekBar>(R.id.map_search_radius)!!
        // The bar's own listener is called directly, in the order a touch drag calls it, instead
        // of moving the bar.
        val listener = shadowOf(bar).onSeekBarChangeListener

        // Steps of 2 m up to 1 km (progress 425), then of 20 m: progress 500 is 2.5 km.
        listener.onStartTrackingTouch(bar)
        // From progress 425 (1 km) to 500 is 75 steps of 20 m. 1000 + 1500 gives 2500 m, shown as
        // 2.5 km.
        listener.onProgressChanged(bar, 500, true)
        listener.onStopTrackingTouch(bar)
        ShadowLooper.idleMainLooper()
        assertEquals("Radius: 2.5 km", activity.findViewById<TextView>(R.id.map_search_distance)!!.text.toString())

        shadowOf(activity).clickMenuItem(R.id.done)
        ShadowLooper.idleMainLooper()
        // The radius handed back is 2500, the same distance as the 2.5 km label.
        assertEquals(2500, shadowOf(activity).resultIntent.getParcelableExtra<PlaceResult>("place_data")!!.radius)
    }

    @Test
    fun anAccountInTheUsSeesTheRadiusInFeet() {
        // Signing in with country USA and mcc 310 turns the label into feet. 300 m ÷ 0.3048 ≈
        // 984.25, shown as 984 ft.
        signIn(cc = "USA", mcc = "310")

        val activity = start("place_picker_mode" to true, "place_data" to home)

        assertEquals("Radius: 984 ft", activity.findViewById<TextView>(R.id.map_search_distance)!!.text.toString())
    }

    @Test
    fun withoutAPlaceDoneHandsNothingBack() {
        // With no place_data, Done leaves the screen open, and the result stays RESULT_CANCELED,
        // the default when none was set.
        val activity = start("place_picker_mode" to true)

        shadowOf(activity).clickMenuItem(R.id.done)
        ShadowLooper.idleMainLooper()

        assertFalse(activity.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
    }

    /** As the safe place recommendation starts it: the device's hash id and the recommended address. */
    private fun startForSafePlace(): PlaceSearchActivity {
        // Starts without place_picker_mode, passing a hash id, an empty title, a radius of 150 and
        // an address, then renames the place and presses Done. No looper idle follows, so callers
        // wait with settle.
        val activity = start("hash_id" to "tag-hash", "lba_map_title" to "", "lba_radius" to 150,
            "lba_address" to SearchAddress("1 Main St", 37.5, 127.0))
        activity.findViewById<TextView>(R.id.map_search_place_name)!!.text = "Office"
        shadowOf(activity).clickMenuItem(R.id.done)
        return activity
    }

    @Test
    fun doneSavesTheDevicesSafePlaceOnTheServer() {
        // Both endpoints answer: the GET with empty zones and deviceData, the POST with success.
        // The single POST body must carry the new name "Office" and the string SafePlace0.
        server.answer("GET", "/lba/safe-places", 200, """{"zones":[],"deviceData":[]}""")
        server.answer("POST", "/lba/safe-places", 200, "{}")

        val activity = startForSafePlace()

        // The finish comes after clickMenuItem returns, so it is awaited with settle rather than
        // checked at once.
        assertTrue(settle { activity.isFinishing })
        val sent = server.requests().single { it.method == "POST" }.body
        assertTrue(sent, sent.contains("\"Office\"") && sent.contains("SafePlace0"))
    }

    @Test
    fun aRefusedSafePlaceStaysOnScreenWithANotice() {
        server.answer("GET", "/lba/safe-places", 200, """{"zones":[],"deviceData":[]}""")
        // With a 500 on the POST, a dialog must show while the activity stays open.
        server.answer("POST", "/lba/safe-places", 500, "{}")

        val activity = startForSafePlace()

        assertTrue(settle { ShadowDialog.getLatestDialog()?.isShowing == true })
        assertFalse(activity.isFinishing)
    }

    /**
     * One result in the places response shape. The distance and longitude are fixed, and fsq_id is
     * built from id.
     */
    private fun place(id: String, name: String, address: String, lat: Double) =
        """{"id":"$id","fsq_id":"f-$id","name":"$name","distance":120,"location":{"address":"$address"},""" +
            """"geocodes":{"main":{"latitude":$lat,"longitude":127.0}}}"""

    @Test
    fun keywordSearchListsTheNamedPlacesAround() {
        // Three results come back: Blue Cafe, one with an empty name, and Red Cafe with an empty
        // address. Only Blue Cafe may remain.
        server.answer("GET", "/dev/v3/places/search", 200,
            """{"results":[${place("1", "Blue Cafe", "1 Main St", 37.5)},${place("2", "", "2 Main St", 37.6)},${place("3", "Red Cafe", "", 37.7)}]}""")

        val result = runBlocking { searchModel().searchPlaces(37.5, 127.0, "blue cafe") }

        assertEquals(listOf("Blue Cafe"), result.getOrThrow().map { it.name })
        val asked = server.requests().single().path
        // The single request carries the keyword URL-encoded, the position as ll=37.5,127.0 and a
        // limit of 5.
        assertTrue(asked, asked.contains("query=blue%20cafe") && asked.contains("ll=37.5,127.0") && asked.contains("limit=5"))
    }

    @Test
    fun aRefusedSearchIsAFailure() {
        server.answer("GET", "/dev/v3/places/search", 500, "{}")

        val result = runBlocking { searchModel().searchPlaces(37.5, 127.0, "cafe") }

        // A 500 answer becomes a failed Result whose message is the status code as text.
        assertEquals("500", result.exceptionOrNull()?.message)
    }

    /** An address found before (the address cache keeps it a week) is used again after the app starts anew. */
    @Test
    fun anAddressStoredInAnEarlierSessionIsUsedAgain() {
        // The row is written through the app's own DAO with country US, the coordinates as
        // strings, the address, and a time one hour (3,600,000 ms) after now.
        val stored = component.addressCacheDaoProvider.get() as AddressCacheDao
        onMainLooper { stored.insert(AddressCache("US", "40.7", "-74.0", "5th Avenue", System.currentTimeMillis() + 3_600_000L)) }

        // the address repository of the app's next start (as its DI makes it) reads the stored rows as it starts
        val next = AddressRepository(component.findLocationServiceProvider.get() as FindLocationServiceImpl, stored,
            Dispatchers.IO, component.serverEnvProvider.get() as ServerEnvReader)
        // settle waits until the new repository answers from the stored rows. The read is then
        // repeated so a failure shows the actual value.
        settle { onMainLooper { next.getAddress("40.7", "-74.0") }?.address == "5th Avenue" }
        assertEquals("5th Avenue", onMainLooper { next.getAddress("40.7", "-74.0") }?.address)
    }
}
