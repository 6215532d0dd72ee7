/*
 * Zero-argument callback that runs one fixed action against a SearchNearbyFragment, picked by the
 * kind given at construction: finishing its activity, calling into its view model or view manager,
 * or cancelling the stop popup. Each branch that completes returns Unit.a, so callers get the same
 * value whatever ran.
 */
package app.nearby.ui;

import android.app.Activity;

import app.log.Logger2;
import Bc.ContextUtils;
import A2.MapCallbacks;
import fc.Unit;
import uc.Intrinsics;

public final class ActionSupplier implements tc.a {
    public final int kind;
    public final SearchNearbyFragment owner;

    public ActionSupplier(SearchNearbyFragment searchNearbyFragment, int i) {
        this.kind = i;
        this.owner = searchNearbyFragment;
    }

    @Override // tc.a
    public final Object a() {
        int i = this.kind;
        Unit unit = Unit.a;
        SearchNearbyFragment searchNearbyFragment = this.owner;
        // Kinds 1, 3, 4 and 6 run the same call; any kind other than 0 to 7 falls to default and
        // calls getViewModel().j().
        switch (i) {
            case 0:
                Activity activity = searchNearbyFragment.m();
                if (activity != null) {
                    activity.finish();
                }
                return unit;
            case 1:
                ContextUtils.A(searchNearbyFragment.getViewModel());
                return unit;
            case 2:
                // Needs viewManager assigned first: if it is still null the branch ends in a
                // throw, and the view model's m() is not reached.
                MapCallbacks viewManager = searchNearbyFragment.viewManager;
                if (viewManager != null) {
                    viewManager.c();
                    searchNearbyFragment.getViewModel().m();
                    return unit;
                }
                Intrinsics.m("viewManager");
                throw null;
            case 3:
                ContextUtils.A(searchNearbyFragment.getViewModel());
                return unit;
            case 4:
                ContextUtils.A(searchNearbyFragment.getViewModel());
                return unit;
            case 5:
                searchNearbyFragment.onCancelStopPopup();
                return unit;
            case 6:
                ContextUtils.A(searchNearbyFragment.getViewModel());
                return unit;
            case 7:
                // Same as case 5 apart from the debug log.
                Logger2 logger2 = Logger2.INSTANCE;
                Logger2.logDebug("SearchNearbyFragment", "onBackPressed", "still connecting view");
                searchNearbyFragment.onCancelStopPopup();
                return unit;
            default:
                searchNearbyFragment.getViewModel().j();
                return unit;
        }
    }
}
