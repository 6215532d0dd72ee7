/*
 * Reacts to one emission of a boolean flow from LocationHistoryFragment, with the work chosen by
 * kind. invoke unboxes the value, create copies it into a fresh collector of the same kind, and
 * invokeSuspend then applies it to the fragment at once without suspending. A network error raises
 * a snackbar, the check-done flag gates a binding control and refreshes the date layout, and the
 * no-history flag switches the panel and the loading state.
 */
package app.locationhistory;

import android.view.View;

import Bc.KProperty;
import app.attrs.SdkUtils;
import app.find.repository.LocationLogger;
import app.permission.WindowUtils;
import app.log.Logger2;
import fc.Unit;
import jc.Continuation;
import kc.CoroutineSingletons;
import lc.SuspendLambda;
import tc.Function2;
import uc.Intrinsics;

// Collects boolean flows; kind 0 is the network error flag, 1 the check-done flag, 2 the no-history flag.
public final class LocationHistoryFlagCollector extends SuspendLambda implements Function2 {
    public final int kind;
    public final LocationHistoryFragment fragment;
    /**
     * The unboxed emission for this run, written only by create.
     */
    public boolean value;

    public LocationHistoryFlagCollector(LocationHistoryFragment fragment, Continuation continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object o, Continuation continuation) {
        switch (kind) {
            case 0: {
                LocationHistoryFlagCollector collector = new LocationHistoryFlagCollector(this.fragment, continuation, 0);
                collector.value = ((Boolean) o).booleanValue();
                return collector;
            }
            case 1: {
                LocationHistoryFlagCollector collector = new LocationHistoryFlagCollector(this.fragment, continuation, 1);
                collector.value = ((Boolean) o).booleanValue();
                return collector;
            }
            default: {
                LocationHistoryFlagCollector collector = new LocationHistoryFlagCollector(this.fragment, continuation, 2);
                collector.value = ((Boolean) o).booleanValue();
                return collector;
            }
        }
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        int kind = this.kind;
        Boolean value = (Boolean) o;
        // Unboxing here makes a null emission fail with a NullPointerException before any
        // collector is created.
        value.booleanValue();
        Continuation continuation = (Continuation) o1;
        switch (kind) {
            case 0: {
                LocationHistoryFlagCollector collector = (LocationHistoryFlagCollector) create(value, continuation);
                Unit unit = Unit.a;
                collector.invokeSuspend(unit);
                return unit;
            }
            case 1: {
                LocationHistoryFlagCollector collector = (LocationHistoryFlagCollector) create(value, continuation);
                Unit unit = Unit.a;
                collector.invokeSuspend(unit);
                return unit;
            }
            default: {
                LocationHistoryFlagCollector collector = (LocationHistoryFlagCollector) create(value, continuation);
                Unit unit = Unit.a;
                collector.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object o) {
        int kind = this.kind;
        Unit unit = Unit.a;
        LocationHistoryFragment fragment = this.fragment;
        switch (kind) {
            case 0: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                SdkUtils.throwIfFailed(o);
                boolean value = this.value;
                Logger2 logger = Logger2.INSTANCE;
                androidx.recyclerview.widget.y_2.y("value: ", "LocationHistoryFragment", "showNetworkError.collect", value);
                // Only true shows anything, and false does not dismiss a snackbar already shown.
                // WindowUtils.showLongSnackbar receives fragment.N, the text of resource
                // 2131886276, a FragmentActionFunction of kind 2, and 4 as its last argument.
                if (value) {
                    View gpsErrorView = fragment.N;
                    String message = fragment.s(2131886276);
                    Intrinsics.e(message, "getString(...)");
                    WindowUtils.showLongSnackbar(gpsErrorView, message, new FragmentActionFunction(fragment, 2), 4);
                }
                return unit;
            }
            case 1: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                SdkUtils.throwIfFailed(o);
                boolean value = this.value;
                Logger2 logger = Logger2.INSTANCE;
                LocationLogger.logValue("value: ", "LocationHistoryFragment", "checkDone.collect", value);
                // updateDateLayout runs only when the check is done, while the enabled state below
                // follows every value.
                if (value) {
                    KProperty[] properties = LocationHistoryFragment.bindingProperties;
                    fragment.updateDateLayout();
                }
                KProperty[] properties2 = LocationHistoryFragment.bindingProperties;
                fragment.getBinding4().w.x.setEnabled(value);
                // The control always tracks the flag: true makes it enabled and fully opaque,
                // false makes it disabled at 40 percent opacity, so a false after a true greys it
                // out again.
                fragment.getBinding4().w.x.setAlpha(value ? 1.0F : 0.4F);
                return unit;
            }
            default: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                SdkUtils.throwIfFailed(o);
                boolean value = this.value;
                Logger2 logger = Logger2.INSTANCE;
                LocationLogger.logValue("value: ", "LocationHistoryFragment", "noHistory.collect", value);
                // True marks the fragment loaded, hides y.e (8 is View.GONE), which the view-state
                // branch of LocationHistoryCollector makes visible, and shows the panel. False
                // only hides the panel; isLoaded and y.e keep their current values, so a true
                // followed by a false leaves isLoaded true.
                if (value) {
                    fragment.isLoaded = true;
                    fragment.getBinding4().y.e.setVisibility(8);
                    fragment.setPanelVisible(true);
                } else {
                    KProperty[] properties = LocationHistoryFragment.bindingProperties;
                    fragment.setPanelVisible(false);
                }
                return unit;
            }
        }
    }
}
