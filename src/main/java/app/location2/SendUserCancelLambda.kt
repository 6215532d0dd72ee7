/*
 * Reports a user cancellation for a single request. invoke wraps the device in a one-item list and
 * builds push data from its operation id, the requester, the reporter and USER_CANCEL. It then
 * passes the list, the data and the target map type to the service's dispatchPushResults.
 */
package app.location2

import address.MapType
import com.samsung.android.app.find.core.model.push.OperationPushData
import com.samsung.android.app.find.core.model.push.OperationResult

class SendUserCancelLambda(
    private val service: RequestLocationUseCase,
    private val device: RequestData,
    private val requester: String,
    private val reporter: String,
    private val target: MapType,
) {
    suspend operator fun invoke() {
        val devices = listOf(device)
        val data = OperationPushData(
            device.operationId,
            requester,
            reporter,
            OperationResult.USER_CANCEL
        )
        service.dispatchPushResults(devices, data, target)
    }
}
