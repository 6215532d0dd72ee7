package feature

import app.device.ui.DeviceLoadingState
import app.device.ui.ShareSuccess
import app.device.ui.UiState
import device.state.getStateAndPublish
import device.state.setStateAndPublish
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import java.util.concurrent.ConcurrentHashMap

/**
 * Per-device feature state: one UiState flow per device id, loading until [getState] or
 * [setState] publishes ShareSuccess(result) or ShareError into it.
 */
abstract class BaseFeatureHandler<Key : Any, Value : Any>(val name: String, private val appScope: CoroutineScope) {

    private val states = ConcurrentHashMap<Any, MutableStateFlow<UiState>>()

    abstract suspend fun getState(key: Key): Any?

    abstract suspend fun setState(value: Value): Any?

    private fun stateOf(deviceId: Any): MutableStateFlow<UiState> =
        states.getOrPut(deviceId) { MutableStateFlow(DeviceLoadingState) }

    /** The state flow of [deviceId]. */
    fun flowFor(deviceId: Any): StateFlow<UiState> = stateOf(deviceId).asStateFlow()

    fun observe(deviceId: Any): StateFlow<UiState> = flowFor(deviceId)

    /** Reads the state for [key] and publishes it under [deviceId]. */
    fun setValue(key: Key, deviceId: Any) {
        val state = stateOf(deviceId)
        appScope.launch { getStateAndPublish(this@BaseFeatureHandler, key, deviceId, state) }
    }

    /** The last state read or written for [deviceId], or null while none is known. */
    fun get(deviceId: Any): Any? = (states[deviceId]?.value as? ShareSuccess)?.result

    /**
     * Writes [value] and publishes under [deviceId] the state the device ends up in; loading while
     * the write runs, so an outcome equal to the state before (a refused write) is still told.
     */
    fun put(deviceId: Any, value: Value) {
        val state = stateOf(deviceId)
        state.value = DeviceLoadingState
        appScope.launch { setStateAndPublish(this@BaseFeatureHandler, value, deviceId, state) }
    }

    fun clear(deviceId: Any) {
        states.remove(deviceId)
    }
}
