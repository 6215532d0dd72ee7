package app.pathfinder2

/**
 * Why a path finder clears its path: asked by its client (values kept), or the destination was reset,
 * the ranging link lost or the AR camera stopped or paused too long (values shown as unknown).
 */
enum class StopReason {
    ClientRequested,
    DestinationReset,
    RangingDisconnected,
    TrackingStopped,
    TrackingPausedTooLongTime
}
