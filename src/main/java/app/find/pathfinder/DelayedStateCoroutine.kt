package app.find.pathfinder

// Coroutine bodies run for a DeviceViewModelOwner.
// case0: starts watching RSSI on the client with 200L.
// case1: closes the client and clears rangingStarted.
// case2: stops ranging, closes the client unless proximity is supported, then clears rangingStarted.
object DelayedStateCoroutine {
    @JvmStatic
    internal suspend fun case0(owner: DeviceViewModelOwner) {
        with(owner.mcfClient) { startWatchingRssi(200L) }
    }

    @JvmStatic
    internal suspend fun case1(owner: DeviceViewModelOwner) {
        with(owner.mcfClient) { close() }
        owner.rangingStarted = false
    }

    @JvmStatic
    internal suspend fun case2(owner: DeviceViewModelOwner) {
        // Ranging is stopped first so no ranging work is still running on the client when it
        // closes.
        with(owner) { stopRanging() }
        // With proximity supported the client stays open for proximity use, and only the ranging
        // flag is cleared.
        if (!owner.proximitySupportedState.value) {
            with(owner.mcfClient) { close() }
        }
        owner.rangingStarted = false
    }
}
