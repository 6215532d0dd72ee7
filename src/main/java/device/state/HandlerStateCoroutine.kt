/*
 * Runs a feature handler's read or write and publishes the outcome to a UI state flow. A returned
 * value becomes ShareSuccess, and a thrown exception becomes ShareError. Each outcome is logged
 * with the device id masked.
 */
package device.state

import app.log.Logger2
import feature.BaseFeatureHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import app.util.DeviceIdMasker
import app.device.ui.ShareError
import app.device.ui.ShareSuccess
import app.device.ui.UiState

internal suspend fun <Key : Any> getStateAndPublish(
    handler: BaseFeatureHandler<Key, *>, key: Key, deviceId: Any?, _state: MutableStateFlow<UiState>
) {
    // runCatching catches every Throwable, including CancellationException, so a cancelled call is
    // also published as ShareError.
    val newState = kotlin.runCatching { handler.getState(key) }
    newState.onSuccess { result ->
        Logger2.i(
            "BaseFeatureHandler", "getState",
            "${handler.name} success ${DeviceIdMasker.mask(deviceId.toString(), false)}, result=$result"
        )
        // The previous state is discarded and replaced outright, so subscribers see only the
        // latest outcome.
        _state.update { ShareSuccess(result) }
    }
    newState.onFailure { e ->
        Logger2.e(
            "BaseFeatureHandler", "getState",
            "${handler.name}  ${DeviceIdMasker.mask(deviceId.toString(), false)} fail"
        )
        _state.update { ShareError(e) }
    }
}

internal suspend fun <Value : Any> setStateAndPublish(
    handler: BaseFeatureHandler<*, Value>, value: Value, deviceId: Any?, _state: MutableStateFlow<UiState>
) {
    // The handler's return value, which may be null, is published as the success result.
    val newState = kotlin.runCatching { handler.setState(value) }
    newState.onSuccess { result ->
        Logger2.i(
            "BaseFeatureHandler", "setState",
            "${handler.name} success ${DeviceIdMasker.mask(deviceId.toString(), false)}, result=$result"
        )
        _state.update { ShareSuccess(result) }
    }
    newState.onFailure { e ->
        Logger2.e(
            "BaseFeatureHandler", "setState",
            "${handler.name}  ${DeviceIdMasker.mask(deviceId.toString(), false)} fail"
        )
        // The error log leaves out the exception; only the published ShareError carries it.
        _state.update { ShareError(e) }
    }
}
