/*
 * Connects to the FMM support service through a ServiceConnection and lets coroutines wait for it.
 * On connection, onFmeConnected stores either the binder's local interface or a proxy around it
 * under connectionLock, resumes any queued continuations and then sets boundState to true; a
 * disconnect or unBindFmm clears the service and sets the flag back to false. getFmeSupport
 * suspends until boundState is true, for at most five seconds, and on failure fails the queued
 * continuations. bindFmm derives a BindState from the installed app's metadata and version,
 * reports it to the handler, and returns true only on success with the service available.
 */
package app.device.plugin

import kotlinx.coroutines.CancellableContinuation
import android.content.Context
import android.content.pm.PackageManager
import bind.BindResultHandler
import com.samsung.android.fme.plugin.FmePlugin as FmeService
import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import com.samsung.android.fme.plugin.FmeSupportProxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.TimeoutCancellationException
import kotlin.coroutines.cancellation.CancellationException
import app.log.Logger2 as Logger
import state.BindState
import java.io.Closeable
import java.util.Arrays
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

/**
 * Implements Closeable so that close() unbinds, which lets autoCloseAfterUseFmm wrap a block in
 * use.
 */
class FmmConnectorImpl(private val context: Context) : Closeable {
    // FmE service
    @JvmField var fmeService: FmeService? = null

    // State flag
    @JvmField val boundState: MutableStateFlow<Boolean> = MutableStateFlow(false)

    // Callback Queue
    @JvmField val pendingCallbacks = ArrayList<CancellableContinuation<Result<FmeService>>>()

    // Synchronization lock: reentrant + fair
    @JvmField val connectionLock = ReentrantLock(true)

    private val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(className: ComponentName?, service: IBinder?) {
            // Moves the connection handling off the callback thread into a new Default-dispatcher
            // coroutine, so taking connectionLock never blocks the caller of this callback.
            CoroutineScope(Dispatchers.Default).launch { onFmeConnected(service) }
        }

        override fun onServiceDisconnected(componentName: ComponentName?) {
            Logger.d("FmmConnectorImpl", "onServiceDisconnected", ">> HIT <<")
            // Clearing the reference and resetting boundState makes later getFmeSupport calls wait
            // for a new connection instead of returning a stale service.
            connectionLock.withLock { fmeService = null }
            boundState.value = false
        }
    }

    private fun onFmeConnected(service: IBinder?) {
        Logger.i("FmmConnectorImpl", "onServiceConnected", ">> HIT <<")
        connectionLock.withLock {
            if (service != null) {
                // A binder from the same process returns its own implementation here; any other
                // binder is wrapped in a FmeSupportProxy. A null binder leaves fmeService as it
                // was.
                val localInterface = service.queryLocalInterface("com.samsung.android.fme.plugin.IFmeSupport")
                fmeService = if (localInterface is FmeService) localInterface else FmeSupportProxy().also { it.remote = service }
            }
        }
        // If this is still null, nothing is resumed and boundState keeps its value, so waiters in
        // getFmeSupport run on until the timeout.
        val connected = fmeService
        if (connected != null) {
            connectionLock.withLock {
                // Iterates over a copy, and the queue is cleared only after every continuation has
                // been resumed. The outer Result is resumeWith's own, and the inner one is the
                // value type the continuations expect.
                pendingCallbacks.toList().forEach {
                    Logger.i("FmmConnectorImpl", "onServiceConnected", "Resume pended binding")
                    it.resumeWith(kotlin.Result.success(Result.success(connected)))
                }
                pendingCallbacks.clear()
            }
            // Set after the queue is drained, which releases any coroutine suspended in
            // getFmeSupport.
            boundState.value = true
        } else {
            Logger.i("FmmConnectorImpl", "onServiceConnected", "fmeSupport is null")
        }
    }

    /**
     * Runs [block] with the FMM connection.
     * If the service is already bound, the block runs directly; otherwise the connector is closed
     * after the block finishes. Returns null when FMM is not supported.
     */
    suspend fun <T> autoCloseAfterUseFmm(block: suspend () -> T): T? {
        if (fmeService != null) {
            // With a service already present the connector is left open, because the block did not
            // start this connection.
            return block()
        }
        return if (isSupportFmm(context)) {
            Logger.i("FmmConnectorImpl", "autoCloseAfterUseFmm", ">> HIT <<")
            // use calls close(), and so unBindFmm, after the block returns or throws.
            use { block() }
        } else {
            Logger.i("FmmConnectorImpl", "autoCloseAfterUseFmm", "FMM not supported")
            null
        }
    }

    /**
     * Closes the connector, triggering the unbind operation.
     */
    override fun close() {
        unBindFmm()
    }

    /**
     * Binds the FME service asynchronously.
     */
    suspend fun bindFmm(handler: BindResultHandler): Boolean {
        // True when the app lacks the support metadata flag or its version is too old.
        val needToUpdateFMM = !isSupportFmm(context) || shouldUpdate(context)
        val state = when {
            // When FMM is supported and up to date, then BIND_SUCCESS
            !needToUpdateFMM -> BindState.BIND_SUCCESS
            // When FME status is need to update then check galaxy store
            else -> when {
                // Galaxy store is disable then CAN_NOT_ACCESS_STORE
                !getGalaxyStoreEnableState(context) -> BindState.CAN_NOT_ACCESS_STORE
                // Galaxy store is enable then NEED_TO_UPDATE_FMM
                else -> BindState.NEED_TO_UPDATE_FMM
            }
        }

        return finishBind(handler, state)
    }

    /**
     * Because && short-circuits, getFmeSupport is awaited only for BIND_SUCCESS. The handler
     * always receives the state first, even if the service later times out.
     */
    private suspend fun finishBind(handler: BindResultHandler, state: BindState) : Boolean {
        Logger.i("FmmConnectorImpl", "bindFmm", state.toString())
        handler(state)

        // When FME status is normal, then return true otherwise false
        return state == BindState.BIND_SUCCESS && getFmeSupport().isSuccess
    }

    // Returns the installed FMM version split into numbers, or null if it can't be read.
    private fun getVersionInfo(context: Context): IntArray? {
        val packageManager = context.packageManager ?: return null
        return try {
            val versionName = packageManager.getPackageInfo("com.samsung.android.fmm", 0)?.versionName ?: ""
            Logger.i("FmmConnectorImpl", "getVersionInfo", "current version = $versionName")
            Arrays.stream(versionName.split("[.]".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray())
                .mapToInt { it.toInt() }
                .toArray()
        } catch (e: PackageManager.NameNotFoundException) {
            Logger.e("FmmConnectorImpl", "getVersionInfo", "exception = $e")
            null
        }
    }

    // FMM versions below 7.3.16.44 need an update.
    private fun shouldUpdate(context: Context): Boolean {
        val version = getVersionInfo(context)
        val isNeedUpdate = if (version != null && version.size >= 4) {
            val major = version[0]
            (major == 7 && version[1] == 3 && version[2] == 16 && version[3] < 44) ||
                (major == 7 && version[1] == 3 && version[2] < 16) ||
                (major == 7 && version[1] < 3) ||
                major < 7
        } else {
            Logger.i("FmmConnectorImpl", "shouldUpdate", "invalid version.")
            true
        }
        Logger.i("FmmConnectorImpl", "shouldUpdate", "isNeedUpdate = $isNeedUpdate")
        return isNeedUpdate
    }

    /**
     * A missing store package throws inside runCatching and becomes false, as does a null
     * packageManager.
     */
    private fun getGalaxyStoreEnableState(context: Context): Boolean = runCatching {
        context.packageManager?.getApplicationInfo("com.sec.android.app.samsungapps", 0)?.enabled ?: false
    }.recoverCatching {
        Logger.e("FmmConnectorImpl", "getGalaxyStoreEnableState", "exception = $it")
        false
    }.getOrDefault(false)

    /**
     * Waits for the FME service; on failure or timeout all pending callbacks are failed.
     */
    suspend fun getFmeSupport(): Result<FmeService> {
        // Milliseconds.
        val serviceConnectionTimeout : Long = 5000
        return try {
            Result.success(withTimeout(serviceConnectionTimeout) {
                // Returns at once if already bound; otherwise suspends until onFmeConnected sets
                // the flag. checkNotNull throws if the service was cleared in between, and that
                // failure is handled below.
                boundState.first { it }
                checkNotNull(fmeService)
            })
        } catch (e: Throwable) {
            // TimeoutCancellationException extends CancellationException, so it is excluded here
            // to turn a timeout into a failure result, while real cancellation of the caller still
            // propagates.
            if (e is CancellationException && e !is TimeoutCancellationException) throw e
            connectionLock.withLock {
                // Every queued continuation receives the same exception that is returned to this
                // caller.
                if (pendingCallbacks.isNotEmpty()) {
                    Logger.e("FmmConnectorImpl", "getFmeSupport", e.message.toString())

                    // 응답이 오지 않았던 모든 항목 실패 처리
                    pendingCallbacks.toList().forEach { it.resumeWith(Result.failure(e)) }
                    pendingCallbacks.clear()
                }
            }
            Result.failure(e)
        }
    }

    /**
     * Unbinds the FMM service.
     */
    fun unBindFmm() {
        Logger.i("FmmConnectorImpl", "unBindFmm", ">> HIT <<")
        // Without a stored service, unbindService is skipped entirely, and any exception from
        // unbinding is only logged.
        if (fmeService != null) {
            try {
                context.unbindService(serviceConnection)
            } catch (e: Exception) {
                Logger.e("FmmConnectorImpl", "unBindFmm", "exception = $e")
            }

            connectionLock.withLock {
                fmeService = null
                pendingCallbacks.clear()
            }

            // Reset after clearing the service so that later getFmeSupport calls suspend again.
            boundState.value = false
        } else {
            Logger.i("FmmConnectorImpl", "unBindFmm", "Already unBound")
        }
    }

    companion object {
        @JvmStatic
        fun isSupportFmm(context: Context): Boolean = runCatching {
            // Reads a boolean flag from the FMM app's manifest metadata. A missing app throws and
            // is turned into false, and missing metadata gives null and so false.
            val bMXFindAppSupport = context.packageManager
                ?.getApplicationInfo("com.samsung.android.fmm", PackageManager.GET_META_DATA)
                ?.metaData?.getBoolean("com.samsung.android.fmm.supportMXFind")
            Logger.d("FmmConnectorImpl", "isSupportFmm", "bMXFindAppSupport = $bMXFindAppSupport")
            bMXFindAppSupport ?: false
        }.recoverCatching {
            Logger.e("FmmConnectorImpl", "isSupportFmm", "exception = $it")
            false
        }.getOrDefault(false)
    }
}
