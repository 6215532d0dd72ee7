/*
 * Fills the view model. Type 0 copies each emitted family-share list into familyShares until
 * cancelled. Other types load repDevice once through a cast request.
 */
package app.obtazo.ui

import app.find.repository.RepDeviceRepository
import kotlinx.coroutines.flow.collectLatest

suspend fun loadViewModelData(type: Int, viewModel: ObtaZoViewModel) {
    when (type) {
        0 -> {
            viewModel.getFamilySharesUseCase.obtaZoRepository.getFamilyShares().collectLatest { viewModel.familyShares.value = it }
        }

        else -> {
            viewModel.repDevice = (viewModel.getRepDeviceUseCase.request as RepDeviceRepository).loadRepDevice()
        }
    }
}
