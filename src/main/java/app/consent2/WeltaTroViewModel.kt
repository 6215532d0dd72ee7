package app.consent2

import app.sharing2.AppComponents as WeltaTroType
import app.sharing3.WeltaTroRepository
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * Carries consent actions from WaitingForResponseDialog's emitter to its collector through a
 * shared flow.
 */
class WeltaTroViewModel(
    val weltaTroRepository: WeltaTroRepository,
    val savedStateHandle: SavedStateHandle,
) : ViewModel() {
    /**
     * Replay of 1 keeps the latest action for a collector that subscribes after the emit.
     */
    val mutableEvents = MutableSharedFlow<WeltaTroType>(1)
    val events: SharedFlow<WeltaTroType> = mutableEvents.asSharedFlow()
}
