package app.di3

/** What MainActivity finds when it checks the network on resume. */
enum class NetworkState {
    /** A network is available: nothing to report. */
    NONE,

    /** No network because airplane mode is on. */
    AIRPLANE_MODE,

    /** No network although airplane mode is off (mobile data or Wi-Fi unavailable). */
    DATA_NOT_AVAILABLE,
}
