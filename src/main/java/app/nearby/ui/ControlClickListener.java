/*
 * Click handler for the BLE finder view's controls, with the action fixed at construction. Action
 * 0 calls requestDestroyFromSignal on the view model; any other action toggles whichever alert the
 * device's feature set allows, checking ring before LED. Each step reads viewModel and its state
 * at click time, and a missing view model, event or feature set makes the click a no-op.
 */
package app.nearby.ui;

import android.view.View;

import app.coroutines.FunctionLedImpl;
import app.coroutines.SearchNearbyViewModel;
import app.finddevice.model.DeviceFeature;
import app.log.Logger2;

import java.util.Set;

import uc.Intrinsics;

public final class ControlClickListener implements View.OnClickListener {
    public final int action;
    public final SearchNearbyBleFinderView owner;

    public ControlClickListener(SearchNearbyBleFinderView searchNearbyBleFinderView, int i) {
        this.action = i;
        this.owner = searchNearbyBleFinderView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Only action 0 is distinct; every other value takes the toggle path.
        int i = this.action;
        SearchNearbyBleFinderView searchNearbyBleFinderView = this.owner;
        switch (i) {
            case 0:
                SearchNearbyViewModel searchNearbyViewModel = searchNearbyBleFinderView.viewModel;
                if (searchNearbyViewModel != null) {
                    searchNearbyViewModel.requestDestroyFromSignal();
                    return;
                }
                return;
            default:
                SearchNearbyViewModel searchNearbyViewModel2 = searchNearbyBleFinderView.viewModel;
                if (searchNearbyViewModel2 != null) {
                    androidx.lifecycle.J_2 ringStatusEvent = searchNearbyViewModel2.ringStatusEvent;
                    if (ringStatusEvent != null) {
                        // The event's current value is read as the device's feature set; Ring is
                        // checked before Led, so a device with both only toggles the ring.
                        Set set = (Set) ringStatusEvent.d();
                        if (set != null) {
                            if (set.contains(DeviceFeature.Ring)) {
                                searchNearbyViewModel2.toggleRing();
                                return;
                            }
                            if (set.contains(DeviceFeature.Led)) {
                                FunctionLedImpl functionLedImpl = searchNearbyViewModel2.ledFunction;
                                // getClass() dereferences ledFunction, so a null ledFunction
                                // throws a NullPointerException here rather than later.
                                functionLedImpl.getClass();
                                Logger2 logger2 = Logger2.INSTANCE;
                                androidx.lifecycle.J_2 blinkLedStatus = functionLedImpl.blinkLedStatus;
                                Logger2.logDebug("FunctionLedImpl", "toggleBlinkLed", "blinkLedStatus: " + blinkLedStatus.d());
                                if (Intrinsics.a(blinkLedStatus.d(), Boolean.TRUE)) {
                                    functionLedImpl.blinkLed(false);
                                    return;
                                } else {
                                    functionLedImpl.blinkLed(true);
                                    return;
                                }
                            }
                            // A feature set with neither Ring nor Led, including an empty one,
                            // still falls back to toggleRing.
                            searchNearbyViewModel2.toggleRing();
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
