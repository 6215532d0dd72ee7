package app.find.items

import account.AccountManager2
import androidx.databinding.Observable
import app.data.BatteryInfoDao
import app.data.ManageDeviceDaoApi
import app.data.local.LocalItemHistorySource
import app.data.local.MigrationMarker
import app.find.notification.FindNotificationManager
import app.find.notification.NotificationBuilder
import app.finddevice.model.FindLocation
import app.geo.serialization.FindLocationServiceImpl
import app.geocode.GeocodeClient
import app.history2.FindClientProvider
import app.history2.KeyPairData
import app.item.ItemRepositoryImpl
import app.tagsettings.DeviceLookupUseCase
import app.tagsettings.GetItemConnectionStateUseCase
import app.tagsettings.GetItemDetailUseCase
import app.tagsettings.ItemQueryUseCase
import app.tagsettings.ManagerHolder
import app.tagsettings.SessionHolder
import com.samsung.android.app.find.domain.model.ItemObservableData
import com.samsung.android.app.find.domain.model.ui.ItemUiModel
import findclient.FindClient
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class ItemLocationStoreTest {
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ ->
            throw UnsupportedOperationException(m.name)
        } as T

    private fun store(): ItemLocationStore {
        val app = RuntimeEnvironment.getApplication()
        val repository = ItemRepositoryImpl(
            FindClientProvider().apply { findClient = FindClient() },
            KeyPairData(unused<ManageDeviceDaoApi>(), unused<BatteryInfoDao>()),
            unused<LocalItemHistorySource>(),
            unused<MigrationMarker>(),
            unused<AccountManager2>(),
            FindNotificationManager(NotificationBuilder(app))
        )
        return ItemLocationStore(
            GetItemConnectionStateUseCase(repository),
            DeviceLookupUseCase(FindLocationServiceImpl(app, unused<GeocodeClient>())),
            ManagerHolder(repository),
            SessionHolder(repository),
            ItemQueryUseCase(repository),
            GetItemDetailUseCase(repository, unused<AccountManager2>())
        )
    }

    private fun item(id: String, updatedTime: Long): ItemUiModel = ItemUiModel(
        id, "tag $id", false, "owner", "", FindLocation("1.0", "2.0", 10f, "", updatedTime, false, 1, "", 0f, "", ""),
        null, null, false, false, true, false, false, false, false, false, false, 0, true, ItemObservableData(id), 0L, 0
    )

    /** Records the values refreshLocation takes. */
    private fun ItemUiModel.refreshes(): MutableList<Boolean> = mutableListOf<Boolean>().also { seen ->
        observableData.observableRefreshLocation.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                seen += observableData.observableRefreshLocation.get() == true
            }
        })
    }

    @Test
    fun onlyLocationsOlderThanAMinuteAreRequested_andAFailedServerRefreshClearsTheFlag() = runBlocking {
        val fresh = item("fresh", System.currentTimeMillis() - 10_000)
        val stale = item("stale", System.currentTimeMillis() - 120_000)
        val freshSeen = fresh.refreshes()
        val staleSeen = stale.refreshes()

        // A shared item is located through the server; with none attached the refresh fails.
        store().requestLocations(listOf(fresh, stale))

        assertEquals(emptyList<Boolean>(), freshSeen)
        assertEquals(listOf(true, false), staleSeen)
        assertFalse(stale.observableData.refreshLocation)
    }
}
