package app.coroutines

import app.log.Logger2
import app.util.LoadingState
import app.uwb.UwbException
import com.samsung.android.app.find.domain.model.pathfinder.UwbStatusType

class UwbCoroutine(
    val uwbImpl: UwbFunction
) {

    /**
     * Setting cancelled before stopping lets other code tell a deliberate stop from a ranging
     * failure.
     */
    suspend fun stopRangingMcf() {
        uwbImpl.cancelled = true
        uwbImpl.uwbStatus = UwbStatusType.None // update status to None
        uwbImpl.connectUwb.stopRangingMcf()
    }

    /**
     * Leaves cancelled and uwbStatus unchanged; resetAndDisconnect() also clears them.
     */
    suspend fun disconnectUwb() {
        uwbImpl.connectUwb.disconnect()
    }

    suspend fun resetAndDisconnect() {
        uwbImpl.cancelled = true
        uwbImpl.uwbStatus = UwbStatusType.None
        uwbImpl.connectUwb.disconnect()
    }

    suspend fun schedulingUwbConnection() {

        val mainHandler = uwbImpl.mainHandler
        val screenStatusUseCase = uwbImpl.getScreenStatusUseCase
        // Kept on uwbImpl so the success branch can log how long the connection took.
        uwbImpl.lastConnectTime = System.currentTimeMillis()

        uwbImpl.connectUwb.connect(uwbImpl.findingDeviceModel, { rangingStarted ->
            if (rangingStarted) uwbImpl.startRanging()
        }, { error ->
            uwbImpl.onRangingError(error)
        })
            .onSuccess {
                uwbImpl.startStep = StartRangingState.START_RANGING_COMPLETED

                val taken = System.currentTimeMillis() - uwbImpl.lastConnectTime
                Logger2.logInfo("FunctionUwbImpl", "schedulingUwbConnection", "done - taken:$taken")

                uwbImpl.deviceLiveData.postValue(LoadingState(uwbImpl.findingDeviceModel))
            }
            .onFailure { e ->
                Logger2.logWarning("FunctionUwbImpl", "schedulingUwbConnection", "failed: $e")
                when (e) {
                    is UwbException -> {
                        // Branches follow the declaration order of the error code constants
                        when (e.errorCode.ordinal) {
                            // Error code in the first declared position asks the UI to offer a UWB
                            // reset.
                            0 -> uwbImpl.uwbResetPopupEvent.postValue(LoadingState(Unit))
                            // Second declared error code means UWB power is unsupported, so there
                            // is no retry.
                            1 -> {
                                Logger2.logInfo("FunctionUwbImpl", "schedulingUwbConnection", "Uwb power is not supported")
                            }
                            else -> {
                                // Retries ranging after 3000 ms, only while still connected and
                                // the screen status check passes; otherwise nothing is retried.
                                if (uwbImpl.connected && screenStatusUseCase()) {
                                    mainHandler.postDelayed({ uwbImpl.startRanging() }, 3000L)
                                }
                            }
                        }
                    }
                    else -> {
                        // Non-UWB failures use the same delayed retry as unknown UWB error codes.
                        if (uwbImpl.connected && screenStatusUseCase()) {
                            mainHandler.postDelayed({ uwbImpl.startRanging() }, 3000L)
                        }
                    }
                }

            }
    }
}
