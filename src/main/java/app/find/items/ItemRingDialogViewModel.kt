/*
 * Owns the ring or blink session for one device, and exposes its progress as ringState and its
 * failures as messageEvents. updateItemInfo must come first: it stores deviceId and ringType and,
 * off the main thread, gives deviceId to the ring or blink operations before marking the model
 * initialized. The start methods show PROGRESSING, connect only if the connection state requires
 * it, and then start the action. The stop methods undo that and fall back to RINGING on failure.
 * When the model is cleared it releases the device and disconnects.
 */
package app.find.items

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.samsung.android.app.find.core.model.device.RingState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.history2.FindClientProvider
import app.tagsettings.Placeholder as GetItemsConnectionStateUseCase
import binding.BindingHelper as DataProvider
import findclient.deviceApi
import app.find.ring.RingOperationsImpl
import app.find.blink.BlinkOperationsImpl
import result.DecryptFailure
import result.DecryptResult
import result.DecryptSuccess
import app.error.NearbyError
import app.error.NearbyErrorCode
import app.error.OtherError
import app.finddevice.model.ConnectionState
import app.log.Logger2 as FindLogger
import app.util.DeviceIdMasker

@HiltViewModel
class ItemRingDialogViewModel @Inject constructor(private val findClientProvider: FindClientProvider, getItemsConnectionStateUseCase: GetItemsConnectionStateUseCase, private val dataProvider: DataProvider) : ViewModel() {
    /**
     * Becomes true only after the IO coroutine in updateItemInfo finishes, so releaseDevice does
     * nothing before then.
     */
    private var initialized = false
    lateinit var deviceId: String
    lateinit var ringType: ItemOwnerInfo
    val ringState = MutableLiveData<RingState>()
    /**
     * Created on first use; all three lazies read findClientProvider and share one connection or
     * command source per view model.
     */
    private val connectionOperations by lazy {
        this.findClientProvider.getFindClient().deviceApi().connectionOperations
    }
    private val ringOperations by lazy {
        RingOperationsImpl(this.findClientProvider.commandManager)
    }
    private val blinkOperations by lazy {
        BlinkOperationsImpl(this.findClientProvider.commandManager)
    }
    val messageEvents = MutableLiveData<NearbyErrorCode>()

    init {
        FindLogger.d(TAG, "init", ">> HIT <<")
        // setValue makes READY the value at once, so the first observer immediately receives
        // READY.
        this.ringState.setValue(RingState.READY)
    }

    fun updateItemInfo(deviceId: String, ringType: ItemOwnerInfo) {
        FindLogger.d(TAG, "updateItemInfo", "deviceId:" + DeviceIdMasker.mask(deviceId, false) + ", ringType:" + ringType)
        FindLogger.d(TAG, "updateItemInfo", "initialized:" + this.initialized)
        // Calls after the first one are ignored, including ones with a different device or type.
        if (!this.initialized) {
            this.deviceId = deviceId
            this.ringType = ringType
            viewModelScope.launch(Dispatchers.IO) {
                if (ringType == ItemOwnerInfo.LED) {
                    blinkOperations.deviceId = deviceId
                } else {
                    ringOperations.deviceId = deviceId
                }
                initialized = true
            }
        }
    }

    override fun onCleared() {
        FindLogger.d(TAG, "onCleared", ">> HIT <<")
        // deviceId is lateinit, so this needs updateItemInfo to have run.
        if (this.deviceId.isNotEmpty()) {
            releaseDevice()
            // A fresh scope is used because viewModelScope is already cancelled once onCleared
            // runs, and a disconnect launched there would never execute.
            CoroutineScope(Dispatchers.IO).launch { connectionOperations.disconnect(deviceId) }
        }
    }

    fun releaseDevice() {
        if (this.initialized) {
            if (this.ringType == ItemOwnerInfo.LED) {
                this.blinkOperations.release()
            } else {
                this.ringOperations.release()
            }
        }
    }

    fun startRing() {
        FindLogger.d(TAG, "startRing", ">> HIT <<")
        // For ringing, this coroutine only reports failures; it does not post RINGING after a
        // successful start.
        this.setRingState(RingState.PROGRESSING)
        viewModelScope.launch {
            val result = when (val connectResult = connect()) {
                is DecryptFailure -> connectResult
                is DecryptSuccess -> {
                    FindLogger.d(TAG, "startRing", "connect result: " + connectResult.value)
                    ringOperations.start()
                }
            }
            val error = result.exceptionOrNull()
            if (error != null) {
                FindLogger.e(TAG, "startRing", error.toString())
                // A NearbyError passes its own code to the fragment, while any other exception is
                // reported as ConnectionFailed; CONNECT_ERROR is then posted for the button.
                messageEvents.value = if (error is NearbyError) error.code else NearbyErrorCode.ConnectionFailed
                setRingState(RingState.CONNECT_ERROR)
            }
        }
    }

    fun stopRing(isSilent: Boolean) {
        FindLogger.d(TAG, "stopRing", ">> HIT <<")
        // Silent stops, used from onStop, skip the PROGRESSING state so no spinner flashes as the
        // dialog closes.
        if (!isSilent) {
            this.setRingState(RingState.PROGRESSING)
        }

        viewModelScope.launch {
            val result = ringOperations.stop()
            if (result.exceptionOrNull() != null) {
                // On a failed stop the state returns to RINGING, so the user can try stopping
                // again.
                setRingState(RingState.RINGING)
            }
        }
    }

    fun startBlink() {
        FindLogger.d(TAG, "startBlink", ">> HIT <<")
        this.setRingState(RingState.PROGRESSING)
        viewModelScope.launch {
            val result = when (val connectResult = connect()) {
                is DecryptFailure -> connectResult
                is DecryptSuccess -> {
                    FindLogger.d(TAG, "startBlink", "connect result: " + connectResult.value)
                    blinkOperations.start()
                }
            }
            // Unlike startRing, blinking posts RINGING itself once a start result is present.
            if (result.getOrNull() != null) {
                setRingState(RingState.RINGING)
            }
            if (result.exceptionOrNull() != null) {
                setRingState(RingState.CONNECT_ERROR)
            }
        }
    }

    fun stopBlink(isSilent: Boolean) {
        FindLogger.d(TAG, "stopBlink", ">> HIT <<")
        if (!isSilent) {
            this.setRingState(RingState.PROGRESSING)
        }

        viewModelScope.launch {
            val result = blinkOperations.stop()
            // A successful stop returns to READY, which moves accessibility focus back to the
            // detail text.
            if (result.getOrNull() != null) {
                setRingState(RingState.READY)
            }
            if (result.exceptionOrNull() != null) {
                setRingState(RingState.RINGING)
            }
        }
    }

    fun setRingState(state: RingState) {
        // postValue can be called from the IO coroutines. Posts made before the main thread runs
        // are merged, so only the last one is delivered.
        this.ringState.postValue(state)
    }

    private suspend fun connect(): DecryptResult<Unit> {
        // A failed state query counts as OutOfRange, which then selects one of the branches below.
        val deviceConnectionState = this.connectionOperations.getConnectionState(this.deviceId).getOrNull() ?: ConnectionState.OutOfRange
        // Ordinal 0 is usable as is, 1 needs a connection first, 2 cannot be reached
        return when (deviceConnectionState.ordinal) {
            0 -> DecryptSuccess(Unit)
            1 -> this.connectionOperations.connect(this.deviceId)
            2 -> DecryptFailure(OtherError(Exception()))
            else -> throw NoWhenBranchMatchedException()
        }
    }

    companion object {
        private const val TAG = "ItemRingDialogViewModel"
    }
}
