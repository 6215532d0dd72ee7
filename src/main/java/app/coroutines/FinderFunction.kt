package app.coroutines

import android.content.Context
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.log.Logger2
import app.pathfinder2.AccuracyLevel
import app.pathfinder2.ConnectionType
import app.pathfinder2.PathfinderDataSource
import app.pathfinder2.PathfinderListener
import com.samsung.android.app.find.domain.model.pathfinder.FindingDeviceModel
import com.samsung.android.app.find.domain.model.pathfinder.RangingDataModel
import finder.NearbyScanSession
import finder.RangingSession
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import scanning.Dispatcher

/**
 * The finder function of the nearby finder (built by the app's DI graph, SwitchingProvider2): once
 * the device is found it connects the ranging session's path finder (ProximityPathFinder) to the
 * device's Bluetooth address (GATT for a tag, the MCF proximity channel for any other device) and
 * shows the target; as the path finder's listener it publishes the ranging samples, the direction
 * with its accuracy, and the distance to the screen. A cleared path reads -1000 and -1.0.
 */
class FinderFunction(
    @JvmField val context: Context,
    @JvmField val functionDispatcher: Dispatcher,
    @JvmField val rangingSession: RangingSession?,
    @JvmField val nearbyScanSession: NearbyScanSession?
) : FindingFunction, PathfinderListener {

    private lateinit var viewModel: SearchNearbyViewModel
    private lateinit var findingDeviceModel: FindingDeviceModel

    /** The found device's data source; null until the device is found, and after reset. */
    @JvmField
    var dataSource: PathfinderDataSource? = null
    private var connectJob: Job? = null

    @JvmField
    val rangingLiveData = MutableLiveData<RangingDataModel>()

    /** True once the path finder delivered its first valid sample since the last reset. */
    @JvmField
    val rangingStartedLiveData = MutableLiveData(false)

    @JvmField
    val directionLiveData = MutableLiveData(CLEARED_DIRECTION)

    @JvmField
    val accuracyLiveData = MutableLiveData(AccuracyLevel.ACCURATE)

    @JvmField
    val distanceLiveData = MutableLiveData(CLEARED_DISTANCE)

    /** The distance in whole centimetres, as the UWB finder view shows it; -1 when cleared. */
    @JvmField
    val distanceCmLiveData = MutableLiveData<Int>()

    /** The direction with its accuracy, which the UWB finder view reads together; -1000 when cleared. */
    @JvmField
    val directionInfo = MutableLiveData<Pair<Int, AccuracyLevel>>()

    override fun init(viewModel: SearchNearbyViewModel, findingDeviceModel: FindingDeviceModel) {
        this.viewModel = viewModel
        this.findingDeviceModel = findingDeviceModel
    }

    override fun startObserving() {
        val model = findingDeviceModel
        // Before the device is found there is no data source; the screen calls again once found.
        val source = functionDispatcher.getDataSource(model).getOrElse {
            Logger2.logDebug(TAG, "startObserving", "no data source yet: ${it.message}")
            return
        }
        dataSource = source
        val pathFinder = rangingSession?.proximityPathFinder ?: return
        connectJob = viewModel.viewModelScope.launch {
            val bluetoothDevice = source.bluetoothDevice ?: model.bluetoothDevice
            if (bluetoothDevice != null) {
                pathFinder.connectDevice(bluetoothDevice, if (model.isTracker) ConnectionType.GATT else ConnectionType.BLE)
            } else {
                Logger2.logWarning(TAG, "startObserving", "no bluetooth device to range with")
            }
            // Ranging starts as soon as the proximity client is bound (at once when it already is).
            pathFinder.showTarget(model, this@FinderFunction, null)
        }
    }

    override fun reset() {
        connectJob?.cancel()
        connectJob = null
        // Only a started finder is stopped; a second reset does nothing.
        if (dataSource != null) {
            dataSource = null
            rangingSession?.proximityPathFinder?.finish()
        }
        publish(rangingStartedLiveData, false)
        publish(directionLiveData, CLEARED_DIRECTION)
        publish(distanceLiveData, CLEARED_DISTANCE)
        publish(directionInfo, CLEARED_DIRECTION to AccuracyLevel.ACCURATE)
        publish(distanceCmLiveData, Math.round(CLEARED_DISTANCE).toInt())
    }

    override fun onRangingUpdate(data: RangingDataModel) {
        publish(rangingLiveData, data)
    }

    override fun onRangingStarted() {
        Logger2.logInfo(TAG, "onRangingStarted", ">> HIT <<")
        publish(rangingStartedLiveData, true)
    }

    override fun onAccuracyChanged(angle: Int, level: AccuracyLevel) {
        publish(directionLiveData, angle)
        publish(accuracyLiveData, level)
        publish(directionInfo, angle to level)
    }

    override fun onRssiChanged(value: Double) {
        publish(distanceLiveData, value)
        publish(distanceCmLiveData, Math.round(value).toInt())
    }

    /** The path finder calls back on its client's threads; the screen reads on the main thread. */
    private fun <T> publish(liveData: MutableLiveData<T>, value: T) {
        if (Looper.myLooper() == Looper.getMainLooper()) liveData.value = value else liveData.postValue(value)
    }

    companion object {
        private const val TAG = "FunctionFinderImpl"
        const val CLEARED_DIRECTION = -1000
        const val CLEARED_DISTANCE = -1.0
    }
}
