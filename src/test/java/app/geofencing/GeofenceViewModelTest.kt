/*
 * Wires a GeofenceViewModel with a real geofence repository on a local server and store, a
 * location helper, and an address repository whose geocoder always fails. The test inserts one
 * geofence, calls togglePlace for it, and then polls the stored notificationBlocking flag. The
 * flag is polled because togglePlace returns before the store write is visible.
 */
package app.geofencing

import app.find.network.StoreSetUp
import account.SAManager
import account.SAManagerTest
import account2.GetAccountId
import address.AddressRepository
import address.MapType
import app.data.prefs.AppPreferencesDataSource
import app.data2.GeofenceLocationHelper
import app.env.ServerEnvReader
import app.find.network.NetworkDataSource
import app.find.network.apiServiceHolderAt
import app.find.network.onMainLooper
import app.find.network.userSettingsStore
import app.find.prefs.NearbyRepository
import app.find.repository.GeofencingRepositoryImpl
import app.flow3.DeviceIdentityProvider
import app.geo.serialization.FindLocationServiceImpl
import app.geocode.GeocodeClient
import app.geofence3.GeofencingServiceImpl
import app.location.MultiTypeHandler
import app.location3.LocationInfo
import com.samsung.android.app.find.core.model.geofence.CallType
import com.samsung.android.app.find.core.model.geofence.GeofenceModel
import com.samsung.android.app.find.core.model.geofence.NotificationType
import com.samsung.android.app.find.settle
import geo.model.Geolocation
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The arrive/leave list's switch (PlaceActionHandler -> GeofenceViewModel.togglePlace) blocks a place's notifications. */
@RunWith(RobolectricTestRunner::class)
class GeofenceViewModelTest : StoreSetUp() {
    @After
    fun tearDown() {
        // Clears the only system property this test sets.
        System.clearProperty("find.sa.user_id")
    }

    @Test
    fun togglingAPlaceBlocksItsNotifications() {
        // The account id is set before SAManager is created, so the manager reads "me".
        System.setProperty("find.sa.user_id", "me")
        Robolectric.setupContentProvider(SAManagerTest.AccountAppProvider::class.java, "com.msc.openprovider.openContentProvider")
        val accountManager = SAManager(context, Dispatchers.Unconfined, Dispatchers.Unconfined)
        val prefs = AppPreferencesDataSource(userSettingsStore(context, scope))
        val repository = GeofencingRepositoryImpl(NetworkDataSource(apiServiceHolderAt(server)), local,
            DeviceIdentityProvider(prefs, accountManager))
        val getAccountId = GetAccountId(accountManager)
        val helper = GeofenceLocationHelper(repository, getAccountId,
            NearbyRepository(GeofencingServiceImpl(context), repository, getAccountId), Dispatchers.IO)
        // The geocoder fails every lookup; toggling a place needs no address.
        val locationService = FindLocationServiceImpl(context, object : GeocodeClient {
            override suspend fun getAddress(geolocation: Geolocation, mapType: MapType): Result<LocationInfo> =
                Result.failure(UnsupportedOperationException())
        })
        val viewModel = GeofenceViewModel(repository, helper, MultiTypeHandler(repository, 9),
            AddressRepository(locationService, db.addressCacheDao(), Dispatchers.IO, ServerEnvReader(context)))
        // The geofence is stored before the toggle, so togglePlace finds the id "school".
        val school = GeofenceModel("school", CallType.SEND, NotificationType.ALL, "kid", "me", "School", 37.5665, 126.978, 200)
        onMainLooper { repository.insertGeofence(school) }

        // Passes true for "school"; afterwards the stored row is expected to have blocking set.
        viewModel.togglePlace("school", true)

        // The row is re-read through the main looper inside settle on each poll, until the flag
        // shows as true.
        assertTrue(settle { onMainLooper { repository.getGeofence("school") }!!.notificationBlocking })
    }
}
