package app.coroutines

import androidx.lifecycle.Observer
import com.samsung.android.app.find.domain.model.pathfinder.FindingDeviceModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * One function of the nearby finder (connection, ring, UWB, finder, LED). SearchNearbyViewModel
 * hands each the device being searched with [init], starts it once the device is found with
 * [startObserving], and clears it with [reset] when the search ends.
 */
interface FindingFunction {
    fun init(viewModel: SearchNearbyViewModel, findingDeviceModel: FindingDeviceModel)

    fun startObserving()

    fun reset()
}

/**
 * Hands [observer] each value of [flow], collected in [scope] (the view model's, on the main
 * thread), until the returned job is cancelled.
 */
fun <T> observeFlow(scope: CoroutineScope, flow: Flow<T>, observer: Observer<in T>): Job =
    scope.launch { flow.collect { observer.onChanged(it) } }
