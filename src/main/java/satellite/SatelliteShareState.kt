package satellite

/**
 * State of a satellite location share that SatelliteShareForegroundService publishes
 * (readOnlyState): whether its share request failed and whether the service has already stopped.
 */
data class SatelliteShareState(
    val isSatelliteRequestFailed: Boolean,
    val isServiceAlreadyStopped: Boolean,
)
