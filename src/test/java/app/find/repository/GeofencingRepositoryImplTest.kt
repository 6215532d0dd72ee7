package app.find.repository

import app.find.network.StoreSetUp
import app.find.network.userSettingsStore
import app.find.network.SignedIn
import account.AccountManager2
import account.RequiredConsentState
import account.SignInState
import android.os.Looper
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.Serializer
import app.account2.AccountInfo
import app.account2.AuthCode
import app.account2.DeviceIdState
import app.data.prefs.AppPreferencesDataSource
import app.data.prefs.AppPreferencesSerializer
import app.data.prefs.UserSettings
import app.entity.RepDevice
import app.find.network.NetworkDataSource
import app.find.network.apiServiceHolderAt
import app.flow3.DeviceIdentityProvider
import com.samsung.android.app.find.core.model.geofence.CallType
import com.samsung.android.app.find.core.model.geofence.GeofenceModel
import com.samsung.android.app.find.core.model.geofence.NotificationType
import java.io.File
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The geofence repository the DI builds (GeofenceClient): stored places and the account's rep device. */
@RunWith(RobolectricTestRunner::class)
class GeofencingRepositoryImplTest : StoreSetUp() {
    @Suppress("UNCHECKED_CAST")
    private val repository = GeofencingRepositoryImpl(
        NetworkDataSource(apiServiceHolderAt(server)), local,
        DeviceIdentityProvider(
            AppPreferencesDataSource(userSettingsStore(context, scope)),
            SignedIn(),
        ),
    )

    @Test
    fun repDeviceIdIsTheStoredDeviceOfTheSignedInAccount() {
        assertEquals("", runUntilDone { repository.getRepDeviceId() })
        runUntilDone { local.insertRepDevices(listOf(RepDevice("other", "d2"), RepDevice("me", "d1"))) }
        assertEquals("d1", runUntilDone { repository.getRepDeviceId() })
    }

    @Test
    fun storedGeofenceKeepsItsFieldsAndPausingBlocksItsNotifications() = runUntilDone {
        val place = GeofenceModel("p1", CallType.values().first(), NotificationType.values().last(), "me", "kid", "School",
            37.5, 127.0, 150, requestTime = "20261214", ssid = "net")
        repository.insertGeofence(place)
        assertEquals(place, repository.getGeofence("p1"))

        repository.setPaused("p1", true)
        assertEquals(place.copy(notificationBlocking = true), repository.getGeofence("p1"))
    }

    /** Runs [block] off the main thread while the main looper (Room's flows) is idled. */
    private fun <T> runUntilDone(block: suspend () -> T): T {
        val job = scope.async { block() }
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (job.isCompleted) return runBlocking { job.await() }
            Thread.sleep(10)
        }
        throw AssertionError("did not finish")
    }
}
