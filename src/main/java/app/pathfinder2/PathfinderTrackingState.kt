package app.pathfinder2

/** The AR camera's tracking state as the path finder reads it (ARCore's three states). */
enum class PathfinderTrackingState {
    Tracking,
    Paused,
    Stopped
}
