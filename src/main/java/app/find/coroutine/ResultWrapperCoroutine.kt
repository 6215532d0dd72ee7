package app.find.coroutine

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Runs [action] in one of three ways, chosen by [block].
 * The completion parameter only keeps the constructor shape that callers use.
 */
class ResultWrapperCoroutine(
    private val block: Int,
    completion: Continuation<*>?,
    private val action: Function1<*, *>
) : suspend (CoroutineScope) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope): Any? {
        when (block) {
            0 -> {
                // Any failure of the action is turned into a failed Result.
                return try {
                    (action as suspend () -> Any?).invoke() as Result<*>
                } catch (e: Throwable) {
                    // Catching Throwable also catches CancellationException, so cancellation
                    // becomes a failed Result instead of propagating.
                    Result.failure<Any?>(e)
                }
            }
            1 -> {
                // The action receives the continuation and resumes it itself.
                return suspendCancellableCoroutine<Any?> { continuation ->
                    (action as (CancellableContinuation<Any?>) -> Unit).invoke(continuation)
                }
            }
            else -> {
                (action as suspend () -> Any?).invoke()
                // The action's own return value is dropped; callers always receive Unit.
                return Unit
            }
        }
    }
}
