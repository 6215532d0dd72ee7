/*
 * Checks PlaceSearchViewModel.addRecentSearch against a real preferences store. The view model's
 * state must show the keyword at the front at once, and the store must hold the same list once its
 * background write is done. The view model's address lookups go through a geocoder that always
 * returns a failure.
 */
package app.find.search

import address.AddressRepository
import address.MapType
import app.adapter.DelegatingAdapter
import app.data.prefs.AppPreferencesDataSource
import app.env.ServerEnvReader
import app.find.network.SignedIn
import app.find.network.StoreSetUp
import app.find.network.userSettingsStore
import app.geo.serialization.FindLocationServiceImpl
import app.geocode.GeocodeClient
import app.location.MultiTypeHandler
import app.location3.LocationInfo
import app.places.SearchSource
import app.places.SpcNetworkDataSource
import app.places.SpcRepository
import app.places.StateHolder
import com.samsung.android.app.find.settle
import geo.model.Geolocation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import android.app.Application

/** Recent place-search keywords: a search is kept, newest first, and stored in the preferences. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PlaceSearchViewModelTest : StoreSetUp() {
    @Test
    fun addRecentSearchPutsTheKeywordFirstAndStoresIt() {
        val prefs = AppPreferencesDataSource(userSettingsStore(context, scope))
        // Seeds three keywords before the view model exists, and the view model starts from this
        // stored list.
        runBlocking { prefs.setRecentSearchPlaces(listOf("cafe", "park", "library")) }
        val locationService = FindLocationServiceImpl(context, object : GeocodeClient {
            override suspend fun getAddress(geolocation: Geolocation, mapType: MapType): Result<LocationInfo> =
                Result.failure(UnsupportedOperationException())
        })
        val viewModel = PlaceSearchViewModel(context, SignedIn(),
            AddressRepository(locationService, db.addressCacheDao(), Dispatchers.IO, ServerEnvReader(context)),
            MultiTypeHandler(locationService, 15), DelegatingAdapter(null),
            SpcRepository(SpcNetworkDataSource(StateHolder(SearchSource(context)))), prefs)

        // each call stores from its own background write; one call keeps the stored order certain
        viewModel.addRecentSearch("library")

        // Adding "library" to cafe, park, library drops its old place and puts it first, giving
        // library, cafe, park. The count stays at three.
        assertEquals(listOf("library", "cafe", "park"), viewModel.state.value.recentKeywords)
        // settle polls until the store matches, since the write lands after addRecentSearch
        // returns.
        settle { runBlocking { prefs.getRecentSearchPlaces().first() } == listOf("library", "cafe", "park") }
        assertEquals(listOf("library", "cafe", "park"), runBlocking { prefs.getRecentSearchPlaces().first() })
    }
}
