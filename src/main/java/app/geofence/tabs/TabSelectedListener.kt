/*
 * Routes a tab selection by tabIndex, casting tag to the type that branch needs: 0 moves a
 * ViewPager2 to the tab's position, 1 sets the list owner of an ObtaZoFragment, and any other
 * value goes through a ShareLocationHost. There, choosing position 1 while the host's UI state
 * asks for a warning, a device dialog or a geofence confirmation puts tab 0 back and shows a
 * snackbar, opens a dialog or refreshes the tabs; otherwise the host view model records the
 * choice.
 */
package app.geofence.tabs

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import app.obtazo.ui.ObtaZoFragment
import app.find.ui.RepDeviceDialogFragment
import app.geofencing.ShareLocationHost
import app.log.Logger2
import app.permission.FragmentNavigator
import app.snackbar.SnackbarMessage
import app.util2.HelperUtils
import com.google.android.material.snackbar.Snackbar.SnackbarLayout
import com.samsung.android.app.find.core.model.type.ListOwnerType

class TabSelectedListener(
    val tag: Any?,
    private val tabIndex: Int
) : TabListener {
    override fun onTabSelected(tab: ConsentAppState?) {
        when (tabIndex) {
            0 -> {
                // A tag of the wrong type throws ClassCastException here, and a null tab makes the
                // !! below throw NullPointerException.
                val pager = tag as ViewPager2
                pager.setCurrentItem(tab!!.position, true)
            }
            1 -> {
                val fragment = tag as ObtaZoFragment
                // A null tab or any position other than 0 or 1 falls back to ListOwnerType.MY, so
                // an owner is always set.
                when (tab?.position) {
                    0 -> fragment.listViewModel().setListOwner(ListOwnerType.MY)
                    1 -> fragment.listViewModel().setListOwner(ListOwnerType.FAMILY)
                    else -> fragment.listViewModel().setListOwner(ListOwnerType.MY)
                }
            }
            else -> {
                val host = tag as ShareLocationHost
                val position = tab?.position
                Logger2.logDebug("GeofencingMainFragment", "handleTabSelectedEvent", "position - $position")

                // The flags are checked in the order warning, device dialog, confirm, and only the
                // first one that is set acts; position 0 or null skips all three and goes to
                // selectTab.
                if (position == 1 &&
                    host.viewModel().uiState.state.value.showTabWarning
                ) {
                    host.binding!!.mTabs.getTabAt(0)?.select()
                    val msg = host.getString(
                        2131886362,
                        host.tabArgument()
                    )
                    val content = host.requireActivity()
                        .findViewById<View>(android.R.id.content)
                    val rootView = content?.rootView
                    // If the activity has no content view, the warning is only logged and no
                    // snackbar appears, though tab 0 has already been reselected.
                    if (rootView != null) {
                        SnackbarMessage.make(rootView, msg, -1, true)
                            .also { snack ->
                                HelperUtils.setChildAlpha(
                                    snack.view as SnackbarLayout,
                                    0, 0.9f, snack
                                )
                            }
                    } else {
                        Logger2.logError(
                            "SnackBarUtil", "showSnackBar", "content view is null!"
                        )
                    }
                } else if (position == 1 &&
                    host.viewModel().uiState.state.value.showDeviceDialog
                ) {
                    host.binding!!.mTabs.getTabAt(0)?.select()
                    FragmentNavigator.showRepDeviceDialog(
                        host.requireActivity().supportFragmentManager,
                        RepDeviceDialogFragment(), null, 56
                    )
                } else if (position == 1 &&
                    host.viewModel().uiState.state.value.showGeofenceConfirm
                ) {
                    host.binding!!.mTabs.getTabAt(0)?.select()
                    host.updateTabs()
                } else {
                    // A null tab position selects index 0.
                    host.viewModel().selectTab(position ?: 0)
                }
            }
        }
    }
}
