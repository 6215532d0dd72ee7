package app.find.lba

/**
 * The left behind alert screen's state: whether a switch change is still running (taps are ignored
 * meanwhile) and whether the alert is on for the device or item.
 */
data class LeftBehindAlertUiState(
    val isCheckChangedInProgress: Boolean = false,
    val notifyWhenLeftBehind: Boolean = false,
)
