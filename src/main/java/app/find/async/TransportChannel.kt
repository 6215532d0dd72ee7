package app.find.async

import app.find.pathfinder.ProximityPathFinder
import app.log.Logger2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * The MCF messaging channel under the proximity transport handle: PF data the proximity framework
 * sends goes to the device as a "PfMessage" JSON message through the path finder's messaging client
 * (the receive side, McfMessageCallbackImpl, parses the same printed byte list).
 */
class TransportChannel(@JvmField val owner: ProximityPathFinder) {
    /** Set by ProximityClientImpl.initialize; its selected device is the receiver. */
    @JvmField
    var client: ProximityClientImpl? = null

    /** Sends on the IO dispatcher without waiting for the result. */
    fun send(data: ByteArray) {
        val device = client?.device
        if (device == null) {
            Logger2.logWarning("ProximityClientImpl", "sendData", "no device, dropped ${data.size} bytes")
            return
        }
        CoroutineScope(Dispatchers.IO).launch {
            owner.sendMcfMessage(device, JSONObject().put("PfMessage", data.contentToString()))
                .onFailure { Logger2.logError("ProximityClientImpl", "sendData", "$it") }
        }
    }
}
