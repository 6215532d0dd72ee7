package app.coroutines

import app.log.Logger2
import app.util.LoadingState
import com.samsung.android.app.find.domain.model.pathfinder.UwbStatusType
import com.samsung.android.app.find.domain.model.pathfinder.UwbSupportType

class UwbCoroutine(
    val uwbImpl: UwbFunction
) {

    /** Asks once whether this phone can range over UWB; UwbFunction.isUwbPossible reads it. */
    suspend fun checkUwbSupport() {
        uwbImpl.uwbPossible = uwbImpl.serviceSupported &&
            uwbImpl.checkSupportUwbUseCase.checkUwbSupport() == UwbSupportType.SUPPORTED
    }

    /**
     * Setting cancelled before stopping lets other code tell a deliberate stop from a ranging
     * failure.
     */
    suspend fun stopRangingMcf() {
        uwbImpl.cancelled = true
        uwbImpl.uwbStatus = UwbStatusType.None // update status to None
        uwbImpl.mcfRangingClient.deactivate()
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

        // Status changes and ranging data come back through the two handlers.
        uwbImpl.connectUwb.connect(uwbImpl.findingDeviceModel, UwbStatusHandler(uwbImpl, 0), UwbStatusHandler(uwbImpl, 1))
            .onSuccess {
                uwbImpl.startStep = StartRangingState.START_RANGING_COMPLETED

                val taken = System.currentTimeMillis() - uwbImpl.lastConnectTime
                Logger2.logInfo("FunctionUwbImpl", "schedulingUwbConnection", "done - taken:$taken")

                uwbImpl.deviceLiveData.postValue(LoadingState(uwbImpl.findingDeviceModel))
            }
            .onFailure { e ->
                Logger2.logWarning("FunctionUwbImpl", "schedulingUwbConnection", "failed: $e")
                // The connector fails with plain exceptions (timeout, error status, a pending
                // connect); each is retried after 3000 ms, only while still connected and the
                // screen is on.
                if (uwbImpl.connected && screenStatusUseCase.isScreenOn()) {
                    mainHandler.postDelayed(ConnectTask(uwbImpl, 3), 3000L)
                }

            }
    }
}
