package app.bridge

import account.SaCallbackStub
import app.find.coroutine2.StateQueryAction
import app.command.UwbRequestCallback
import app.find.coroutine.NearbyEventHandler
import coroutines.CoroutineDispatchers
import kotlinx.coroutines.withTimeout
import logging.Logger2
import nearby.NearbyState
import result.DecryptSuccess
import smarttag.sdk.SmartTagManagers
import tc.b_2
import util.AckSender

class GattConnectionManager(
    val tagManager: SmartTagManagers,
    dispatchers: CoroutineDispatchers,
) {
    /**
     * Runs before the property initializers below, and the stub is only a local, so nothing here
     * can use gattCallback or handler.
     */
    init {
        // Binder stub for the GATT connection callback interface
        val callbackStub = GattConnectionCallbackStub()
        callbackStub.attachInterface(
            callbackStub,
            "com.samsung.android.oneconnect.smarttag.service.IGattConnectionCallback"
        )
    }

    val gattCallback: GattConnectionCallbackImpl = GattConnectionCallbackImpl(this)
    val callbacks: LinkedHashMap<String, Any> = LinkedHashMap()
    val handler: GattConnectionStateHandler = GattConnectionStateHandler(this)
    var scope: NearbyEventHandler? = null

    fun writeCharacteristic(
        id: String,
        characteristicId: String,
        value: String?,
        callback: b_2?,
    ): Boolean {
        val safeCallback = SaCallbackStub(callback, 1)
        val controlServiceManager = tagManager.controlServiceManager
        // Returns false when the control service manager falls back to its default instead of
        // running the request.
        return controlServiceManager.runOrDefault(
            false,
            UwbRequestCallback(controlServiceManager, id, characteristicId, value, safeCallback)
        ) as Boolean
    }

    fun getNearbyState(id: String): NearbyState {
        // If the scan manager cannot run the query, runOrDefault yields 0, which is then matched
        // against NearbyState values like any other state.
        val state = (tagManager.scanManager.runOrDefault(0, StateQueryAction(id, 28)) as Number).toInt()
        Logger2.d(
            "CoreAdapterImpl",
            "getNearbyState",
            "id: ${AckSender.maskId(id)}, state: ${NearbyState.values().firstOrNull { it.value == state } ?: NearbyState.UNKNOWN}, bind: ${tagManager.isBound()}"
        )
        // Unmatched states fall back to the third state
        return NearbyState.values().firstOrNull { it.value == state } ?: NearbyState.UNKNOWN
    }

    /**
     * withTimeout cancels the connect after 30000 ms and throws TimeoutCancellationException.
     * runCatching turns that, and any other exception from connect, into a failed Result instead
     * of letting it propagate.
     */
    suspend fun connectWithTimeout(id: String?, force: Boolean): Result<DecryptSuccess> =
        runCatching {
            DecryptSuccess(
                withTimeout(30000L) {
                    handler.connect(id, force)
                }
            )
        }
}
