package app.find.uwb

import org.json.JSONObject

/**
 * What a messaging session's owner (NearbyDeviceMcf) hears from McfMessageCallbackImpl about the
 * active device's link: RSSI readings and the GATT disconnect; and from MessagingClient.connectGatt
 * the device's operation list once the session is open.
 */
interface McfMessageReceiveListener {
    fun onConnected(operationList: JSONObject) {}

    fun onRssiUpdated(rssi: Int)

    fun onDisconnected()
}
