package app.find.async

/**
 * State of the proximity client's service session. The order matters: ProximityClientImpl.updateStatus
 * starts ranging on the third (BIND) and clears path finding on the fifth (DISCONNECTED).
 */
enum class ClientStatus {
    NONE,
    BINDING,
    BIND,
    RANGING,
    DISCONNECTED,
    ERROR
}
