package app.device.ui

/**
 * The idle screen state: no request is running and no result is shown yet, so progress indicators
 * are hidden and screens bind no data.
 */
object DeviceLoadingState : UiState()
