package app.sharing

import com.samsung.android.app.find.core.model.push.SmpMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.log.Logger2 as Logger
class ShareOpMessageHandler(
    val useCase: ShareMessageHandler,
    val message: SmpMessage.SmpShareOperationMessage,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // join waits for the user id sync (getSocialId fetches and stores an unknown id pair), so
        // every handler below sees the synced ids.
        scope.launch {
            useCase.peerRepository.getSocialId(message.fromUserId, false)
            // The recipient id is synced only for an accepted ACCEPT message.
            if (message.type == "ACCEPT" && message.accepted == 1) {
                useCase.peerRepository.getSocialId(message.toUserId, false)
            }
        }.join()
        // Runs for every message, including unknown types, which are then only logged: a pending
        // share's request notification is cleared (ShareMessageHandler.onShareCanceled).
        useCase.onShareCanceled(message)
        when (message.type) {
            "UPDATE" -> useCase.onShareUpdated(message)
            "STOP" -> useCase.onShareStopped(message)
            "START" -> useCase.onShareReceived(message)
            "ACCEPT" -> useCase.onShareResponse(message)
            "FINISH" -> useCase.onShareFinished(message)
            else -> Logger.logError("OnPeopleShareMessageUseCase", "handleShareOpMsg", "invalid type = " + message.type)
        }
    }
}
