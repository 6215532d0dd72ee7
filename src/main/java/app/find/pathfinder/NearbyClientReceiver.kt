package app.find.pathfinder

import app.find.uwb.McfMessageReceiveListener
import app.finddevice.model.DisconnectionCause
import app.finddevice.model.NearbyConnection
import org.json.JSONObject

/**
 * What the MCF messaging client tells a [NearbyDeviceMcf] about its device while it is registered
 * (from onEvent to startPathFinding): the operation list that opened the session (the device is
 * then connected and may be sent those operations), its RSSI readings (the signal state) and its
 * disconnect (the device is reset, and a later scan entry opens the session again).
 */
class NearbyClientReceiver(private val owner: NearbyDeviceMcf) : McfMessageReceiveListener {
    override fun onConnected(operationList: JSONObject) {
        owner.updateMessagingOperations(operationList)
        owner._connected.value = true
        owner._proximityFlow.value = NearbyConnection(true, DisconnectionCause.NothingSpecial)
    }

    override fun onRssiUpdated(rssi: Int) {
        owner.signalStateHolder.tryEmit(rssi)
    }

    override fun onDisconnected() {
        owner._connected.value = false
        owner.isRinging.value = false
        owner._proximityFlow.value = NearbyConnection(false, DisconnectionCause.NothingSpecial)
        owner.resetToDefault()
    }
}
