/*
 * Observer callback for SearchNearbyBleFinderView, chosen by kind, that turns each emitted value
 * into a UI update: signal level, ring status, LED blink icon, or action-button visibility. The
 * value is cast to the type its kind expects, so a handler must only be attached to a source of
 * that type or the cast throws ClassCastException. Each branch that completes returns
 * Unit.INSTANCE.
 */
package app.nearby.ui;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import app.log.Logger2;
import app.pathfinder2.PathfinderDataSource;

import kotlin.Unit;

import java.util.Set;

import kotlin.jvm.internal.Intrinsics;
import com.samsung.android.app.find.R;

public final class EventHandler implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final SearchNearbyBleFinderView owner;

    public EventHandler(SearchNearbyBleFinderView searchNearbyBleFinderView, int i) {
        this.kind = i;
        this.owner = searchNearbyBleFinderView;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.kind;
        Unit unit = kotlin.Unit.INSTANCE;
        SearchNearbyBleFinderView searchNearbyBleFinderView = this.owner;
        switch (i) {
            case 0:
                SearchNearbyBleFinderView.updateSignal(searchNearbyBleFinderView, (Integer) obj);
                return unit;
            case 1:
                Boolean bool = (Boolean) obj;
                Logger2 logger2 = Logger2.INSTANCE;
                Logger2.logInfo("SearchNearbyBleFinderView", "observeEvents", "ringStatus: " + bool);
                // Ring status alone does not update the icon: the feature set from the view model
                // is needed too, and while it is null the new status is only logged.
                Set set = (Set) searchNearbyBleFinderView.getViewModel().ringStatusEvent.getValue();
                if (set != null) {
                    Intrinsics.checkNotNull(bool);
                    searchNearbyBleFinderView.updateIconAndDescription(set, bool.booleanValue());
                }
                return unit;
            case 2:
                Boolean blinking = (Boolean) obj;
                Logger2 logger22 = Logger2.INSTANCE;
                Logger2.logInfo("SearchNearbyBleFinderView", "observeEvents", "blinkLedStatus: " + blinking);
                // Unboxing blinking throws if the value is null; true picks the flash-on selector,
                // false the flash-off one.
                int flashDrawable = blinking.booleanValue() ? R.drawable.flash_on_btn_selector : R.drawable.flash_off_btn_selector;
                View view = searchNearbyBleFinderView.iconView;
                // iconView may be null, in which case the drawable is not applied and the status
                // is only logged.
                if (view != null) {
                    view.setBackground(searchNearbyBleFinderView.getResources().getDrawable(flashDrawable, null));
                }
                return unit;
            case 3:
                Boolean bool3 = (Boolean) obj;
                searchNearbyBleFinderView.updateActionButtonVisibility();
                return unit;
            case 4:
                Intrinsics.checkNotNullParameter((Unit) obj, "it");
                // Shows the view at once; the posted task runs 1.5 s later on the main thread.
                // UWB data: the UWB finder's view (binding.y, TaskRunnable kind 1, both out); the BLE view does not
                // observe it (SearchNearbyBleFinderView.observeViewModel).
                return unit;
            default:
                // The data source value itself is not used; any change just recomputes the button
                // visibility, as kind 3 does.
                Intrinsics.checkNotNullParameter((PathfinderDataSource) obj, "it");
                searchNearbyBleFinderView.updateActionButtonVisibility();
                return unit;
        }
    }
}
