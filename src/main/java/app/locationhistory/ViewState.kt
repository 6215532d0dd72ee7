package app.locationhistory

/**
 * What the location history screen shows. The order counts: the screen's state collector
 * (LocationHistoryCollector) shows its progress view for ordinals 0, 4 and 5, which are the
 * states that wait for data (starting, syncing, syncing with decryption).
 */
enum class ViewState {
    Initializing,
    Showing,
    NoHistory,
    Error,
    Syncing,
    SyncingAndDecrypting,
}
