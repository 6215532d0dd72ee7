package app.pathfinder2

/**
 * Why a path finder clears its path: asked by its client (values kept), or the destination was reset
 * or the ranging link lost (values shown as unknown).
 */
enum class StopReason {
    ClientRequested,
    DestinationReset,
    RangingDisconnected
}
