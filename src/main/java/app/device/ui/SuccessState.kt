package app.device.ui

/** A finished request or load; [data] is its result. */
data class SuccessState(@JvmField val data: Any?) : UiState()
