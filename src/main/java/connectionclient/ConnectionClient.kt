package connectionclient

import app.connection2.ConnectionManager
import app.finddevice.model.ConnectionState
import result.DecryptResult
import result.DecryptSuccess

/**
 * The Find SDK's connection operations on a tag (written from their callers: app.di2.SdkProviderFactory
 * kind 6 builds them from the SDK's connection manager; the app asks a tag's connection state,
 * connects and disconnects it through them).
 */
class ConnectionClient(val connectionManager: ConnectionManager) {
    /** Connected, nearby (seen, not connected) or out of range (also when the tag service gives no state). */
    fun getConnectionState(deviceId: String): DecryptResult<ConnectionState> =
        DecryptSuccess(
            when (connectionManager.getConnectionState(deviceId)) {
                1 -> ConnectionState.Connected
                2 -> ConnectionState.Nearby
                else -> ConnectionState.OutOfRange
            }
        )

    suspend fun connect(deviceId: String): DecryptResult<Unit> = connectionManager.connect(deviceId)

    suspend fun disconnect(deviceId: String): DecryptResult<Unit> {
        connectionManager.disconnect(deviceId)
        return DecryptSuccess(Unit)
    }

    /** Tells [observer] each change of a tag's connection state. */
    fun addNearbyStateObserver(observer: app.nearby.NearbyStateObserver) {
        connectionManager.addListener { deviceId, state ->
            observer.onNearbyStateChanged(deviceId, (getConnectionState(deviceId) as DecryptSuccess).value)
        }
    }
}
