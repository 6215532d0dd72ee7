/*
 * Checks that ItemRepositoryImpl's connection listener updates only tags that are already keys in
 * its connectionStates map, and that observeConnectionStates then emits the changed map. The
 * unused helper builds dynamic proxies that throw on every call. If the tested path touches one of
 * those dependencies, the test fails with that method's name.
 */
package app.item

import account.AccountManager2
import app.data.BatteryInfoDao
import app.data.ManageDeviceDaoApi
import app.data.local.LocalItemHistorySource
import app.data.local.MigrationMarker
import app.find.notification.FindNotificationManager
import app.find.notification.NotificationBuilder
import app.finddevice.model.ConnectionState
import app.history2.FindClientProvider
import app.history2.KeyPairData
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class ItemRepositoryImplTest {
    /**
     * Proxy.newProxyInstance can only implement interfaces, so this helper works only for
     * interface types.
     */
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ ->
            throw UnsupportedOperationException(m.name)
        } as T

    private fun repository() = ItemRepositoryImpl(
        FindClientProvider(),
        KeyPairData(unused<ManageDeviceDaoApi>(), unused<BatteryInfoDao>()),
        unused<LocalItemHistorySource>(),
        unused<MigrationMarker>(),
        unused<AccountManager2>(),
        FindNotificationManager(NotificationBuilder(RuntimeEnvironment.getApplication()))
    )

    @Test
    fun nearbyChangeUpdatesOnlyMonitoredTags() = runBlocking {
        val repo = repository()
        assertEquals(emptyMap<String, ConnectionState>(), repo.observeConnectionStates().first())

        // Adding tag-1 to the map is what makes it monitored; the listener is expected to change
        // existing keys but never add new ones.
        repo.connectionStates["tag-1"] = ConnectionState.OutOfRange
        // A tag that is not monitored is ignored.
        repo.connectionListener.onNearbyStateChanged("tag-2", ConnectionState.values().first { it != ConnectionState.OutOfRange })
        assertEquals(emptyMap<String, ConnectionState>(), repo.observeConnectionStates().first())

        // Picks any state other than OutOfRange, so the update is a real change from tag-1's
        // current value.
        val nearby = ConnectionState.values().first { it != ConnectionState.OutOfRange }
        repo.connectionListener.onNearbyStateChanged("tag-1", nearby)
        assertEquals(mapOf("tag-1" to nearby), repo.observeConnectionStates().first())
    }
}
