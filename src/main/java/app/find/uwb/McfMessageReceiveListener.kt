package app.find.uwb

/**
 * What a messaging session's owner (NearbyDeviceMcf) hears from McfMessageCallbackImpl about the
 * active device's link: RSSI readings and the GATT disconnect.
 */
interface McfMessageReceiveListener {
    fun onRssiUpdated(rssi: Int)

    fun onDisconnected()
}
