package app.bridge

import app.smarttag.SmartTagCallbackStub
import app.smarttag.SmartTagConnectionCall
import app.command.UwbRequestCallback
import dispatch.CoroutineDispatchers
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import app.log.Logger2
import nearby.NearbyState
import result.DecryptSuccess
import smarttag.sdk.SmartTagManagers
import app.util.DeviceIdMasker as AckSender
import result.DecryptResult
import result.DecryptFailure
import app.error.LeftBehindAlertError
import app.exception.LeftBehindException
import app.error.NearbyError
import app.error.NearbyErrorCode
import exceptions.NearbyCoreException
import com.samsung.android.smarttagsdk.smarttag.TagConnectionState
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import app.command.ExecuteDataFactory
import app.command.FetchData
import app.smarttag.ReadCharacteristicAction
import app.smarttag.SmartTagCallbackAction
import app.smarttag.WriteDescriptorAction
import app.smarttag.SmartTagRequestFunction
import app.smarttag.SmartTagServiceAction
import app.smarttag.SmartTagCallbackFunction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import com.samsung.android.smarttagsdk.smarttag.base.data.TagPriorityConnectionOptions
import command.CoreCommand

class GattConnectionManager(
        @JvmField val tagManager: SmartTagManagers,
    dispatchers: CoroutineDispatchers,
) {
    /**
     * Runs before the property initializers below, and the stub is only a local, so nothing here
     * can use gattCallback or handler.
     */
    init {
        // Binder stub for the GATT connection callback interface
        val callbackStub = GattConnectionStub()
        callbackStub.attachInterface(
            callbackStub,
            "com.samsung.android.oneconnect.smarttag.service.IGattConnectionCallback"
        )
    }

    val gattCallback: SmartTagStateStub = SmartTagStateStub(this)
    @JvmField val callbacks: LinkedHashMap<String, MutableSet<Any>> = LinkedHashMap()
    val handler: GattCharacteristicChangedStub = GattCharacteristicChangedStub(this)
    @JvmField var scope: ((String, Int) -> Unit)? = null

    // The tag service tells each tag's state change to gattCallback, which the SDK's state manager
    // hands it each time the service comes up.
    init {
        CoroutineScope(dispatchers.background).launch {
            (tagManager.supportHolder.client as support.ApiClient).state.collect { ready ->
                if (ready) tagManager.scanManager.useSafeSmartTagSupportService(Unit, SmartTagCallbackFunction(gattCallback, 0))
            }
        }
    }

    fun writeCharacteristic(
        id: String,
        characteristicId: String,
        value: String?,
        callback: ((Int) -> Unit)?,
    ): Boolean {
        val safeCallback = SmartTagCallbackStub(callback, 1)
        val controlServiceManager = tagManager.controlServiceManager
        // Returns false when the control service manager falls back to its default instead of
        // running the request.
        return controlServiceManager.useSafeSmartTagSupportService(
            false,
            UwbRequestCallback(controlServiceManager, id, characteristicId, value, safeCallback)
        ) as Boolean
    }

    fun getNearbyState(id: String): NearbyState {
        // If the scan manager cannot run the query, runOrDefault yields 0, which is then matched
        // against NearbyState values like any other state.
        val state = (tagManager.scanManager.useSafeSmartTagSupportService(0, SmartTagConnectionCall(id, 28)) as Number).toInt()
        Logger2.d(
            "CoreAdapterImpl",
            "getNearbyState",
            "id: ${AckSender.mask(id)}, state: ${NearbyState.values().firstOrNull { it.value == state } ?: NearbyState.UNKNOWN}, bind: ${tagManager.isReady()}"
        )
        // Unmatched states fall back to the third state
        return NearbyState.values().firstOrNull { it.value == state } ?: NearbyState.UNKNOWN
    }

    /**
     * withTimeout cancels the connect after 30000 ms and throws TimeoutCancellationException.
     * runCatching turns that, and any other exception from connect, into a failed Result instead
     * of letting it propagate, unless the calling coroutine itself was cancelled.
     */
        suspend fun connectWithTimeout(id: String?, force: Boolean): DecryptResult<Unit> =
        runCatching {
            DecryptSuccess(
                withTimeout(30000L) {
                    setLeftBehindAlert(id.orEmpty(), force)
                }
            )
        }.getOrElse {
            currentCoroutineContext().ensureActive()
            DecryptFailure(LeftBehindAlertError(it as? LeftBehindException ?: LeftBehindException(5, it.message)))
        }

    // The members below are the rest of the SDK's core adapter (log tag CoreAdapterImpl), written
    // from their callers (ConnectionManager, CommandManagerImpl, LbaDeviceLister) over the
    // SmartThings tag service's calls that the tree holds.

    /** A tag's connection state as ConnectionManager reads it (1 connected, 2 nearby, 3 out of range). */
    fun getConnectionState(deviceId: String): Int = getNearbyState(deviceId).value

    /** Asks the tag service to connect the tag; success means the request was taken. */
    fun connect(deviceId: String): DecryptResult<Unit> {
        val state = tagManager.connectionManager.useSafeSmartTagSupportService(null, SmartTagConnectionCall(deviceId, 25)) as TagConnectionState?
        Logger2.d("CoreAdapterImpl", "connect", "id: ${AckSender.mask(deviceId)}, state: $state")
        val code = when (state) {
            TagConnectionState.SUCCESS -> return DecryptSuccess(Unit)
            TagConnectionState.CONNECTING -> NearbyErrorCode.ConnectionInProgress
            TagConnectionState.FAIL_PRIORITY_CONNECTION_CHANNEL_RESERVED,
            TagConnectionState.FAIL_CONNECTION_CHANNEL_SHOULD_BE_RESERVED_FOR_OWNER -> NearbyErrorCode.ConnectionReservedPriority
            TagConnectionState.FAIL -> NearbyErrorCode.ConnectionFailed
            TagConnectionState.NOT_AVAILABLE, null -> NearbyErrorCode.ConnectionNotAvailable
        }
        return DecryptFailure(NearbyError(NearbyCoreException(code)))
    }

    fun disconnect(deviceId: String) {
        tagManager.connectionManager.useSafeSmartTagSupportService(false, SmartTagConnectionCall(deviceId, 26))
    }

    /** The commands sent and not answered yet. */
    val sent: MutableList<Any> = mutableListOf()

    private val responses = java.util.concurrent.ConcurrentHashMap<String, CancellableContinuation<DecryptResult<*>>>()

    fun removeFromSent(data: Any) {
        synchronized(sent) { sent.remove(data) }
    }

    /** Writes a command to the tag; false when the tag service does not take it (no service or tag). */
    fun sendMessage(data: ExecuteDataFactory): Boolean =
        writeCharacteristic(data.deviceId, data.characteristicId, data.command) { status ->
            val continuation = responses.remove(data.id())
            if (status == 1) {
                continuation?.resume(DecryptSuccess(data.id()))
            } else {
                continuation?.resume(DecryptFailure(NearbyError(NearbyCoreException(NearbyErrorCode.GattCommandFailed))))
            }
        }

    /** Waits for the answer to the command [id]. */
    fun setRequestResponse(id: String, uwb: Boolean, continuation: CancellableContinuation<DecryptResult<*>>) {
        responses[id] = continuation
    }

    /** Reads an attribute (characteristic) of the tag; [onRead] gets its value. */
    fun getAttribute(data: Any, onRead: (String) -> Unit) {
        if (data !is FetchData) return
        tagManager.controlServiceManager.useSafeSmartTagSupportService(
            false,
            ReadCharacteristicAction(tagManager.controlServiceManager, data.deviceId, data.characteristicId, SmartTagCallbackStub { _: Any?, value: Any? -> onRead(value as String? ?: "") })
        )
    }

    /** Tells the tag service where to send the characteristic changes of [deviceId] (or to stop). */
    fun unsetCharacteristicChangedCallback(deviceId: String) {
        tagManager.controlServiceManager.useSafeSmartTagSupportService(Unit, SmartTagCallbackAction(deviceId, handler, 1))
    }

    /** Turns the notifications of a characteristic on; [callback] gets whether it worked. */
    fun subscribe(deviceId: String, characteristicId: String, callback: ((Boolean) -> Unit)?) {
        tagManager.controlServiceManager.useSafeSmartTagSupportService(
            false,
            WriteDescriptorAction(tagManager.controlServiceManager, deviceId, characteristicId, true, DelegatingNotificationCallback { callback?.invoke(it) })
        )
    }

    fun unsubscribe(deviceId: String, characteristicId: String) {
        tagManager.controlServiceManager.useSafeSmartTagSupportService(
            false,
            WriteDescriptorAction(tagManager.controlServiceManager, deviceId, characteristicId, false, LoggingNotificationCallback())
        )
    }

    /**
     * Turns a tag's left-behind alert on or off through a priority connection, and waits for the
     * tag service to tell how it went (PriorityConnectionStub).
     */
    suspend fun setLeftBehindAlert(deviceId: String, enable: Boolean): Unit = suspendCancellableCoroutine { continuation ->
        val options = if (enable) TagPriorityConnectionOptions.LEFT_BEHIND_ALERTS_ON_FOR_EXTERNAL else TagPriorityConnectionOptions.LEFT_BEHIND_ALERTS_OFF_FOR_EXTERNAL
        val listener = PriorityConnectionStub(continuation, 0)
        val resultCode = tagManager.pairingManager.useSafeSmartTagSupportService(null, SmartTagRequestFunction(options, deviceId, listener, 1)) as Int?
        Logger2.d("CoreAdapterImpl", "setLeftBehindAlert", "id: ${AckSender.mask(deviceId)}, enable: $enable, resultCode: $resultCode")
        if (resultCode == null) {
            continuation.resumeWithException(LeftBehindException(5, "Tag service is not connected"))
        }
    }

    /** The tag service's connection as the SDK's left-behind alert reads its priority tags (LbaDeviceLister). */
    @JvmField val connection = Connection()

    inner class Connection {
        @JvmField val service = Service()
    }

    inner class Service {
        /** The tags with a priority connection, as JSON states (LBA_ENABLED_DEVICES). */
        fun request(args: List<String>, command: CoreCommand): Any? = when (command) {
            CoreCommand.LBA_ENABLED_DEVICES ->
                tagManager.controlServiceManager.useSafeSmartTagSupportService(emptyList<String>(), SmartTagServiceAction.GET_PRIORITY_TAGS)
        }
    }
}
