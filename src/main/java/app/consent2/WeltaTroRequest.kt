/*
 * Performs one consent request against WeltaTroRepository using values stored in the view model's
 * SavedStateHandle. Kind 0 sends a device consent with the target name and a SharingDuration. Any
 * other kind sends a generic request with a Bundle of device name, user id and device id. Both
 * paths log isSuccess and return the repository's Result unchanged.
 */
package app.consent2

import app.sharing2.AppComponents as WeltaTroType
import app.log.Logger2 as LocationLogger
import app.sharing3.SharingDuration
import android.os.Bundle

class WeltaTroRequest(
    private val viewModel: ActionForChildDialogViewModel,
    private val consentType: WeltaTroType,
    private val kind: Int,
) {
    suspend fun run(): Result<Any?> {
        val savedStateHandle = viewModel.savedStateHandle
        when (this.kind) {
            0 -> {
                val result = viewModel.weltaTroRepository.requestDeviceConsent(
                    consentType,
                    viewModel.getTargetId(),
                    savedStateHandle.get<String>("targetNameKey") ?: "",
                    SharingDuration(
                        savedStateHandle.get<String>("sharingDurationText"),
                        savedStateHandle.get<Long>("sharingDurationVALUE"),
                    ),
                )
                LocationLogger.d(
                    "ActionForChildDialogViewModel",
                    "requestWeltaTro",
                    "isSuccess : " + result.isSuccess,
                )
                return result
            }

            else -> {
                // A missing name or user id becomes "" in the bundle. The target id is sent both
                // as "device_id" and as a separate argument.
                val bundle = Bundle()
                bundle.putString("device_name", savedStateHandle.get<String>("targetNameKey") ?: "")
                bundle.putString("user_id", savedStateHandle.get<String>("userId") ?: "")
                bundle.putString("device_id", viewModel.getTargetId())
                val weltaTroRepository = viewModel.weltaTroRepository
                val result = weltaTroRepository.requestWeltaTro(
                    consentType,
                    viewModel.getTargetId(),
                    bundle,
                )
                // Only success or failure is logged, not the failure cause.
                LocationLogger.d(
                    "ActionForChildDialogViewModel",
                    "requestWeltaTro",
                    "isSuccess : " + result.isSuccess,
                )
                return result
            }
        }
    }
}
