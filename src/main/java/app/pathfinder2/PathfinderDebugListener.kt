package app.pathfinder2

/** The finding screen's debug metrics line: the AR path finder reports its tracking pauses here. */
fun interface PathfinderDebugListener {
    fun onDebugMessage(message: String)
}
