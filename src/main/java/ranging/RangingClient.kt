package ranging

import app.pathfinder.UwbStatusHandler
import com.samsung.android.app.find.domain.model.pathfinder.FindingDeviceModel

/**
 * The UWB ranging service the path finder talks to (callers also know it as the UWB service):
 * activation towards one device, teardown, and the support/mode checks. McfRangingClient implements it.
 */
interface RangingClient {
    suspend fun activate(model: FindingDeviceModel, statusHandler: UwbStatusHandler): Result<Unit>

    suspend fun deactivate(): Result<Unit>

    suspend fun reset(): Result<Unit>

    suspend fun isUwbSupported(): Result<Boolean>

    suspend fun isAoaSupported(): Result<Boolean>

    suspend fun isUwbNormalMode(): Result<Boolean>

    suspend fun enableUwb(): Result<Unit>
}
