/*
 * Handles a ring status push for the device currently being rung. A null message does nothing. The
 * ring status is fetched as a success only when the ring repository's request type is SERVER and
 * the message's device matches its current device. Any other message is logged with a masked
 * device id and ignored.
 */
package app.push

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import app.find.repository.RingRepositoryImpl
import app.log.Logger2
import app.util.DeviceIdMasker
import com.samsung.android.app.find.core.model.push.OperationResult
import com.samsung.android.app.find.core.model.push.SmpMessage

/**
 * SMP 링 상태 메시지 처리
 */

class SmpStatusJob(
    private val messageHandler: SmpMessageHandler,
    private val securedMessage: SmpMessage.SmpStatusMessage?
    , @Suppress("UNUSED_PARAMETER") completion: Continuation<*>? = null
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        val repo = messageHandler.ringRepository as RingRepositoryImpl
        securedMessage?.let { msg ->
            val isServerRef = repo.requestType == "SERVER"
            // When there is no current device the right side is null, so this holds only if the
            // message's device id is also null.
            val isCurrentDevice = msg.device.deviceId == repo.currentDevice?.deviceId

            if (isServerRef && isCurrentDevice) {
                repo.fetchRingStatus(
                    deviceId = msg.device.deviceId,
                    userId = msg.device.userId,
                    operationResult = OperationResult.SUCCESS,
                    errorCode = null
                )
            } else {
                Logger2.log(
                    "Ignore, did: ",
                    DeviceIdMasker.mask(msg.device.deviceId, false),
                    "RingRepositoryImpl",
                    "init")
            }
        }
    }
}
