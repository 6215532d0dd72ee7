/*
 * Mirrors a device's ring state from its data source into LiveData and drives ringing through that
 * source. init must run before startObserving, which fetches the source from the dispatcher,
 * stores it as ringHandler and starts two collections in the view model's scope. toggle and
 * stopRing act through ringHandler afterwards, and reset cancels both collections and puts the
 * status back to false.
 */
package app.coroutines

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import app.log.Logger2
import app.pathfinder2.PathfinderDataSource
import com.samsung.android.app.find.domain.model.pathfinder.FindingDeviceModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import scanning.Dispatcher

class FunctionRingImpl(
    val ringRepository: Dispatcher
) : FindingFunction {

    val ringStatus: MutableLiveData<Boolean> =
        MutableLiveData<Boolean>(false)
    val ringErrors: MutableLiveData<Unit> = MutableLiveData<Unit>()
    val ringProgress: MutableLiveData<Int> = MutableLiveData<Int>()
    val ringCompleted: MutableLiveData<Boolean> = MutableLiveData<Boolean>()

    var ringHandler: PathfinderDataSource? = null
    /**
     * lateinit: reading this before init throws, so init must come before startObserving, toggle
     * or stopRing.
     */
    lateinit var device: FindingDeviceModel
    lateinit var internalActionHelper: SearchNearbyViewModel

    // The collections feeding the observers, so that reset() can stop them again
    private var ringStatusJob: Job? = null
    private var ringStopJob: Job? = null

    val ringStatusObserver: Observer<Boolean> = Observer { status ->
        Logger2.logDebug("FunctionRingImpl", "ringStatusObserver", "observeRingStatus status:$status")
        ringStatus.value = status
        // Posted rather than set, so it arrives later on the main thread; true means a false
        // status arrived, for example a status false posts true.
        ringCompleted.postValue(status == false)
    }

    val ringStopObserver: Observer<Unit> = Observer {
        Logger2.logDebug("FunctionRingImpl", "ringStopObserver", "observeRingStopToUp")
    }

    override fun init(viewModel: SearchNearbyViewModel, findingDeviceModel: FindingDeviceModel) {
        this.device = findingDeviceModel
        this.internalActionHelper = viewModel
    }

    override fun startObserving() {
        // ringdata: PathfinderDataSource
        ringRepository.getDataSource(device).onSuccess { ringdata ->
            ringHandler = ringdata
            // Collected in the view model's scope on the main thread, so these observers hear the
            // flows until reset() stops them or the view model is cleared.
            val scope = internalActionHelper.viewModelScope
            ringStatusJob = scope.launch { ringdata.statusFlow.collect { ringStatusObserver.onChanged(it as Boolean) } }
            // Distance emissions only log; their values are dropped.
            ringStopJob = scope.launch { ringdata.distanceFlow.collect { ringStopObserver.onChanged(Unit) } }
        }
    }

    /** The finder's ring button: a ringing device stops, a silent one starts ringing. */
    fun toggle() {
        Logger2.logInfo("FunctionRingImpl", "toggle", "ringStatus:${ringStatus.value}")
        // A null status counts as silent, so the device is asked to ring.
        if (ringStatus.value == true) {
            stopRing()
            return
        }
        // If startObserving never got a data source, ringHandler is null and nothing happens.
        internalActionHelper.viewModelScope.launch { ringHandler?.awaitDeviceStatus() }
    }

    fun stopRing() {
        Logger2.logInfo("FunctionRingImpl", "stopRing", "ringStatus:${ringStatus.value}")
        if (ringStatus.value != true) return
        internalActionHelper.viewModelScope.launch { ringHandler?.awaitConnection() }
    }

    /**
     * Suspends in the caller's coroutine instead of launching, so the caller waits for the stop.
     */
    suspend fun stopRingSilently() {
        Logger2.logDebug("FunctionRingImpl", "stopRingSilently", "ringStatus:${ringStatus.value}")
        if (ringStatus.value == true) {
            ringHandler?.awaitConnection()
        }
    }

    override fun reset() {
        // When ringHandler is null the jobs are left as they are, but the status is still cleared
        // below.
        ringHandler?.apply {
            ringHandler = null
            ringStatusJob?.cancel()
            ringStopJob?.cancel()
            ringStatusJob = null
            ringStopJob = null
        }
        // setValue, so reset must be called on the main thread.
        ringStatus.value = false
    }
}
