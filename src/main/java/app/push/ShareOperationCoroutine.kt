/*
 * Routes one share-operation push message by kind. For device shares, the forward, cancel and
 * remove jobs are launched concurrently in the receiving scope, and the function returns right
 * after launching them. People shares log masked ids and run ShareOpMessageHandler in a scope
 * built from the use case. Any other message is handled synchronously by itemShareRepository.
 */
package app.push

import app.log.Logger2
import app.sharing.ShareOpMessageHandler
import com.samsung.android.app.find.core.model.push.SmpMessage.SmpShareOperationMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.util.DeviceIdMasker

/**
 * Dispatches a share operation push message: device shares start three jobs,
 * people shares go to the people share use case, everything else to the item share repository.
 */
suspend fun CoroutineScope.ShareOperationCoroutine(
    message: SmpShareOperationMessage,
    viewModel: SmpMessageHandler
) {
    // isDeviceShare is tested first, so a message that also reports a people share takes the
    // device path.
    if (message.isDeviceShare()) {
        launch(block = ShareOperationForwardJob(viewModel, message))
        launch(block = ShareOperationCancelJob(viewModel, message))
        launch(block = ShareOperationRemoveJob(viewModel, message))
        return
    }
    if (message.isPeopleShare()) {
        val useCase = viewModel.onPeopleShareMessageUseCase
        val type = message.type
        // Only the logged copies of the ids are masked with false; the message itself is passed on
        // unchanged.
        val fromUserId = DeviceIdMasker.mask(message.fromUserId, false)
        val toSocialId = DeviceIdMasker.mask(message.toSocialId, false)
        val toUserId = DeviceIdMasker.mask(message.toUserId, false)
        val suppressNoti = message.suppressNoti

        val log = StringBuilder()
        log.append("type = ")
        log.append(type)
        log.append(", fromUserId = ")
        log.append(fromUserId)
        log.append(", toSocialId = ")
        log.append(toSocialId)
        log.append(", toUserId = ")
        log.append(toUserId)
        log.append(", suppressNoti = ")
        log.append(suppressNoti)

        Logger2.logInfo("OnPeopleShareMessageUseCase", "ShareOperationResponse", log.toString())
        // The handler runs in a new scope built from useCase.scope, so it is not a child of the
        // receiving scope. The handler is invoked with that new scope.
        CoroutineScope(useCase.scope).launch { ShareOpMessageHandler(useCase, message)(this) }
        return
    }
    // Messages that are neither device nor people shares end here.
    viewModel.itemShareRepository.handleShareResponseData(message)
}
