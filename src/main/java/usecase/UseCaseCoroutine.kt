package usecase

import app.cleanup.ExpiredShareManager
import app.cleanup.PeopleShareExpiryCoroutine
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

/**
 * The expired-data cleanup FindApplication starts at launch (the decompiled app kept it as one
 * suspend lambda class with a kind selector; kind 29 is this one, [completion] its unused frame
 * argument). Each list of people shares the share repository publishes is handed to
 * PeopleShareExpiryCoroutine, which deletes the shares already past expiry and waits for the next
 * one; a newer list cancels that wait and starts over with the new list.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun UseCaseCoroutine(useCase: ExpiredShareManager, completion: Continuation<*>?, kind: Int): suspend CoroutineScope.() -> Unit = {
    useCase.shareRepository.getAllShareDataFlow().collectLatest { shares ->
        PeopleShareExpiryCoroutine(useCase).run(shares)
    }
}
