package app.coroutines

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.samsung.android.app.find.domain.model.pathfinder.FindingDeviceModel
import app.log.Logger2
import app.pathfinder2.PathfinderDataSource
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import scanning.Dispatcher

/**
 * [FindingFunction] that controls the blink-led behaviour
 */
class FunctionLedImpl(
    private val repository: Dispatcher
) : FindingFunction {

    /**
     * Set by init, which must run before startObserving or blinkLed, or access throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var internalActionHelper: SearchNearbyViewModel
    private lateinit var device: FindingDeviceModel

    /**
     * Non-null only after getDataSource succeeded in startObserving; reset clears it.
     */
    var ledJob: PathfinderDataSource? = null

    @JvmField
    val blinkLedStatus = MutableLiveData(false)

    /** Mirrors the device's blink status into blinkLedStatus, writing only a changed value. */
    private val blinkObserver = Observer<Boolean> { status ->
        Logger2.logDebug("FunctionLedImpl", "blinkLedStatusObserver", "status:$status")
        if (blinkLedStatus.value != status) blinkLedStatus.value = status
    }

    /** The collection feeding blinkObserver, so that reset can stop it again. */
    private var blinkJob: Job? = null

    override fun startObserving() {
        val result = repository.getDataSource(device)
        result.onSuccess {
            // On failure ledJob stays null and the LED actions do nothing.
            ledJob = it
            // Collected in the view model's scope on the main thread until reset stops it.
            blinkJob = internalActionHelper.viewModelScope.launch {
                it.getPrimaryFlow().collect { status -> blinkObserver.onChanged(status as Boolean) }
            }
        }
    }

    override fun init(
        helper: SearchNearbyViewModel,
        findingDeviceModel: FindingDeviceModel
    ) {
        this.internalActionHelper = helper
        this.device = findingDeviceModel
    }

    /**
     * Blink led if value is true, or turn off blink led if value is false.
     */
    fun blinkLed(value: Boolean) {
        Logger2.logDebug("FunctionLedImpl", "blinkLed", "isOn: $value")
        // The continuation carries the requested state, so true waits for location and false for
        // disconnection once the blink step runs.
        internalActionHelper.viewModelScope.launch {
            ledJob?.let { if (value) it.awaitLocation() else it.awaitDisconnection() }
        }
    }

    /**
     * To turn off blinking led just silently.
     */
    suspend fun offBlinkLedSilently() {
        Logger2.logInfo("FunctionLedImpl", "offBlinkLedSilently", "blinkLedStatus:${blinkLedStatus.value}")
        // Only waits when the blink is currently on, so an off LED needs no round trip.
        if (blinkLedStatus.value == true) {
            ledJob?.awaitDisconnection()
        }
    }


    override fun reset() {
        ledJob?.let {
            ledJob = null
            // Clearing the field first means a second reset does nothing.
            blinkJob?.cancel()
            blinkJob = null
        }
        if (blinkLedStatus.value == true) {
            blinkLedStatus.value = false
        }
    }

}
