/*
 * Delayed work for a SearchNearbyFragment, with the action fixed at construction. All branches
 * read the fragment's fields when they run, not when posted, so a state change between posting and
 * running is seen. Found and Signal are the states that hold things back: while the view manager
 * reports either, action 0 does nothing and the default action clears the timeout handler instead
 * of checking for a timeout. Action 1 calls the view model's e(true) unless the fragment is
 * connected or finishingTime is Long.MAX_VALUE.
 */
package app.nearby.ui;

import app.log.Logger2;
import A2.MapCallbacks;
import C1.Fragments;
import uc.Intrinsics;

public final class DelayedAction implements Runnable {
    public final int action;
    public final SearchNearbyFragment owner;

    public DelayedAction(SearchNearbyFragment searchNearbyFragment, int i) {
        this.action = i;
        this.owner = searchNearbyFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.action;
        SearchNearbyFragment searchNearbyFragment = this.owner;
        switch (i) {
            case 0:
                MapCallbacks viewManager = searchNearbyFragment.viewManager;
                // viewManager is re-read and null-checked before each use; a null value ends the
                // branch in a throw.
                if (viewManager == null) {
                    Intrinsics.m("viewManager");
                    throw null;
                }
                ViewState currentViewState = viewManager.d();
                ViewState viewState = ViewState.Found;
                if (currentViewState != viewState) {
                    MapCallbacks viewManager2 = searchNearbyFragment.viewManager;
                    if (viewManager2 == null) {
                        Intrinsics.m("viewManager");
                        throw null;
                    }
                    if (viewManager2.d() != ViewState.Signal) {
                        MapCallbacks viewManager3 = searchNearbyFragment.viewManager;
                        if (viewManager3 == null) {
                            Intrinsics.m("viewManager");
                            throw null;
                        }
                        // Example: a current state of Searching or Direction reaches here and
                        // hands ViewState.Searching to Fragments.y; Found or Signal returns
                        // without a call.
                        Fragments.y(viewManager3, ViewState.Searching, null, null, 12);
                        return;
                    }
                    return;
                }
                return;
            case 1:
                Logger2 logger2 = Logger2.INSTANCE;
                Logger2.logDebug("SearchNearbyFragment", "onStart", "#2 connected:" + searchNearbyFragment.connected + ", finishingTime:" + searchNearbyFragment.finishingTime);
                // Being connected, or finishingTime holding Long.MAX_VALUE, skips the view model
                // call.
                if (searchNearbyFragment.connected || searchNearbyFragment.finishingTime == Long.MAX_VALUE) {
                    return;
                }
                searchNearbyFragment.getViewModel().e(true);
                return;
            default:
                MapCallbacks viewManager4 = searchNearbyFragment.viewManager;
                if (viewManager4 == null) {
                    Intrinsics.m("viewManager");
                    throw null;
                }
                if (viewManager4.d() != ViewState.Found) {
                    MapCallbacks viewManager5 = searchNearbyFragment.viewManager;
                    if (viewManager5 == null) {
                        Intrinsics.m("viewManager");
                        throw null;
                    }
                    if (viewManager5.d() != ViewState.Signal) {
                        searchNearbyFragment.checkSearchTimeout();
                        return;
                    }
                }
                // A null token makes removeCallbacksAndMessages drop every pending callback and
                // message on timeoutHandler, not only this task's.
                searchNearbyFragment.timeoutHandler.removeCallbacksAndMessages(null);
                return;
        }
    }
}
