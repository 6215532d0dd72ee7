package app.pathfinder2

/** How a path finder reaches the device it looks for: proximity over BLE, plain GATT, or UWB. */
enum class ConnectionType {
    BLE,
    GATT,
    UWB
}
