/*
 * Turns a tag's left behind alert on or off and reports the outcome only by resuming the
 * continuation, never by a return value. Turning on needs a connection to the tag: a connected tag
 * is written directly, an out of range tag fails at once, and any other state connects first. The
 * tag write through the client always comes before the app's own alert list update through
 * toggleLbaUseCase, so the list changes only after the tag accepts the new state. On the turn-on
 * path, a failed tag write or a failed connect also switches the list entry off.
 */
package app.tagsettings

import app.error.LeftBehindAlertError
import app.error.NearbyError
import app.error.NearbyErrorCode
import app.exception.LeftBehindException
import app.exception.NearbyException
import app.log.Logger2
import app.finddevice.model.ConnectionState
import connectionclient.ConnectionClient
import result.DecryptFailure
import result.DecryptResult
import result.DecryptSuccess
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Callers suspend on continuation until it is resumed with DecryptSuccess(Unit) or a
 * DecryptFailure.
 */
internal suspend fun SetItemLbaOnOffUseCase.setLeftBehindAlertFlow(
    turnOn: Boolean,
    deviceId: String,
    itemId: String,
    continuation: Continuation<DecryptResult<Unit>>
) {
    if (turnOn) {
        // The state is queried here and again for the out of range check below; a failed query
        // gives null, which matches neither state and so falls through to the connect attempt.
        if (nearbyClient.getConnectionState(deviceId).getOrNull() == ConnectionState.Connected) {
            Logger2.logDebug(
                "SetItemLbaOnOffUseCase",
                "invoke",
                "connected state. setItemLbaState directly"
            )
            // Tag first, app list second: the list entry is switched on only once the tag has
            // accepted the alert.
            val lbaResult = setItemLbaStateUseCase(deviceId, itemId, true)
            lbaResult.getOrNull()?.let {
                Logger2.logInfo(
                    "SetItemLbaOnOffUseCase",
                    "invoke",
                    "setItemLbaStateUseCase success"
                )
                toggleLbaUseCase(deviceId, true)
                    .onSuccess { continuation.resume(DecryptSuccess(Unit)) }
                    .onFailure { e ->
                        Logger2.logWarning(
                            "SetItemLbaOnOffUseCase",
                            "invoke",
                            "toggleLbaUseCase fail : ${e.message}, ${e.cause}"
                        )
                        // A list update failure after a successful tag write is reported as
                        // LeftBehindAlertError with code 5, not as the underlying exception, which
                        // is only logged.
                        continuation.resume(
                            DecryptFailure(LeftBehindAlertError(LeftBehindException(5, "toggleLbaUseCase fail")))
                        )
                    }
            }
            // A tag write failure is passed on unchanged in the DecryptFailure, so the caller sees
            // the client's own error.
            lbaResult.exceptionOrNull()?.let { error ->
                Logger2.logWarning(
                    "SetItemLbaOnOffUseCase",
                    "invoke",
                    "setItemLbaStateUseCase fail(${error.throwable})"
                )
                // Roll back the LBA toggle before reporting the failure
                toggleLbaUseCase(deviceId, false)
                continuation.resume(DecryptFailure(error))
            }
            // Returning here keeps the connected case from also running the out of range check and
            // the connect attempt below.
            return
        }

        // An out of range tag fails without a connect attempt and without touching the app's alert
        // list.
        if (nearbyClient.getConnectionState(deviceId).getOrNull() == ConnectionState.OutOfRange) {
            Logger2.logWarning(
                "SetItemLbaOnOffUseCase",
                "invoke",
                "getNearbyState: ${ConnectionState.OutOfRange}"
            )
            continuation.resume(
                DecryptFailure(NearbyError(NearbyException(NearbyErrorCode.OutOfRange, "OutOfRange")))
            )
            return
        }

        // Not connected yet: connect first, then set the LBA state
        val connectResult = nearbyClient.connect(deviceId)
        // Once connected, the steps are the same as in the connected case above, including the
        // list rollback on a tag write failure.
        connectResult.getOrNull()?.let {
            Logger2.logDebug(
                "SetItemLbaOnOffUseCase",
                "invoke",
                "connect success. try setItemLbaState"
            )
            val lbaResult = setItemLbaStateUseCase(deviceId, itemId, true)
            lbaResult.getOrNull()?.let {
                Logger2.logInfo(
                    "SetItemLbaOnOffUseCase",
                    "invoke",
                    "connect setItemLbaStateUseCase success"
                )
                toggleLbaUseCase(deviceId, true)
                    .onSuccess { continuation.resume(DecryptSuccess(Unit)) }
                    .onFailure { e ->
                        Logger2.logWarning(
                            "SetItemLbaOnOffUseCase",
                            "invoke",
                            "toggleLbaUseCase fail : ${e.message}, ${e.cause}"
                        )
                        continuation.resume(
                            DecryptFailure(LeftBehindAlertError(LeftBehindException(5, "toggleLbaUseCase fail")))
                        )
                    }
            }
            lbaResult.exceptionOrNull()?.let { error ->
                Logger2.logWarning(
                    "SetItemLbaOnOffUseCase",
                    "invoke",
                    "connect setItemLbaStateUseCase fail(${error.throwable})"
                )
                toggleLbaUseCase(deviceId, false)
                continuation.resume(DecryptFailure(error))
            }
        }
        // A failed connect switches the app's list entry off before the failure is reported.
        connectResult.exceptionOrNull()?.let { error ->
            toggleLbaUseCase(deviceId, false)
            val cause = error.throwable
            // A NearbyException cause is forwarded inside the original error, keeping its code;
            // any other cause is replaced by a NearbyError with ConnectionFailed.
            if (cause is NearbyException) {
                Logger2.logWarning(
                    "SetItemLbaOnOffUseCase",
                    "setLeftBehindAlert.connect onFailure",
                    "NearbyException code: ${cause.code}"
                )
                continuation.resume(DecryptFailure(error))
                return
            }
            val message = error.message
            Logger2.logWarning(
                "SetItemLbaOnOffUseCase",
                "setLeftBehindAlert.connect onFailure",
                "error cause: {$cause, message: $message"
            )
            continuation.resume(
                DecryptFailure(
                    NearbyError(
                        NearbyException(NearbyErrorCode.ConnectionFailed, "setLeftBehindAlert.connect onFailure")
                    )
                )
            )
        }
    } else {
        // Turning off makes no connection check: the client call is made at once, and the list
        // entry is switched off only after it succeeds.
        val lbaResult = setItemLbaStateUseCase(deviceId, itemId, false)
        lbaResult.getOrNull()?.let {
            toggleLbaUseCase(deviceId, false)
                .onSuccess { continuation.resume(DecryptSuccess(Unit)) }
                .onFailure { e ->
                    Logger2.logWarning(
                        "SetItemLbaOnOffUseCase",
                        "invoke",
                        "toggleLbaUseCase fail : ${e.message}, ${e.cause}"
                    )
                    continuation.resume(
                        DecryptFailure(LeftBehindAlertError(LeftBehindException(5, "toggleLbaUseCase fail")))
                    )
                }
        }
        // Unlike the turn-on path, a tag write failure here is reported with the same
        // LeftBehindAlertError code 5 as a list failure, and the list is left untouched.
        lbaResult.exceptionOrNull()?.let { error ->
            Logger2.logWarning(
                "SetItemLbaOnOffUseCase",
                "invoke",
                "toggleLbaUseCase fail : ${error.message}, ${error.throwable}"
            )
            continuation.resume(
                DecryptFailure(LeftBehindAlertError(LeftBehindException(5, "toggleLbaUseCase fail")))
            )
        }
    }
}

/** The SDK's connection operations on tags (the use case's lazily built nearby client). */
private val SetItemLbaOnOffUseCase.nearbyClient: ConnectionClient
    get() = settings.value as ConnectionClient

/** Sets the left behind alert of deviceId on the tag (linked to itemId) or clears it. */
private suspend fun SetItemLbaOnOffUseCase.setItemLbaStateUseCase(deviceId: String, itemId: String, enable: Boolean): DecryptResult<*> =
    client.setLeftBehindAlert(deviceId, itemId, enable) as DecryptResult<*>

/** Records the alert state of deviceId in the app's own left behind alert list. */
private suspend fun SetItemLbaOnOffUseCase.toggleLbaUseCase(deviceId: String, enable: Boolean): Result<Unit> =
    lazy.toggleLba(deviceId, enable)

/** The exception an app error wraps. */
private val Throwable.throwable: Throwable?
    get() = cause
