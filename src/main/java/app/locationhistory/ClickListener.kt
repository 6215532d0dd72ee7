/*
 * Routes a view click to one of five actions chosen by kind: selecting a location history device,
 * toggling a device's temporary favorite, running a consent button's handler, opening the
 * left-behind alert screen, or starting a lost-mode change from the device detail switch. The
 * three stored objects are untyped, and each branch casts them to the types it expects. The kind
 * given to a constructor must therefore match the order and types of the objects passed with it,
 * or the click fails with a cast error. Kind 4, or any value outside 0 to 3, takes the last
 * branch.
 */
package app.locationhistory

import analytics.AnalyticsEvent
import analytics.AnalyticsLogger
import analytics.AnalyticsScreen
import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import android.widget.CompoundButton
import androidx.appcompat.app.g_2
import androidx.fragment.app.a0_2
import androidx.recyclerview.widget.y0_2
import app.consent.ui.ButtonConfig
import app.consent.ui.ConsentHolder
import app.consent.ui.ProgressCallback
import app.device.detail.DetailSwitchHolder
import app.device.ui.DeviceStateCache
import app.device.ui.DeviceUiData
import app.device.ui.ManageDeviceUiData
import app.devices.manage.DetailViewHolder
import app.devices.manage.ManageDataViewModel
import app.find.lba.LeftBehindAlertFragment
import app.log.Logger2
import app.permission.FragmentNavigator
import com.samsung.android.app.find.core.model.device.DeviceDetailModel
import com.samsung.android.app.find.core.model.device.LockOperationStatus
import com.samsung.android.app.find.core.model.type.ListType
import com.samsung.android.app.find.ui.dialog.NoNetworkDialog
import com.samsung.android.app.find.ui.main.detail.detailview.DetailSwitchView
import com.samsung.android.app.find.ui.widget.SwitchItem
import drawables.DrawableResource
import launcher.ActivityLauncher
import logging.LogHelper
import privacy.DeviceIdMasker
import switches.SwitchController
import updates.UpdateListener

class ClickListener : android.view.View.OnClickListener {
    // Selects which of the click actions below runs.
    val kind: Int
    val first: Any?
    val second: Any?
    val third: Any?

    constructor(p1: DetailSwitchView?, p2: DetailSwitchHolder?, p3: a0_2?, p4: DeviceUiData?) {
        // Fixed to the left-behind alert action; stores the switch view, the host and the device
        // data in the order that branch reads them.
        this.kind = 3
        this.first = p1
        this.second = p3
        this.third = p4
    }

    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val holder: y0_2 = first as LocationHistoryViewHolder
                val viewModel = second as LocationHistoryViewModel
                val viewDevice = third as LocationHistoryViewDevice
                // Selection and its analytics event happen only when c() is not -1; the same value
                // is logged and passed as the index.
                if (holder.c() != -1) {
                    Logger2.logDebug("LocationHistoryViewDeviceAdapter", "itemLayout.onClickListener", "adapter pos: " + holder.c())
                    viewModel.selectDevice(holder.c(), viewDevice, true)
                    AnalyticsLogger.sendEventDefaults(AnalyticsScreen.ITEM_LOCATION_HISTORY, AnalyticsEvent.ITEM_SELECTED_LOCATION_HISTORY)
                }
                return
            }
            1 -> {
                val holder = first as DetailViewHolder
                val viewModel = second as ManageDataViewModel
                val deviceData = third as ManageDeviceUiData
                val checkItem: CompoundButton = holder.binding.checkBox
                // The check box is flipped here directly, before the device list is updated to
                // match it.
                checkItem.isChecked = !checkItem.isChecked
                val deviceModel = deviceData.deviceModel
                LogHelper.logWithPrefix("device = ", DeviceIdMasker.mask(deviceModel.deviceId, false), viewModel.tag, "onCheckBoxClick")
                val devicesState = viewModel.devicesState
                // map returns the same item objects and changes their state in place. Only the
                // item whose device id matches the clicked device has tempFavorite flipped and is
                // stored in the cache under that id. With devices A and B, a click on B leaves A
                // unchanged.
                devicesState.value = devicesState.value.map { item ->
                    val deviceState = item.deviceState
                    if (item.deviceModel.deviceId == deviceModel.deviceId) {
                        deviceState.tempFavorite = !deviceState.tempFavorite
                        DeviceStateCache.cache.put(deviceState.deviceId, deviceState)
                    }
                    item
                }
                viewModel.refresh()
                return
            }
            2 -> {
                val button = first as ButtonConfig
                val dialog = second as g_2
                val holder = third as ConsentHolder
                // The button's own handler receives the dialog and the holder; nothing else
                // happens here.
                button.onClick.invoke(dialog, holder)
                return
            }
            3 -> {
                val item: SwitchItem = first as DetailSwitchView
                val host = second as a0_2
                val deviceData = third as DeviceUiData
                // While the switch is in progress, the tap opens nothing.
                if (!item.progressing) {
                    val fragment = LeftBehindAlertFragment()
                    FragmentNavigator.show(host, fragment, deviceData.id, deviceData.device.modelName, ListType.Devices)
                }
                return
            }
            else -> {
                val item = first as SwitchItem
                val model = second as DeviceDetailModel?
                val controller = third as SwitchController
                val context = item.context
                val connectivityManager = context.getSystemService("connectivity") as ConnectivityManager
                // Without an active network, only the no-network dialog is started and the switch
                // is left unchanged.
                if (connectivityManager.activeNetwork != null) {
                    if (!item.progressing) {
                        // A null model or lock counts as unlocked and sends 0 to analytics;
                        // fmmLock true sends 1.
                        val locked = model?.lock?.fmmLock == true
                        val value = if (locked) 1L else 0L
                        AnalyticsLogger.sendEvent(AnalyticsScreen.DEVICE_DETAIL, AnalyticsEvent.DEVICE_DETAIL_LOST_MODE, value, value.toString())
                        (controller.progressCallback as ProgressCallback?)?.onProgress(true)
                        // The first icon is chosen when the device is locked with a successful
                        // lock operation, or when the operation is pending whatever the lock
                        // state. Every other case gets the second icon, including a null model and
                        // a locked device whose status is neither SUCCESS nor PENDING.
                        val icon = if (locked && model?.lockOperation?.status == LockOperationStatus.SUCCESS) {
                            DrawableResource(2131230813)
                        } else if (model?.lockOperation?.status == LockOperationStatus.PENDING) {
                            DrawableResource(2131230813)
                        } else {
                            DrawableResource(2131230814)
                        }
                        controller.icon = icon
                        (controller.updateListener as UpdateListener?)?.onUpdate()
                    }
                } else {
                    val dialogContext = item.context
                    val intent = Intent(dialogContext, NoNetworkDialog::class.java)
                    ActivityLauncher.launch(dialogContext, intent, intent)
                }
                return
            }
        }
    }

    /**
     * p4 is the kind; p1 to p3 go to first, second and third unchanged, so they must be given in
     * the order the chosen branch casts them.
     */
    constructor(p1: Any?, p2: Any?, p3: Any?, p4: Int) {
        kind = p4
        first = p1
        second = p2
        third = p3
    }
}
