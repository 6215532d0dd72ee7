/*
 * Checked-change listener for switch rows, with kind choosing the behaviour. Kinds 0 and 1 serve
 * ItemsDetailFragment: each ignores toggles while the switch item is already progressing,
 * otherwise marks it progressing and launches a coroutine. Kind 0 runs a SuspendStateMachine tied
 * to the view lifecycle owner, and kind 1 runs the view model's left-behind-alert update and sends
 * an analytics event. Kind 2 serves SettingsListFragment and intercepts turning location off by
 * setting the switch back on and showing a consent dialog.
 */
package app.find.items;

import android.widget.CompoundButton;

import analytics.AnalyticsEvent;
import analytics.AnalyticsLogger;
import analytics.AnalyticsScreen;
import app.find.ui2.BaseToolbarFragment;
import logging.Logger2;
import app.find.settings.LocationConsentDialog;
import app.linkshare.SuspendStateMachine;

import com.samsung.android.app.find.ui.settings.SettingsListFragment;
import com.samsung.android.app.find.ui.widget.SwitchItem;

public final class SwitchCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final BaseToolbarFragment fragment;
    public final SwitchItem switchItem;

    public SwitchCheckedListener(SwitchItem switchItem2, ItemsDetailFragment detailFragment, int i) {
        this.kind = i;
        this.switchItem = switchItem2;
        this.fragment = detailFragment;
    }

    /**
     * This constructor always yields kind 2, and with the other constructor any kind other than 0
     * or 1 also lands in the settings branch.
     */
    public SwitchCheckedListener(SettingsListFragment settingsListFragment, SwitchItem switchItem2) {
        this.kind = 2;
        this.fragment = settingsListFragment;
        this.switchItem = switchItem2;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        int i = this.kind;
        SwitchItem switchItem2 = this.switchItem;
        BaseToolbarFragment baseToolbarFragment = this.fragment;
        switch (i) {
            case 0:
                ItemsDetailFragment detailFragment = (ItemsDetailFragment) baseToolbarFragment;
                jvminternal.Intrinsics.checkNotNullParameter(compoundButton, "<unused var>");
                // progressing works as a lock: while the spinner shows, further toggles start no
                // new coroutine until something clears it.
                if (!switchItem2.getProgressing()) {
                    switchItem2.setProgressing(true);
                    concurrency.CoroutineLauncher.launch(androidx.lifecycle.a0_2.g(detailFragment.getViewLifecycleOwner()), null, null, new SuspendStateMachine(switchItem2, detailFragment, null), 3);
                    return;
                }
                return;
            case 1:
                ItemsDetailFragment detailFragment2 = (ItemsDetailFragment) baseToolbarFragment;
                jvminternal.Intrinsics.checkNotNullParameter(compoundButton, "<unused var>");
                Logger2 logger = Logger2.INSTANCE;
                // The new state is logged before the progressing check, so ignored toggles are
                // logged too.
                Logger2.logDebug("ItemsDetailFragment", "setLbaSwitchHandler.onCheckedChanged", "checked: " + z);
                if (!switchItem2.getProgressing()) {
                    switchItem2.setProgressing(true);
                    ItemsDetailViewModel viewModel = detailFragment2.getViewModel();
                    Logger2.logInfo("ItemsDetailViewModel", "setLeftBehindAlert", "state:" + z);
                    // The new checked state z is captured into ConnectionStateLambda for the view
                    // model to apply.
                    concurrency.CoroutineLauncher.launch(androidx.lifecycle.a0_2.i(viewModel), null, null, new ConnectionStateLambda(viewModel, z, null), 3);
                    boolean isUserBuild = AnalyticsLogger.isUserBuild;
                    AnalyticsLogger.sendEventDefaults(AnalyticsScreen.ITEM_DETAIL, AnalyticsEvent.ITEM_NOTIFY_WHEN_LEFT_BEHIND, null, 12);
                    return;
                }
                return;
            default:
                SettingsListFragment settingsListFragment = (SettingsListFragment) baseToolbarFragment;
                jvminternal.Intrinsics.checkNotNullParameter(compoundButton, "<unused var>");
                // Only a switch-off that differs from the stored allowLocation value is
                // intercepted; for example, stored true with z false triggers it, while any
                // switch-on or a toggle that matches the stored value does nothing.
                if (((Boolean) settingsListFragment.getViewModel().allowLocation.stateFlow.getValue()).booleanValue() != z && !z) {
                    // The switch is set back on, so turning it off here does not change the shown
                    // state by itself.
                    switchItem2.setSwitchChecked(true);
                    // The tag lookup stops a second dialog from stacking when one is already
                    // showing, for example after a quick double toggle.
                    if (settingsListFragment.requireActivity().getSupportFragmentManager().findFragmentByTag("WithdrawAllowLocationDialog") == null) {
                        new LocationConsentDialog().show(settingsListFragment.requireActivity().getSupportFragmentManager(), "WithdrawAllowLocationDialog");
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
