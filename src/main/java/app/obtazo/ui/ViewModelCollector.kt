/*
 * Runs one of several coroutine jobs on a MapViewModel, picked by caseId: it follows the stored
 * tab or zoom level, follows the people, devices or items flow, or pushes the focused user once.
 * Each following case suspends until its flow ends or its coroutine is cancelled, so each instance
 * needs its own coroutine.
 */
package app.obtazo.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import app.lba.notification.TaskCoroutine

internal class ViewModelCollector(
    private val caseId: Int,
    private val viewModel: MapViewModel
) {
    suspend fun invoke(scope: CoroutineScope?) {
        when (this.caseId) {
            0 -> {
                // distinctUntilChanged drops a repeated stored tab, and collectLatest cancels an
                // unfinished handler when a new tab arrives.
                val selectedTabFlow = viewModel.appPreferences.getSelectedTab().distinctUntilChanged()
                selectedTabFlow.collectLatest(TaskCoroutine(viewModel, 6))
            }

            1 -> {
                viewModel.peopleFlow.collectLatest(ListTypeSelectSuspend(viewModel, 0))
            }

            2 -> {
                viewModel.devicesFlow.collectLatest(ListTypeSelectSuspend(viewModel, 1))
            }

            3 -> {
                viewModel.itemsFlow.collectLatest(ListTypeSelectSuspend(viewModel, 2))
            }

            4 -> {
                val zoomLevelFlow = viewModel.appPreferences.getLastZoomLevel().distinctUntilChanged()
                zoomLevelFlow.collectLatest(ZoomLevelCollector(viewModel))
            }

            else -> {
                // Any caseId outside 0 to 4 lands here, and a null focused user emits nothing.
                val focusedUser = viewModel.getFocusedUser2()
                if (focusedUser != null) {
                    viewModel.mutableDevicesFlow.emit(focusedUser)
                }
            }
        }
    }
}
