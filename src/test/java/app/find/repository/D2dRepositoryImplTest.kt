/*
 * Checks that D2dRepositoryImpl follows a wearable change reported by FmmWearableService. The
 * repository is seeded with one watch whose single component is disconnected. The test then waits
 * until the service's eventChannel has a subscriber and reports a change for the same hash. It
 * waits again for the held component to turn connected, then checks the mapped component and the
 * presence lists passed to the PresenceRepository. The first settle makes sure a collector exists
 * before the event is sent.
 */
package app.find.repository

import app.find.network.StoreSetUp
import app.find.network.userSettingsStore
import app.ble.model.ComponentState
import app.ble.model.ConnectionStatus
import app.ble.model.ConnectionType
import app.ble.model.D2dDevice
import app.cache.AppPreferences
import app.data.prefs.AppPreferencesSerializer
import app.data.prefs.UserSettings
import app.device.plugin.FmmConnectorImpl
import app.device.plugin.FmmWearableService
import app.sharing3.PresenceRepository
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.Serializer
import com.samsung.android.app.find.core.model.device.D2dComponent
import com.samsung.android.app.find.core.model.device.D2dDeviceModel
import com.samsung.android.app.find.core.model.device.PresenceSource
import com.samsung.android.app.find.core.model.presence.PresenceModel
import com.samsung.android.app.find.core.model.type.DeviceType
import com.samsung.android.app.find.core.model.type.PresenceType
import com.samsung.android.app.find.settle
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/** A wearable change the FMM plugin reports refreshes the D2D device the repository holds. */
@RunWith(RobolectricTestRunner::class)
class D2dRepositoryImplTest : StoreSetUp() {
    @Suppress("UNCHECKED_CAST")
    private val settings = userSettingsStore(context, scope, "d2d_test")
    private val wearables = FmmWearableService(FmmConnectorImpl(context), context)
    /**
     * Each updatePresence call appends one list, so the final assertion also proves there was
     * exactly one call.
     */
    private val reported = mutableListOf<List<PresenceType>>()
    private val presence = object : PresenceRepository {
        override fun getPresenceModel(deviceId: String) = PresenceModel(deviceId, DeviceType.WATCH, emptyList())
        override fun updatePresence(deviceId: String, presenceList: List<PresenceType>, cause: PresenceSource, existingD2dDevice: D2dDeviceModel?) {
            reported += presenceList
        }
    }
    private val repository = D2dRepositoryImpl(local, wearables, AppPreferences(context, settings), presence)

    @Test
    fun wearableChangeUpdatesTheHeldDevice() {
        // Hash "h1" is the key that the wearable change below must match.
        repository.d2dDevices.value = listOf(D2dDeviceModel("d1", "h1", DeviceType.WATCH, listOf(D2dComponent(connected = false))))
        settle { wearables.eventChannel.subscriptionCount.value != 0 }

        // The change reports connected, Start, battery 80, finding type "OFFLINE" and BT. The
        // expected result has status "START" and a reported presence of ONLINE, not OFFLINE.
        wearables.onWearableChanged(D2dDevice("h1", "watch", arrayListOf(ComponentState(true, ConnectionStatus.Start, 80, "OFFLINE", ConnectionType.BT, null))))

        // The update arrives asynchronously, so the test waits on the held value before it reads
        // it.
        settle { repository.d2dDevices.value.first().components.first().connected }
        val component = repository.d2dDevices.value.single().components.single()
        assertEquals(D2dComponent(connected = true, status = "START", battery = 80, findingType = "OFFLINE"), component)
        assertEquals(listOf(listOf(PresenceType.ONLINE)), reported)
    }
}
