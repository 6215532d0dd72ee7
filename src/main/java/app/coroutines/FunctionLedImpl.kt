package app.coroutines

import app.nearby.ui.ConnectionState
import app.nearby.ui.ObserverAdapter
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import com.samsung.android.app.find.domain.model.pathfinder.FindingDeviceModel
import app.finding.FindingRepository
import app.logging.AppLog
import app.pathfinder2.PathfinderDataSource

/**
 * [FindingFunction] that controls the blink-led behaviour
 */
class FunctionLedImpl(
    private val repository: FindingRepository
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

    private val blinkLedStatus = MutableLiveData(false)

    private val blinkObserver = ObserverAdapter(this, 1)

    override fun startObserving() {
        val result = repository.getDataSource(device)
        result.onSuccess {
            // On failure ledJob stays null and the LED actions do nothing.
            ledJob = it
            // observeForever is not tied to a lifecycle, so the observer stays attached until
            // reset removes it.
            it.getPrimaryFlow().asLiveData().observeForever(blinkObserver)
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
        AppLog.d("FunctionLedImpl", "blinkLed", "isOn: $value")
        // The continuation carries the requested state, so true waits for location and false for
        // disconnection once the blink step runs.
        internalActionHelper.turnOnBlinkLed(
            ConnectionState.BlinkLed,
            ActionContinuation(1, this, value)
        )
    }

    /**
     * To turn off blinking led just silently.
     */
    suspend fun offBlinkLedSilently() {
        AppLog.i("FunctionLedImpl", "offBlinkLedSilently", "blinkLedStatus:${blinkLedStatus.value}")
        // Only waits when the blink is currently on, so an off LED needs no round trip.
        if (blinkLedStatus.value == true) {
            ledJob?.awaitDisconnection()
        }
    }


    override fun reset() {
        ledJob?.let {
            ledJob = null
            // Clearing the field first means a second reset does nothing.
            it.getPrimaryFlow().asLiveData().removeObserver(blinkObserver)
        }
        if (blinkLedStatus.value == true) {
            blinkLedStatus.value = false
        }
    }

}
