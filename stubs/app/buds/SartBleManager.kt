package app.buds

// Stand-in for the buds' SART BLE manager (the Galaxy Buds plugin's BLE status source, outside
// code not served here): only the members PresenceRepositoryImpl calls. It reports no buds.

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

object SartBleManager {
    /** The status of one bud or the case, as the plugin names it ("online", "offline", ...). */
    data class BudStatus(val status: String)

    /** A status report of one device's buds. */
    data class BudsStatus(val deviceId: String, val buds: List<BudStatus>)

    private val budStatusChanged = MutableSharedFlow<BudsStatus>()

    val onBudStatusChanged: SharedFlow<BudsStatus> = budStatusChanged

    /** Starts watching the given hash ids; returns the statuses known so far (none here). */
    fun startMonitorHashIds(hashIds: Flow<List<String>>): List<BudStatus> = emptyList()
}
