/*
 * Feeds SaveRecommendedSafePlaceLocationUseCase three stops of one device along a meridian,
 * 0.0003° (about 33 m) apart. Only the third writes a recommendation into the spr DataStore, each
 * field encrypted by AesEcbCipher. Once the notified flag is set through the repository, a further
 * stop is refused with Already Recommended.
 */
package app.safeplace

import app.find.network.StoreSetUp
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
import app.data.prefs.DeviceRecordSerializer
import app.data.prefs.UserSettings
import app.db.converter.AesEcbCipher
import app.find.network.LbaRepository
import app.find.network.apiServiceHolderAt
import app.find.repository.LeftBehindAlertRepositoryImpl
import app.flow3.DeviceIdentityProvider
import geo.model.Geolocation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/** Safe-place recommendation: a device's repeated stops near one spot become a stored recommendation, once. */
@RunWith(RobolectricTestRunner::class)
class SafePlaceRecommendationTest : StoreSetUp() {
    /**
     * The same DataStore instance goes to the repository, so the test can read back exactly what
     * the repository writes.
     */
    private val sprStore = DataStoreFactory.create(DeviceRecordSerializer(), scope = scope) {
        File(context.filesDir, "datastore/spr_preferences.pb")
    }

    @Suppress("UNCHECKED_CAST")
    private val repository = LeftBehindAlertRepositoryImpl(
        local, LbaRepository(apiServiceHolderAt(server)),
        DeviceIdentityProvider(
            AppPreferencesDataSource(userSettingsStore(context, scope)),
            SignedIn("me"),
        ),
        sprStore,
    )
    /**
     * The save use case is given the repository and a SetSafePlaceRecommendationUseCase built on
     * that same repository.
     */
    private val save = SaveRecommendedSafePlaceLocationUseCase(repository, SetSafePlaceRecommendationUseCase(repository))

    @Test
    fun thirdNearbyStopStoresTheRecommendationAndTheNotifiedFlagStopsFurtherOnes() = runBlocking(Dispatchers.IO) {
        // First of the stops of device d1, named Bag, at latitudes 37.5000, 37.5003 and 37.5006
        // with one longitude.
        save("d1", "Bag", Geolocation(37.5000, 127.0000))
        save("d1", "Bag", Geolocation(37.5003, 127.0000))
        // After two stops nothing has been recommended yet.
        assertEquals("", sprStore.data.first().hashId)

        // The third stop lies about 67 m from the first, and it is the one that produces the
        // recommendation.
        save("d1", "Bag", Geolocation(37.5006, 127.0000))
        val stored = sprStore.data.first()
        // Stored fields are ciphertext. A new AesEcbCipher decrypts them back to the device id,
        // name and coordinates.
        val cipher = AesEcbCipher()
        assertEquals("d1", cipher.decrypt(stored.hashId).value)
        assertEquals("Bag", cipher.decrypt(stored.deviceName).value)
        // The stored latitude 37.5003 is the middle stop and also the mean: (37.5000 + 37.5003 +
        // 37.5006) / 3 = 37.5003.
        assertEquals(37.5003, cipher.decrypt(stored.lat).value.toDouble(), 1e-4)
        assertEquals(127.0, cipher.decrypt(stored.lng).value.toDouble(), 1e-4)

        // Marks the recommendation as notified, after which the repository's flag reads true.
        SetSafePlaceRecommendationNotified(repository)(true)
        assertTrue(repository.getSafePlaceRecommendationNotified().first())
        // With the flag set, the save returns a failed Result whose message is Already
        // Recommended.
        val again = save("d1", "Bag", Geolocation(37.5006, 127.0000))
        assertEquals("Already Recommended", again.exceptionOrNull()?.message)
    }
}
