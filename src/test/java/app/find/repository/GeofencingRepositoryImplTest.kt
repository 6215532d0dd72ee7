/*
 * Checks two parts of GeofencingRepositoryImpl over the app database: the representative device id
 * for the signed-in account, and geofence storage with pausing. The repository gets a
 * NetworkDataSource on the test server, the local store, and a DeviceIdentityProvider built from
 * user settings and SignedIn(). Each repository call runs through onMainLooper.
 */
package app.find.repository

import app.find.network.StoreSetUp
import app.find.network.onMainLooper
import app.find.network.userSettingsStore
import app.find.network.SignedIn
import account.AccountManager2
import account.RequiredConsentState
import account.SignInState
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
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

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
        // With no stored rep devices the id is "", not null or an error.
        assertEquals("", onMainLooper { repository.getRepDeviceId() })
        // Of the two rows only the one for "me" gives the expected "d1", which ties the lookup to
        // SignedIn()'s default user.
        onMainLooper { local.insertRepDevices(listOf(RepDevice("other", "d2"), RepDevice("me", "d1"))) }
        assertEquals("d1", onMainLooper { repository.getRepDeviceId() })
    }

    @Test
    fun storedGeofenceKeepsItsFieldsAndPausingBlocksItsNotifications() = onMainLooper {
        // The first CallType, the last NotificationType and the named requestTime and ssid are all
        // set, so the equality check covers those fields as well.
        val place = GeofenceModel("p1", CallType.values().first(), NotificationType.values().last(), "me", "kid", "School",
            37.5, 127.0, 150, requestTime = "20261214", ssid = "net")
        repository.insertGeofence(place)
        assertEquals(place, repository.getGeofence("p1"))

        // Pausing must change only notificationBlocking: the expected value is the stored place
        // copied with that flag set to true.
        repository.setPaused("p1", true)
        assertEquals(place.copy(notificationBlocking = true), repository.getGeofence("p1"))
    }
}
