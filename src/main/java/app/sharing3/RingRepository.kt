/*
 * Declares the ring contract: a flow of ring states, initialising a device's ring state and
 * sending a ring request of a given type.
 */
package app.sharing3

import com.samsung.android.app.find.core.model.device.DeviceModel
import com.samsung.android.app.find.core.model.device.RingState
import kotlinx.coroutines.flow.Flow

/** The repository interface that RingRepositoryImpl implements. */
interface RingRepository {
    suspend fun getRingStateFlow() : Flow<List<RingState>>
    suspend fun initRingState(device: DeviceModel?)
    /**
     * unit and device may both be null, and the request returns nothing.
     */
    suspend fun ringRequest(
        requestType: String,
        unit: String?,
        device: DeviceModel?
        )
}
