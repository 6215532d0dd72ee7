/*
 * Runs one of three share-link jobs for ShareLinkDetailViewModel, chosen by action, as a suspend
 * function taking a scope. Actions 0 and 1 collect flows until cancelled and hand each value to
 * the view model. Any other action calls stopSharingUseCase once and returns.
 */
package app.sharelink.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn

class ShareLinkLoadCoroutine(
    private val viewModel: ShareLinkDetailViewModel,
    private val action: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (action) {
            // collectLatest cancels a still-running onDeviceChanged when a newer device arrives;
            // upstream work runs on Dispatchers.Default.
            0 -> viewModel.deviceRepository.observeDevice(viewModel.deviceId)
                .flowOn(Dispatchers.Default)
                .collectLatest { viewModel.onDeviceChanged(it) }
            1 -> {
                val shareLinkFlow = viewModel.shareLinkRepository.getShareLink(viewModel.deviceId)
                shareLinkFlow.collectLatest { viewModel.onShareLinkChanged(it) }
            }
            else -> viewModel.stopSharingUseCase(viewModel.deviceId)
        }
    }
}
