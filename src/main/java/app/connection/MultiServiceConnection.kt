/*
 * Routes Android service bind callbacks to one of three targets, chosen by kind. On connect, the
 * invalidation client gets a service handle and registers its callback, and the satellite
 * fragment's view model starts a coroutine on the service's readOnlyState and is marked connected.
 * The FmmConnectorImpl target gets a SuspendTask launched with the binder. On disconnect, each
 * branch clears what its connect branch set: the service reference, the connected flag, or
 * fmeService together with boundState.
 */
package app.connection

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import android.os.RemoteException
import android.util.Log
import androidx.lifecycle.viewModelScope
import com.samsung.android.app.find.ui.satellite.SatelliteShareLocationFragment
import coroutine.SuspendTask
import app.device.plugin.FmmConnectorImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import log.Logger
import app.ui.satellite.LocalBinder

/**
 * Shared [ServiceConnection] whose behaviour depends on [kind]:
 * 0 for a [MultiInstanceInvalidationClient], 1 for a [SatelliteShareLocationFragment]
 * and any other value for a [FmmConnectorImpl].
 */
class MultiServiceConnection (target: Any, kind: Int) : ServiceConnection {
    
    /**
     * Both callbacks branch on kind; if it does not match the target's class, the cast throws
     * ClassCastException.
     */
    @JvmField
    val kind: Int
    @JvmField
    val target: Any

    init {
        this.target = target
        this.kind = kind
    }

    override fun onServiceConnected(className: ComponentName?, service: IBinder?) {
        when (this.kind) {
            0 -> {
                val target = this.target as MultiInstanceInvalidationClient

                // Use the in-process implementation when available, otherwise talk to the binder through a proxy.
                val localInterface = service!!.queryLocalInterface(IMultiInstanceInvalidationService.DESCRIPTOR)
                // For a binder in the same process, queryLocalInterface returns the implementation
                // itself, so no proxy is needed; otherwise the proxy forwards calls through the
                // remote binder.
                val invalidationService = if (localInterface != null && localInterface is IMultiInstanceInvalidationService) {
                    localInterface
                } else {
                    val proxy = MultiInstanceInvalidationServiceProxy()
                    proxy.remote = service
                    proxy
                }
                // The service is stored before registering, so it remains set even if registration
                // throws.
                target.service = invalidationService

                try {

                    // On RemoteException only a warning is logged and callbackId keeps its
                    // previous value.
                    target.callbackId = invalidationService.registerCallback(target.callback, target.packageName)
                } catch (exception: RemoteException) {
                    Log.w("ROOM", "Cannot register multi-instance invalidation callback", exception)
                }
            }

            1 -> {
                
                // The cast assumes a same-process LocalBinder, and a null binder makes it throw.
                val satelliteShareForegroundService = (service as LocalBinder).service
                val satelliteFragment = this.target as SatelliteShareLocationFragment

                val viewModel = satelliteFragment.getViewModel()
                // Running in viewModelScope cancels the coroutine when the view model is cleared.
                viewModel.viewModelScope.launch(
                    block = CoroutineLambda(satelliteShareForegroundService.readOnlyState, viewModel, null, 13))
                Logger.d("SatelliteShareLocationFragment", "onServiceConnected", "Service Connected")
                satelliteFragment.getViewModel().setServiceConnected(true)
            }
            else -> {

                val fmmConnector = this.target as FmmConnectorImpl
                // This scope has no lifecycle owner, and the binder is passed unchanged, possibly
                // null.
                CoroutineScope(Dispatchers.Default).launch(
                    block = SuspendTask(fmmConnector, service, null, 24))
            }
        }
    }

    override fun onServiceDisconnected(componentName: ComponentName?) {
        when (this.kind) {
            0 -> {

                val mc = this.target as MultiInstanceInvalidationClient
                // Only the service reference is dropped, and callbackId is left as it was.
                mc.service = null
            }

            1 -> {
                
                Logger.d("SatelliteShareLocationFragment", "onServiceDisconnected", "Service Disconnected")
                val satelliteFragment = this.target as SatelliteShareLocationFragment
                satelliteFragment.getViewModel().setServiceConnected(false)
            }
            else -> {

                Logger.d("FmmConnectorImpl", "onServiceDisconnected", ">> HIT <<")
                val fmmConnector = this.target as FmmConnectorImpl
                // Other code that holds connectionLock sees fmeService either before or after it
                // is cleared, never partway.
                fmmConnector.connectionLock.lock()
                try {
                    fmmConnector.fmeService = null
                } finally {
                    fmmConnector.connectionLock.unlock()
                }
                val shared = fmmConnector.boundState 
                // The compare-and-set retries against the latest value until false is written, so
                // a concurrent update cannot undo the reset.
                do {
                    val value = shared.value
                } while (!shared.compareAndSet(value, false))
            }
        }
    }
}
