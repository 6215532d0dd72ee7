package base

import app.device.plugin.FmmConnectorImpl
import java.io.Closeable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

/**
 * Base of the services that talk to the Find My Mobile plugin (FmmCurrentDeviceServiceImpl,
 * DecryptServiceImpl, FmmWearableService): it holds the connector that binds the plugin; each
 * service casts it to FmmConnectorImpl to reach the bound FME service.
 */
abstract class BaseFmmService(val connector: Closeable) {
    init {
        // Each later (re)binding of the plugin tells the service, so it can restore what the
        // plugin side forgot (FmmWearableService re-registers its monitored devices).
        if (connector is FmmConnectorImpl) {
            CoroutineScope(Dispatchers.Default).launch {
                connector.boundState.drop(1).filter { it }.collect { onConnected() }
            }
        }
    }

    /** Called after the plugin service is bound again; nothing to do by default. */
    open fun onConnected() {}
}
