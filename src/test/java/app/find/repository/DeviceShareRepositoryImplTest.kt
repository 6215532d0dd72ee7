/*
 * Exercises DeviceShareRepositoryImpl.finishDeviceSharing against the app database (local) and the
 * scripted HTTP server from StoreSetUp. A share for device d1 is stored first. A 500 answer to the
 * FINISH post must give a failed Result and leave the share in place. A later 200 answer must give
 * success, send the device and target user ids in the JSON body, and remove the share. All
 * database and repository calls run through onMainLooper, and NoPeople and NoPresence only satisfy
 * the constructor.
 */
package app.find.repository

import app.find.network.StoreSetUp
import app.find.network.userSettingsStore
import app.find.network.onMainLooper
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
import app.entity.LocationShareRequest
import app.find.network.FindApiRepository
import app.find.network.apiServiceHolderAt
import app.find.notification.FindNotificationManager
import app.find.notification.NotificationBuilder
import app.flow3.DeviceIdentityProvider
import app.jaldaza.JaldaZaManager
import app.sharing3.PeopleRepository
import app.sharing3.PresenceRepository
import com.samsung.android.app.find.core.model.device.D2dDeviceModel
import com.samsung.android.app.find.core.model.presence.PresenceModel
import com.samsung.android.app.find.core.model.device.PresenceSource
import com.samsung.android.app.find.core.model.people.PeopleModel
import com.samsung.android.app.find.core.model.type.PresenceType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** Stopping a device share: the repository over the app's database and the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class DeviceShareRepositoryImplTest : StoreSetUp() {
    /**
     * One holder aimed at the test server, so FindApiRepository's traffic is what
     * server.requests() records.
     */
    private val holder = apiServiceHolderAt(server)
    /**
     * Makes "me" the signed-in user, the same id the stored share and DeviceIdentityProvider use.
     */
    private val account = SignedIn("me")

    @Suppress("UNCHECKED_CAST")
    private val preferences =
        AppPreferencesDataSource(userSettingsStore(context, scope))

    private val repository = DeviceShareRepositoryImpl(
        local, FindApiRepository(holder), DeviceIdentityProvider(preferences, account), NoPeople, NoPresence,
        JaldaZaManager(context, Dispatchers.IO), preferences, account, FindNotificationManager(NotificationBuilder(context)),
    )

    @Test
    fun finishDeviceSharingTellsTheServerThenDropsTheLocalShare() {
        // The stored row matches the "d1", "you", "Tab" arguments that both finish calls pass.
        onMainLooper { local.updateDeviceShareData(LocationShareRequest(0, "d1", "me", "me", "Tab", "you", 5L, 1, 0)) }

        server.answer("POST", "/shares/device/FINISH", 500, "")
        // The server fails, so the repository reports failure, and the next line shows the local
        // row survives: the server must accept before the share is dropped.
        assertTrue(onMainLooper { repository.finishDeviceSharing("d1", "you", "Tab") }.isFailure)
        assertEquals(1, onMainLooper { local.getAllDeviceShareData().first() }.size)

        // The test relies on this later answer for the same route replacing the earlier 500.
        server.answer("POST", "/shares/device/FINISH", 200, "{}")
        assertTrue(onMainLooper { repository.finishDeviceSharing("d1", "you", "Tab") }.isSuccess)
        // Only the last request is checked; its body is also the assertion message, so a mismatch
        // prints it.
        val post = server.requests().last()
        assertEquals("POST /shares/device/FINISH", post.method + " " + post.path)
        assertTrue(post.body, post.body.contains("\"request_device_id\":\"d1\""))
        assertTrue(post.body, post.body.contains("\"target_user_id\":\"you\""))
        assertEquals(0, onMainLooper { local.getAllDeviceShareData().first() }.size)
    }

    /**
     * No user is ever found, the user flow emits one empty list, and every update or delete does
     * nothing.
     */
    private object NoPeople : PeopleRepository {
        override suspend fun fetchUserModel(userId: String, isFromEternal: Boolean): PeopleModel? = null
        override fun getAllUsersFlow(): Flow<Any?> = flowOf(emptyList<PeopleModel>())
        override suspend fun updateUser(userId: String, userName: String) = Unit
        override suspend fun updateAllUsers() = Unit
        override suspend fun deleteUser(userId: String, checkShareData: Boolean) = Unit
    }

    /**
     * getPresenceModel throws, so a finish path that read presence would fail the test.
     */
    private object NoPresence : PresenceRepository {
        override fun getPresenceModel(deviceId: String): PresenceModel = throw UnsupportedOperationException()
        override fun updatePresence(deviceId: String, presenceList: List<PresenceType>, cause: PresenceSource, existingD2dDevice: D2dDeviceModel?) = Unit
    }
}
