/*
 * Runs one of several screen actions as a suspend function, picking the branch by kind and casting
 * receiver to the type that branch needs. Each branch acts on a Boolean: some kinds use the stored
 * flag and the rest take the value they are invoked with. Only kind 12 reads label. Branches that
 * call collectLatest suspend for as long as the collected flow runs.
 */
package app.coroutines

import app.data.local.DatabaseDataSource
import app.ui.listener.ClickDispatcher
import app.find.coroutine3.PeopleListViewModel
import com.samsung.android.app.find.R
import com.samsung.android.app.find.ui.settings.SettingsListFragment
import app.obtazo.ui.MainViewModel
import app.obtazo.ui.MainFragment
import app.obtazo.ui.MapViewModel
import app.obtazo.ui.TabViewModel
import app.detail.DeviceDetailViewModel
import app.find.coroutine.ResumableTask
import app.sharing3.NotifyTimeRepositoryHolder
import app.geofencing.GeofenceViewModel
import app.geofencing.GeofencingViewModel
import app.find.repository.ManagePeopleRestorer
import app.logging.AppLog
import app.notify.NotifyFoundCollector
import app.share.ShareDataCollector
import device.state.DeviceComponentToggle
import com.samsung.android.app.find.core.model.device.ComponentType
import app.fragment.PeopleSharingViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update

/**
 * Suspend actions of several screens, selected by [kind].
 */
class ActionContinuation(
    val kind: Int,
    var receiver: Any?,
    var flag: Boolean = false,
    var label: Int = 0,
) : suspend (Any?) -> Unit {

    override suspend fun invoke(value: Any?) {
        // Actions that collect a boolean flow take their flag from the emitted value
        val flag = when (kind) {
            // For the kinds not listed here (3, 4, 6, 8 and any other), the invoke argument must
            // be a Boolean, or the cast throws ClassCastException.
            0, 1, 2, 5, 7, 9, 10, 11, 12 -> this.flag
            else -> value as Boolean
        }
        // The receiver must be the type the chosen branch casts it to, or that cast throws.
        when (kind) {
            0 -> {
                val holder = receiver as FunctionRingImpl
                holder.payload.ringDevice(holder.device, flag)
            }

            1 -> {
                val cb = receiver as FunctionLedImpl
                cb.ledJob?.let {
                    // true asks for awaitLocation and false for awaitDisconnection, as
                    // FunctionLedImpl.blinkLed does; when ledJob is null nothing happens.
                    if (flag) it.awaitLocation() else it.awaitDisconnection()
                }
            }

            2 -> {
                val owner = receiver as SearchNearbyViewModel
                // Finding is stopped before the connect call is made.
                owner.stopFinding()
                owner.nbRepository.connectDevice(owner.findingDeviceModel, flag)
            }

            3 -> {
                val vm = receiver as PeopleListViewModel
                // A false value ends this action without doing anything.
                if (!flag) return
                if (vm.viewModel.checkRepDevice(false)) {
                    AppLog.d("PeopleFragment", "showRepDeviceConfirmDialog", ">> HIT <<")
                    vm.showRepDeviceConfirmDialog(null)
                }
            }

            4 -> {
                val host = receiver as SettingsListFragment
                if (!flag) return
                val role = host.viewModel.fetchUserRole()
                // binding must be non-null here, so the fragment's view must still exist when true
                // arrives.
                val row = host.binding!!
                // 0 is View.VISIBLE.
                row.sixthLayout.visibility = 0
                row.fourthLayout.mTextView.text = host.getString(R.string.ok_google)
                row.fourthLayout.mTextView.text = host.getString(R.string.ok_google)
                // The role is fetched once, before the listener is built, so a click uses that
                // value.
                row.fourthLayout.setOnClickListener(ClickDispatcher(7, role, host))
            }

            5 -> {
                val m = receiver as MainFragment
                m.locationViewModel.value.showDialog(m.requireActivity(),
                    LocationUpdateAction(
                        m,
                        1,
                        flag
                    )
                )
            }

            6 -> {
                val vm = receiver as MainViewModel
                vm.progressFlow.emit(flag)
            }

            7 -> {
                val vm = receiver as MapViewModel
                // When no focused device is found, it returns without emitting.
                vm.mutableDevicesFlow.emit(vm.getFocusedDevice(flag) ?: return)
            }

            8 -> {
                val vm = receiver as TabViewModel
                AppLog.d("TabViewModel", "supportFamilyItems", flag.toString())
                vm.itemOwnerState.emit(flag)
            }

            9 -> {
                val vm = receiver as DeviceDetailViewModel
                val selectedModel = vm.selectedDeviceFlow.value
                // Falls back to ComponentType.Normal when no device is selected or it has no
                // component.
                val type =
                    selectedModel?.deviceState?.getComponent() ?: ComponentType.Normal
                vm.notifyFoundState.set(
                    vm.deviceId(),
                    DeviceComponentToggle(vm.selectedDeviceFlow.value?.deviceModel!!, flag, type)
                )
                AppLog.d(
                    "DeviceDetailViewModel", "setNotifyMeFoundOnOff",
                    "notifyMeFound change to $flag, current unit: $type"
                )
                // isLr is null when there is no selected device or component name.
                val isLr = vm.selectedDeviceFlow.value?.deviceState?.getComponent()?.name
                    ?.let { Ld.m_2.b0(it, "LR", false) }
                // Suspends while the flow runs; each new emission cancels the collector's work on
                // the previous one.
                vm.notifyFoundFlow.collectLatest(NotifyFoundCollector(flag, vm, isLr))
            }

            10 -> {
                val source = receiver as PeopleSharingViewModel
                val repo = source.shareRepository
                // The repository must be a NotifyTimeRepositoryHolder, or this cast throws.
                repo as NotifyTimeRepositoryHolder
                repo.getAllShareDataFlow().collectLatest(ShareDataCollector(source, flag))
            }

            11 -> {
                val owner = receiver as GeofenceViewModel
                val current = owner.geofenceState.value
                // Every geofence is copied with isEnabled set to flag; an empty list emits an
                // empty list.
                val transformed = current.map { it.copy(isEnabled = flag) }
                owner.shareFlow.emit(transformed)
            }

            12 -> {
                val vm = receiver as GeofencingViewModel
                // label is the pending count; for example, with label 0, showPending is false even
                // while isBusy() is true.
                val fromSource = label
                vm.accountState.update {
                    // The new state is built from shareState, and the current accountState value
                    // is ignored.
                    vm.shareState.value.copy(
                        isEnabled = flag,
                        pendingCount = fromSource,
                        showPending = vm.isBusy() && fromSource > 0,
                    )
                }
            }

            else -> {
                // When the flag is false, all user ids are collected into ResumableTask; when it
                // is true, the action only logs that the update is skipped.
                if (!flag) {
                    val holder = receiver as ManagePeopleRestorer
                    (holder.localDataSource as DatabaseDataSource).getAllUserIds()
                        .collectLatest(ResumableTask(holder, 29))
                } else {
                    AppLog.d("ManagePeopleRepositoryImpl", "init", "skip update during restore")
                }
            }
        }
    }
}
