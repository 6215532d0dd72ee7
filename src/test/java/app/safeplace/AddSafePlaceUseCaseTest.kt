/*
 * Runs AddSafePlaceUseCase, assembled by hand from LeftBehindAlertRepositoryImpl, an
 * AddressRepository and RegisterGeofenceForSafePlaceUseCase, against the local server and a
 * shadowed platform location manager. After a successful POST to /lba/safe-places, the place is
 * stored as SafePlace0. A GPS fix inside its radius then makes the platform broadcast an entry for
 * it. After a failed POST, nothing is stored and no fence answers. The companion's init sets its
 * system property when the class loads, ahead of every field initializer.
 */
package app.safeplace

import app.find.network.StoreSetUp
import app.find.network.onMainLooper
import app.find.network.userSettingsStore
import app.find.network.SignedIn
import account.AccountManager2
import account.RequiredConsentState
import account.SignInState
import address.AddressRepository
import address.MapType
import android.location.Location
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.Serializer
import app.account2.AccountInfo
import app.account2.AuthCode
import app.account2.DeviceIdState
import app.data.prefs.AppPreferencesDataSource
import app.data.prefs.AppPreferencesSerializer
import app.data.prefs.DeviceRecordSerializer
import app.data.prefs.UserSettings
import app.env.ServerEnvReader
import app.find.network.LbaRepository
import app.find.network.apiServiceHolderAt
import app.find.repository.LeftBehindAlertRepositoryImpl
import app.flow3.DeviceIdentityProvider
import app.geo.serialization.FindLocationServiceImpl
import app.geocode.GeocodeClient
import app.geofence3.GeofencingServiceImpl
import app.location3.LocationInfo
import com.samsung.android.app.find.core.model.location.LatLng
import com.samsung.android.location.SemGeopointGeofenceResult
import com.samsung.android.location.SemLocationManager
import geo.model.Geolocation
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowContextImpl

/**
 * Adding a safe place (SwitchingProvider2 case 221, with cases 17, 18, 40 and 85 for its parts): the place is
 * synced to the server stand-in, stored, and its geofence is held by the platform geofence stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class AddSafePlaceUseCaseTest : StoreSetUp() {
    companion object {
        init {
            // A platform new enough for batch registration (read by SemBuild).
            System.setProperty("ro.build.version.sem", "3602")
        }
    }

    /**
     * Registers this manager as the context's sec_location system service. Code that looks that
     * service up gets this same instance, which the tests drive with reportLocation.
     */
    private val platform = SemLocationManager(context).also {
        (Shadow.extract(context.baseContext) as ShadowContextImpl).setSystemService("sec_location", it)
    }

    /**
     * local, server, scope and context come from the StoreSetUp base class. The repository's
     * device-record DataStore lives at a fixed file under filesDir.
     */
    @Suppress("UNCHECKED_CAST")
    private val repository = LeftBehindAlertRepositoryImpl(
        local, LbaRepository(apiServiceHolderAt(server)),
        DeviceIdentityProvider(
            AppPreferencesDataSource(userSettingsStore(context, scope)),
            SignedIn("me"),
        ),
        DataStoreFactory.create(DeviceRecordSerializer(), scope = scope) { File(context.filesDir, "datastore/spr_preferences.pb") },
    )

    // The Korean geocoder (LocationServiceConnector) is not in the build; outside Korean it is not asked.
    private val locationService = FindLocationServiceImpl(context, object : GeocodeClient {
        // Every address lookup fails, so each caller that asks locationService for an address gets
        // a failure Result.
        override suspend fun getAddress(geolocation: Geolocation, mapType: MapType): Result<LocationInfo> =
            Result.failure(UnsupportedOperationException())
    })
    /**
     * One locationService serves the address repository and both location parameters of
     * RegisterGeofenceForSafePlaceUseCase.
     */
    private val addSafePlace = AddSafePlaceUseCase(
        repository,
        AddressRepository(locationService, db.addressCacheDao(), Dispatchers.IO, ServerEnvReader(context)),
        RegisterGeofenceForSafePlaceUseCase(context, GeofencingServiceImpl(context), locationService, locationService, Dispatchers.IO),
    )

    @Test
    fun addedPlaceIsSyncedStoredAndFenced() {
        // The sync succeeds with an empty JSON object.
        server.answer("POST", "/lba/safe-places", 200, "{}")

        val result = onMainLooper {
            // Device d1, name Home, the centre given as coordinate strings, radius 200, and two
            // nulls.
            addSafePlace.addSafePlace("d1", "Home", LatLng("37.5665", "126.9780"), 200, null, null)
        }

        // The Result's text goes into the failure message, so a failing run shows why.
        assertTrue(result.toString(), result.isSuccess)
        val post = server.requests().last()
        assertTrue(post.path, post.method == "POST" && post.path.startsWith("/lba/safe-places"))
        // The body carries the generated id SafePlace0 and the name Home.
        assertTrue(post.body, post.body.contains("\"SafePlace0\"") && post.body.contains("\"Home\""))
        val stored = runBlocking { repository.observeSafePlaces().first() }
        assertEquals(listOf("SafePlace0"), stored.map { it.id })
        // The platform holds the fence: a fix inside the 200 m circle is reported as an entry.
        assertEquals(1, platform.reportLocation(Location("gps").apply { latitude = 37.5666; longitude = 126.9781; accuracy = 5f }))
        // reportLocation returned 1 above. The broadcast it caused carries transition 1 for
        // SafePlace0.
        val sent = shadowOf(context).broadcastIntents.last()
        assertEquals(1, SemGeopointGeofenceResult.createFrom(sent).getTransition("SafePlace0"))
    }

    @Test
    fun placeIsNeitherStoredNorFencedWhenTheSyncFails() {
        server.answer("POST", "/lba/safe-places", 500, "{}")

        val result = onMainLooper {
            addSafePlace.addSafePlace("d1", "Home", LatLng("37.5665", "126.9780"), 200, null, null)
        }

        // A 500 on the sync makes the whole use case fail.
        assertTrue(result.isFailure)
        assertTrue(runBlocking { repository.observeSafePlaces().first() }.isEmpty())
        // The same fix lies about 14 m from the centre: 0.0001° north is about 11 m, and 0.0001°
        // east is about 9 m at this latitude. Here it reports 0, because no fence was registered.
        assertEquals(0, platform.reportLocation(Location("gps").apply { latitude = 37.5666; longitude = 126.9781; accuracy = 5f }))
    }
}
