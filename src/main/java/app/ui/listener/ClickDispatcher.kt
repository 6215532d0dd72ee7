/*
 * Routes one shared View click listener to many screens, choosing the action by an integer code
 * fixed at construction. Each branch casts target and data to the types that code expects and then
 * calls into that screen's fragment, view model or callback. Some branches check for an active
 * network first and open NoNetworkDialog when there is none. Others log an analytics event before
 * acting, or launch work in a lifecycle or view model scope so that it runs after the click
 * returns.
 */
package app.ui.listener

import analytics.AnalyticsEvent
import analytics.AnalyticsLogger
import analytics.AnalyticsScreen
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Build
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.L0_2
import androidx.appcompat.widget.O0
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import appbar.ViewPagerTabListener
import callback.CameraChangeListener
import callback.ValidatorFunction
import com.google.android.material.appbar.model.AppBarModel
import com.google.android.material.appbar.model.ButtonModel
import com.google.android.material.appbar.model.view.SuggestAppBarView
import com.google.android.material.appbar.model.view.ViewPagerAppBarView
import com.google.android.material.oneui.dividerbuttonlayout.DividerButtonLayout
import com.google.android.material.snackbar.Snackbar.SnackbarLayout
import com.samsung.android.app.find.R
import com.samsung.android.app.find.core.model.device.RingState
import com.samsung.android.app.find.core.model.type.RoleType
import com.samsung.android.app.find.ui.data.SearchAddress
import com.samsung.android.app.find.ui.dialog.NoNetworkDialog
import com.samsung.android.app.find.ui.main.detail.DeviceDetailFragment
import com.samsung.android.app.find.ui.main.detail.lba.AddressSearchFragment
import com.samsung.android.app.find.ui.notifytime.NotifyTimeFragment
import com.samsung.android.app.find.ui.settings.SettingsListFragment
import com.samsung.android.app.find.ui.settings.childlocationsharing.ObtaZoChildFragment
import com.samsung.android.app.find.ui.settings.childlocationsharing.ObtaZoParentFragment
import com.samsung.android.app.find.ui.widget.SwitchItem
import app.find.coroutine.DeviceActionCoroutine
import dialog.FindDialog
import app.geofencing.GeofencingHistoryFragment
import geofencing.GeofencingMainListFragment
import app.geofencing.ShareLocationHost
import app.util2.HelperUtils
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import launcher.ActivityLauncher
import app.log.Logger2
import app.navigation.NavDirectionAction
import notifytime.NotifyTime
import app.detail.PeopleDetailFragment
import app.find.lba.PlaceItem
import app.find.items.ItemOwnerInfo
import app.find.items.ItemRingDialogFragment
import selector.SelectorHost
import selector.SelectorItem
import app.settings.ui.SettingsBaseFragment
import share.DeviceShareInfo
import app.sharelink.ui.ShareLinkDetailFragment
import app.device.ui.DeviceUiData
import app.device.ui.PeopleDetailUiData
import uimodel.SwitchUiData
import app.permission.FragmentNavigator
import app.permission.WindowUtils
import widget.AddressItemHandler
import widget.SnackbarBuilder
import work.WorkSyncHandler

/**
 * The type chooses the branch in onClick. Target and data are cast there without checks, so a code
 * paired with objects of the wrong types throws ClassCastException on the first click, not at
 * construction.
 */
class ClickDispatcher(
    val type: Int,
    val target: Any?,
    val data: Any?
) : View.OnClickListener {

    /**
     * Shortcut for the DEVICE_INFO_CALLBACK pairing, with the dialog as target and the listener as
     * data.
     */
    constructor(dialog: FindDialog, callback: CameraChangeListener) : this(DEVICE_INFO_CALLBACK, dialog, callback)

    /**
     * Exactly one branch runs per click; only CHILD_APP_LINK_VERIFIED can return early, right
     * after it shows its snackbar.
     */
    override fun onClick(v: View) {
        when (type) {
            INTRO -> {
                SuggestAppBarView.a(target as ButtonModel, data as SuggestAppBarView, v)
            }
            FIND_ADVANCED -> {
                SuggestAppBarView.b(target as AppBarModel.OnClickListener, data as SuggestAppBarView, v)
            }
            GEO_UNLINK -> {
                val fragment = target as ItemRingDialogFragment
                val ownerInfo = data as ItemOwnerInfo
                // A null or unlisted state reaches the empty else branch, so the click does
                // nothing.
                val stateVal = fragment.ringViewModel().ringState.value as RingState?
                // Start ringing, stop ringing, or reset a stopping ring back to ready
                when (stateVal) {
                    RingState.READY -> {
                        when (ownerInfo) {
                            // LED owners use the LED ring path and every other owner uses sound,
                            // both when starting and when stopping.
                            ItemOwnerInfo.LED -> fragment.ringViewModel().startLedRing()
                            else -> fragment.ringViewModel().startSoundRing()
                        }
                    }
                    RingState.PLAYING -> {
                        when (ownerInfo) {
                            ItemOwnerInfo.LED -> fragment.ringViewModel().stopLedRing(false)
                            else -> fragment.ringViewModel().stopSoundRing(false)
                        }
                    }
                    RingState.STOPPING -> {
                        // A click while stopping puts the state back to READY before the dialog
                        // closes, so the next open starts from a ring-ready state.
                        fragment.ringViewModel().updateRingState(RingState.READY)
                        fragment.dismissDialog(false, false)
                    }
                    else -> {
                    }
                }
            }
            SEND_TEXT_LINK -> {
                val fragment = target as ShareLinkDetailFragment
                val view = data as View

                // The event is logged before the context check, so it is recorded even when the
                // fragment is detached and nothing is copied.
                AnalyticsLogger.sendEventDefaults(
                    AnalyticsScreen.ITEM_DETAIL,
                    AnalyticsEvent.ITEM_SHARE_LINK_COPY_LINK
                )
                val context = fragment.context
                if (context != null) {
                    val clipBoard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    val clip = ClipData.newPlainText(
                        "label",
                        fragment.binding.sharingURL.text
                    )
                    clipBoard.setPrimaryClip(clip)
                    // The confirmation snackbar is shown only on API level 32 and below; on newer
                    // levels the copy happens silently here.
                    if (Build.VERSION.SDK_INT <= 32) {
                        fragment.getString(2131886250).let { key ->
                            WindowUtils.showSnackbar(view, key)
                        }
                    }
                }
            }
            SLIDE_ACTION -> {
                val slideButtonLayout = target as DividerButtonLayout
                val menuItem = data as MenuItem
                slideButtonLayout.h?.onMenuItemClick(menuItem)
            }
            NOTIFY_TIME -> {
                val fragment = target as NotifyTimeFragment
                // Id of the selected notify time option
                val view = data as Ref.IntRef
                val cm = fragment.requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                // Any non-null active network counts as online; no capability check is made.
                if (cm.activeNetwork != null) {
                    val mViewModel = fragment.viewModelLazy.value
                    // An unmatched id falls back to Always for the saved value.
                    val notifyType = when (view.element) {
                        R.id.always -> NotifyTime.Always
                        R.id.item_notify_for_20days -> NotifyTime.Twenty_days
                        R.id.item_notify_for_10days -> NotifyTime.Ten_days
                        R.id.item_notify_for_30days -> NotifyTime.Thirty_days
                        else -> NotifyTime.Always
                    }
                    // The save runs on the IO dispatcher, and the refresh runs after it in the
                    // same launch on the default scope.
                    mViewModel.viewModelScope.launch {
                        withContext(Dispatchers.IO) {
                            mViewModel.saveNotifyTime(notifyType)
                        }
                        mViewModel.refreshNotifyTime()
                    }

                    val selected = view.element
                    // The worker delay comes from the same id: 10 days gives 10L, 20 days gives
                    // 20L, and anything else that is not always gives 30L. So an unmatched id
                    // saves Always but schedules a 30-day worker. Any non-always choice also
                    // cancels the first-check worker, while always cancels only the update worker.
                    if (selected != R.id.always) {
                        WorkSyncHandler.scheduleWorker(
                            if (selected == R.id.item_notify_for_10days) 10L
                            else if (selected == R.id.item_notify_for_20days) 20L
                            else 30L,
                            "notify_time_update_worker",
                            fragment.requireContext()
                        )
                        WorkSyncHandler.cancelWorker(fragment.requireContext(), "notify_time_first_check")
                    } else {
                        WorkSyncHandler.cancelWorker(fragment.requireContext(), "notify_time_update_worker")
                    }

                    // The analytics value runs opposite to the day count: 30 days is 0, 20 days is
                    // 1, 10 days is 2 and always is 3. Choosing 20 days logs 1 with the label "1".
                    val id: Long = when (view.element) {
                        R.id.always -> 3L
                        R.id.item_notify_for_10days -> 2L
                        R.id.item_notify_for_20days -> 1L
                        R.id.item_notify_for_30days -> 0L
                        else -> 0L
                    }

                    AnalyticsLogger.sendEventWithValue(
                        AnalyticsScreen.NOTIFICATION_SETTINGS,
                        AnalyticsEvent.ONBOARDING_NOTIFY_TIME_SET,
                        id,
                        id.toString()
                    )
                    // onNotifyTimeSaved runs in the view lifecycle scope, separately from the save
                    // launch, so it does not wait for the IO save to finish.
                    fragment.viewLifecycleOwner.lifecycleScope.launch {
                        fragment.onNotifyTimeSaved()
                    }
                } else {
                    val context = fragment.requireContext()
                    // Offline, nothing is saved or scheduled; only the no-network screen is
                    // started.
                    Intent(context, NoNetworkDialog::class.java).also { intent ->
                        ActivityLauncher.startActivity(context, intent, intent)
                    }
                }
            }
            ETC_SLIDE_ACTION -> {
                val multiSelectLayout = target as L0_2
                val menuData = data as O0
                val menus = menuData.a
                // The tab index is the clicked view's position in the menus list, and it is passed
                // to setCurrentItem with smooth scrolling.
                val index = menus.indexOf(v)
                val viewpager =
                    ((multiSelectLayout as ViewPagerTabListener).appBarView as ViewPagerAppBarView).getViewpager()
                viewpager?.setCurrentItem(index, true)
            }
            CHILD_APP_LINK_VERIFIED -> {
                val roleType = target as RoleType
                val fragment = data as SettingsListFragment
                // Owners always navigate to the first destination. Other roles go to the second
                // only when the view model reports a linked child, and otherwise see a snackbar.
                if (roleType == RoleType.OWNER) {
                    SettingsBaseFragment.navigateSafely(fragment, fragment, NavDirectionAction(2131230839))
                } else if (fragment.settingsViewModel().isChildLinked) {
                    SettingsBaseFragment.navigateSafely(fragment, fragment, NavDirectionAction(2131230838))
                } else {
                    val activity = fragment.requireActivity()
                    val message = fragment.getString(2131886225)
                    val contentView = activity.findViewById<View>(android.R.id.content)
                    if (contentView != null) {
                        val rootView = contentView.rootView
                        if (rootView != null) {
                            // The snackbar is attached to the root of the activity's content view
                            // and styled before it is shown; the return skips the log below.
                            val snackbar = SnackbarBuilder.make(rootView, message, -1, true)
                            HelperUtils.showStyled(snackbar.view as SnackbarLayout, 0, 0.9f, snackbar)
                            return
                        }
                    }
                    // Reached only when the content view or its root is null, so the message is
                    // logged instead of shown.
                    Logger2.log("SnackBarUtil", "showSnackBar", "content view is null!")
                }
            }
            DEVICE_INFO -> {
                val fragment = target as FindDialog
                val deviceInfo = data as DeviceActionCoroutine
                // The coroutine runs in the dialog's lifecycle scope, so it is cancelled if that
                // lifecycle is destroyed before it finishes.
                fragment.lifecycleScope.launch {
                    deviceInfo.run()
                }
            }
            DEVICE_INFO_CALLBACK -> {
                val dialog = target as FindDialog
                val callback = data as CameraChangeListener
                // notifyChanged runs in a coroutine on the dialog's lifecycle scope rather than
                // directly in the click handler.
                dialog.lifecycleScope.launch {
                    callback.notifyChanged()
                }
            }
            BOOK_MARK_NAME -> {
                val item = (target as SelectorHost).selectionListener
                val selector = data as SelectorItem
                // The selected item is passed straight to the host's selection listener.
                item.onSelected(selector)
            }
            PF_ON_NEARBY -> {
                val fragment = target as DeviceDetailFragment
                val ownerData = data as DeviceUiData
                AnalyticsLogger.sendEventDefaults(
                    AnalyticsScreen.DEVICE_DETAIL,
                    AnalyticsEvent.DEVICE_DETAIL_SEARCH_NEARBY
                )
                // The search gets the activity, the fragment's view lifecycle scope and the device
                // from the UI data, with 0 as the last argument.
                fragment.detailViewModel().nearbySearcher.search(
                    fragment.requireActivity(),
                    fragment.viewLifecycleOwner.lifecycleScope,
                    ownerData.device,
                    0
                )
            }
            PF_ON_FAMILY_SHARE -> {
                val roleType = target as RoleType
                val fragment = data as DeviceDetailFragment
                // CHILD and MEMBER get the child screen; every other role, OWNER included, gets
                // the parent screen.
                val targetFragment = if (roleType == RoleType.CHILD || roleType == RoleType.MEMBER) {
                    ObtaZoChildFragment()
                } else {
                    ObtaZoParentFragment()
                }
                val manager = fragment.requireActivity().supportFragmentManager
                // The screen is added to the activity's fragment manager, not to the detail
                // fragment's child manager.
                FragmentNavigator.addFragment(manager, targetFragment)
            }
            PEOPLE_SWITCH_ON_OF -> {
                val fragment = target as PeopleDetailFragment
                val switchItem_v = data as SwitchItem
                (fragment.peopleViewModel().detailState.stateFlow.value as PeopleDetailUiData?)?.let { uiData ->
                    if (!switchItem_v.getProgressing()) {
                        fragment.onSwitchClicked(switchItem_v.getSwitchButton(), uiData)
                    }
                }
            }
            PEOPLE_SWITCH_ON_OF_ITEM -> {
                val item = target as DeviceShareInfo
                val callback = data as CameraChangeListener
                val context = v.getContext()
                val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                if (cm.activeNetwork != null) {
                    // When the share entry has no people value, the click does nothing even when
                    // online.
                    item.people?.let { callback.onChange(it) }
                } else {
                    val context = v.getContext()
                    Intent(context, NoNetworkDialog::class.java).also { intent ->
                        ActivityLauncher.startActivity(context, intent, intent)
                    }
                }
            }
            PEOPLE_VIEWER_ITEM_CLICK -> {
                val surface = target as ShareLocationHost
                val checkBox = data as AppCompatCheckBox
                val viewModel = surface.shareViewModel()
                // The checkbox state is read at click time, before the launch, so the coroutine
                // saves the value the user just set.
                val checked = checkBox.isChecked
                viewModel.viewModelScope.launch {
                    viewModel.updateChecked(checked)
                }
            }
            PEOPLE_SHARE_ID_CLICK -> {
                val id = target as GeofencingMainListFragment
                val category = data as String
                val categoryTab = id.currentTab()
                // The tab id selects the analytics pair: "send_tab" logs the you-tab events and
                // any other tab logs the general ones.
                val isSelfTab = categoryTab == "send_tab"
                if (isSelfTab) {
                    AnalyticsLogger.sendEventDefaults(
                        AnalyticsScreen.ARRIVE_LEAVE_NOTIFICATION_YOU_TAB,
                        AnalyticsEvent.ARRIVE_LEAVE_NOTIFICATION_VIEW_ALL_YOU_TAB
                    )
                } else {
                    AnalyticsLogger.sendEventDefaults(
                        AnalyticsScreen.ARRIVE_LEAVE_NOTIFICATION,
                        AnalyticsEvent.ARRIVE_LEAVE_NOTIFICATION_VIEW_ALL
                    )
                }
                val manager = id.requireActivity().supportFragmentManager
                val targetFragment = GeofencingHistoryFragment()
                // The history screen gets the history id from the view model, the category passed
                // as data and the current tab, which is read a second time here.
                val historyId = id.geofencingViewModel().historyId()
                FragmentNavigator.showGeofencingHistory(
                    manager, targetFragment, historyId, category,
                    id.currentTab()
                )
            }
            TOGGLE_ITEM -> {
                val validator = target as ValidatorFunction
                val item = data as SwitchUiData
                val context = v.getContext()
                val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                if (cm.activeNetwork != null) {
                    // The validator receives the item with its opposite checked state; the item
                    // itself is not changed here.
                    validator.invoke(item, !item.isChecked)
                } else {
                    val context = v.getContext()
                    Intent(context, NoNetworkDialog::class.java).also { intent ->
                        ActivityLauncher.startActivity(context, intent, intent)
                    }
                }
            }
            LBA_LIST_ITEM -> {
                // A null handler makes the click a no-op. Otherwise its owner must be an
                // AddressSearchFragment.
                val handler = target as AddressItemHandler?
                val address = data as SearchAddress
                if (handler != null) {
                    val fragment = handler.owner as AddressSearchFragment
                    fragment.selectAddress(address)
                }
            }
            NAV_GEOFENCING_HISTORY -> {
                val fragment = target as AddressSearchFragment
                val address = data as SearchAddress
                // Unlike LBA_LIST_ITEM, the fragment is the target itself, so no null check is
                // made.
                fragment.selectAddress(address)
            }
            // ZOOM_BUTTON_LAYOUT and any other type
            else -> {
                // Reached by ZOOM_BUTTON_LAYOUT and by any code with no branch above, so every
                // such code must be paired with a CameraChangeListener and a PlaceItem.
                val listener = target as CameraChangeListener
                val place = data as PlaceItem
                listener.onChange(place.location)
            }
        }
    }

    /**
     * The codes run from 0 to 20 with no gaps. ZOOM_BUTTON_LAYOUT has no branch of its own and is
     * handled by the fallback else in onClick.
     */
    companion object {
        const val INTRO: Int = 0
        const val FIND_ADVANCED: Int = 1
        const val GEO_UNLINK: Int = 2
        const val SEND_TEXT_LINK: Int = 3
        const val SLIDE_ACTION: Int = 4
        const val NOTIFY_TIME: Int = 5
        const val ETC_SLIDE_ACTION: Int = 6
        const val CHILD_APP_LINK_VERIFIED: Int = 7
        const val DEVICE_INFO: Int = 8
        const val DEVICE_INFO_CALLBACK: Int = 9
        const val BOOK_MARK_NAME: Int = 10
        const val PF_ON_NEARBY: Int = 11
        const val PF_ON_FAMILY_SHARE: Int = 12
        const val PEOPLE_SWITCH_ON_OF: Int = 13
        const val PEOPLE_SWITCH_ON_OF_ITEM: Int = 14
        const val PEOPLE_VIEWER_ITEM_CLICK: Int = 15
        const val PEOPLE_SHARE_ID_CLICK: Int = 16
        const val NAV_GEOFENCING_HISTORY: Int = 17
        const val TOGGLE_ITEM: Int = 18
        const val LBA_LIST_ITEM: Int = 19
        const val ZOOM_BUTTON_LAYOUT: Int = 20
    }
}
