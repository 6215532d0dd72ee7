package app.device.ui

/**
 * The in-progress screen state: a request is running, so screens show progress and bind no data.
 */
object DefaultDispatcher : UiState()
