package app.coroutines

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.log.Logger2
import app.pathfinder2.PathfinderDataSource
import com.samsung.android.app.find.domain.model.pathfinder.FindingDeviceModel
import kotlinx.coroutines.Job
import scanning.Dispatcher

/**
 * The connection function of the nearby finder (built by the app's DI graph, SwitchingProvider2):
 * once the device is found it follows the found device's connection (its tracking state) and
 * publishes it to the screen; before that, and after reset, nothing is connected.
 */
class ConnectionFunction(
    @JvmField val functionDispatcher: Dispatcher
) : FindingFunction {

    private lateinit var viewModel: SearchNearbyViewModel
    private lateinit var findingDeviceModel: FindingDeviceModel

    @JvmField
    var dataSource: PathfinderDataSource? = null
    private var connectionJob: Job? = null

    /** The found device's connection state as its data source reports it; null while not found. */
    @JvmField
    val connectionLiveData = MutableLiveData<Any?>(null)

    /** The found device's signal strength (RSSI, dBm) as its data source reports it. */
    @JvmField
    val signalLiveData = MutableLiveData<Int>()
    private var signalJob: Job? = null

    override fun init(viewModel: SearchNearbyViewModel, findingDeviceModel: FindingDeviceModel) {
        this.viewModel = viewModel
        this.findingDeviceModel = findingDeviceModel
    }

    override fun startObserving() {
        val source = functionDispatcher.getDataSource(findingDeviceModel).getOrElse {
            Logger2.logDebug(TAG, "startObserving", "no data source yet: ${it.message}")
            return
        }
        dataSource = source
        @Suppress("UNCHECKED_CAST")
        connectionJob = observeFlow(viewModel.viewModelScope, source.trackingState as kotlinx.coroutines.flow.Flow<Any?>) { state ->
            Logger2.logDebug(TAG, "connectionObserver", "state:$state")
            if (connectionLiveData.value != state) connectionLiveData.value = state
        }
        @Suppress("UNCHECKED_CAST")
        signalJob = observeFlow(viewModel.viewModelScope, source.signalState as kotlinx.coroutines.flow.Flow<Int>) { rssi ->
            signalLiveData.value = rssi
        }
    }

    override fun reset() {
        connectionJob?.cancel()
        connectionJob = null
        signalJob?.cancel()
        signalJob = null
        dataSource = null
        if (connectionLiveData.value != null) connectionLiveData.value = null
    }

    private companion object {
        private const val TAG = "FunctionConnectionImpl"
    }
}
