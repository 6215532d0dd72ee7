package app.find.pathfinder

import androidx.lifecycle.LiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * A state flow seen as LiveData, collected on the main thread while it has observers (what
 * lifecycle-livedata-ktx's asLiveData gives the scanner; that artifact is not in the build).
 */
class FlowLiveData<T>(private val flow: StateFlow<T>) : LiveData<T>() {
    private var job: Job? = null

    override fun onActive() {
        job = CoroutineScope(Dispatchers.Main.immediate).launch {
            flow.collect { value = it }
        }
    }

    override fun onInactive() {
        job?.cancel()
        job = null
    }
}
