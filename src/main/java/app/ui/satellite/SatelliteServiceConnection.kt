package app.ui.satellite

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import androidx.lifecycle.viewModelScope
import app.log.Logger2 as Logger
import com.samsung.android.app.find.ui.satellite.SatelliteShareForegroundService
import com.samsung.android.app.find.ui.satellite.SatelliteShareLocationFragment
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * The share screen's connection to SatelliteShareForegroundService (kind 1 of the R8 host
 * app.connection.MultiServiceConnection, which stays out for its other kinds): it keeps the bound
 * service, and hands the service's share state on to the screen's view model.
 */
class SatelliteServiceConnection(private val fragment: SatelliteShareLocationFragment) : ServiceConnection {

    private var service: SatelliteShareForegroundService? = null

    fun getService(): SatelliteShareForegroundService = service!!

    private companion object {
        // Shared across connections, since the screen may build a new connection when it is recreated.
        var stateCollectJob: Job? = null
    }

    override fun onServiceConnected(className: ComponentName?, binder: IBinder?) {
        // Only a binder from the same process is the service's LocalBinder; a host that binds no
        // service (Robolectric's default binding answers a null binder) connects nothing.
        val satelliteShareForegroundService = (binder as? LocalBinder)?.service ?: return
        service = satelliteShareForegroundService
        val viewModel = fragment.viewModel
        // The collecting coroutine lives in the view model's scope and is cancelled with it, or when
        // a later connection or a disconnect replaces it.
        stateCollectJob?.cancel()
        stateCollectJob = viewModel.viewModelScope.launch {
            satelliteShareForegroundService.readOnlyState.collectLatest { viewModel.onSatelliteStateChanged(it) }
        }
        Logger.d("SatelliteShareLocationFragment", "onServiceConnected", "Service Connected")
        viewModel.setServiceConnected(true)
    }

    override fun onServiceDisconnected(componentName: ComponentName?) {
        Logger.d("SatelliteShareLocationFragment", "onServiceDisconnected", "Service Disconnected")
        service = null
        stateCollectJob?.cancel()
        stateCollectJob = null
        fragment.viewModel.setServiceConnected(false)
    }
}
