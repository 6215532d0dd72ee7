package app.consent

import app.data.prefs.AppPreferencesDataSource
import app.devicedetail.DispatchingCollector
import app.devicedetail.SmpPushHandlerCoroutine
import app.find.repository.PeopleShareRepository
import app.find.repository.RepDeviceRepository
import kotlinx.coroutines.flow.collectLatest

/**
 * caseId picks which job execute runs; any value other than 0 or 1 loads the share info.
 */
class PeopleSharingCoroutine(
    private val caseId: Int,
    private val viewModel: PeopleSharingViewModel
) {
    suspend fun execute(): Any? {
        return when (caseId) {
            0 -> {
                // The cast throws if the holder's value is not a RepDeviceRepository.
                val repDevice = (viewModel.getRepDevice.value as RepDeviceRepository).loadRepDevice()
                // collectLatest cancels the running handler when a newer rep device arrives.
                repDevice.collectLatest(SmpPushHandlerCoroutine(viewModel, null, 15))
            }
            1 -> {
                val currentDeviceIdFlow = (viewModel.appPreferencesDataSource as AppPreferencesDataSource).getCurrentDeviceId()
                // Unlike case 0, collect lets each device-id handler finish before the next value
                // is taken.
                currentDeviceIdFlow.collect(DispatchingCollector(viewModel, 5))
            }
            else -> (viewModel.shareRepository as PeopleShareRepository).loadShareInfo(
                viewModel.getAccountId.execute(),
                viewModel.getExtraUser()
            )
        }
    }
}
