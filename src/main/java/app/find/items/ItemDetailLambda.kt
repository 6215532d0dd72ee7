/*
 * Runs one of several items detail view-model jobs in a coroutine, chosen by the integer i; the
 * scope argument is unused. Cases 0, 1, 3, 4 and 5 collect a long-lived flow with collectLatest
 * and hand each value to a DeviceUpdateLambda, DeviceResultLambda or ConnectionStateLambda, so
 * they suspend until the flow ends or the coroutine is cancelled. Case 2 loads item details once,
 * case 6 forces a refresh and then reloads details, case 7 starts a notification task, and any
 * other i emits a progress event.
 */
package app.find.items

import A5.LocationCoroutine
import Od.N_2
import U7.FindClientProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import app.util.LoadingState
import app.find.repository.SettingsRepository

class ItemDetailLambda(private val viewModel: ItemsDetailViewModel, private val i: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (i) {
            0 -> {
                val deviceId = viewModel.deviceId
                val h = SuspendBlockFlow(LocationCoroutine(viewModel.itemsRepository, deviceId, 4))
                // flowOn(N_2.a) changes the context only for the upstream block flow;
                // collectLatest cancels an unfinished handler call when a newer value arrives.
                h.flowOn(N_2.a).collectLatest(DeviceUpdateLambda(viewModel, 0))
            }

            1 -> {
                val deviceId = viewModel.deviceId
                viewModel.locationUseCase.loadLocations(deviceId).collectLatest(DeviceResultLambda(viewModel, 1))
            }

            2 -> {
                val deviceId = viewModel.deviceId
                viewModel.loadItemDetails(deviceId)
            }

            3 -> {
                (viewModel.settingsRepository as SettingsRepository).mappedSettingsFlow
                    .collectLatest(DeviceUpdateLambda(viewModel, 1))
            }

            4 -> {
                viewModel.groupPeopleUseCase.loadGroupPeople().collectLatest(DeviceResultLambda(viewModel, 2))
            }

            // The one-argument ConnectionStateLambda runs kind 0, so each true connection state
            // forces a refresh of this device.
            5 -> {
                (viewModel.findClientUseCase.provider as FindClientProvider)
                    .get()
                    .findClient
                    .connection
                    .connectionState
                    .collectLatest(ConnectionStateLambda(viewModel))
            }

            6 -> {
                val deviceId = viewModel.deviceId
                // refreshing is set true before the refresh and false after the details
                // reload. If either suspend call throws, the false is still set.
                viewModel.refreshing.i(java.lang.Boolean.TRUE)
                try {
                    viewModel.itemsRepository.dataSource.refresh(deviceId, true)

                    viewModel.loadItemDetails(deviceId)
                } finally {
                    viewModel.refreshing.i(java.lang.Boolean.FALSE)
                }
            }

            7 -> {
                // The loading flag brackets the task: TRUE goes out before newAsyncTask is called
                // and FALSE only after it returns.
                viewModel.notificationLoading.emit(java.lang.Boolean.TRUE)
                (viewModel.notificationAdapter.provider as FindClientProvider)
                    .get()
                    .notificationManager
                    .taskManager
                    .newAsyncTask(viewModel.deviceId, false)
                viewModel.notificationLoading.emit(java.lang.Boolean.FALSE)
            }

            else -> {
                // Reached for any i outside 0 to 7, including negative values.
                viewModel.progressEvent.emit(LoadingState(java.lang.Boolean.TRUE))
            }
        }
    }
}
