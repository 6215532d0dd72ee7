/*
 * Gives each of four host fragments (LocationHistoryFragment, EditModeFragment, ShareLocationHost
 * and LeftBehindAlertFragment) its own toolbar menu behaviour. The framework calls onCreateMenu to
 * inflate, onPrepareMenu after each invalidation to set enabled or visible state, and
 * onMenuItemSelected on a tap. Each of the three casts host to the type its kind belongs to, so a
 * host of the wrong type throws ClassCastException. The class keeps no mutable state: it reads and
 * writes the host fragment and its view model.
 */
package app.locationhistory

import android.view.View
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.menu.ActionMenuItemView
import androidx.core.view.MenuProvider
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.samsung.android.app.find.ui.dialog.NoNetworkDialog
import app.find.ui2.BaseToolbarFragment
import app.find.ui2.EditModeFragment
import app.geofencing.ConsentStatus as DeleteClickEvent
import app.geofencing.ShareLocationHost
import app.find.lba.DeleteSafePlaceFragment
import app.find.lba.LeftBehindAlertFragment
import app.permission.FragmentNavigator
import analytics.AnalyticsLogger
import analytics.AnalyticsEvent
import analytics.AnalyticsScreen
import util.ActivityStarter as HelperUtils
import com.samsung.android.app.find.R

// Menu provider shared by several toolbar fragments; kind selects which fragment's menu is handled.
class MenuActionHandler(
    private val host: BaseToolbarFragment,
    private val kind: Int,
) : MenuProvider {

    /** The left-behind-alert screen's menu: the last kind, which the screen adds as MenuActionHandler(this). */
    constructor(host: LeftBehindAlertFragment) : this(host, 3)

    /**
     * Kind 1 returns whatever EditModeFragment.handleMenuItem decides; every other branch returns
     * true, so even items it does not recognise are reported as consumed.
     */
    override fun onMenuItemSelected(
        menuItem: MenuItem,
    ): Boolean {
        when (kind) {
            0 -> {
                val obj = host as LocationHistoryFragment
                // Only the delete item opens the confirmation dialog; any other item is swallowed.
                if (menuItem.itemId != R.id.lh_menu_delete) return true
                // actionBarDelegate holds the confirmation dialog; while it is non-null, another
                // tap does nothing, so only one dialog is opened at a time.
                if (obj.actionBarDelegate != null) return true
                var alertDialog: AlertDialog? = null
                val context = obj.context
                // With no context, no dialog is built and actionBarDelegate becomes null, so the
                // safe calls below all skip.
                if (context != null) {
                    val builder = MaterialAlertDialogBuilder(context)
                    val deviceName = obj.deviceName
                    val message = obj.getString(2131886323, deviceName)
                    builder.setMessage(message)

                    val positiveText = obj.getString(2131886253)
                    // The same listener class serves both buttons: it gets 0 for the positive
                    // button and 1 for the negative one.
                    val positiveListener = DeleteHistoryClickListener(obj, 0)
                    builder.setPositiveButton(positiveText, positiveListener)

                    val negativeText = obj.getString(R.string.dialog_button_cancel)
                    val negativeListener = DeleteHistoryClickListener(obj, 1)
                    builder.setNegativeButton(negativeText, negativeListener)

                    val dialog = builder.create()
                    alertDialog = dialog
                }
                obj.actionBarDelegate = alertDialog
                // Back and outside touches are both disabled, so only the two buttons close the
                // dialog.
                alertDialog?.setCancelable(false)
                obj.actionBarDelegate?.setCanceledOnTouchOutside(false)
                obj.actionBarDelegate?.show()
                val shownDialog = obj.actionBarDelegate
                // AlertDialog creates its buttons during show(), so the positive button is looked
                // up only afterwards; if it or the dialog is missing, the item still counts as
                // handled.
                if (shownDialog == null) return true
                val positiveButton = shownDialog.getButton(-1)
                if (positiveButton == null) return true
                val redColor = obj.getResources().getColor(2131034501, null)
                positiveButton.setTextColor(redColor)
                return true
            }
            1 -> {
                return EditModeFragment.handleMenuItem(host as EditModeFragment, menuItem)
            }
            2 -> {
                val shareHost = host as ShareLocationHost
                val itemId = menuItem.itemId
                if (itemId == 2131231500) {
                    val cxt = shareHost.requireContext()
                    val service = cxt.getSystemService("connectivity")
                    val cm = service as ConnectivityManager
                    // Deleting needs an active network; without one, the NoNetworkDialog activity
                    // is started instead and nothing is submitted.
                    if (cm.getActiveNetwork() != null) {
                        val vm = shareHost.viewModel
                        val flow = vm.shareState
                        val value = flow.value
                        val type = value.selectedTab
                        // selectedTab 1 logs the YOU_TAB delete event, while null or any other
                        // value logs the general delete event, so exactly one event precedes the
                        // action.
                        if (type != null) {
                            if (type == 1) {
                                val screen = AnalyticsScreen.ARRIVE_LEAVE_NOTIFICATION_YOU_TAB
                                val event = AnalyticsEvent.ARRIVE_LEAVE_NOTIFICATION_DELETE_YOU_TAB
                                AnalyticsLogger.sendEventDefaults(screen, event, null, 4)
                            } else {
                                val screen2 = AnalyticsScreen.ARRIVE_LEAVE_NOTIFICATION
                                val event2 = AnalyticsEvent.ARRIVE_LEAVE_NOTIFICATION_DELETE
                                AnalyticsLogger.sendEventDefaults(screen2, event2, null, 4)
                            }
                        } else {
                            val screen2 = AnalyticsScreen.ARRIVE_LEAVE_NOTIFICATION
                            val event2 = AnalyticsEvent.ARRIVE_LEAVE_NOTIFICATION_DELETE
                            AnalyticsLogger.sendEventDefaults(screen2, event2, null, 4)
                        }
                        val vm2 = shareHost.viewModel
                        // The delete itself is sent to the view model as the DeleteClickEvent
                        // action.
                        vm2.submitAction(DeleteClickEvent)
                    } else {
                        val intent = Intent(cxt, NoNetworkDialog::class.java)
                        HelperUtils.startActivity(cxt, intent, intent)
                    }
                } else if (itemId == android.R.id.home) {
                    // Home goes through the back-press dispatcher, so registered back callbacks
                    // get a chance to handle it.
                    shareHost.requireActivity().onBackPressedDispatcher.onBackPressed()
                } else {
                    return true
                }
                return true
            }
            else -> {
                // Kind 3 and any other unmatched value land here and assume a
                // LeftBehindAlertFragment host.
                val alertFragment = host as LeftBehindAlertFragment
                val itemId2 = menuItem.itemId
                if (itemId2 == R.id.lba_menu_delete) {
                    val fragmentManager = alertFragment.parentFragmentManager
                    val frag = DeleteSafePlaceFragment()
                    val binding = alertFragment.binding
                    val deviceId = alertFragment.viewModel.getDeviceId()
                    val args = Bundle()
                    // The delete screen gets the view model's device id under "device_id" and is
                    // added through FragmentNavigator to the alert's parent fragment manager.
                    args.putString("device_id", deviceId)
                    FragmentNavigator.addFragment(FragmentNavigator.INSTANCE, fragmentManager, frag, args, 0)
                    return true
                } else if (itemId2 == android.R.id.home) {
                    val activity2 = alertFragment.requireActivity()
                    // Home pops the activity's fragment back stack rather than finishing the
                    // activity.
                    activity2.supportFragmentManager.popBackStack()
                    return true
                } else {
                    return true
                }
            }
        }
    }

    override fun onCreateMenu(
        menu: Menu,
        menuInflater: MenuInflater,
    ) {
        when (kind) {
            0 -> {
                val options = 2131558414
                menuInflater.inflate(options, menu)
                return
            }
            1 -> {
                val obj = host as EditModeFragment
                val editMode = obj.isEditMode()
                // The edit menu is inflated only while in edit mode and the buttonBar is not
                // VISIBLE; otherwise the toolbar menu stays empty. binding must be non-null
                // whenever edit mode is on.
                if (editMode) {
                    val binding = obj.binding
                    val layout = binding!!.buttonBar
                    val visibility = layout.getVisibility()
                    if (visibility != View.VISIBLE) {
                        val res = R.menu.edit_menu
                        menuInflater.inflate(res, menu)
                        return
                    }
                }
                return
            }
            2 -> {
                val res2 = 2131558405
                menuInflater.inflate(res2, menu)
                return
            }
            else -> {
                val res3 = R.menu.lbamenu_left_behind_alert
                menuInflater.inflate(res3, menu)
                return
            }
        }
    }

    /**
     * Runs before the menu is shown and after every invalidation, so the state set here follows
     * the host's current fields.
     */
    override fun onPrepareMenu(
        menu: Menu,
    ) {
        when (kind) {
            0 -> {
                val obj = host as LocationHistoryFragment
                val hidden = obj.contentHidden
                // The first prepare with contentHidden false sets it true and disables delete;
                // after that the item follows deleteEnabled. Example: contentHidden=false and
                // deleteEnabled=true gives a disabled item until deleteEnabled is set true again.
                if (!hidden) {
                    obj.contentHidden = true
                    obj.deleteEnabled = false
                }
                val item = menu.findItem(R.id.lh_menu_delete)
                val enabled = obj.deleteEnabled
                item.setEnabled(enabled)
                return
            }
            1 -> {
                val editFragment = host as EditModeFragment
                // The toolbar done item copies the enabled state of the same id in the buttonBar
                // menu, and counts as disabled when that menu lacks it. It takes the fragment's
                // title when the title is non-empty.
                val doneItem = menu.findItem(R.id.edit_done)
                if (doneItem != null) {
                    val binding = editFragment.binding
                    val toolbar = binding!!.buttonBar
                    val toolbarMenu = toolbar.getMenu()
                    val itemSubmit = toolbarMenu.findItem(R.id.edit_done)
                    val enabled = itemSubmit != null && itemSubmit.isEnabled()
                    doneItem.setEnabled(enabled)
                    if (editFragment.title.length > 0) {
                        val tt = editFragment.title
                        doneItem.setTitle(tt)
                    }
                }
                // updateMenuItems gets -2 when the toolbar has no done view; otherwise it gets
                // that view's current width.
                var width = -2
                val binding2 = editFragment.binding
                val binding3 = binding2!!.toolbarSection
                val actionMenuView = binding3.mToolbar
                val doneView = actionMenuView.findViewById<ActionMenuItemView>(R.id.edit_done)
                if (doneView != null) {
                    width = doneView.getWidth()
                }
                editFragment.updateMenuItems(width, menu)
                return
            }
            2 -> {
                val shareHost = host as ShareLocationHost
                val activity = shareHost.requireActivity() as AppCompatActivity
                val actionBar = activity.supportActionBar
                val vm = shareHost.viewModel
                // While the view model reports busy, the delete item is hidden and the up button
                // is disabled.
                val sharing = vm.isBusy()
                val deleteItem = menu.findItem(2131231500)
                if (deleteItem != null) {
                    var isDeleteVisible = false
                    if (!sharing) {
                        val vm2 = shareHost.viewModel
                        val flow = vm2.shareState
                        val value = flow.value
                        // When not busy, visibility comes from geofenceStates at the pager's
                        // current page. Example: states [true, false] show delete on page 0 and
                        // hide it on page 1.
                        val l = value.geofenceStates
                        val binding = shareHost.binding!!
                        val pager = binding.mPager
                        val current = pager.getCurrentItem()
                        isDeleteVisible = l.get(current)
                    }
                    deleteItem.setVisible(isDeleteVisible)
                }
                val overlayFlag = !sharing
                // With no support action bar, only the up-button update is skipped; the delete
                // item is already set.
                if (actionBar == null) return
                actionBar.setDisplayHomeAsUpEnabled(overlayFlag)
                return
            }
            else -> {
                val alertFragment = host as LeftBehindAlertFragment
                // Only the first menu item is changed: selectedPosition 1 disables it, and any
                // other value, such as 0 or 2, enables it.
                if (alertFragment.selectedPosition != 1) {
                    val firstItem = menu.getItem(0)
                    firstItem.setEnabled(true)
                } else {
                    val firstItem = menu.getItem(0)
                    firstItem.setEnabled(false)
                }
                return
            }
        }
    }
}

/** ShareLocationHost's activity-scoped view model, which the kind-2 bodies read as `viewModel`. */
private val ShareLocationHost.viewModel: app.geofencing.GeofencingViewModel
    get() = getViewModel()
