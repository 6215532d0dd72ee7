package tags

import app.find.coroutine.DeviceIdCallbackStub
import app.log.Logger2
import sdk.SdkCall
import app.util.DeviceIdMasker
import com.samsung.android.smarttagsdk.smarttag.base.data.SmartTagResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import result.DecryptFailure
import result.DecryptResult
import result.DecryptSuccess
import smarttag.data.ResultCode
import smarttag.sdk.SmartTagManagers
import java.util.concurrent.atomic.AtomicReference

/**
 * The Find SDK's visible-tag provider (log tag VisibleTagProvider; written from its callers,
 * app.di2.SdkProviderFactory kind 9, StDeviceResourceProvider and DeviceIdCallbackStub, with the
 * bodies of its R8-merged cases: getIds from app/find/coroutine/DeviceActionCoroutine case 0, the
 * 3-second wait from app/data2/SyncHolder.fetchIds, the connection watch from
 * account/MultiStateContinuation case 10). It keeps the ids of the SmartTags the SmartThings tag
 * service knows (pending) and tells [target] when they change.
 */
class SyncHolder {
    lateinit var manager: SmartTagManagers
    lateinit var pending: AtomicReference<Set<String>?>
    @JvmField var callback: DeviceIdCallbackStub? = null
    var target: ((Set<String>) -> Unit)? = null

    /** The ids the tag service gives now (DeviceActionCoroutine case 0). */
    fun getIds(): DecryptResult<Set<String>> {
        val sdk = manager.deviceManager
        // The default result carries an error code and an empty list, so a call that
        // yields nothing takes the failure path below.
        val smartTagResult: SmartTagResult<*> = sdk.useSafeSmartTagSupportService(
            SmartTagResult(ResultCode.ERROR, emptyList<String>(), null),
            SdkCall(sdk, 0)
        ) as SmartTagResult<*>
        if (smartTagResult.isSuccessful) {
            @Suppress("UNCHECKED_CAST")
            val resultList = smartTagResult.result as List<String>
            val resultListSize = resultList.size
            // Only the first ten ids are logged, each one masked.
            val ids = resultList.take(10).map { DeviceIdMasker.mask(it) }
            Logger2.d("VisibleTagProvider", "getIds", "ids ($resultListSize) = $ids")
            val smartTagDeviceIds: Set<String> = resultList.toSet()
            // The shared set is replaced only on success; a failed call leaves the
            // previous ids in place.
            pending.set(smartTagDeviceIds)
            return DecryptSuccess(smartTagDeviceIds)
        }
        return DecryptFailure(
            Exception("getSmartTagDeviceIds returns resultCode=${smartTagResult.resultCode}")
        )
    }

    /** The ids, waiting at most three seconds for the tag service (app/data2/SyncHolder.fetchIds). */
    suspend fun awaitSync(): DecryptResult<Set<String>> {
        val call = CoroutineScope(Dispatchers.IO).async { getIds() }
        val result = withTimeoutOrNull(3000L) { call.await() }
            ?: DecryptFailure(Exception("getIds timed out"))
        result.exceptionOrNull()?.let { Logger2.d("VisibleTagProvider", "getIds", "onFailure: " + it.message) }
        return result
    }

    /** Asks the tag service for the ids again; a changed set goes to [target]. */
    fun refresh() {
        CoroutineScope(Dispatchers.IO).launch {
            val previous = pending.get()
            val ids = getIds().getOrNull() ?: return@launch
            if (previous != ids) target?.invoke(ids)
        }
    }

    /** Starts watching the tag service in the background (app.di2.SdkProviderFactory kind 9). */
    fun startObserving(dispatchers: dispatch.CoroutineDispatchers) {
        CoroutineScope(dispatchers.background).launch { observeConnectionState() }
    }

    /** Refreshes the ids each time the tag service comes up (account/MultiStateContinuation case 10). */
    suspend fun observeConnectionState() {
        (manager.supportHolder.client as support.ApiClient).state.collect { enabled ->
            Logger2.d("VisibleTagProvider", "registerCallback", if (enabled) "registered" else "unregistered")
            if (enabled) refresh()
        }
    }
}
