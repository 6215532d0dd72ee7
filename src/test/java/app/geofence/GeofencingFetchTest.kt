/*
 * Builds GeofencingFetchUseCase from working parts and checks that fetchGeofencing replaces the
 * stored geofences with the server's list. Account data comes from system properties through a
 * registered content provider into SAManager. The settings store holds current device "d1". The
 * repository joins the server, the local database and the device identity. GeofencingServiceImpl
 * runs over a SemLocationManager installed as the "sec_location" system service. After a stale
 * fence is stored and one "school" entry is scripted, the test checks the stored list, the fence's
 * registration with the service, and that a single geofencing request was made.
 */
package app.geofence

import app.find.network.StoreSetUp
import app.find.network.onMainLooper
import app.find.network.userSettingsStore
import account.SAManager
import account.SAManagerTest
import account2.GetAccountId
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.Serializer
import app.data.prefs.AppPreferencesDataSource
import app.data.prefs.AppPreferencesSerializer
import app.data.prefs.AppStateBuilder
import app.data.prefs.UserSettings
import app.find.network.NetworkDataSource
import app.find.network.apiServiceHolderAt
import app.find.prefs.NearbyRepository
import app.find.repository.GeofencingRepositoryImpl
import app.flow3.DeviceIdentityProvider
import app.geofence3.GeofencingServiceImpl
import clients.SettingsClient
import com.samsung.android.app.find.core.model.geofence.CallType
import com.samsung.android.app.find.core.model.geofence.GeofenceModel
import com.samsung.android.app.find.core.model.geofence.GeofencingResult
import com.samsung.android.app.find.core.model.geofence.NotificationType
import com.samsung.android.app.find.domain.usecase.settings.DeviceIdUseCase
import com.samsung.android.location.SemLocationManager
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowContextImpl
import reporting.ShareEventReporter

/** The geofence sync at start (GeofencingFetchUseCase.fetch): the server's list replaces the stored one. */
@RunWith(RobolectricTestRunner::class)
class GeofencingFetchTest : StoreSetUp() {
    companion object {
        /**
         * The companion's init runs when the class is loaded, before any instance, so this
         * platform version is set before the service objects are built.
         */
        init {
            System.setProperty("ro.build.version.sem", "3602")
        }
    }

    @After
    fun tearDown() {
        // These properties are set by the test for SAManager and are cleared here so they do not
        // carry over into other tests.
        listOf("user_id", "access_token", "cc", "mcc").forEach { System.clearProperty("find.sa.$it") }
    }

    @Test
    fun serverListReplacesStoredGeofencesAndOwnFencesAreRegistered() {
        System.setProperty("find.sa.user_id", "me")
        System.setProperty("find.sa.access_token", "token-1")
        System.setProperty("find.sa.cc", "KOR")
        System.setProperty("find.sa.mcc", "450")
        // Account details reach SAManager through this provider, registered under that authority.
        Robolectric.setupContentProvider(SAManagerTest.AccountAppProvider::class.java, "com.msc.openprovider.openContentProvider")
        // Unconfined dispatchers run SAManager's work inline in the calling coroutine.
        val accountManager = SAManager(context, Dispatchers.Unconfined, Dispatchers.Unconfined)
        // Account info has to be loaded before DeviceIdentityProvider and GetAccountId read it.
        onMainLooper { accountManager.waitForSAInfo() }
        @Suppress("UNCHECKED_CAST")
        val store = userSettingsStore(context, scope)
        // The builder and the built value are cast to the types this store uses; the write sets
        // "d1" as the current device id.
        onMainLooper { store.updateData { (it.toBuilder() as AppStateBuilder).setCurrentDeviceId("d1").build() as UserSettings } }
        val prefs = AppPreferencesDataSource(store)
        val repository = GeofencingRepositoryImpl(NetworkDataSource(apiServiceHolderAt(server)), local, DeviceIdentityProvider(prefs, accountManager))
        val platform = SemLocationManager(context)
        (Shadow.extract(context.baseContext) as ShadowContextImpl).setSystemService("sec_location", platform)
        val service = GeofencingServiceImpl(context)
        // The permission is granted before the fetch registers any fences.
        shadowOf(context).grantPermissions("android.permission.ACCESS_FINE_LOCATION")
        val getAccountId = GetAccountId(accountManager)

        // "old" is missing from the server's list, so it is left only if the fetch adds entries
        // instead of replacing them.
        val stale = GeofenceModel("old", CallType.SEND, NotificationType.ALL, "me", "kid", "Old", 37.0, 127.0, 100)
        onMainLooper { repository.insertGeofence(stale) }
        server.answer("GET", "/geo-fencing", 200, """[{"place_notification_id":"school","call_type":"SEND","noti_type":"ENTER",
            "from_user_id":"me","to_user_id":"kid","request_time":"20261214",
            "place":{"name":"School","lat":37.5665,"lng":126.978,"radius":200,"cycle":"ALWAYS"}}]""")

        val useCase = GeofencingFetchUseCase(repository, service, DeviceIdUseCase(prefs), SettingsClient(context), getAccountId,
            null, NearbyRepository(service, repository, getAccountId), ShareEventReporter(context), Dispatchers.IO)
        onMainLooper { fetchGeofencing(useCase) }

        val stored = onMainLooper { repository.getAllGeofences().first() }
        assertEquals(listOf("school"), stored.map { it.placeId })
        assertEquals("School", stored[0].placeName)
        // The fence that watches this user's device was registered with the platform service.
        assertEquals(GeofencingResult.OPERATION_SUCCESS, service.removeGeofences(listOf("school"))["school"])
        // Exactly one geofencing request shows the fetch read the list once and sent nothing else
        // under that path.
        assertEquals(1, server.requests().count { it.path.startsWith("/geo-fencing") })
    }
}
