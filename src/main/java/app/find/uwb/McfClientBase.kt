/*
 * Holds the connection state of an MCF subscriber and lets suspending callers wait for it.
 * awaitSubscriber either returns the stored subscriber at once or parks the caller's continuation
 * in pendingCallbacks, guarded by lock, for up to 30 seconds. failPending wakes every parked
 * caller with an error. Each waiter removes its own continuation when it finishes, whatever the
 * outcome. Device support is checked once, when the object is built.
 */
package app.find.uwb

import android.content.Context
import app.log.Logger2
import com.samsung.android.mcf.McfAdapter
import com.samsung.android.mcf.McfSubscriber
import java.util.concurrent.locks.ReentrantLock
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout

/** MCF 서브스크라이버 연결 상태를 관리하고, 서브스크라이버를 기다리는 호출들에 이를 제공한다. */
class McfClientBase(val context: Context) {
    /**
     * Read without the lock by awaitSubscriber; while it is null, callers wait.
     */
    @JvmField var subscriber: McfSubscriber? = null
    @JvmField var adapter: McfAdapter? = null

    /**
     * Continuations of callers still waiting for a subscriber; every access in this class takes
     * lock.
     */
    @JvmField val pendingCallbacks = ArrayList<CancellableContinuation<Result<McfSubscriber>>>()
    @JvmField val lock = ReentrantLock()
    @JvmField var statusCallback: NetworkStateCallback? = null
    @JvmField val subscriberCallback = McfServiceStateCallback(this)

    val listener = ServiceConnectionListener(this)
    /**
     * Computed once at construction, so later calls reuse this answer without asking MCF again.
     */
    val uwbSupported = isMcfSupported()

    suspend fun awaitSubscriber(): Result<McfSubscriber> {
        var own: CancellableContinuation<Result<McfSubscriber>>? = null
        return try {
            // A timeout throws, and the catch below turns it into Result.failure, so callers never
            // see an exception; with no subscriber after 30 s the result is a failure.
            withTimeout(30_000L) {
                suspendCancellableCoroutine<Result<McfSubscriber>> { continuation ->
                    own = continuation
                    val current = subscriber
                    if (current != null) {
                        continuation.resume(Result.success(current))
                    } else {
                        lock.lock()
                        pendingCallbacks.add(continuation)
                        lock.unlock()
                    }
                }
            }
        } catch (t: Throwable) {
            // Also catches cancellation and the error that failPending resumes with.
            Result.failure(t)
        } finally {
            // 이 호출의 대기 항목만 목록에서 제거한다
            lock.lock()
            own?.let { pendingCallbacks.remove(it) }
            lock.unlock()
        }
    }

    fun failPending(errorMessage: String) {
        lock.lock()
        // The list is copied and cleared under the lock, and the continuations are resumed only
        // after unlocking, so no resumed caller runs while this method holds the lock.
        val pending = pendingCallbacks.toList()
        pendingCallbacks.clear()
        lock.unlock()

        pending.forEach {
            // Resuming with a failure makes the waiting suspendCancellableCoroutine throw, and
            // awaitSubscriber then returns that exception as Result.failure.
            it.resumeWith(Result.failure(Exception(errorMessage)))
        }
    }

    private fun isMcfSupported(): Boolean {
        if (!McfAdapter.isSupported()) {
            Logger2.logInfo("McfClientBase", "isMcfSupported", "MCF is not supported in this device")
            return false
        } else {
            return try {
                val serviceVersionCode = McfAdapter.getServiceVersionCode(context).toInt()
                Logger2.logInfo("McfClientBase", "isMcfSupported", "MCF server version: $serviceVersionCode")
                // Only a service version strictly greater than this threshold counts as supported;
                // an equal version gives false.
                if (serviceVersionCode > 100100080) {
                    true
                } else {
                    Logger2.logInfo("McfClientBase", "isMcfSupported", "MCF server is too old. version: $serviceVersionCode")
                    false
                }
            } catch (e: NumberFormatException) {
                // A version code that cannot be converted to Int counts as unsupported.
                false
            }
        }
    }
}
