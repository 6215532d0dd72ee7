package app.tagsettings

import account.AccountManager2
import app.data.BatteryInfoDao
import app.data.ManageDeviceDaoApi
import app.data.local.LocalItemHistorySource
import app.data.local.MigrationMarker
import app.error.LeftBehindAlertError
import app.find.notification.FindNotificationManager
import app.find.notification.NotificationBuilder
import app.history2.FindClientProvider
import app.history2.KeyPairData
import app.item.ItemRepositoryImpl
import findclient.FindClient
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import result.DecryptFailure
import result.DecryptSuccess
import settingsops.LeftBehindAlertManagerImpl
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class SettingsOperationsTest {
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ ->
            throw UnsupportedOperationException(m.name)
        } as T

    private val client = FindClient()

    private fun operations() = SettingsOperations(
        ItemRepositoryImpl(
            FindClientProvider().apply { findClient = client },
            KeyPairData(unused<ManageDeviceDaoApi>(), unused<BatteryInfoDao>()),
            unused<LocalItemHistorySource>(),
            unused<MigrationMarker>(),
            unused<AccountManager2>(),
            FindNotificationManager(NotificationBuilder(RuntimeEnvironment.getApplication()))
        )
    )

    private fun code(result: Any?): Int = ((result as DecryptFailure).error as LeftBehindAlertError).exception.code

    @Test
    fun enablingNeedsALinkedDeviceAndAConnectedTagService() = runBlocking {
        val operations = operations()
        // No linked device: code 5, whatever the tag service does.
        assertEquals(5, code(operations.setLeftBehindAlert("tag-1", "", true)))
        // The tag service is not connected: code 5 for both directions.
        assertEquals(5, code(operations.setLeftBehindAlert("tag-1", "phone-1", true)))
        assertEquals(5, code(operations.setLeftBehindAlert("tag-1", "", false)))

        val manager = client.settingsApi.settingsOperations.leftBehindAlertManager as LeftBehindAlertManagerImpl
        manager.busy = true
        assertTrue(operations.setLeftBehindAlert("tag-1", "phone-1", true) is DecryptSuccess<*>)
        assertEquals(listOf("tag-1" to "phone-1"), manager.tagStates.value)
        assertTrue(operations.setLeftBehindAlert("tag-1", "", false) is DecryptSuccess<*>)
        assertEquals(emptyList<Pair<String, String>>(), manager.tagStates.value)
    }
}
