/*
 * Fills a DeviceSyncManager field by field with real repositories over the test's local database
 * and a settings DataStore. It then takes a backup and checks both its sections and a round trip
 * of the people order. The same ManagePeopleRestorer is assigned to mcc and later performs the
 * restore, so backup and restore go through one object. Database reads, writes and the backup
 * itself run through onMainLooper.
 */
package app.device5

import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.Serializer
import androidx.work.Configuration
import androidx.work.WorkManager
import app.find.network.StoreSetUp
import com.samsung.android.app.find.workers.helper.dropWorkManager
import app.data.prefs.AppPreferencesDataSource
import app.data.prefs.KeyPair
import app.data.prefs.KeyPairSerializer
import app.entity.ManagePeopleEntity
import app.env.ServerEnvReader
import app.find.network.FindPrivacyRepository
import app.find.network.NetworkDataSource
import app.find.network.ServerConfig
import app.find.network.ServerEnvHolder
import app.find.network.SignedIn
import app.find.network.apiServiceHolderAt
import app.find.network.onMainLooper
import app.find.network.userSettingsStore
import app.find.notification.FindNotificationManager
import app.find.notification.NotificationBuilder
import app.find.repository.HistoryRepositoryImpl
import app.find.repository.ManagePeopleRestorer
import app.find.repository.RepDeviceRepository
import app.find.repository.SettingsRepository
import app.flow3.DeviceIdentityProvider
import app.find.network.DeviceRepository
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The Smart Switch backup: DeviceSyncManager, filled the way the DI core fills it, writes each store's section in the shape its restore reads. */
@RunWith(RobolectricTestRunner::class)
class DeviceSyncManagerTest : StoreSetUp() {
    /**
     * Init blocks and property initializers run in declaration order, so WorkManager is ready
     * before the stores below are created.
     */
    init {
        // HistoryRepositoryImpl schedules its notify-time check through WorkManager when built.
        dropWorkManager()
        // Default configuration: the work is only scheduled here, and the test does not wait for
        // it.
        WorkManager.initialize(context, Configuration.Builder().build())
    }
    /**
     * One store named "backup_test" backs the preferences, SettingsRepository and
     * RepDeviceRepository.
     */
    private val settingsStore = userSettingsStore(context, scope, "backup_test")
    private val prefs = AppPreferencesDataSource(settingsStore)

    @Test
    fun backupHoldsEverySectionAndItsPeopleOrderRestores() {
        val holder = apiServiceHolderAt(server)
        val env = ServerEnvReader(context)
        @Suppress("UNCHECKED_CAST")
        val keyStore = DataStoreFactory.create(KeyPairSerializer() as Serializer<KeyPair>, scope = scope) {
            File(context.filesDir, "datastore/backup_key_pair.pb")
        }
        val people = ManagePeopleRestorer(local, prefs)
        val manager = DeviceSyncManager()
        manager.language = context
        manager.lock = prefs
        manager.model = SettingsRepository(settingsStore, keyStore, NetworkDataSource(holder),
            FindPrivacyRepository(ServerConfig(env, Json), holder, ServerEnvHolder(env)), prefs)
        manager.incrementalVersion = HistoryRepositoryImpl(local, prefs, context, FindNotificationManager(NotificationBuilder(context)))
        manager.mcc = people
        manager.mnc = RepDeviceRepository(local, settingsStore, DeviceRepository(holder), DeviceIdentityProvider(prefs, SignedIn("me")))

        // The stored order is 2 at the time of the backup.
        onMainLooper { local.updateManagedPeopleData(listOf(ManagePeopleEntity("u1", 2))) }
        val backup = onMainLooper { manager.collectBackupData() }

        for (section in listOf("PREFERENCES", "SETTINGS", "HISTORY", "PEOPLE", "HIDDEN", "REPDEVICE")) {
            assertTrue(section, backup.has(section))
        }
        // The HIDDEN section carries the environment that ServerEnvReader gives, which is "PROD"
        // here.
        assertEquals("PROD", backup.getJSONObject("HIDDEN").getString("ServerEnv"))

        // The order changes after the backup; restoring the PEOPLE section brings the backed-up one back.
        onMainLooper { local.updateManagedPeopleData(listOf(ManagePeopleEntity("u1", 5))) }
        onMainLooper { people.restoreData(backup.getJSONObject("PEOPLE")) }
        // After the restore, u1 is back at 2 rather than 5, and it is the only entry.
        assertEquals(listOf(ManagePeopleEntity("u1", 2)), onMainLooper { local.getManagePeopleData().first() })
    }
}
