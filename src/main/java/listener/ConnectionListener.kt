package listener

/** Told each time a tag's connection state changes (1 connected, 2 nearby, 3 out of range). */
fun interface ConnectionListener {
    fun onStateChanged(deviceId: String, state: Int)
}
