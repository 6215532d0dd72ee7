/*
 * Wraps one of two suspend handlers for the items detail view model, picked by which constructor
 * built it. The one-argument constructor sets kind 0: each received value is a connection flag
 * that is logged and, when true, forces a device refresh. The two-argument constructor sets kind
 * 1: the received value is ignored, the stored connected flag is the requested LBA on/off setting,
 * and the outcome goes to lbaResultEvent as a LoadingState holding a success flag and an optional
 * message.
 */
package app.find.items

import G9.LeftBehindException
import G9.NearbyException
import androidx.fragment.app.T
import com.google.android.gms.internal.measurement.c2_2
import app.util.LoadingState
import app.find.repository.LocationLogger

class ConnectionStateLambda private constructor(
    private val viewModel: ItemsDetailViewModel,
    private val kind: Int,
    private val connected: Boolean
) : suspend (Any?) -> Unit {

    constructor(viewModel: ItemsDetailViewModel) : this(viewModel, 0, false)

    constructor(viewModel: ItemsDetailViewModel, connected: Boolean) : this(viewModel, 1, connected)

    override suspend fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // A value that is not a Boolean fails this cast with ClassCastException.
                val connected = value as Boolean
                LocationLogger.logValue("coreConnectionState : ", "ItemsDetailViewModel", "initServiceConnection", connected)
                if (connected) {
                    viewModel.itemsRepository.dataSource.refresh(viewModel.deviceId, true)
                }
            }

            else -> {
                val itemName = viewModel.itemName
                val ds = viewModel.lbaResultEvent
                val current = viewModel.lbaState.d()
                // When the stored state already matches the request, success is reported without
                // calling the use case; for example, a stored first of true with connected true
                // gives Pair(true, null) at once.
                if (current != null && current.first == connected) {
                    ds.i(LoadingState(Pair(true, null)))
                    return
                }
                val result = viewModel.setItemLbaOnOffUseCase.setLbaOnOff(viewModel.deviceId, connected)
                if (c2_2.m(result) != null) {
                    ds.i(LoadingState(Pair(true, null)))
                }
                val failure = c2_2.f(result)
                if (failure != null) {
                    val cause = failure.cause
                    if (cause is LeftBehindException) {
                        // The cast throws if itemName holds no String, so the failure message
                        // needs a loaded item name.
                        val message = T.O(cause, itemName.value as String)
                        ds.i(LoadingState(Pair(false, message)))
                    } else if (cause is NearbyException) {
                        val message = T.N(cause, itemName.value as String)
                        ds.i(LoadingState(Pair(false, message)))
                    } else {
                        // A cause of any other type gets a message built as for a
                        // LeftBehindException with code 5.
                        val message = T.O(LeftBehindException(5, null), itemName.value as String)
                        ds.i(LoadingState(Pair(false, message)))
                    }
                }
            }
        }
    }
}
