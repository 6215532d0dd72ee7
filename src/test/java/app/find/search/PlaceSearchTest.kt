package app.find.search

import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import app.find.server.LocalFindServer
import com.samsung.android.app.find.FindApplication
import com.samsung.android.app.find.setUpLibraryManifests
import com.samsung.android.app.find.ui.main.detail.placesearch.PlaceSearchActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/**
 * Place search (PLACE_SEARCH): the screen's search model, as the app's component builds it for
 * PlaceSearchActivity, asks the places service around the given position and lists the named
 * places with an address and a position; a refused search is a failure. The activity is only
 * created: its start shows the map search graph, whose screens (MapSearchFragment,
 * AddressSearchFragment) are not in the build yet.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = FindApplication::class, instrumentedPackages = ["com.google.android.gms.common"])
class PlaceSearchTest {
    private val app = ApplicationProvider.getApplicationContext<FindApplication>()
    private val places = LocalFindServer()

    @Before
    fun setUp() {
        System.setProperty("find.places.url", places.baseUrl())
        setUpLibraryManifests(app)
        ShadowLooper.idleMainLooper()
    }

    @After
    fun tearDown() {
        System.clearProperty("find.places.url")
        places.close()
    }

    private fun searchModel(): PlaceSearchViewModel {
        val intent = Intent("com.samsung.android.app.find.PLACE_SEARCH").setClass(app, PlaceSearchActivity::class.java)
        val activity = Robolectric.buildActivity(PlaceSearchActivity::class.java, intent).create().get()
        return ViewModelProvider(activity)[PlaceSearchViewModel::class.java]
    }

    private fun place(id: String, name: String, address: String, lat: Double) =
        """{"id":"$id","fsq_id":"f-$id","name":"$name","distance":120,"location":{"address":"$address"},""" +
            """"geocodes":{"main":{"latitude":$lat,"longitude":127.0}}}"""

    @Test
    fun keywordSearchListsTheNamedPlacesAround() {
        places.answer("GET", "/dev/v3/places/search", 200,
            """{"results":[${place("1", "Blue Cafe", "1 Main St", 37.5)},${place("2", "", "2 Main St", 37.6)},${place("3", "Red Cafe", "", 37.7)}]}""")

        val result = runBlocking { searchModel().searchPlaces(37.5, 127.0, "blue cafe") }

        assertEquals(listOf("Blue Cafe"), result.getOrThrow().map { it.name })
        val asked = places.requests().single().path
        assertTrue(asked, asked.contains("query=blue%20cafe") && asked.contains("ll=37.5,127.0") && asked.contains("limit=5"))
    }

    @Test
    fun aRefusedSearchIsAFailure() {
        places.answer("GET", "/dev/v3/places/search", 500, "{}")

        val result = runBlocking { searchModel().searchPlaces(37.5, 127.0, "cafe") }

        assertEquals("500", result.exceptionOrNull()?.message)
    }
}
