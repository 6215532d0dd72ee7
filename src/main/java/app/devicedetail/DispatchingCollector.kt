/*
 * Routes each value from many different flows to one screen, view model or manager. The integer
 * kind fixed at construction picks a branch of emit, and that branch casts both target and the
 * value to the types it expects, so a kind paired with the wrong target or flow fails with
 * ClassCastException on the first emission. Branches publish UI state, bind fragment views,
 * register or unregister listeners as a connection flag flips, or reconcile per-device maps. Kinds
 * 4, 6, 7 and 8 go through processDeviceList, which switches on kind a second time; kind 12 goes
 * to cancelFindingDialog; every kind outside 0..28 is handled as a wearable status update.
 */
package app.devicedetail

import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.Toast
import app.account.AccountManagerImpl
import app.allowdevice.TurnOnFindingOptionDialogFragment
import app.allowdevice.TurnOnFindingOptionViewModel
import app.ble.model.D2dDevice
import app.bridge.callback.ConnectableEntry
import app.bridge.callback.DeviceIdCallback
import app.cache.ClosedState
import app.cache.ItemRepositoryHolder
import app.connection.ConnectionManagerImpl
import app.consent.PeopleSharingViewModel
import app.core.log.CoreLogger
import app.device.ui.AddressType
import app.device.ui.DeviceListItem
import app.device.ui.DeviceUiData
import app.device.ui.FailureState
import app.device.ui.IdleState
import app.device.ui.LoadingState
import app.device.ui.ManagedDeviceUiData
import app.device.ui.RequestState
import app.device.ui.RingUiData
import app.device.ui.SuccessState
import app.device.ui.TagE2eeUiData
import app.device.ui.UiState
import app.devices.category.CategoryResolver
import app.devices.filter.DeviceFilterViewModel
import app.devices.DeviceListViewModel
import app.devices.manage.ReorderDeviceViewModel
import app.e2ee.DeviceSettingsViewModel
import app.obtazo.ui.RingDialogFragment
import app.obtazo.ui.RingDialogViewModel
import app.obtazo.ui.TabViewModel
import app.find.coroutine.FlowHolder
import app.find.environment.EnvironmentManagerImpl
import app.find.fetch.FetchType
import app.find.home.ParentAgreementDone
import app.find.home.ParentAgreementError
import app.find.home.ParentAgreementLoading
import app.find.home.ParentAgreementUiState
import app.find.nearby.SearchingOperationsImpl
import app.find.people.ItemComparator
import app.find.repository.D2dRepositoryImpl
import app.find.search.SearchState
import app.find.settings.SettingsOperationsImpl
import app.find.sync.LeftBehindAlertManagerImpl
import app.finddevice.model.ConnectionState
import app.finddevice.model.FindDevice
import app.fragment.SharingConfirmDialogFragment
import app.geofence.ObtaZoCoordinator
import app.holder.SyncHolder
import app.item.ItemRepositoryImpl
import app.log.Logger2
import app.notifytime.NotifyTimeDialogFragment
import app.onboarding.listener.FragmentDialogListener
import app.privacy.DeviceIdMasker
import app.settings.model.ConsentState
import app.data.prefs.NotifyTime
import app.smarttag.SmartTagClientManager
import app.smarttag.scan.TagStateObserverAdapter
import app.bridge.SmartTagStateStub
import app.find.nearby.TaggedValue
import app.ui.dialog.AlertDialogBuilder
import app.ui.holder.ValueHolder
import app.ui.listener.ClickDispatcher
import app.ui.update.PendingItemUpdate
import app.util2.HelperUtils
import com.google.android.material.chip.Chip
import com.google.android.material.snackbar.Snackbar
import com.samsung.android.app.find.R
import com.samsung.android.app.find.core.model.device.D2dDeviceModel
import com.samsung.android.app.find.core.model.device.DeviceModel
import com.samsung.android.app.find.core.model.device.ManageDeviceModel
import com.samsung.android.app.find.core.model.type.DeviceType
import com.samsung.android.app.find.domain.model.ItemModel
import app.find.lba.AddressSearchClickListener
import com.samsung.android.app.find.ui.main.detail.lba.AddressSearchFragment
import com.samsung.android.app.find.ui.main.detail.lba.SearchAddressListAdapter
import com.samsung.android.app.find.ui.onboarding.ParentAgreementFragment
import com.samsung.android.app.find.ui.settings.SettingsListFragment
import com.samsung.android.app.find.ui.settings.notifications.NotificationsFragment
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.firstOrNull
import java.util.ArrayList

/**
 * Flow collector shared by several screens and managers; [kind] selects what is done
 * with each emitted value and [target] is the object that receives it.
 */
public class DispatchingCollector(
    public val target: Any,
    public val kind: Int,
) : FlowCollector<Any?> {
    /**
     * Runs on the collecting coroutine for every emitted value; it suspends only where a branch
     * emits into another flow, joins a job or awaits a first element, so a slow downstream emit
     * also holds up this collector.
     */
    override suspend fun emit(value: Any?) {
        when (this.kind) {
            0 -> {
                // The value must be a Result. A Kotlin Result is either success or failure, so
                // exactly one of the two state assignments below runs per emission.
                val result = value as Result<*>
                val stateFlow = (this.target as CardsViewModel).cardsState
                if (result.isSuccess) {
                    // A successful Result must carry a non-null List; a null payload would fail
                    // this cast.
                    val list = result.getOrNull() as List<*>
                    Logger2.logDebug("CardListViewModel", "getCardsData", "success to get cards data")
                    stateFlow.value = SuccessState(list)
                }
                val error = result.exceptionOrNull()
                if (error != null) {
                    Logger2.logError("CardListViewModel", "getCardsData", "Failed to get cards data")
                    stateFlow.value = FailureState(error)
                }
            }
            1 -> {
                val data = value as DeviceUiData
                val vm = this.target as FamilyDeviceViewModel
                // Watches show mobileCountryCode and every other device type shows customerCode; a
                // missing detailModel or field gives the empty string, e.g. a PHONE whose
                // detailModel is null gets "".
                val name = if (vm.deviceType == DeviceType.WATCH) {
                    data.detailModel?.mobileCountryCode ?: ""
                } else {
                    data.detailModel?.customerCode ?: ""
                }
                vm.statusMessage = name
            }
            2 -> {
                val data = value as DeviceUiData
                // Same field choice as kind 1, but the result goes to deviceName on a
                // DeviceDetailViewModel rather than statusMessage.
                val vm = this.target as DeviceDetailViewModel
                val name = if (vm.deviceType == DeviceType.WATCH) {
                    data.detailModel?.mobileCountryCode ?: ""
                } else {
                    data.detailModel?.customerCode ?: ""
                }
                vm.deviceName = name
            }
            3 -> {
                // Both branches pass the same callback to infoStore.addListener and differ only in
                // the second TaggedValue argument, 0 for true and 1 for false; the log text is the
                // only other difference.
                val enabled = value as Boolean
                val holder = this.target as SyncHolder
                // Both holder fields are typed loosely and are cast here, so they must already
                // hold a DeviceIdCallback and a SmartTagClientManager when the first value
                // arrives.
                val callback = holder.deviceIdCallback as DeviceIdCallback
                val tracker = holder.smartTagManager as SmartTagClientManager
                if (enabled) {
                    CoreLogger.logDebug("VisibleTagProvider", "registerCallback", "registered")
                    tracker.infoStore.addListener(Unit, TaggedValue(callback, 0))
                } else {
                    CoreLogger.logDebug("VisibleTagProvider", "registerCallback", "unregistered")
                    tracker.infoStore.addListener(Unit, TaggedValue(callback, 1))
                }
            }
            // Kinds 4, 6, 7 and 8 all receive lists and share processDeviceList, which decides by
            // kind how the elements are typed and used.
            4 -> {
                this.processDeviceList(value as List<*>)
            }
            5 -> {
                val text = value as String
                val vm = this.target as PeopleSharingViewModel
                vm.userIdText = text
            }
            6 -> {
                this.processDeviceList(value as List<*>)
            }
            7 -> {
                this.processDeviceList(value as List<*>)
            }
            8 -> {
                this.processDeviceList(value as List<*>)
            }
            9 -> {
                // Ten, twenty and thirty days map to their own radio buttons; Always and any other
                // NotifyTime value check notify_always. The binding must still be set when a value
                // arrives, or the !! throws NullPointerException.
                val period = value as NotifyTime
                val binding = (this.target as NotifyTimeDialogFragment).binding
                binding!!.radioGroup.check(
                    when (period) {
                        NotifyTime.Ten_days -> R.id.notify_ten_days
                        NotifyTime.Twenty_days -> R.id.notify_twenty_days
                        NotifyTime.Thirty_days -> R.id.notify_thirty_days
                        else -> R.id.notify_always
                    }
                )
            }
            10 -> {
                // Error, consent state and action are read once so the dialog, navigation and
                // every view below are driven by the same snapshot.
                val uiState = value as ParentAgreementUiState
                val fragment = this.target as ParentAgreementFragment
                val error = uiState.error
                val status = uiState.consentState
                val action = uiState.action
                if (error is ParentAgreementError) {
                    // The branch follows the ordinal of the error type: 0 shows an alert whose OK
                    // button is wired to FragmentDialogListener with 4, 1 and 2 show a short
                    // generic error toast, and any higher ordinal throws
                    // NoWhenBranchMatchedException.
                    when (error.type.ordinal) {
                        0 -> {
                            val dialog = AlertDialogBuilder(fragment.requireContext())
                            dialog.setTitle(R.string.parent_agreement_title)
                            dialog.setMessage(R.string.parent_agreement_message)
                            dialog.setPositiveButton(R.string.ok, FragmentDialogListener(fragment, 4))
                            dialog.show()
                        }
                        1, 2 -> {
                            val context = fragment.requireContext()
                            val msg = fragment.getString(R.string.error)
                            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
                        }
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
                if (action == ParentAgreementDone) {
                    fragment.navigateToNextStep()
                }
                val b = fragment.getBinding()
                // Loading is detected by comparing the error field with ParentAgreementLoading.
                // For example, while loading the top layout is visible and the primary button is
                // blank, 0.4 alpha and not clickable; when not loading with REQUESTED consent it
                // reads the pending text at full alpha.
                val loading = (error == ParentAgreementLoading)
                b.topLayout.visibility = if (loading) View.VISIBLE else View.GONE
                b.primaryButton.let {
                    val btnText = if (loading) {
                        ""
                    } else if (status == ConsentState.REQUESTED) {
                        fragment.getString(R.string.pending)
                    } else {
                        fragment.getString(R.string.request)
                    }
                    it.text = btnText
                    it.alpha = if (loading) 0.4f else 1.0f
                    it.isClickable = !loading
                }
                // The secondary button follows the same loading flag, so neither button can be
                // pressed while a request is in flight.
                b.secondaryButton.isClickable = !loading
                b.tertiaryText.let {
                    // REQUESTED consent builds two paragraphs separated by a blank line, the first
                    // formatted with the name string; any other state shows the notice text.
                    val content = if (status == ConsentState.REQUESTED) {
                        HelperUtils.concatThreeStrings(
                            fragment.getString(R.string.first_line, fragment.getString(R.string.name)),
                            "\n\n",
                            fragment.getString(R.string.second_line),
                        )
                    } else {
                        fragment.getString(R.string.notice)
                    }
                    it.text = content
                }
                // The consent dialog follows the action field, not the error field, and the safe
                // call skips this when no dialog is attached.
                fragment.consentDialog?.setDialogVisible(action == ParentAgreementLoading)
                if (status == ConsentState.APPROVED && error == ParentAgreementDone) {
                    fragment.navigateToNextStep()
                }
            }
            11 -> {
                // Alpha and clickability of the third row follow the emitted flag, 1.0 or 0.4;
                // whether the row is enabled ignores the flag and is true only for PHONE or TAB
                // devices.
                val isClickable = value as Boolean
                val fragment = this.target as SettingsListFragment
                val b = fragment.binding
                b!!.thirdRow.let {
                    it.textItem.isClickable = isClickable
                    it.textItem.alpha = if (isClickable) 1.0f else 0.4f
                }
                val binding = fragment.binding
                binding!!.thirdRow.textItem.isEnabled =
                    (fragment.getViewModel().deviceType == DeviceType.PHONE ||
                        fragment.getViewModel().deviceType == DeviceType.TAB)
            }
            12 -> {
                this.cancelFindingDialog(value as Boolean)
            }
            13 -> {
                // Only the first device whose hashId equals the view model's hashId is checked,
                // and its connection state is emitted only when isConnectedChanged is set; an
                // absent device or an unchanged flag emits nothing.
                val devices = value as List<D2dDeviceModel>
                val vm = this.target as TurnOnFindingOptionViewModel
                val device = devices.firstOrNull { it.hashId == vm.hashId }
                if (device != null && device.isConnectedChanged) {
                    vm.loadingState.emit(device.isConnected)
                }
            }
            14 -> {
                // The emitted value is not read; each emission re-applies the PendingItemUpdate
                // held by the target, passing its position and payload to setItem, and does
                // nothing when getReceiver returns null.
                val update = (this.target as ValueHolder).value as PendingItemUpdate
                val receiver = update.getReceiver()
                receiver?.setItem(update.position, 0, update.payload)
            }
            15 -> {
                // isReady is only logged; the action depends solely on the emitted flag.
                val isConnected = value as Boolean
                val vm = this.target as ConnectionManagerImpl
                val current = vm.adapter.smartTagManager.isReady()
                CoreLogger.logDebug(
                    "ConnectionManagerImpl",
                    "init.serviceConnectedStateFlow",
                    "connected: $isConnected, current: $current",
                )
                // On connect the adapter listener is set before the SmartTagStateStub with 0 is
                // added; on disconnect the stub with 1 is added first and the listener is cleared
                // last, the reverse order.
                if (isConnected) {
                    val callback = ConnectableEntry(vm, 3)
                    CoreLogger.logInfo("CoreAdapterImpl", "setTagStateChangedListener", ">> HIT <<")
                    vm.adapter.listener = callback
                    vm.adapter.smartTagManager.connectionManager.addListener(
                        Unit,
                        SmartTagStateStub(vm.adapter.stateCallback, 0),
                    )
                } else {
                    CoreLogger.logInfo("CoreAdapterImpl", "unsetTagStateChangedListener", ">> HIT <<")
                    vm.adapter.smartTagManager.connectionManager.addListener(
                        Unit,
                        SmartTagStateStub(vm.adapter.stateCallback, 1),
                    )
                    vm.adapter.listener = null
                }
            }
            16 -> {
                // Only items the user owns are kept, ordered by ItemComparator(2), and one
                // TagE2eeUiData is built per item.
                val items = value as List<ItemModel>
                val vm = this.target as DeviceSettingsViewModel
                val filtered = items.filter { it.isMine }
                val sorted = filtered.sortedWith(ItemComparator(2))
                val out = ArrayList<TagE2eeUiData>(sorted.size)
                for (item in sorted) {
                    // getOrPut seeds each map only the first time a deviceId appears, from
                    // connected and e2eEncryption. Later emissions reuse the stored RequestState,
                    // e.g. an item first seen with connected true keeps RequestState(true) even if
                    // a later emission reports false. Entries are never removed here, so ids that
                    // drop out of the list stay in both maps.
                    val pending = vm.pendingUpdates.getOrPut(item.deviceId) {
                        RequestState(item.connected)
                    }
                    val confirmed = vm.pendingRequests.getOrPut(item.deviceId) {
                        RequestState(item.e2eEncryption)
                    }
                    out.add(
                        TagE2eeUiData(
                            item.deviceId,
                            item.name,
                            item.icon,
                            pending,
                            confirmed,
                        )
                    )
                }
                vm.navigationEvent.emit(out)
            }
            17 -> {
                val connected = value as Boolean
                // Fans a core-service connect or disconnect out to every registered entry: kind 0
                // entries are SearchingOperationsImpl and any other kind is treated as
                // SettingsOperationsImpl.
                val mgr = this.target as EnvironmentManagerImpl
                val handle = mgr.coreAdapter
                val listenerList = mgr.listeners
                val current = handle.smartTagManager.isReady()
                CoreLogger.logDebug(
                    "EnvironmentManagerImpl",
                    "init.serviceConnectedStateFlow",
                    "connected: $connected, current: $current",
                )
                // The lock is taken before either loop and released only after every entry has
                // been handled, so the listener list is walked and each entry is set up or torn
                // down while the lock is held.
                val lock = mgr.lock
                lock.lock()
                if (connected) {
                    for (entry in listenerList) {
                        when (entry.kind) {
                            0 -> {
                                CoreLogger.logInfo("SearchingOperationsImpl", "init", "onCoreServiceConnected")
                                val vm = entry.source as SearchingOperationsImpl
                                val collector = vm.bleScanResultCollector
                                val callback = vm.listener
                                // addIfAbsent keeps repeated connect emissions from adding the
                                // scan listener twice.
                                collector.listeners.addIfAbsent(callback)
                                vm.connectionManager.addListener(vm.stateListener)
                                // targetIds are the ids stored by kind 21; connecting them here
                                // covers the case where kind 21 ran before the service was ready
                                // and therefore connected nothing.
                                for (id in vm.targetIds) {
                                    collector.connectDevice(id)
                                }
                            }
                            else -> {
                                CoreLogger.logInfo("SettingsOperationsImpl", "init", "onCoreServiceConnected")
                                val ops = entry.source as SettingsOperationsImpl
                                ops.stateFlow.value = true
                            }
                        }
                    }
                } else {
                    for (entry in listenerList) {
                        when (entry.kind) {
                            0 -> {
                                CoreLogger.logInfo("SearchingOperationsImpl", "init", "onCoreServiceDisconnected")
                                val ops = entry.source as SearchingOperationsImpl
                                val collector = ops.bleScanResultCollector
                                val callback = ops.listener
                                collector.listeners.remove(callback)
                                val connectionManager = ops.connectionManager
                                val callback2 = ops.stateListener
                                // The state listener is removed only when the connection manager
                                // still holds it.
                                if (connectionManager.listeners.contains(callback2)) {
                                    connectionManager.listeners.remove(callback2)
                                }
                                CoreLogger.logInfo("BleScanResultCollector", "release", ">> HIT <<")
                                // For every tracked device key, a TagStateObserverAdapter built
                                // from the scan manager and that key is passed to addListener, and
                                // only then are devices, all collector listeners and
                                // scanningDevices cleared, leaving the collector empty until the
                                // next connect.
                                val tracked = collector.devices
                                for (device in tracked.entries) {
                                    val adapter = collector.coreAdapter
                                    val key = device.key as String
                                    CoreLogger.logDebug("CoreAdapterImpl", "unsetBleScanCallbackListener", ">> HIT <<")
                                    val scanManager = adapter.smartTagManager.scanManager
                                    scanManager.addListener(Unit, TagStateObserverAdapter(scanManager, key))
                                }
                                tracked.clear()
                                collector.listeners.clear()
                                collector.scanningDevices.clear()
                            }
                            else -> {
                                CoreLogger.logInfo("SettingsOperationsImpl", "init", "onCoreServiceDisconnected")
                                val ops = entry.source as SettingsOperationsImpl
                                ops.stateFlow.value = false
                            }
                        }
                    }
                }
                lock.unlock()
            }
            18 -> {
                // busy simply mirrors the connection flag; isReady is read for the log line only.
                val connected = value as Boolean
                val mgr = this.target as LeftBehindAlertManagerImpl
                val handle = mgr.coreAdapter
                val current = handle.smartTagManager.isReady()
                CoreLogger.logDebug(
                    "LeftBehindAlertManagerImpl",
                    "init.serviceConnectedStateFlow",
                    "connected: $connected, current: $current",
                )
                mgr.busy = connected
            }
            19 -> {
                // The emitted value is ignored; each emission triggers syncItems(true) unless the
                // graph's current state is ClosedState.
                val holder = this.target as ItemRepositoryHolder
                val result = holder.graph.current()
                if (!(result is ClosedState)) {
                    holder.syncItems(true)
                }
            }
            20 -> {
                // Always and any unmatched value show the "always" string; 10, 20 and 30 days use
                // the days plural with the count passed both as quantity and as format argument,
                // e.g. Twenty_days calls getQuantityString(R.plurals.days, 20, 20). The summary is
                // made visible on every emission.
                val period = value as NotifyTime
                val fragment = this.target as NotificationsFragment
                val b = fragment.binding
                b!!.notifyTimeItem.summary.let {
                    val text = when (period) {
                        NotifyTime.Always -> fragment.getString(R.string.always)
                        NotifyTime.Ten_days -> it.resources.getQuantityString(R.plurals.days, 10, 10)
                        NotifyTime.Twenty_days -> it.resources.getQuantityString(R.plurals.days, 20, 20)
                        NotifyTime.Thirty_days -> it.resources.getQuantityString(R.plurals.days, 30, 30)
                        else -> fragment.getString(R.string.always)
                    }
                    it.text = text
                    it.visibility = View.VISIBLE
                }
            }
            21 -> {
                // The map's keys, in iteration order, replace targetIds. Devices are connected at
                // once only when the core service is ready; otherwise the connect branch of kind
                // 17 connects them later.
                val map = value as Map<String, *>
                val vm = this.target as SearchingOperationsImpl
                vm.targetIds = map.keys.toList()
                val ready = vm.environmentManager.coreAdapter.smartTagManager.isReady()
                if (ready) {
                    for (id in vm.targetIds) {
                        vm.bleScanResultCollector.connectDevice(id)
                    }
                }
            }
            22 -> {
                // A null state means the shared device is gone: a message naming the selected
                // device, or the default name when none is selected, is prepared for a snackbar
                // and the dialog is dismissed; any non-null state just refreshes the UI.
                val state = value as RingUiData?
                val fragment = this.target as RingDialogFragment
                if (state == null) {
                    Logger2.logDebug("RingDialogFragment", "finishSharedDeviceFragment", ">> HIT <<")
                    val selected = fragment.getViewModel().selectedDeviceId
                        ?: fragment.getString(R.string.default_name)
                    val activity = fragment.requireActivity()
                    val msg = fragment.getString(R.string.shared_device_removed, selected)
                    // When the activity has no content view the error is logged and no snackbar is
                    // built, but the dismissal below still runs.
                    val root = activity.findViewById<View>(android.R.id.content)?.rootView
                    if (root != null) {
                        val snack = Snackbar.make(root, msg, -1, true)
                        HelperUtils.setChildAlpha(snack.view as Snackbar.SnackbarLayout, 0, 0.9f, snack)
                    } else {
                        Logger2.logError("SnackBarUtil", "showSnackBar", "content view is null!")
                    }
                    fragment.dismiss()
                } else {
                    fragment.updateUi(state)
                }
            }
            23 -> {
                // The nullable state is forwarded unchanged, including null, which kind 22 treats
                // as removal.
                val state = value as RingUiData?
                val vm = this.target as RingDialogViewModel
                vm.deviceState.emit(state)
            }
            24 -> {
                val enabled = value as Boolean
                Logger2.logDebug("TabViewModel", "supportFamilyDevices", enabled.toString())
                val vm = this.target as TabViewModel
                vm.tabType.emit(enabled)
            }
            25 -> {
                // A code of 0 does nothing. Any other code hides the notifier and, when an action
                // is pending, navigates to it; in that case navController must already be set, or
                // UninitializedPropertyAccessException is thrown.
                val code = (value as Number).toInt()
                val vm = this.target as ObtaZoCoordinator
                HelperUtils.logIntMessage("feature = ", "DetailLockMode", "checkWalletPayLockFeature ", code)
                if (code != 0) {
                    vm.notifier?.setDialogVisible(false)
                    val action = vm.navigationAction
                    if (action != null) {
                        val nav = vm.navController
                            ?: throw UninitializedPropertyAccessException(
                                "lateinit property findNavController has not been initialized"
                            )
                        nav.navigate(action)
                    }
                }
            }
            26 -> {
                // Failure hides progress and closes the dialog with device_removed false under
                // result_key, unless the error message is exactly DEVICE_NOT_REMOVED_YET, which
                // keeps it open; a null message therefore closes it. Loading shows progress,
                // Success reports true and closes, and any other state only hides progress.
                val state = value as UiState
                val dialog = this.target as SharingConfirmDialogFragment
                when (state) {
                    is FailureState -> {
                        dialog.dismissInProgress(false)
                        if (state.error.message != "DEVICE_NOT_REMOVED_YET") {
                            val result = Bundle()
                            result.putBoolean("device_removed", false)
                            dialog.parentFragmentManager.setFragmentResult("result_key", result)
                            dialog.dismiss()
                        }
                    }
                    is LoadingState -> {
                        dialog.dismissInProgress(true)
                    }
                    is SuccessState -> {
                        dialog.dismissInProgress(false)
                        val result = Bundle()
                        result.putBoolean("device_removed", true)
                        dialog.parentFragmentManager.setFragmentResult("result_key", result)
                        dialog.dismiss()
                    }
                    else -> {
                        dialog.dismissInProgress(false)
                    }
                }
            }
            27 -> {
                // Reconciles connectionStates with the devices owned by the current account: new
                // ids are added and published, and ids no longer owned are removed afterwards.
                val devices = value as List<FindDevice>
                val vm = this.target as ItemRepositoryImpl
                val map = vm.connectionStates
                val filtered = devices.filter {
                    // The account id is fetched for each device inside the filter, and
                    // accountManager must be an AccountManagerImpl.
                    it.owner == (vm.accountManager as AccountManagerImpl).getAccount().id
                }
                val ids = filtered.map { it.id }
                val toAdd = ids
                    .filter { !map.containsKey(it) }
                    .filter { !map.containsKey(it) }
                if (toAdd.isNotEmpty()) {
                    for (id in toAdd) {
                        // New ids start from the state cache, or OutOfRange when it has none. For
                        // example, with map {A, B} and owned ids [B, C], C is added with its
                        // cached state, a copy {A, B, C} is emitted, and then A is removed,
                        // leaving {B, C}.
                        val state = vm.graph.getComponent().getStateCache().store.getState(id)
                            ?: ConnectionState.OutOfRange
                        Logger2.logDebug(
                            "ItemRepositoryImpl",
                            "addMonitoring",
                            "deviceId: ${DeviceIdMasker.mask(id, false)}, state:$state",
                        )
                        map[id] = state
                    }
                    // toMap hands out a copy, so later changes to the map do not alter the emitted
                    // value; nothing is emitted when no id was added.
                    vm.stateFlow.tryEmit(map.toMap())
                }
                // The ids to drop are collected into a list first, so the map is not modified
                // while its key set is being iterated.
                val toRemove = map.keys
                    .filter { !ids.contains(it) }
                    .filter { map.containsKey(it) }
                for (id in toRemove) {
                    HelperUtils.logMessage("deviceId:", DeviceIdMasker.mask(id, false), "ItemRepositoryImpl", "removeMonitoring")
                    map.remove(id)
                }
            }
            28 -> {
                // Renders one address-search state: visibility of every section, then the
                // suggestion and recent chips, then either the no-results message or the result
                // list.
                val state = value as SearchState
                Logger2.logDebug("AddressSearchFragment", "AddressSearchUiData", state.toString())
                val fragment = this.target as AddressSearchFragment
                fragment.getBinding().let { b ->
                    b.searchView.setQuery(state.editedKeyword, false)
                    b.searchProgressbar.visibility =
                        if (state.processingState is LoadingState) View.VISIBLE else View.GONE
                    b.searchAddressListContainer.visibility =
                        if (state.processingState is SuccessState && state.addressList.isNotEmpty()) View.VISIBLE else View.GONE
                    // Not-found shows on failure, or when a keyword is set but no addresses came
                    // back; e.g. SuccessState with keyword "x" and an empty list hides the list
                    // container and shows not-found.
                    b.searchAddressNotFound.visibility =
                        if (state.processingState is FailureState || (state.keyword.isNotEmpty() && state.addressList.isEmpty())) View.VISIBLE else View.GONE
                    // Suggestions and recent keywords are shown only while idle and non-empty, so
                    // they disappear as soon as a search is loading or finished.
                    b.addressSearchSuggestionContainer.visibility =
                        if (state.processingState is IdleState && state.suggestionAddresses.isNotEmpty()) View.VISIBLE else View.GONE
                    b.addressSearchRecentContainer.visibility =
                        if (state.processingState is IdleState && state.recentKeywords.isNotEmpty()) View.VISIBLE else View.GONE
                    b.voiceSearch.visibility =
                        if (state.editedKeyword.isEmpty()) View.VISIBLE else View.GONE

                    // Chips are rebuilt from scratch on every emission; clearing first keeps
                    // earlier chips from accumulating.
                    b.suggestionList.removeAllViews()
                    for (item in state.suggestionAddresses) {
                        val container = b.suggestionList
                        // The ContextThemeWrapper applies the chip style at construction time,
                        // since the attribute set passed is null.
                        val chip = Chip(
                            ContextThemeWrapper(
                                fragment.requireContext(),
                                R.style.ChipStyleAddress,
                            ),
                            null,
                        )
                        // CURRENT and any unmatched category both use ic_default.
                        val drawable = when (item.category) {
                            AddressType.CURRENT -> fragment.requireContext().getDrawable(R.drawable.ic_default)
                            AddressType.HOME -> fragment.requireContext().getDrawable(R.drawable.ic_home)
                            AddressType.WORK -> fragment.requireContext().getDrawable(R.drawable.ic_work)
                            AddressType.OTHER -> fragment.requireContext().getDrawable(R.drawable.ic_other)
                            else -> fragment.requireContext().getDrawable(R.drawable.ic_default)
                        }
                        chip.chipIcon = drawable
                        val category = item.category
                        val address = item.address
                        // CURRENT chips read the localized current-location label followed by the
                        // address in parentheses; every other category uses the place name
                        // followed by the address.
                        val displayText =
                            if (category == AddressType.CURRENT) {
                                val currentStr = fragment.getString(R.string.current_location)
                                "$currentStr ($address)"
                            } else {
                                "${item.placeName} ($address)"
                            }
                        chip.text = displayText
                        val clickDispatcher = ClickDispatcher(17, fragment, item)
                        chip.setOnClickListener(clickDispatcher)
                        container.addView(chip)
                    }

                    b.recentList.removeAllViews()
                    for (item in state.recentKeywords) {
                        val container = b.recentList
                        val chip = Chip(
                            ContextThemeWrapper(
                                fragment.requireContext(),
                                R.style.ChipStyleRecent,
                            ),
                            null,
                        )
                        chip.text = item
                        // Clicks on the chip body and on its close icon get separate
                        // AddressSearchClickListener instances that differ only in the last
                        // argument, 0 or 1.
                        val selectCallback = AddressSearchClickListener(fragment, item, 0)
                        chip.setOnClickListener(selectCallback)
                        val removeCallback = AddressSearchClickListener(fragment, item, 1)
                        chip.setOnCloseIconClickListener(removeCallback)
                        container.addView(chip)
                    }

                    // On failure the adapter is left untouched, so earlier results stay in it
                    // while its container is hidden.
                    if (state.processingState is FailureState) {
                        val activity = fragment.requireActivity()
                        val msg = fragment.getString(R.string.no_results)
                        val root = activity.findViewById<View>(android.R.id.content)?.rootView
                        if (root != null) {
                            val snack = Snackbar.make(root, msg, -1, true)
                            HelperUtils.setChildAlpha(snack.view as Snackbar.SnackbarLayout, 0, 0.9f, snack)
                        } else {
                            Logger2.logError("SnackBarUtil", "showSnackBar", "content view is null!")
                        }
                    } else {
                        // The list's adapter must be a SearchAddressListAdapter; its contents are
                        // replaced wholesale and fully rebound with notifyDataSetChanged.
                        val adapter = fragment.getBinding().addressList.adapter as SearchAddressListAdapter
                        Logger2.logInfo("SearchAddressListAdapter", "replaceItems()", ">> HIT <<")
                        adapter.addresses.clear()
                        for (addr in state.addressList) {
                            adapter.addresses.add(addr)
                        }
                        adapter.notifyDataSetChanged()
                    }
                }
            }
            else -> {
                // Reached for every kind not matched above, negative values and anything from 29
                // up included.
                this.onWearableStatusChanged(value as D2dDevice)
            }
        }
    }

    /**
     * Replaces the entry for info's hashId with the result of refreshDevice and emits the new
     * list. The updated device moves to the end, e.g. [A, B, C] updated for B becomes [A, C, B'],
     * with A and C having isConnectedChanged cleared. Kinds 4 and 13 in this class read that flag.
     */
    public suspend fun onWearableStatusChanged(info: D2dDevice) {
        val repo = this.target as D2dRepositoryImpl

        val items = repo.d2dDevices
        // The ArrayList copy holds the same element objects, so clearing the flag below also
        // changes the entries of the list previously held by d2dDevices.
        val current = ArrayList(items.value)
        val existing = current.find { it.hashId == info.hashId }
        // The existing entry is removed before the flags are cleared, so the entry being refreshed
        // is not reset here and refreshDevice still receives it as existing.
        current.remove(existing)
        val iter = current.iterator()
        while (iter.hasNext()) {
            iter.next().isConnectedChanged = false
        }
        val updated = repo.refreshDevice(info, existing)
        current.add(updated)
        items.emit(current)

        Logger2.logDebug(
            "D2dRepositoryImpl",
            "wearableStatusChanged",
            "Wearable device Status Changed : info - " +
                Pair(DeviceIdMasker.maskHashId(info.hashId), Pair(info.type, info.components)),
        )
    }

    /**
     * Switches on kind again; only kinds 4, 6, 7 and 8 reach this method, and the else branch
     * serves kind 8.
     */
    public suspend fun processDeviceList(list: List<*>) {
        when (this.kind) {
            4 -> {
                val holder = this.target as FlowHolder
                // Kind 4 first keeps only devices whose isConnectedChanged is set, then fetches
                // locations for those that are BLE connected and have offline finding on.
                val items = ArrayList<D2dDeviceModel>()
                val iter = list.iterator()
                while (iter.hasNext()) {
                    val item = iter.next() as D2dDeviceModel
                    if (item.isConnectedChanged) {
                        items.add(item)
                    }
                }
                val iter2 = items.iterator()
                while (iter2.hasNext()) {
                    val model = iter2.next()
                    if (model.isBleConnected && model.offlineFindState) {
                        // Fetches run one after another in the collector's coroutine; a failed
                        // Result is dropped, and only a success is passed on to
                        // updateE2eEncryption.
                        val result = holder.locationRepository.fetchD2dLocation(
                            model.deviceId,
                            FetchType.D2D_MONITORING,
                        )
                        if (result.isSuccess) {
                            holder.obtaZoCoordinator.updateE2eEncryption(model.deviceId, result.getOrThrow())
                        }
                    }
                }
            }
            6 -> {
                val vm = this.target as ReorderDeviceViewModel
                // Kind 6 emits the list sorted by manageComparator; elements must match whatever
                // that comparator accepts.
                vm.devicesMutable.emit(list.sortedWith(vm.manageComparator))
            }
            7 -> {
                val vm = this.target as DeviceListViewModel
                // firstOrNull waits for the first emission of the people flow, so the device list
                // is built from one snapshot of people; with no emission, peopleById is null and
                // every item gets people = null.
                val peopleModels = vm.peopleListUseCase.loadGroupPeople().firstOrNull()
                val peopleById = peopleModels?.associateBy { it.userId }
                val pairs = list as List<Pair<DeviceModel, ManageDeviceModel?>>
                // associateBy keeps the last pair for each userId, while userIds keeps
                // first-appearance order, so one item is built per user. For example, pairs (d1,
                // u1), (d2, u1), (d3, u2) give users [u1, u2], and u1's item uses d2.
                val pairsByUser = pairs.associateBy { it.first.userId }
                val userIds = pairs.map { it.first.userId }.distinct()
                val uiItems = userIds.map { userId ->
                    val device = pairsByUser[userId]!!.first
                    // A missing manage model is replaced by a default ManageDeviceModel built from
                    // that pair's device id and the user id.
                    val manageModel = pairsByUser[userId]!!.second
                        ?: ManageDeviceModel(pairsByUser[userId]!!.first.deviceId, userId = userId)
                    ManagedDeviceUiData(device, manageModel, people = peopleById?.get(userId))
                }
                val sorted = uiItems.sortedWith(vm.deviceComparator)
                vm.deviceListFlow.emit(sorted.toMutableList())
                HelperUtils.logIntMessage("shareList size = ", vm.logTag, "getDeviceListUseCase", sorted.size)
            }
            else -> {
                // Kind 8 emits the list unchanged when no filter is selected; otherwise it keeps
                // the items whose category, resolved from the repository by id, equals the
                // selected filter.
                val vm = this.target as DeviceFilterViewModel
                val flow = vm.filteredItems
                if (vm.selectedFilter == null) {
                    flow.emit(list as List<DeviceListItem>)
                    return
                }
                val matched = ArrayList<DeviceListItem>()
                for (item in list as List<DeviceListItem>) {
                    val category = CategoryResolver.resolve(vm.repository, item.id)
                    if (category == vm.selectedFilter) {
                        matched.add(item)
                    }
                }
                flow.emit(matched)
            }
        }
    }

    /**
     * Acts only on disconnect. The dialog's state job is cancelled and joined, so it has fully
     * finished before the dialog is dismissed and the disconnection is logged; with no job, the
     * dialog is dismissed directly.
     */
    public suspend fun cancelFindingDialog(connected: Boolean) {
        val dialog = this.target as TurnOnFindingOptionDialogFragment
        if (connected) {
            return
        }
        val job = dialog.stateJob
        if (job != null) {
            job.cancel()
            job.join()
        }
        dialog.dismiss()
        HelperUtils.logWrappedMessage(
            "Cancel: ",
            dialog.deviceName,
            " is disconnected",
            "TurnOnFindingOptionToLocateWearableDialog",
            "collect",
        )
    }

}
