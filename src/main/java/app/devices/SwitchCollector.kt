/*
 * A single FlowCollector class that serves many unrelated flow transformations, chosen by the
 * integer kind given at construction. The source and state slots are untyped, and each branch of
 * emit casts them to what it needs. Usually source is the downstream FlowCollector that receives
 * the transformed value, and state is a helper such as a repository, view model, enum or Ref cell.
 * Some branches only produce side effects and forward nothing: showing a dialog, launching an
 * intent or wiring detail-screen switches. Each constructor call must pair a kind with matching
 * source and state types, because a mismatch shows up only as a ClassCastException at the first
 * emit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.devices

import address.MapType
import android.content.Intent
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import checked.SwitchCheckedListener
import com.google.android.gms.internal.measurement.H1_2
import com.google.gson.Gson
import com.samsung.android.app.find.MainActivity
import com.samsung.android.app.find.core.model.items.ItemHistoryEvent
import com.samsung.android.app.find.core.model.items.ManageItemModel
import com.samsung.android.app.find.core.model.notice.Notice
import com.samsung.android.app.find.core.model.notice.NoticeContent
import com.samsung.android.app.find.core.model.people.ManagePeopleModel
import com.samsung.android.app.find.core.model.people.PeopleModel
import com.samsung.android.app.find.core.model.place.SafePlaceRecommendation
import com.samsung.android.app.find.domain.model.ui.ItemUiModel
import com.samsung.android.app.find.ui.main.detail.DeviceDetailFragment
import common.ParentalCareBlockUtil
import common.RetryPolicy
import account.CheckedChangeListener
import data.FlagLogger
import app.find.repository.ManagePeopleRestorer
import app.find.repository.NoticeRepositoryImpl
import app.find.repository.SAGroupRepository
import decrypt.DecryptFailure
import decrypt.DecryptResult
import decrypt.DecryptSuccess
import app.detail.DetailSupportState
import detail.DetailSwitchType
import detail.LockSwitchCallback
import detail.NotifySwitchCallback
import dialogs.ActivityDialogListener
import entity.GroupMemberEntity
import entity.ItemShareEntity
import app.entity.ManagePeopleEntity
import app.entity.NoticeEntity
import entity.SharedUserEntity
import helper.LockModeHelper
import app.locationhistory.LocationHistoryViewModel
import history.SwitchContainerClickListener
import app.find.items.ItemLocationStore
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.coroutines.launch
import app.finddevice.model.FindLocation
import lock.LockSwitchController
import logging.AppLog
import lookup.PeopleLookup
import lostmode.LostModeSwitchController
import mask.LogFormatter
import name.NameFormatter
import app.safeplace.PlaceLoader
import device.state.DeviceRefreshRequest
import retry.RetryEvent
import retry.RetryHandler
import app.di3.SettingsDialogClickListener
import share.ShareItemsUseCase
import app.smarttag.SmartTagClientLifecycleManager
import app.smarttag.SmartTagServiceAction
import sort.IndexedComparator
import switches.LockSwitchTask
import switches.NotifyMeFoundTask
import switches.NotifySwitchController
import tasks.LaunchedTask
import touch.BlockingTouchListener
import java.io.Serializable
import java.util.LinkedHashMap
import java.util.concurrent.ConcurrentHashMap

/**
 * kind values 0 to 17 have their own branches, and any other value falls through to the
 * group-member branch. When state is a Ref cell, it is shared with the code that built the
 * collector, so its contents persist across emits and can be read after collection ends.
 */
class SwitchCollector(val kind: Int, val source: Any?, val state: Any?) : FlowCollector<Any?> {
    /**
     * Fixes kind 1. The store argument is not kept; the item list becomes source and the listener
     * becomes state for the decrypt-result branch.
     */
    constructor(itemLocationStore: ItemLocationStore, list: List<ItemUiModel>, listener: tc.b_2?) : this(1, list, listener)

    /**
     * Reorders its arguments: the collector becomes source and the serializable value becomes
     * state, while the caller supplies the kind.
     */
    constructor(state: Serializable, collector: FlowCollector<*>, kind: Int) : this(kind, collector, state)

    // The second argument is not stored.
    constructor(source: Any?, ignored: Any?, state: Any?, kind: Int) : this(kind, source, state)

    // Sends START once, on the first positive subscriber count.
    suspend fun startCollection(count: Int) {
        // The BooleanRef is never reset. For example, counts 0, 2, 0, 3 send START only when 2
        // arrives; the later rise to 3 sends nothing.
        if (count > 0) {
            // state must be a BooleanRef here, or this cast throws.
            val started = state as Ref.BooleanRef
            if (!started.element) {
                // The flag is set before the suspending emit. If that emit fails or suspends, a
                // repeated count still cannot send START a second time.
                started.element = true
                (source as FlowCollector<Any?>).emit(SharingCommand.START)
            }
        }
    }

    override suspend fun emit(value: Any?) {
        // Each branch below reads source and state under its own cast. Only kinds 1, 5, 10, 11, 14
        // and 15 emit nothing downstream.
        when (kind) {

            0 -> {
                val flowCollector0 = source as FlowCollector<Any?>
                // A LinkedHashMap keeps the people in list order. A duplicate userId overwrites
                // the earlier name but keeps the key's first position.
                val displayNames = LinkedHashMap<String, String?>()
                (value as List<PeopleModel>).forEach { peopleModel ->
                    val userId = peopleModel.userId
                    val peopleRepository = (state as PeopleNamesViewModel).peopleRepository
                    // The repository is looked up again for every person in the list, not once per
                    // emit.
                    val person = PeopleLookup.findPerson(peopleRepository, peopleModel.userId)
                    // The repository's name wins. The model's displayName is used when the lookup
                    // returns null or a person without a display name.
                    displayNames[userId] = person?.displayName ?: peopleModel.displayName
                }
                // An empty people list still emits, as an empty map.
                flowCollector0.emit(displayNames)
            }

            1 -> {
                // The value must be a Pair of a device id and a decryption result; anything else
                // fails the cast.
                val pair = value as Pair<String, DecryptResult>
                val deviceId = pair.first
                val result = pair.second
                // Only the formatted id and the formatted coordinates reach the debug log line.
                val maskedDeviceId = LogFormatter.formatId(deviceId, false)
                // A failure is logged as it is. A success is logged as a new DecryptSuccess that
                // wraps text, and the original result object is left untouched.
                val loggedResult = when (result) {
                    is DecryptFailure -> result
                    is DecryptSuccess -> {
                        // This assumes a success always carries a FindLocation; any other payload
                        // throws here.
                        val location = result.data as FindLocation
                        val latitude = LogFormatter.formatCoordinate(location.latitude)
                        val longitude = LogFormatter.formatCoordinate(location.longitude)
                        DecryptSuccess("lat:$latitude, lng:$longitude")
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                AppLog.debug("ItemLocationStore", "requestDisconnectedItemLocations", "$maskedDeviceId : result:$loggedResult")
                // Only the first item with a matching deviceId is touched. When no item matches,
                // nothing happens, and the listener is not called either.
                val device = (source as List<ItemUiModel>).firstOrNull { it.deviceId == deviceId }
                if (device != null) {
                    // The listener may be null. The item's refreshLocation flag is still cleared
                    // in that case.
                    val listener = state as tc.b_2?
                    device.observableData.refreshLocation = false
                    listener?.f(deviceId)
                }
            }

            2 -> {
                val locationHistoryCollector = source as FlowCollector<Any?>
                // The comparison is strict. With startMillis 1000, an event at 1000 is dropped and
                // one at 1001 is forwarded.
                if ((value as ItemHistoryEvent).time > (state as LocationHistoryViewModel).startMillis) {
                    locationHistoryCollector.emit(value)
                }
            }

            3 -> {
                val flowCollector = source as FlowCollector<Any?>
                val safePlaceRecommendation = value as SafePlaceRecommendation?
                val returnValue = if (safePlaceRecommendation == null) {
                    null
                } else {
                    val placeLoader = state as PlaceLoader
                    // The coordinates are passed as their toString forms, together with the
                    // recommendation map type.
                    val addressInfo = placeLoader.addressRepository.getAddress(
                        safePlaceRecommendation.latitude.toString(),
                        safePlaceRecommendation.longitude.toString(),
                        MapType.SP_RECOMMENDATION
                    )
                    // When no address info comes back, the copy gets an empty address instead of
                    // being dropped.
                    val address = addressInfo?.address ?: ""
                    // copy changes only the address; every other field of the recommendation is
                    // kept.
                    safePlaceRecommendation.copy(address = address)
                }
                AppLog.info("GetSafePlaceRecommendationUseCase", "getSafePlaceRecommendation", returnValue.toString())
                flowCollector.emit(returnValue)
            }

            4 -> {
                // Drops the first value, passes on the rest.
                val skipped = state as Ref.IntRef
                // The counter stops at 1, so it cannot overflow. Values a, b, c give b and c
                // downstream.
                if (skipped.element < 1) {
                    skipped.element++
                } else {
                    (source as FlowCollector<Any?>).emit(value)
                }
            }

            5 -> {
                // Stores the first value matching the predicate and stops the collection.
                if ((source as suspend (Any?) -> Boolean).invoke(value)) {
                    (state as Ref.ObjectRef<Any?>).element = value
                    // The exception carries this collector as its owner, so the enclosing operator
                    // can recognise the abort as its own. No later value reaches this collector.
                    throw AbortFlowException(this)
                }
            }

            // The incoming value must be a Number and is read as a subscriber count; a non-number
            // fails the cast.
            6 -> startCollection((value as Number).toInt())

            7 -> {
                val flowCollector2 = source as FlowCollector<Any?>
                val set = value as Set<String>
                // A candidate from the state array is kept when the comparison call returns true
                // for at least one element of the incoming set. Building a set means each
                // candidate appears at most once.
                val matches = buildSet {
                    (state as Array<String>).forEach { candidate ->
                        set.forEach { element ->
                            if (Ld.u_2.R(candidate, element, true)) {
                                add(candidate)
                            }
                        }
                    }
                }
                // When nothing matches, no value is emitted, so downstream only ever receives
                // non-empty sets.
                if (matches.isNotEmpty()) {
                    flowCollector2.emit(matches)
                }
            }

            8 -> {
                val flowCollector8 = source as FlowCollector<Any?>
                // The concurrent key set is read again on every emit, so keys added or removed
                // between emits take effect on the next map.
                val filtered = (value as Map<String, Any?>).filter { (key, _) ->
                    (state as ConcurrentHashMap.KeySetView<String, *>).contains(key)
                }
                // An empty filtered map is swallowed rather than forwarded.
                if (filtered.isNotEmpty()) {
                    flowCollector8.emit(filtered)
                }
            }

            9 -> {
                // A false value does nothing. In particular, it does not dismiss a dialog that is
                // already showing.
                if (value as Boolean) {
                    val activity = source as MainActivity
                    // The dialog is built once and cached on the activity. Later true values only
                    // show it again if it is hidden.
                    val alertDialog2 = activity.alertDialog
                    if (alertDialog2 != null) {
                        if (!alertDialog2.isShowing) {
                            alertDialog2.show()
                        }
                    } else {
                        // state is also cast to MainActivity, but it is used only for the feature
                        // check; the builder and the cached dialog use source.
                        val mainActivity = state as MainActivity
                        val alertDialogBuilder = J3.c_2(activity)
                        // The message resource is chosen by whether the package manager reports
                        // the named system feature.
                        if (mainActivity.packageManager.hasSystemFeature("com.samsung.feature.device_category_tablet")) {
                            alertDialogBuilder.m(2131886988)
                        } else {
                            alertDialogBuilder.m(2131886986)
                        }
                        // The positive button gets a SettingsDialogClickListener, and the
                        // builder's controller gets an ActivityDialogListener; both are bound to
                        // source.
                        alertDialogBuilder.p(2131886240, SettingsDialogClickListener(activity, 4))
                        (alertDialogBuilder.c as androidx.appcompat.app.c_2).l = ActivityDialogListener(
                            activity,
                            1
                        )
                        val dialog = alertDialogBuilder.b()
                        // The dialog is cached before it is shown, so the next true value takes
                        // the show-existing path.
                        activity.alertDialog = dialog
                        dialog.show()
                    }
                }
            }

            10 -> {
                val booleanValue = value as Boolean
                // The flag is logged for both true and false; only true goes on to launch.
                FlagLogger.logFlag("restricted : ", "ParentalCareBlockUtil", "startListen", booleanValue)
                if (booleanValue) {
                    val blockUtil = source as ParentalCareBlockUtil
                    // state is the launcher that receives the intent, and it is used only when the
                    // value is true.
                    val launcher = state as e.g_2
                    AppLog.info("ParentalCareBlockUtil", "launchBlockActivity", "show JaldaZa block activity ")
                    // Reading the lateinit property fails if the manager was never set.
                    blockUtil.jaldaZaManager
                    val blockIntent = Intent("com.samsung.android.app.jaldaza.action.REQUEST_BLOCK")
                    blockIntent.addCategory("android.intent.category.DEFAULT")
                    blockIntent.putExtra("applicationId", "YOUR_APPLICATION_ID")
                    // The intent carries the default category and the applicationId extra, and it
                    // is handed to the launcher.
                    launcher.a(blockIntent)
                }
            }

            11 -> {
                // The Boolean itself is only checked by the cast. Each emission re-runs the wiring
                // below, whatever its value.
                value as Boolean
                val detailFragment = source as DeviceDetailFragment
                // When the fragment's x() returns false, the whole event is ignored.
                if (detailFragment.x()) {
                    val switchType = state as DetailSwitchType
                    // Ordinal 0 wires notify-me-found and ordinal 1 wires left-behind. Ordinals 2
                    // and 3 share the lost-mode container; the one equal to LOST_MODE gets
                    // lost-mode wiring and the other gets lock wiring.
                    when (switchType.ordinal) {
                        0 -> {
                            val viewModel = detailFragment.viewModel
                            val deviceState = viewModel.deviceStateFlow.value
                            if (deviceState != null) {
                                // The event is set only when a device state is present, keyed by
                                // that state's deviceId.
                                viewModel.notifyMeFoundEvent.setValue(deviceState, deviceState.deviceId)
                            }
                            // The state flow is read a second time. If it is null now, the switch
                            // is left unwired even though the event was set.
                            val deviceState2 = detailFragment.viewModel.deviceStateFlow.value
                            if (deviceState2 != null) {
                                // The binding is force-unwrapped, so this throws if the fragment's
                                // view has already been destroyed.
                                val view = detailFragment.binding!!.notifyMeFound
                                val controller = NotifySwitchController(view, 1)
                                controller.callback = NotifySwitchCallback(detailFragment, 0)
                                val context = detailFragment.requireContext()
                                val switchState = detailFragment.viewModel.notifyMeFoundSwitchState
                                val dialogState = detailFragment.viewModel.notifyMeFoundDialogState
                                val lifecycleOwner = detailFragment.viewLifecycleOwner
                                val fragmentManager = detailFragment.requireActivity().supportFragmentManager
                                // The controller's callback is set and switch observation starts
                                // before the dialog task is launched, so the task works with a
                                // fully set-up controller.
                                controller.observeSwitchState(switchState, lifecycleOwner)
                                lifecycleOwner.lifecycleScope.launch(
                                    block = NotifyMeFoundTask(lifecycleOwner, dialogState, controller, deviceState2, context, fragmentManager, null)
                                )
                                // The checked-change listener and the lifecycle owner are assigned
                                // to the view last, after the controller is ready.
                                view.checkedChangeListener = CheckedChangeListener(controller, context, view, 6)
                                view.lifecycleOwner = lifecycleOwner
                            }
                        }

                        1 -> {
                            val viewModel2 = detailFragment.viewModel
                            val leftBehindEvent = viewModel2.leftBehindEvent
                            val deviceId = viewModel2.deviceId
                            // Unlike the notify-me-found branch, this event is set
                            // unconditionally, from the view model's stored setting and its
                            // deviceId.
                            leftBehindEvent.setValue(viewModel2.leftBehindSetting, deviceId)
                            val deviceState3 = detailFragment.viewModel.deviceStateFlow.value
                            if (deviceState3 != null) {
                                val view2 = detailFragment.binding!!.notifyWhenLeftBehind
                                val controller2 = NotifySwitchController(view2, 0)
                                controller2.callback = NotifySwitchCallback(detailFragment, 1)
                                val activity = detailFragment.requireActivity()
                                val fragmentManager2 = detailFragment.requireActivity().supportFragmentManager
                                val switchState2 = detailFragment.viewModel.leftBehindSwitchState
                                val d2dConnectState = detailFragment.viewModel.d2dConnectState
                                val deviceType = detailFragment.viewModel.currentDeviceType
                                val lifecycleOwner2 = detailFragment.viewLifecycleOwner
                                controller2.observeSwitchState(switchState2, lifecycleOwner2)
                                // Touches on the switch button go to their own listener, while
                                // clicks on the surrounding container go to
                                // SwitchContainerClickListener.
                                view2.switchButton.setOnTouchListener(BlockingTouchListener(2))
                                view2.container.setOnClickListener(SwitchContainerClickListener(view2, controller2, fragmentManager2, deviceState3))
                                // The checked listener captures the D2D connect state, the device
                                // type and the device state read above, as they are at this
                                // moment.
                                view2.checkedChangeListener = SwitchCheckedListener(controller2, view2, d2dConnectState, deviceType, activity, deviceState3, 2)
                                view2.lifecycleOwner = lifecycleOwner2
                            }
                            // The refresh runs even when the device state was null and nothing was
                            // wired.
                            detailFragment.binding!!.notifyWhenLeftBehind.refresh()
                        }

                        2, 3 -> {
                            val lostModeContainer = detailFragment.binding!!.lostModeContainer
                            // The container is made visible for both ordinals before the branch
                            // picks the lost-mode or lock controller.
                            lostModeContainer.visibility = View.VISIBLE
                            if (switchType == DetailSwitchType.LOST_MODE) {
                                val viewModel3 = detailFragment.viewModel
                                val lostModeEvent = viewModel3.lostModeEvent
                                // The flag is true only while no event is stored for this device.
                                // The first emission sends true, and later ones send false once a
                                // value exists.
                                val isFirstRequest = lostModeEvent.getValue(viewModel3.deviceId) == null
                                val deviceId3 = viewModel3.deviceId
                                val deviceId4 = viewModel3.deviceId
                                lostModeEvent.setValue(DeviceRefreshRequest(deviceId4, isFirstRequest), deviceId3)
                                val lostModeSwitch = detailFragment.binding!!.lostMode
                                val lostModeController = LostModeSwitchController()
                                // The switch view, state flow and nav controller are assigned
                                // before the task starts, because the task receives this
                                // controller.
                                lostModeController.switchView = lostModeSwitch
                                val navController = detailFragment.findNavController()
                                val lostModeState = detailFragment.viewModel.lostModeState
                                val lifecycleOwner3 = detailFragment.viewLifecycleOwner
                                lostModeController.stateFlow = lostModeState
                                lostModeController.navController = navController
                                lifecycleOwner3.lifecycleScope.launch(block = LaunchedTask(lostModeController, null, 7))
                            } else {
                                // The lock controller reuses the same lostMode switch view from
                                // the binding.
                                val lockSwitch = detailFragment.binding!!.lostMode
                                val lockController = LockSwitchController(lockSwitch)
                                lockController.callback = LockSwitchCallback(detailFragment, 1)
                                val navController2 = detailFragment.findNavController()
                                val loadingState = detailFragment.viewModel.loadingState
                                val deviceStateFlow = detailFragment.viewModel.deviceStateFlow
                                val lockOperationResult = detailFragment.viewModel.lockOperationResult
                                val checkWalletPayLockFeature = detailFragment.viewModel.checkWalletPayLockFeature
                                val lifecycleOwner4 = detailFragment.viewLifecycleOwner
                                val context3 = detailFragment.requireContext()
                                // All of the controller's fields are set before either task
                                // launches below.
                                lockController.helper = LockModeHelper(context3)
                                lockController.loadingState = loadingState
                                lockController.deviceState = deviceStateFlow
                                lockController.lockOperationResult = lockOperationResult
                                lockController.navController = navController2
                                lockController.lifecycleOwner = lifecycleOwner4
                                lockController.checkWalletPayLockFeature = checkWalletPayLockFeature
                                lifecycleOwner4.lifecycleScope.launch(block = LockSwitchTask(lockController, null, 1))
                                // This uses the lifecycleOwner just assigned from lifecycleOwner4,
                                // so both tasks run in the same scope with different task modes.
                                lockController.lifecycleOwner.lifecycleScope.launch(block = LockSwitchTask(lockController, null, 3))
                            }
                        }

                        else -> throw NoWhenBranchMatchedException()
                    }
                }
            }

            12 -> {
                val flowCollector3 = source as FlowCollector<Any?>
                val detailSupportState = value as DetailSupportState
                // The switch type picks one flag from the support state. For example, ordinal 1
                // emits notifyWhenLeftBehind.
                val enabled = when ((state as DetailSwitchType).ordinal) {
                    0 -> detailSupportState.notifyMeFound
                    1 -> detailSupportState.notifyWhenLeftBehind
                    2 -> detailSupportState.lostMode
                    3 -> detailSupportState.lockMode
                    else -> throw NoWhenBranchMatchedException()
                }
                flowCollector3.emit(enabled)
            }

            13 -> {
                val flowCollector4 = source as FlowCollector<Any?>
                // associateBy keeps the last user for each duplicate userId.
                val usersById = (value as List<SharedUserEntity>).associateBy { it.userId }.toMap()
                val useCase = state as ShareItemsUseCase
                // The account is read again on every emit, so a change of account between
                // emissions affects which shares are loaded.
                val accountValue = useCase.accountManager.buildAccountInfo().accountValue
                val itemShareDataToMe = useCase.itemShareDataRepository.getItemShareDataToMe(accountValue)
                // When this result is null, items is null and null is emitted downstream.
                val shares = Rd.Z_2.r(itemShareDataToMe) as List<ItemShareEntity>?
                val items = shares?.map { share ->
                    ManageItemModel(
                        deviceId = share.deviceId,
                        fromUserId = share.fromUserId,
                        userOrder = usersById[share.fromUserId]?.userOrder ?: Int.MAX_VALUE,
                        updatedTime = usersById[share.fromUserId]?.updatedTime ?: 0L
                    )
                }
                // A sharer missing from the user list gets userOrder Int.MAX_VALUE and updatedTime
                // 0.
                flowCollector4.emit(items)
            }

            14 -> {
                value as Boolean
                val smartTagClientLifecycleManager2 = source as SmartTagClientLifecycleManager
                val isForeground = smartTagClientLifecycleManager2.isForeground
                H1_2.r("SmartTagClientLifecycleManager", "initialize", "isForeground:$isForeground")
                // state may be null, and it is used here only as a presence check.
                val scope = state as Od.A_2?
                if ((if (isForeground.get()) scope else null) != null) {
                    smartTagClientLifecycleManager2.handleAction(Unit, SmartTagServiceAction.ENABLE_ACTION)
                }
            }

            15 -> {
                val retryEvent = value as RetryEvent
                val retryHandler = source as RetryHandler
                val retryPolicy = state as RetryPolicy
                // Every event is handed to the handler together with the same policy held in
                // state.
                retryHandler.handle(retryPolicy, retryEvent)
            }

            16 -> {
                val flowCollector5 = source as FlowCollector<Any?>
                // Each entity maps to its userId and order, and the list order is kept.
                val list5 = (value as List<ManagePeopleEntity>).map { entity ->
                    state as ManagePeopleRestorer
                    val userId = entity.userId
                    val orderVal = entity.order
                    ManagePeopleModel(userId, orderVal)
                }
                flowCollector5.emit(list5)
            }

            17 -> {
                val accountManager = (state as NoticeRepositoryImpl).accountManager
                val flowCollector6 = source as FlowCollector<Any?>
                val noticeEntities = value as List<NoticeEntity>
                var country = accountManager.buildAccountInfo().country
                // An empty country from the first account read triggers a second read through
                // waitForSAInfo.
                if (country.isEmpty()) {
                    country = accountManager.waitForSAInfo().country
                }
                val notices = noticeEntities.map { entity ->
                    val contents = Gson().fromJson(entity.content, Array<NoticeContent>::class.java)
                    val contentList = contents?.toList() ?: emptyList()
                    // Only the value 1 counts as unread or new; any other number counts as false.
                    val isUnread = entity.unread == 1
                    val isNew = entity.newNotice == 1
                    val countries = Gson().fromJson(entity.country, Array<String>::class.java)
                    val countryList = countries?.toList() ?: emptyList()
                    val excludes = Gson().fromJson(entity.exclude, Array<String>::class.java)
                    val excludeList = excludes?.toList() ?: emptyList()
                    // A timestamp that does not parse as a Long becomes 0.
                    Notice(
                        entity.id,
                        entity.title,
                        entity.timestamp.toLongOrNull() ?: 0L,
                        entity.url,
                        contentList,
                        isUnread,
                        isNew,
                        countryList,
                        excludeList
                    )
                }
                // A country list limits the notice to those countries; otherwise the exclude list filters them out.
                val visibleNotices = notices.filter { notice ->
                    if (notice.country.isNotEmpty()) {
                        // For example, a country list of FR and DE shows the notice to an account
                        // in DE and hides it for an account in IT.
                        notice.country.contains(country)
                    } else {
                        // For example, an exclude list of FR hides the notice only for FR
                        // accounts. An empty exclude list shows it to everyone.
                        notice.exclude.isEmpty() || !notice.exclude.contains(country)
                    }
                }
                // Filtering happens after every entity has been parsed, so a parse failure in any
                // entity stops the whole list.
                flowCollector6.emit(visibleNotices)
            }

            else -> {
                val flowCollector7 = source as FlowCollector<Any?>
                // Members are sorted before mapping, so the emitted list follows the comparator's
                // order, not the input order.
                val sortedMembers = (value as List<GroupMemberEntity>).sortedWith(IndexedComparator(22))
                val list2 = sortedMembers.map { member ->
                    val context = (state as SAGroupRepository).context
                    // Null given or family names become empty strings before formatting, and a
                    // null image URL becomes an empty string.
                    val givenName = member.givenName ?: ""
                    val familyName = member.familyName ?: ""
                    val displayName = NameFormatter.format(context, givenName, familyName)
                    val userId = member.userId
                    val profileImageUrl = member.imageUrl ?: ""
                    PeopleModel(userId, displayName, profileImageUrl)
                }
                // An empty member list emits an empty list.
                flowCollector7.emit(list2)
            }
        }
    }
}
