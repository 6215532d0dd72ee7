/*
 * Turns a tap on a place row into an action, with the `kind` fixed at construction choosing which
 * one. Because it implements (Any?) -> Unit, it can be passed wherever a one-argument callback is
 * expected. Each branch casts the argument to PlaceItem and works through the fragment's main and
 * user view models. Kinds 0 and 1 flip notification blocking. Kind 2 toggles the checkbox when
 * busy and otherwise opens the edit dialog, and any other kind marks the place checked after
 * submitting consent. The edit path and the last branch both need an active network and start
 * NoNetworkDialog without one.
 */
package app.geofencing

import analytics.AnalyticsEvent
import analytics.AnalyticsLogger
import analytics.AnalyticsScreen
import android.content.Intent
import android.net.ConnectivityManager
import androidx.lifecycle.viewModelScope
import util.ActivityStarter
import app.permission.FragmentNavigator
import com.samsung.android.app.find.ui.dialog.NoNetworkDialog
import kotlinx.coroutines.launch

class PlaceActionHandler(
    private val fragment: GeofencingMainListFragment,
    private val kind: Int
) : (Any?) -> Unit {

    override fun invoke(o: Any?) {
        when (kind) {
            0 -> {
                // The cast throws if `o` is null or not a PlaceItem, and every branch relies on
                // it.
                val placeItem = o as PlaceItem
                val geofenceModel = placeItem.geofenceModel
                val blocked = geofenceModel.notificationBlocking
                // The new value is the inverse of the current flag: with notificationBlocking
                // false, togglePlace(placeId, true) runs and the snackbar below is shown; with it
                // true, togglePlace(placeId, false) runs and no snackbar appears.
                fragment.getMainViewModel().togglePlace(placeItem.placeId, !blocked)
                if (!blocked) {
                    fragment.showNotificationSnackBar(geofenceModel)
                }
            }

            // Same steps as kind 0.
            1 -> {
                val placeItem = o as PlaceItem
                val geofenceModel = placeItem.geofenceModel
                val blocked = geofenceModel.notificationBlocking
                fragment.getMainViewModel().togglePlace(placeItem.placeId, !blocked)
                if (!blocked) {
                    fragment.showNotificationSnackBar(geofenceModel)
                }
            }

            2 -> {
                val placeItem = o as PlaceItem
                // While the user view model reports busy, a tap only flips the row's checked state
                // and the analytics and dialog path below is skipped.
                if (fragment.getUserViewModel().isBusy()) {
                    val geofencingMainViewModel = fragment.getMainViewModel()
                    val placeId = placeItem.placeId
                    val checked = !placeItem.isChecked
                    // The change runs in the main view model's scope, so it is cancelled only when
                    // that view model is cleared, not with this handler.
                    geofencingMainViewModel.viewModelScope.launch(
                        block = SetPlaceCheckedCoroutine(geofencingMainViewModel, placeId, checked, null)
                    )
                } else {
                    // The send tab logs the YOU_TAB screen and event pair, and any other tab logs
                    // the general pair.
                    if (fragment.getTabName() == "send_tab") {
                        AnalyticsLogger.sendEventDefaults(AnalyticsScreen.ARRIVE_LEAVE_NOTIFICATION_YOU_TAB, AnalyticsEvent.ARRIVE_LEAVE_NOTIFICATION_EDIT_YOU_TAB, null, 4)
                    } else {
                        AnalyticsLogger.sendEventDefaults(AnalyticsScreen.ARRIVE_LEAVE_NOTIFICATION, AnalyticsEvent.ARRIVE_LEAVE_NOTIFICATION_EDIT, null, 4)
                    }
                    val connectivityManager = fragment.requireContext().getSystemService("connectivity") as ConnectivityManager
                    // A null activeNetwork means there is no default network, so the edit dialog
                    // is not opened and NoNetworkDialog is started as an activity instead.
                    if (connectivityManager.activeNetwork != null) {
                        val fragmentManager = fragment.requireActivity().supportFragmentManager
                        val geofenceDialog = GeofencingAddFragment()
                        val accountName = fragment.getUserViewModel().getAccountName()
                        val userName = fragment.getUserViewModel().getUserName()
                        val tabName = fragment.getTabName()
                        val geofenceModel = placeItem.geofenceModel
                        // The dialog receives the account and user names, the current tab name and
                        // the place's geofence model.
                        FragmentNavigator.INSTANCE.showGeofenceDialog(fragmentManager, geofenceDialog, accountName, userName, tabName, geofenceModel)
                    } else {
                        val context = fragment.requireContext()
                        val intent = Intent(context, NoNetworkDialog::class.java)
                        ActivityStarter.start(context, intent, intent)
                    }
                }
            }

            else -> {
                val placeItem = o as PlaceItem
                val connectivityManager = fragment.requireContext().getSystemService("connectivity") as ConnectivityManager
                if (connectivityManager.activeNetwork != null) {
                    // Consent is submitted only when not busy, while the checked change below
                    // happens either way.
                    if (!fragment.getUserViewModel().isBusy()) {
                        fragment.getUserViewModel().submitAction(ConsentStatus)
                    }
                    // This branch only ever sets checked to true, so an already checked place is
                    // left alone and no coroutine is launched.
                    if (!placeItem.isChecked) {
                        val geofencingMainViewModel = fragment.getMainViewModel()
                        val placeId = placeItem.placeId
                        geofencingMainViewModel.viewModelScope.launch(
                            block = SetPlaceCheckedCoroutine(geofencingMainViewModel, placeId, true, null)
                        )
                    }
                } else {
                    val context = fragment.requireContext()
                    val intent = Intent(context, NoNetworkDialog::class.java)
                    ActivityStarter.start(context, intent, intent)
                }
            }
        }
    }
}
