/*
 * Runs one of many small suspend bodies chosen by caseIndex, using up to three captured values and
 * the invocation argument. Each instance fixes its body at construction, and its fields never
 * change, so the same instance can be invoked repeatedly. The invocation argument means different
 * things per case: a list, a state pair, a coroutine scope, a producer or a downstream collector,
 * and many cases ignore it. Cases 25, 27 and 28 hand off to private helpers that read the same
 * captured values. Case 16 falls back to the companion filterBatteries whenever cached detail data
 * can't be used. Most bodies return Unit, but case 6 can return null, case 16 returns a battery
 * list and case 27 returns a Boolean.
 */
package app.detail

import account.AccountProvider
import aidl.ParcelHelper
import analytics.ShareEvent
import android.bluetooth.BluetoothDevice
import android.os.Parcel
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SeslSwitchBar
import await.AwaitStateTask
import base.BaseComponent
import battery.BatteryListUseCase
import battery.BatteryQuery
import battery.DetailRequest
import cache.DeviceCache
import collect.CollectTask
import collectors.ItemShareCombiner
import collectors.StateCollector
import com.google.android.gms.internal.measurement.PickerChecks
import com.samsung.android.app.find.core.model.device.DetailDataBattery
import com.samsung.android.app.find.core.model.device.DeviceDetailModel
import com.samsung.android.app.find.core.model.lostmode.LockPushResult
import com.samsung.android.app.find.core.model.push.OperationPushData
import com.samsung.android.app.find.domain.model.ObtaZoActionModel
import com.samsung.android.app.find.domain.model.ui.PeopleUiModel
import com.samsung.android.app.find.ui.widget.SwitchItem
import com.samsung.android.fme.plugin.FmeSupportProxy
import constraints.ConstraintsNotMet
import constraints.ConstraintsTags
import controller.ConstraintController
import controller.ConstraintListener
import entity.DeviceShareData
import entity.ItemShareData
import app.entity.ManagePeopleEntity
import obtazo.ShareActionHandler
import flows.FilteredFlow
import flows.TransformedFlow
import itemshare.ItemShareViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withTimeoutOrNull
import lba.LeftBehindAlertMainFragment
import app.find.lba.LeftBehindAlertMainViewModel
import lba.SafePlaceListViewModel
import log.AppLog
import lookup.UserIdLookup
import monitor.MonitorTask
import operation.PendingOperations
import people.InviteFailed
import people.InviteFragment
import people.InviteSent
import app.detail.PeopleDetailViewModel
import people.PeopleShareEvent
import people.PeopleShareState
import people.PeopleShareViewModel
import people.RequestCanceled
import people.RequestFinished
import people.ShareEndedEvent
import picker.SesPickerResolver
import privacy.Masker
import app.fragment.RemoveDeviceViewModel
import remove.RemoveListenerTask
import app.find.repository.DetailRepositoryImpl
import repo.DeviceAccessRepository
import repo.DeviceListCollector
import app.find.repository.DeviceShareRepositoryImpl
import repo.DeviceSyncRepository
import repo.LockModeRepositoryImpl
import repo.ManagePeopleRepositoryImpl
import search.FmmSearchServiceImpl
import search.PluginConnection
import search.ScanResultHolder
import settings.StateStore
import settings.ForwardingCollector
import sharelist.DetailShareListHelper
import snackbar.SnackBarUtil
import tracker.TrackerTags
import uistate.DeviceShareItem
import uistate.ErrorState
import app.geofencing.LoadingState
import uistate.OwnerNameTarget
import app.geofencing.SuccessState
import app.device.ui.UiState
import user.UserAccount
import usecase.OrderComparator
import widget.WidgetStateObserver
import worklog.Logger

/**
 * Suspend bodies shared by several view models, repositories and trackers; [caseIndex] selects the body.
 * For some bodies the invocation argument is the lambda parameter, for the others it is the coroutine scope.
 */
@Suppress("UNCHECKED_CAST")
class SuspendTask private constructor(
    private val caseIndex: Int,
    private val firstArg: Any?,
    private val secondArg: Any?,
    private val thirdArg: Int
) : suspend (Any?) -> Any? {

    /**
     * Leaves thirdArg at zero. Only case 20 reads thirdArg, so this constructor fits every other
     * case.
     */
    constructor(firstArg: Any?, secondArg: Any?, caseIndex: Int) : this(caseIndex, firstArg, secondArg, 0)

    /**
     * Leaves firstArg null, so it fits only bodies that read secondArg and the argument, such as
     * 1, 4, 8, 13 or 23. A body that casts firstArg to a non-null type would throw.
     */
    constructor(secondArg: Any?, caseIndex: Int) : this(caseIndex, null, secondArg, 0)

    /**
     * Pins the case to 20 and keeps the adapter position in thirdArg for the row redraw.
     */
    constructor(error: Throwable, fragment: LeftBehindAlertMainFragment, position: Int) :
        this(20, error, fragment, position)

    /**
     * Every cast is unchecked against caseIndex. A mismatch between the case and the stored values
     * therefore shows up as a cast failure inside the chosen body, not at construction.
     */
    override suspend fun invoke(argument: Any?): Any? {
        when (caseIndex) {
            // collectLatest cancels the CollectTask body still running for an older owner list
            // when a newer one arrives. The case suspends until the owners flow completes.
            0 -> {
                val viewModel = firstArg as DeviceShareViewModel
                AppLog.d("DeviceShareViewModel", "getDeviceOwnerName", ">> HIT <<")
                viewModel.ownersUseCase.getOwners()
                    .collectLatest(CollectTask(viewModel, secondArg as OwnerNameTarget, 11))
                return Unit
            }
            1 -> {
                val viewModel = secondArg as DetailShareViewModel
                val item = argument as DeviceShareItem
                val info = item.shareInfo
                // An item with all four flags false is shown only when the saved
                // "extra_is_family_user" flag is true, and a missing key counts as false. For
                // example, a plain item without the flag emits null, so the share state is
                // cleared.
                val shown = if (!info.isOwner && !info.isSharing && !info.isShared && !info.isFamily) {
                    if (viewModel.savedStateHandle.get<Boolean>("extra_is_family_user") ?: false) item else null
                } else {
                    item
                }
                viewModel.shareState.emit(shown)
                ShareEvent(item.device, info.title, info.ownerName, false, info.subtitle(), info.iconUrl())
                return Unit
            }
            2 -> {
                val handler = firstArg as ShareActionHandler
                val action = secondArg as ObtaZoActionModel
                // The action is sent to the other side of the guardian/child pair
                val otherUserId = if ((handler.target as UserAccount).getUserId() == action.guardianUserId) {
                    // Chosen only on an exact match with guardianUserId. A user equal to neither
                    // id is sent to guardianUserId.
                    action.childUserId
                } else {
                    action.guardianUserId
                }
                // callType must match one of the five strings exactly, case included. Any other
                // value falls through with no call made.
                when (action.callType) {
                    "REJECT" -> handler.reject(action, otherUserId)
                    "REQUEST" -> handler.request(action, otherUserId)
                    "ACCEPT" -> handler.accept(action, otherUserId)
                    "CANCEL" -> handler.cancel(action, otherUserId)
                    "FINISH" -> handler.finish(action, otherUserId)
                }
                return Unit
            }
            3 -> {
                (firstArg as StateFlow<Any?>).collectLatest(MonitorTask(secondArg as BaseComponent, 22))
                return Unit
            }
            4 -> {
                val handler = secondArg as ShareActionHandler
                val switchItem = handler.target as SwitchItem
                // The pair holds the current state first and the previous state second, and only
                // the current state picks the branch.
                val states = argument as Pair<UiState, UiState>
                val current = states.first
                val previous = states.second
                // Loading turns the progress indicator on. Any state that is neither loading nor
                // success removes the click listener and stops progress. The success branch leaves
                // progress as it is here.
                if (current is LoadingState) {
                    switchItem.setProgressing(true)
                } else if (current is SuccessState) {
                    // Suspends as long as deviceStateFlow keeps emitting, and passes the previous
                    // state to each CollectTask run.
                    handler.deviceStateFlow.collectLatest(CollectTask(handler, previous, 12))
                } else {
                    switchItem.container.setOnClickListener(null)
                    switchItem.setProgressing(false)
                }
                return Unit
            }
            5 -> {
                val helper = firstArg as DetailShareListHelper
                val resolver = helper.picker as SesPickerResolver
                val parser = resolver.parser
                val pickedId = parser.parseUserId(secondArg as ActivityResult)
                // A null parse result ends the case silently. A lookup that resolves to null also
                // ends it without a snackbar.
                val userId = if (pickedId == null) {
                    null
                } else if (PickerChecks.needsLookup(parser)) {
                    UserIdLookup.resolve(resolver.lookupSource, pickedId)
                } else {
                    pickedId
                }
                if (userId != null) {
                    AppLog.d("DetailShareList", "sesPickerResult", "userId = " + Masker.mask(userId, false))
                    // An empty resolved id shows the string-resource snackbar instead of adding a
                    // share user.
                    if (userId.length > 0) {
                        helper.addShareUser(userId, "", true)
                    } else {
                        val activity = helper.activity as AppCompatActivity
                        val message = activity.getString(2131886257)
                        // The snackbar needs a root view. If the content view or its root view is
                        // missing, only an error log is written.
                        val contentView = activity.findViewById<View>(android.R.id.content)
                        if (contentView != null) {
                            val rootView = contentView.rootView
                            if (rootView != null) {
                                SnackBarUtil.showSnackBar(rootView, message)
                            } else {
                                AppLog.e("SnackBarUtil", "showSnackBar", "content view is null!")
                            }
                        } else {
                            AppLog.e("SnackBarUtil", "showSnackBar", "content view is null!")
                        }
                    }
                }
                return Unit
            }
            6 -> {
                val searchService = firstArg as FmmSearchServiceImpl
                AppLog.d("FmmSearchServiceImpl", "disconnectGatt", "")
                val connection = searchService.dependency as PluginConnection
                // When no plugin is connected, the case returns null before any parcel is
                // obtained.
                val plugin = connection.getPlugin().getOrNull() ?: return null
                val device = secondArg as BluetoothDevice
                val proxy = plugin as FmeSupportProxy
                // Writes the interface token, then the device, into data. transact code 10 with
                // flags 0 is a blocking call that fills reply.
                val data = Parcel.obtain()
                val reply = Parcel.obtain()
                try {
                    data.writeInterfaceToken("com.samsung.android.fme.plugin.IFmeSupport")
                    ParcelHelper.writeTypedObject(data, device)
                    proxy.remote.transact(10, data, reply, 0)
                    // Rethrows an exception that the remote side wrote into reply, so a remote
                    // failure surfaces here.
                    reply.readException()
                } finally {
                    reply.recycle()
                    data.recycle()
                }
                return Unit
            }
            7 -> {
                (firstArg as ScanResultHolder).scanResults.emit(secondArg as List<Any?>)
                return Unit
            }
            // Removal counts as confirmed only when the saved device_id no longer appears in the
            // freshly fetched list. For example, id "A" found in the list gives
            // ErrorState("DEVICE_NOT_REMOVED_YET"), and a list without "A" gives SuccessState. A
            // missing key is compared as an empty string.
            8 -> {
                val viewModel = secondArg as RemoveDeviceViewModel
                val savedStateHandle = viewModel.savedStateHandle
                val removeState = viewModel.removeState
                val result = viewModel.deviceRepository.getDeviceList()
                result.onSuccess { devices ->
                    val remaining = devices.firstOrNull {
                        it.deviceId == (savedStateHandle.get<String>("device_id") ?: "")
                    }
                    if (remaining != null) {
                        val deviceId = savedStateHandle.get<String>("device_id")
                        AppLog.d(
                            "RemoveDeviceViewModel", "fetchDeviceList",
                            Masker.mask(deviceId ?: "", false) + " not removed yet."
                        )
                        removeState.update { ErrorState(Throwable("DEVICE_NOT_REMOVED_YET")) }
                    } else {
                        removeState.update { SuccessState(Unit) }
                    }
                }
                // A failed result skips onSuccess, so exactly one of the three updates runs per
                // call.
                val error = result.exceptionOrNull()
                if (error != null) {
                    removeState.update { ErrorState(error) }
                }
                return Unit
            }
            9 -> {
                val viewModel = secondArg as ItemShareViewModel
                val manager = viewModel.itemShareManager
                val selectedItems = manager.selectedItems
                val items = manager.observeItems()
                // combine emits only after both flows have emitted once, and then on each new
                // value from either. collect() without an action just drives ItemShareCombiner
                // until both flows end or the job is cancelled.
                combine(selectedItems, items, ItemShareCombiner(viewModel)).collect()
                return Unit
            }
            10 -> {
                (firstArg as ItemShareViewModel).itemShareRepository.updateItemShareData(secondArg as ItemShareData)
                return Unit
            }
            11 -> {
                val viewModel = secondArg as PeopleDetailViewModel
                // Only entries for the viewed user are considered. ShareEndedEvent fires when none
                // of them still links the two users in either direction.
                val people = (argument as List<PeopleUiModel>).filter { it.userId == viewModel.userId }
                val receiving = people.firstOrNull {
                    // A receiving link is an accepted receive share, or the "family_minor_member"
                    // type. A null receiveShare never counts as accepted.
                    it.shareInfo.receiveShare?.accepted == 1 || it.obtaZoType == "family_minor_member"
                }
                // For example, an entry with sendShare accepted 0 but obtaZoType "family_owner"
                // still counts as sending, so no event is emitted.
                val sending = people.firstOrNull {
                    it.shareInfo.sendShare?.accepted == 1 || it.obtaZoType == "family_owner"
                }
                if (receiving == null && sending == null) {
                    viewModel.events.emit(ShareEndedEvent)
                }
                return Unit
            }
            12 -> {
                val fragment = firstArg as InviteFragment
                val result = fragment.getInviteUseCase().sendInvitations(secondArg as ArrayList<*>)
                // Success and failure are exclusive, so exactly one result event is set.
                if (result.isSuccess) {
                    fragment.getResultEvent().setValue(InviteSent)
                }
                val error = result.exceptionOrNull()
                if (error != null) {
                    fragment.getResultEvent().setValue(InviteFailed(error))
                }
                return Unit
            }
            13 -> {
                (secondArg as PeopleShareViewModel).uiState.emit(argument as PeopleShareState)
                return Unit
            }
            14 -> {
                val viewModel = secondArg as PeopleShareViewModel
                val event = firstArg as PeopleShareEvent
                // RequestCanceled and RequestFinished leave the UI state untouched. Any other
                // event during a pending request first clears the sending flag, the dialog and the
                // error message.
                val closing = event == RequestCanceled || event == RequestFinished
                if (viewModel.isRequestPending() && !closing) {
                    // The new state is copied from uiStateFlow.value and written to uiState.value,
                    // and this write happens before the event is emitted.
                    viewModel.uiState.value = viewModel.uiStateFlow.value.copy(
                        isSending = false,
                        isDialogVisible = false,
                        errorMessage = null
                    )
                }
                viewModel.events.emit(event)
                return Unit
            }
            15 -> {
                // Here the invocation argument is the coroutine scope, and it is handed to
                // StateCollector together with the observer.
                val scope = argument as CoroutineScope
                val observer = secondArg as WidgetStateObserver
                val source = observer.stateHolder.state.asStateFlow()
                // Each state from the holder passes through TransformedFlow and then FilteredFlow
                // before reaching StateCollector.
                FilteredFlow(TransformedFlow(source, 2), 4).collect(StateCollector(14, observer, scope))
                return Unit
            }
            16 -> {
                val useCase = secondArg as BatteryListUseCase
                val detailCache = useCase.detailCache
                val query = firstArg as BatteryQuery
                // forceRefresh or includeAll skips the detail cache and loads batteries directly.
                if (query.forceRefresh || query.includeAll) {
                    return filterBatteries(useCase, query)
                }
                val device = query.device
                val detailState = detailCache.getState(device.deviceId)
                // A new detail request is sent only when none is already loading, which avoids
                // duplicate requests for the same device.
                if (detailState.value !is LoadingState) {
                    val deviceId = device.deviceId
                    detailCache.request(DetailRequest(device.deviceId, device.userId), deviceId)
                }
                // Waits at most 60000 ms, which is 60 s, for the detail state. A timeout yields
                // null, fails the SuccessState check and falls back to filterBatteries.
                val state = withTimeoutOrNull(60000L, AwaitStateTask(detailState, 12))
                if (state !is SuccessState) {
                    return filterBatteries(useCase, query)
                }
                val batteries = useCase.batterySource.getBatteries(
                    query.device,
                    batteries = (state.data as DeviceDetailModel).battery
                )
                // Keeps a battery when the query level's name starts with the battery's units,
                // case-sensitively, with null units treated as "Normal". For example, level
                // "Normal" keeps a battery with null units and drops one with units "Low".
                return batteries.filter { battery ->
                    query.level.name.startsWith(battery.units ?: "Normal", false)
                }
            }
            17 -> {
                // If the coroutine is cancelled during the delay, neither the log nor the send
                // happens.
                delay(1000L)
                Logger.get().debug(
                    ConstraintsTags.TAG,
                    "NetworkRequestConstraintController didn't receive neither onCapabilitiesChanged/onLost callback, sending `ConstraintsNotMet` after 1000 ms"
                )
                (secondArg as ProducerScope<Any?>).trySend(ConstraintsNotMet(7))
                return Unit
            }
            18 -> {
                val viewModel = firstArg as SafePlaceListViewModel
                viewModel.safePlaceUseCase.getSafePlaces(true)
                    .collectLatest(CollectTask(secondArg as String, viewModel, 16))
                return Unit
            }
            19 -> {
                val fragment = firstArg as LeftBehindAlertMainFragment
                val viewModel = fragment.getViewModel()
                // The new setting is the inverse of the switch's current checked state. For
                // example, a checked switch gives setAlertEnabled(false).
                val enabled = !(secondArg as SeslSwitchBar).switch.isChecked
                viewModel.setAlertEnabled(enabled)
                return Unit
            }
            20 -> {
                AppLog.e("LeftBehindAlertMainFragment", "toggleSafePlace", "onFailure : " + (firstArg as Throwable))
                val adapter = (secondArg as LeftBehindAlertMainFragment).safePlaceAdapter
                // Rebinds the row at thirdArg so the adapter redraws it from its own data after
                // the failed toggle.
                adapter.notifyItemChanged(thirdArg)
                return Unit
            }
            21 -> {
                val viewModel = secondArg as LeftBehindAlertMainViewModel
                val safePlaces = argument as List<Any?>
                AppLog.d("LeftBehindAlertMainViewModel", "getSafePlaceAndLbaState", "safe place loaded")
                // The main state is replaced before the list is emitted, so collectors of
                // mainState see the update first.
                viewModel.mainState.update { viewModel.mainStateFlow.value.copy() }
                viewModel.safePlaces.emit(safePlaces)
                return Unit
            }
            22 -> {
                // Here the argument is the downstream collector, and ForwardingCollector passes
                // each store state on to it.
                val collector = argument as FlowCollector<Any?>
                // The state flow never completes, so this body only ends by cancellation
                (secondArg as StateStore).state.collect(ForwardingCollector(collector, 0))
            }
            23 -> {
                val producer = argument as ProducerScope<Any?>
                val controller = secondArg as ConstraintController
                val listener = ConstraintListener(controller, producer)
                val tracker = controller.tracker
                // Adding and the first-listener setup run under tracker.lock, so two concurrent
                // registrations can't both start tracking.
                synchronized(tracker.lock) {
                    // add returns false for a listener already present, and that listener then
                    // gets no initial callback.
                    if (tracker.listeners.add(listener)) {
                        // The first listener starts tracking with a fresh state
                        if (tracker.listeners.size == 1) {
                            tracker.currentState = tracker.readSystemState()
                            Logger.get().debug(
                                TrackerTags.TAG,
                                tracker.javaClass.simpleName + ": initial state = " + tracker.currentState
                            )
                            tracker.startTracking()
                        }
                        // Each newly added listener gets the current state at once instead of
                        // waiting for the next change.
                        listener.onConstraintChanged(tracker.currentState)
                    }
                }
                // Keeps the producer open until its channel closes or is cancelled, then runs
                // RemoveListenerTask to unregister the listener.
                producer.awaitClose(RemoveListenerTask(7, controller, listener))
                return Unit
            }
            24 -> {
                val repository = firstArg as DeviceSyncRepository
                // Every emitted device list is handed to DeviceListCollector together with the
                // cache and the repository.
                repository.localDataSource.getDevicesFlow()
                    .collect(DeviceListCollector(secondArg as DeviceCache, repository))
                return Unit
            }
            25 -> return handleSmpResponse()
            26 -> {
                (firstArg as DeviceShareRepositoryImpl).localDataSource.updateDeviceShareData(secondArg as DeviceShareData)
                return Unit
            }
            27 -> return checkShareAccess()
            28 -> return handleLockPushResponse()
            else -> {
                val repository = secondArg as ManagePeopleRepositoryImpl
                val localDataSource = repository.localDataSource
                val userIds = argument as List<String>
                // Only the first emission is read. An empty flow gives null, so every id in the
                // argument becomes a new entry.
                val stored = localDataSource.getManagePeopleData().firstOrNull()
                // Stored entries that are still wanted, renumbered in their sorted order
                val kept: List<ManagePeopleEntity> = stored
                    ?.filter { userIds.contains(it.userId) }
                    ?.sortedWith(OrderComparator(21))
                    ?.mapIndexed { index, entity -> entity.copy(order = index) }
                    ?: emptyList()
                // Each added entry starts at order 0, and a userId repeated in the argument yields
                // repeated entries.
                val added = userIds
                    .filter { userId -> kept.none { it.userId == userId } }
                    .map { ManagePeopleEntity(it, 0) }
                // New entries come first, the kept ones follow them
                val shifted = kept.map { it.copy(order = added.size + it.order) }
                val merged = added + shifted
                AppLog.d(
                    "ManagePeopleRepositoryImpl", "syncManagedPeopleData",
                    "The manage people data size is " + merged.size + "."
                )
                localDataSource.updateManagedPeopleData(merged)
                return Unit
            }
        }
    }

    /**
     * Clears the pending record before logging, then updates the detail with the operation id and
     * result from the push.
     */
    private suspend fun handleSmpResponse(): Any? {
        val message = firstArg as OperationPushData
        PendingOperations.remove(message.operationId)
        val result = message.result
        val operationId = message.operationId
        val maskedDeviceId = Masker.mask(message.deviceId, false)
        AppLog.d(
            "DetailRepositoryImpl", "onSmpResponse",
            "[Request_CHECK_CONNECTION] - $result, opId : $operationId, deviceId : $maskedDeviceId"
        )
        val repository = secondArg as DetailRepositoryImpl
        repository.updateDetail(
            message.deviceId,
            message.userId,
            operationId = message.operationId,
            result = message.result
        )
        return Unit
    }

    /**
     * Returns true at the first check that passes: the device's ownerType is "ME", the device is
     * shared to the current user with locationShare 1, the device is one of the rep devices, or a
     * family share qualifies. Each flow is read only for its first emission, and a null emission
     * makes that check false.
     */
    private suspend fun checkShareAccess(): Any? {
        val deviceId = secondArg as String
        val repository = firstArg as DeviceAccessRepository
        val account: AccountProvider = repository.accountProvider
        val localDataSource = repository.localDataSource
        val device = localDataSource.getDevice(deviceId)
        if (device?.ownerType == "ME") {
            return true
        }
        val sharedToMe = localDataSource.getDeviceShareDataToMe(account.getUserId()).firstOrNull()
        val locationShared = if (sharedToMe != null) {
            sharedToMe.filter { it.locationShare == 1 }.map { it.deviceId }.contains(deviceId)
        } else {
            false
        }
        if (locationShared) {
            return true
        }
        val repDevices = localDataSource.getAllRepDevices().firstOrNull()
        val isRepDevice = if (repDevices != null) {
            repDevices.map { it.deviceId }.contains(deviceId)
        } else {
            false
        }
        if (isRepDevice) {
            return true
        }
        val familyShares = repository.obtaZoRepository.getFamilyShares().firstOrNull()
        // Needs all four conditions: the device's userId equals the childId, the current user is
        // the guardian, and both settings are true. For example, guardianSetting true with
        // childSetting false gives false.
        val obtaZo = familyShares?.firstOrNull { share ->
            localDataSource.getDevice(deviceId)?.userId == share.childId &&
                share.guardianId == account.getUserId() && share.guardianSetting && share.childSetting
        }
        return obtaZo != null
    }

    private suspend fun handleLockPushResponse(): Any? {
        val repository = secondArg as LockModeRepositoryImpl
        val message = firstArg as OperationPushData
        PendingOperations.remove(message.operationId)
        val result = message.result
        val operationId = message.operationId
        val maskedDeviceId = Masker.mask(message.deviceId, false)
        AppLog.d(
            "LockModeRepositoryImpl", "onSmpResponse",
            "[Request_LOCK] - $result, opId : $operationId, deviceId : $maskedDeviceId"
        )
        // The callback is looked up by operation id. Without one, the lock result is not reported,
        // but the detail is still refreshed.
        val callback = repository.takeCallback(message.operationId)
        if (callback != null) {
            val lockResult = LockPushResult(
                message.deviceId,
                message.result.name,
                message.result.value,
                if (message.updateTime == 0L) System.currentTimeMillis() else message.updateTime
            )
            callback(Result.success(lockResult))
        }
        // Runs whether or not a callback was found, so the stored detail follows every lock push.
        repository.detailRepository.refreshDetail(message.deviceId, message.userId, null)
        return Unit
    }

    companion object {
        @JvmStatic
        suspend fun filterBatteries(useCase: BatteryListUseCase, query: BatteryQuery): List<DetailDataBattery> {
            val batteries = useCase.batterySource.getBatteries(query.device, query.includeAll, query.forceRefresh)
            return batteries.filter { battery ->
                query.level.name.startsWith(battery.units ?: "Normal", false)
            }
        }
    }
}
