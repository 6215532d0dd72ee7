package app.find.repository

import app.ble.model.ConnectionStatus
import app.ble.model.D2dDevice
import app.device.plugin.FmmWearableService
import com.samsung.android.app.find.core.model.type.DeviceType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance

/**
 * The status strings a D2D component carries (D2dComponent.status): the ring states the wearable
 * plugin reports (RingRepositoryImpl.convertRingState reads START, STOP and MUTE), or
 * NOT_REGISTERED when the plugin had no entry for the part.
 */
object D2dStatus {
    const val START = "START"
    const val STOP = "STOP"
    const val MUTE = "MUTE"
    const val NOT_REGISTERED = "NOT_REGISTERED"
}

/** The status string of a plugin component state, as D2dComponent keeps it. */
fun ConnectionStatus.toStatusString(): String = when (this) {
    ConnectionStatus.Start -> D2dStatus.START
    ConnectionStatus.Mute -> D2dStatus.MUTE
    ConnectionStatus.Stop -> D2dStatus.STOP
    ConnectionStatus.NotInitialized -> D2dStatus.NOT_REGISTERED
}

/**
 * A change of a D2D device's SCS link, as the wearable service posts it on its request channel.
 */
data class D2dStatusChange(val deviceId: String, val hashId: String, val isScsConnected: Boolean)

/** Hash ids of the wearables the FMM plugin is monitoring for this app. */
fun FmmWearableService.getD2dHashIdList(): List<String> = monitoredIds.map { it.first }.distinct()

/** SCS link changes posted on the service's request channel. */
val FmmWearableService.d2dStatusChangeFlow: Flow<D2dStatusChange>
    get() = requestChannel.filterIsInstance<D2dStatusChange>()

/** Wearable devices the plugin reported as changed (WearableCallbackBinder -> onWearableChanged). */
val FmmWearableService.d2dDeviceUpdateFlow: Flow<D2dDevice>
    get() = eventChannel.filterIsInstance<D2dDevice>()

/**
 * The device type name of a D2D device known only by its hash id (no local device entry, no stored
 * type): the hash id carries no type, and the device FMM lists on its own is the paired watch.
 */
fun DeviceType.Companion.getDeviceType(hashId: String): String = DeviceType.WATCH.name
