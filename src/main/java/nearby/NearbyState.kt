package nearby

/**
 * A tag's nearby state as the SmartThings tag service answers it (written from its callers,
 * GattConnectionManager and the SDK's connection manager): 1 connected, 2 nearby (seen, not
 * connected), 3 out of range; 0 when the service gives none.
 */
enum class NearbyState(val value: Int) {
    UNKNOWN(0),
    CONNECTED(1),
    NEARBY(2),
    OUT_OF_RANGE(3),
}
