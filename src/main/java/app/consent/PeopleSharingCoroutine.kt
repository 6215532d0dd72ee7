/*
 * Runs one of three loads for PeopleSharingViewModel, picked by caseId. Case 0 stores the
 * representative device id, and 1 keeps currentDeviceId updated. Any other value returns this
 * account's stored share with the extra user.
 */
package app.consent


class PeopleSharingCoroutine(
    private val caseId: Int,
    private val viewModel: PeopleSharingViewModel
) {
    suspend fun execute(): Any? {
        return when (caseId) {
            0 -> {
                // The holder's repository loads the rep device once; none leaves the id empty.
                val repDevice = viewModel.getRepDevice.request.loadRepDevice()
                viewModel.repDeviceId = repDevice?.deviceId ?: ""
            }
            1 -> {
                val currentDeviceIdFlow = viewModel.appPreferencesDataSource.getCurrentDeviceId()
                // collect returns only when the flow completes, updating the field on each
                // emission.
                currentDeviceIdFlow.collect { viewModel.currentDeviceId = it }
            }
            else -> viewModel.shareRepository.getUserShareData(
                viewModel.getAccountId.loadAccountId(),
                viewModel.getExtraUser()
            )
        }
    }
}
