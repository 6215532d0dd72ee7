/*
 * Runs one of the view model's startup jobs, chosen by caseIndex, inside the coroutine scope it is
 * invoked with. Indexes 0 to 8 collect long-lived flows (stored preferences, refresh events,
 * service validity, notices, places, account state) and pass each value to a collector object that
 * updates the view model. Most of them use collectLatest, which cancels work on an older value
 * when a newer one arrives. Indexes 9 to 12 and the fallback make one-shot use-case calls and
 * return. The collecting cases suspend until their source flow completes or the scope is
 * cancelled, so they hold their coroutine for that long.
 */
package app.obtazo.ui

import app.account.AccountManagerImpl
import app.data.prefs.AppPreferencesDataSourceImpl
import app.find.repository.NoticeRepositoryImpl
import app.devices2.DeviceRefreshTask
import app.find.repository.PeopleShareRepository
import app.lba.notification.TaskCoroutine
import app.allowdevice.CoroutineLambda
import app.coroutines.ActionContinuation
import app.devices.FlowOperator
import app.find.items.DelegatingFlow
import app.log.Logger2
import com.samsung.android.app.find.core.model.type.ListOwnerType
import com.samsung.android.app.find.core.model.type.ListType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest

/**
 * caseIndex is fixed at construction, so each instance runs the same single branch every time it
 * is invoked.
 */
class ListLoadSuspendLambda(val viewModel: MainViewModel, val caseIndex: Int) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (caseIndex) {
            0 -> {
                // The cast requires the concrete AppPreferencesDataSourceImpl; any other
                // implementation of appPreferencesDataSource throws here, and the same holds in
                // cases 1, 2 and 4.
                val currentLabel =
                    (viewModel.appPreferencesDataSource as AppPreferencesDataSourceImpl).getSelectedTab()
                // ListEmitSuspendLambda index 0 pushes each selected tab value into
                // deviceListFlowSource.
                currentLabel.collectLatest(ListEmitSuspendLambda(viewModel, 0))
            }

            1 -> {
                (viewModel.appPreferencesDataSource as AppPreferencesDataSourceImpl).getListOwner()
                    .collectLatest(ListEmitSuspendLambda(viewModel, 1))
            }

            2 -> {
                val currentLabel4 =
                    (viewModel.appPreferencesDataSource as AppPreferencesDataSourceImpl).getItemListOwner()

                // Index 2 hits the else branch of ListEmitSuspendLambda, which writes
                // currentOwnerType rather than ownerTypeFlowSource.
                currentLabel4.collectLatest(ListEmitSuspendLambda(viewModel, 2))
            }

            3 -> {
                // A StateFlow view replays its current value to a new collector, so the latest
                // refresh event is handled at once and later ones follow.
                val readOnlyStateFlow =
                    (viewModel.deviceRefresher as DeviceRefreshTask).refreshEvents.asStateFlow()
                var collector = TaskCoroutine(viewModel, 4)
                readOnlyStateFlow.collectLatest(collector)
            }

            4 -> {
                val f1 =
                    (viewModel.appPreferencesDataSource as AppPreferencesDataSourceImpl).getLocationAllow()

                f1.collectLatest(ActionContinuation(viewModel, 6))
            }

            5 -> {
                // collect, not collectLatest: each value is handled to completion before the next
                // one is taken.
                viewModel.isInvalidServiceUseCase.invoke()
                    .collect(RecommendationCollector(viewModel, 0))
            }

            6 -> {
                val noticeManager = viewModel.noticeManager
                val notices = (noticeManager.noticeRepository as NoticeRepositoryImpl).getNotices()
                val b = FlowOperator(14, notices, noticeManager)
                b.collectLatest(CoroutineLambda(viewModel, 15))
            }

            7 -> {
                viewModel.getSpr.loadPlaces().collect(RecommendationCollector(viewModel, 1))
            }

            8 -> {
                // accountState is wrapped twice, with index 9 inside and 4 outside, before
                // RecommendationCollector case 2 receives the values.
                val delegatingFlow = DelegatingFlow(
                    DelegatingFlow((viewModel.accountManager as AccountManagerImpl).accountState, 9),
                    4
                )
                delegatingFlow.collect(RecommendationCollector(viewModel, 2))

            }

            9 -> {
                (viewModel.deleteExpiredSharingUseCase.peopleShareRepository as PeopleShareRepository).deleteExpiredSharingData()

            }

            10 -> {
                viewModel.fetchFamilyUsersUseCase.syncUserRoles()
            }

            11 -> {
                // Runs in sequence, so loadKidDeviceIds starts only after refreshDevice has
                // returned.
                viewModel.updateMyDevicesUseCase.refreshDevice("")
                viewModel.updateSharedDeviceUseCase.loadKidDeviceIds()
            }

            12 -> {
                Logger2.logInfo("MainViewModel", "setFocusToThisDevice", "")

                val deviceId = viewModel.getCurrentDeviceIdUseCase.getDeviceId()
                // When getDeviceId returns an empty string, no focus item is set and the current
                // focus stays as it is.
                if (deviceId.isNotEmpty()) {
                    viewModel.setFocusItem(
                        FocusItem(
                            itemType = ListType.Devices,
                            ownerType = ListOwnerType.MY,
                            itemId = deviceId,
                            synced = false
                        )
                    )
                }
            }

            else -> {
                // Every index above 12 reaches this refresh, not only 13.
                viewModel.noticeManager.refresh()
            }

        }
    }
}
