package sync

import appstate.AppVisibility
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.flow.MutableStateFlow
import synchronizer.AppStateObserver

/**
 * Holder whose four slots take different roles depending on the constructor used.
 *
 * Kind 6 of the R8 merge host app/data2/SyncHolder.kt (which stays out), the case FindApplication
 * builds: its slots are named as FindApplication reads them.
 */
class SyncHolder {

    @JvmField
    var syncId: Any? = null

    @JvmField
    var cache: Any? = null

    @JvmField
    var lifecycleCallbacks: Any? = null

    @JvmField
    var registered: Any? = null

    constructor(kind: Int) {
        when (kind) {
            // Application visibility state.
            6 -> {
                cache = MutableStateFlow(AppVisibility.Backgrounded)
                lifecycleCallbacks = AppStateObserver(this)
                registered = AtomicBoolean(false)
                syncId = "@not-initialized"
            }
        }
    }
}
