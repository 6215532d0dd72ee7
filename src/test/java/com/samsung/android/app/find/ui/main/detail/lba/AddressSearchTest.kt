/*
 * Robolectric tests of the address search in PlaceSearchActivity. setUp points the places address
 * at a LocalFindServer, both as a system property and in domain_url.dat, and grants the
 * permissions the picker needs; tearDown clears the property and closes the server.
 * openAddressSearch starts the picker with home as its place and clicks the keyword field. Tests
 * then submit a keyword through the SearchView and read the laid-out rows. They check the server's
 * requests, the current navigation screen, the stored recent keywords and the result that Done
 * returns.
 */
package com.samsung.android.app.find.ui.main.detail.lba

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.data.prefs.AppPreferencesDataSource2
import app.di3.AppComponent
import app.find.server.LocalFindServer
import com.samsung.android.app.find.FindApplication
import com.samsung.android.app.find.R
import com.samsung.android.app.find.setUpLibraryManifests
import com.samsung.android.app.find.settle
import com.samsung.android.app.find.ui.data.PlaceResult
import com.samsung.android.app.find.ui.dialog.NoNetworkDialog
import com.samsung.android.app.find.ui.main.detail.placesearch.MapSearchFragment
import com.samsung.android.app.find.ui.main.detail.placesearch.PlaceSearchActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/**
 * The address search of the place picker: the map search's keyword field opens it (AddressSearchFragment, in the
 * place-search graph); a submitted keyword lists the places the places service finds around the place on the map,
 * and a picked one becomes the map search's place, which Done hands back.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = FindApplication::class, instrumentedPackages = ["com.google.android.gms.common"])
class AddressSearchTest {
    /**
     * JUnit builds a new instance for each test, so every test gets its own server, which tearDown
     * closes.
     */
    private val app = ApplicationProvider.getApplicationContext<FindApplication>()
    private val places = LocalFindServer()

    @Before
    fun setUp() {
        System.setProperty("find.places.url", places.baseUrl())
        // Mode 0 is MODE_PRIVATE, so the file is overwritten with this test's base URL.
        app.openFileOutput("domain_url.dat", 0).bufferedWriter().use { it.write(places.baseUrl()) }
        setUpLibraryManifests(app)
        // The picker closes on resume while one of these is denied (PermissionPopOverActivity).
        shadowOf(app).grantPermissions("android.permission.READ_CONTACTS", "android.permission.POST_NOTIFICATIONS",
            "android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_BACKGROUND_LOCATION")
        // Runs the main-thread work queued during set-up before a test starts.
        ShadowLooper.idleMainLooper()
    }

    @After
    fun tearDown() {
        System.clearProperty("find.places.url")
        places.close()
    }

    /**
     * The place handed to the picker, with coordinates 37.5, 127.0 and radius 300. Searches are
     * made around these coordinates, and a picked address keeps the radius 300.
     */
    private val home = PlaceResult("Home", 37.5, 127.0, 300, "1 Main St", null, null)

    /**
     * One places-service result as JSON. The name doubles as the id, the address goes under
     * location, and the longitude is always 127.01.
     */
    private fun place(name: String, address: String, lat: Double) =
        """{"id":"$name","fsq_id":"f-$name","name":"$name","distance":120,"location":{"address":"$address"},""" +
            """"geocodes":{"main":{"latitude":$lat,"longitude":127.01}}}"""

    /** The picker as the geofence screen opens it, with the address search opened from its keyword field. */
    private fun openAddressSearch(): PlaceSearchActivity {
        val intent = Intent("com.samsung.android.app.find.PLACE_SEARCH").setClass(app, PlaceSearchActivity::class.java)
            .putExtra("extra_depth_in_place_search", bundleOf("place_picker_mode" to true, "place_data" to home))
        // setup() takes the activity through create, start and resume before the keyword field is
        // clicked.
        val activity = Robolectric.buildActivity(PlaceSearchActivity::class.java, intent).setup().get()
        ShadowLooper.idleMainLooper()
        activity.findViewById<TextView>(R.id.map_search_keyword)!!.performClick()
        ShadowLooper.idleMainLooper()
        return activity
    }

    /**
     * Finds the nav host in nav_host_container, or else the only NavHostFragment among the top
     * fragments' children; single() throws if there is none or more than one. Returns its primary
     * fragment, which can be null.
     */
    private fun PlaceSearchActivity.screen(): Fragment? =
        (supportFragmentManager.findFragmentById(R.id.nav_host_container) as NavHostFragment?
            ?: supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<NavHostFragment>().single())
            .childFragmentManager.primaryNavigationFragment

    private fun PlaceSearchActivity.search(keyword: String) {
        // Passing true submits the query as well as setting it.
        findViewById<SearchView>(R.id.search_address_query)!!.setQuery(keyword, true)
    }

    private fun PlaceSearchActivity.rows(): List<String> {
        val list = findViewById<RecyclerView>(R.id.search_address_list) ?: return emptyList()
        // Measuring and laying out at 1080 by 1920 creates the row views without a window. Only
        // rows laid out in that area are read, not every adapter item.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.search_address_item_text)!!.text.toString() }
    }

    /** The keywords the app keeps as recent searches. */
    private fun recentKeywords(): List<String> = runBlocking {
        ((app.generatedComponent() as AppComponent).appPreferencesDataSourceProvider.get() as AppPreferencesDataSource2).getRecentSearchPlaces().first()
    }

    @Test
    fun theKeywordOpensTheAddressListAndAPickedAddressComesBackToTheMapSearch() {
        places.answer("GET", "/dev/v3/places/search", 200, """{"results":[${place("Blue Cafe", "2 Main St", 37.51)}]}""")
        val activity = openAddressSearch()
        assertTrue(activity.screen() is AddressSearchFragment)

        activity.search("blue cafe")
        assertTrue(settle { activity.rows() == listOf("Blue Cafe") })
        val asked = places.requests().single().path
        // single() requires exactly one request so far. Its path must hold the keyword with the
        // space encoded as %20, and ll set to home's coordinates 37.5 and 127.0.
        assertTrue(asked, asked.contains("query=blue%20cafe") && asked.contains("ll=37.5,127.0"))

        val list = activity.findViewById<RecyclerView>(R.id.search_address_list)!!
        list.getChildAt(0).performClick()
        assertTrue(settle { activity.screen() is MapSearchFragment })
        // After the pick, the map search shows the keyword, and the keyword is stored as the only
        // recent search.
        assertEquals("blue cafe", activity.findViewById<TextView>(R.id.map_search_keyword)!!.text.toString())
        assertTrue(settle { recentKeywords() == listOf("blue cafe") })

        shadowOf(activity).clickMenuItem(R.id.done)
        ShadowLooper.idleMainLooper()
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val picked = shadowOf(activity).resultIntent.getParcelableExtra<PlaceResult>("place_data")!!
        // Name and coordinates come from the picked result (37.51 and 127.01 from its geocodes),
        // while the radius 300 is home's.
        assertEquals(listOf("Blue Cafe", 37.51, 127.01, 300), listOf(picked.name, picked.latitude, picked.longitude, picked.radius))
    }

    @Test
    fun aRefusedSearchEmptiesTheListAndKeepsThePlace() {
        places.answer("GET", "/dev/v3/places/search", 200, """{"results":[${place("Blue Cafe", "2 Main St", 37.51)}]}""")
        val activity = openAddressSearch()
        activity.search("blue cafe")
        assertTrue(settle { activity.rows().size == 1 })

        // From here the places service answers searches with 500.
        places.answer("GET", "/dev/v3/places/search", 500, "{}")
        activity.search("red cafe")
        // Waiting for the second request as well as an empty list makes sure the list emptied
        // after the refused search, not before it.
        assertTrue(settle { activity.rows().isEmpty() && places.requests().size == 2 })

        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(settle { activity.screen() is MapSearchFragment })
        shadowOf(activity).clickMenuItem(R.id.done)
        ShadowLooper.idleMainLooper()
        // Nothing was picked, so Done hands back home unchanged.
        assertEquals(home, shadowOf(activity).resultIntent.getParcelableExtra<PlaceResult>("place_data"))
        // Only a picked address keeps its keyword.
        assertEquals(emptyList<String>(), recentKeywords())
    }

    @Test
    fun withoutANetworkTheSearchShowsTheNoNetworkNotice() {
        val activity = openAddressSearch()
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Both the default network and the active network info are switched off, so the app sees
        // no connection.
        shadowOf(connectivity).setDefaultNetworkActive(false)
        shadowOf(connectivity).setActiveNetworkInfo(null)

        activity.search("blue cafe")
        ShadowLooper.idleMainLooper()

        // The notice is an activity, so it is read from the next activity the application started.
        // The server must also have seen no request.
        assertEquals(NoNetworkDialog::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
        assertTrue(places.requests().isEmpty())
    }
}
