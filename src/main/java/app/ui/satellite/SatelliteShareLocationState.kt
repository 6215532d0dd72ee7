package app.ui.satellite

/** What the satellite share screen shows: SatelliteShareLocationViewModel.uiState. */
data class SatelliteShareLocationState(
    val isSharingActive: Boolean,
    val isNetworkAvailable: Boolean,
    val isContactsLoaded: Boolean,
    val isRequestSent: Boolean,
    val isAutoSharingEnabled: Boolean,
)
