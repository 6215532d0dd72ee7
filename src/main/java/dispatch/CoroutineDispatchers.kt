package dispatch

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.CoroutineContext

/**
 * The Find SDK's dispatchers (written from its callers): io for blocking calls, background for
 * work started off the caller, computationIO a scope that outlives one failing job, and one shared
 * context for the scanner callbacks.
 */
class CoroutineDispatchers {
    val io: CoroutineDispatcher = Dispatchers.IO
    val ioDispatcher: CoroutineDispatcher get() = io
    val scopeDispatcher: CoroutineDispatcher get() = background
    val background: CoroutineDispatcher = Dispatchers.Default
    val computationIO: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    companion object {
        @JvmField
        val shared: CoroutineContext = SupervisorJob() + Dispatchers.IO
    }
}
