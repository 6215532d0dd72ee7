package app.device.ui

/** Share state carrying the result of a successful read or write. */
data class ShareSuccess(val result: Any?) : UiState()
