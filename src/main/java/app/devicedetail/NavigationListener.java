/*
 * Reacts to navigation destination changes in three ways chosen by kind, casting target to the
 * type each branch needs. Kind 0 resets a LockPinEditFragment's pin state on reaching one
 * destination, and kind 1 recolors a SettingsListActivity for edit screens. Every other kind
 * copies the destination's d into a SettingsBaseFragment's toolbar title. LifecycleObserverAdapter
 * kind 0 passes a listener of this class to a controller's f on destroy.
 */
package app.devicedetail;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.navigation.NavController;
import app.navigation.NavDestination;
import app.settings.ui.SettingsBaseFragment;
import Bc.KProperty;
import com.samsung.android.app.find.R;
import com.samsung.android.app.find.ui.main.detail.lostmode.LockPinEditFragment;
import com.samsung.android.app.find.ui.settings.SettingsListActivity;
import O1.ActivityBinding;
import Rd.MutableStateFlow;
import uc.Intrinsics;

public final class NavigationListener {
    public final Object target;
    public final int kind;

    public NavigationListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    public final void onDestinationChanged(NavController navController, NavDestination navDestination) {
        Object obj = this.target;

        switch (this.kind) {
            case 0: {
                LockPinEditFragment lockPinEditFragment = (LockPinEditFragment) obj;
                KProperty[] kPropertyArr = LockPinEditFragment.bindingProperties;
                Intrinsics.f(navDestination, "dest");
                // Only the destination whose b.b equals this id resets the pin state; every other
                // destination leaves it as it is.
                if (navDestination.b.b == 2131231404) {
                    MutableStateFlow mutableStateFlow = lockPinEditFragment.getPinEditViewModel().pinState;
                    LockModeUiState lockModeUiState = new LockModeUiState();
                    mutableStateFlow.getClass();
                    // A fresh LockModeUiState with empty strings and NONE replaces whatever was
                    // typed, through k with null as its first argument.
                    mutableStateFlow.k(null, lockModeUiState);
                }
                return;
            }
            case 1: {
                SettingsListActivity settingsListActivity = (SettingsListActivity) obj;
                int i = SettingsListActivity.REQUEST_CODE_NONE;
                Intrinsics.f(navDestination, "destination");
                int i2 = navDestination.b.b;

                boolean z = true;
                if (i2 != R.id.navigation_lost_mode_edit) {
                    if (i2 != R.id.navigation_rm_mode_edit) {
                        z = false;
                    }
                }
                // For either edit destination, z is true, which gives settings_background and
                // enforced navigation bar contrast. Any other destination gets background and no
                // enforcement.
                int i3 = z ? R.color.settings_background : R.color.background;
                settingsListActivity.getWindow().setStatusBarColor(settingsListActivity.getColor(i3));
                settingsListActivity.getWindow().setNavigationBarColor(settingsListActivity.getColor(i3));
                settingsListActivity.getWindow().setNavigationBarContrastEnforced(z);
                ActivityBinding activityBinding = settingsListActivity.binding;
                if (activityBinding == null) {
                    // If binding is still null, Intrinsics.m is called and the branch throws
                    // instead of coloring the root layout.
                    Intrinsics.m("binding");
                    throw null;
                }
                ((ConstraintLayout) activityBinding.b).setBackgroundColor(settingsListActivity.getColor(i3));
                return;

            }
            default:
                SettingsBaseFragment settingsBaseFragment = (SettingsBaseFragment) obj;
                Intrinsics.f(navDestination, "destination");
                CharSequence charSequence = navDestination.d;
                // String.valueOf turns a null d into the text "null" rather than failing.
                settingsBaseFragment.setToolbarTitle(String.valueOf(charSequence));
                return;
        }
    }
}
