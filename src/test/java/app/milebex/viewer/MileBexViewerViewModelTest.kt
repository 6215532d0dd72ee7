package app.milebex.viewer

import app.find.network.SignedIn
import app.adapter.DelegatingAdapter
import app.data.BatteryInfoDao
import app.data.ManageDeviceDaoApi
import app.data.local.LocalItemHistorySource
import app.data.local.MigrationMarker
import app.find.notification.FindNotificationManager
import app.find.notification.NotificationBuilder
import app.finddevice.model.FindDevice
import app.history2.FindClientProvider
import app.history2.KeyPairData
import app.item.ItemRepositoryImpl
import app.tagsettings.ClientHolder
import app.tagsettings.LostModeSender
import com.samsung.android.app.find.settle
import findclient.FindClient
import findclient.itemApi
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The lost-mode viewer follows the one tag it was started for, from the app's item repository. */
@RunWith(RobolectricTestRunner::class)
class MileBexViewerViewModelTest {
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ ->
            throw UnsupportedOperationException(m.name)
        } as T

    private fun tag(id: String) = FindDevice(id, "Tag $id", "me", 0L, null, null, emptySet<Any>(), false, false, false, null, null, null, null, null)

    @Test
    fun viewerShowsTheTagItWasStartedFor() {
        val clients = FindClientProvider().also { it.findClient = FindClient() }
        val items = ItemRepositoryImpl(clients, KeyPairData(unused<ManageDeviceDaoApi>(), unused<BatteryInfoDao>()),
            unused<LocalItemHistorySource>(), unused<MigrationMarker>(), SignedIn("me"),
            FindNotificationManager(NotificationBuilder(RuntimeEnvironment.getApplication())))
        @Suppress("UNCHECKED_CAST")
        (clients.findClient!!.itemApi().deviceManager.devicesFlow as MutableStateFlow<List<FindDevice>>).value = listOf(tag("tag-1"), tag("tag-2"))
        val viewModel = MileBexViewerViewModel(LostModeSender(clients), DelegatingAdapter(ClientHolder(items)))

        viewModel.start("tag-2")
        settle { viewModel.deviceState.value != null }

        assertEquals("tag-2", viewModel.deviceState.value?.id)
    }
}
