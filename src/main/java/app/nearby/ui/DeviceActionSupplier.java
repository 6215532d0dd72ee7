/*
 * View-state transitions for one FindingDeviceModel on a SearchNearbyFragment, chosen by kind:
 * kind 0 passes ViewState.Direction to Fragments.y, kind 1 passes Found and any other kind passes
 * Signal, the last two only under a state condition. Each returns Unit.a, and each needs
 * viewManager already set, since a null one ends the branch in a throw. The device captured at
 * construction is passed on unchanged.
 */
package app.nearby.ui;

import com.samsung.android.app.find.domain.model.pathfinder.FindingDeviceModel;

import app.log.Logger2;
import A2.MapCallbacks;
import C1.Fragments;
import fc.Unit;
import uc.Intrinsics;

public final class DeviceActionSupplier implements tc.a {
    public final int kind;
    public final SearchNearbyFragment owner;
    public final FindingDeviceModel device;

    public DeviceActionSupplier(SearchNearbyFragment searchNearbyFragment, FindingDeviceModel findingDeviceModel, int i) {
        this.kind = i;
        this.owner = searchNearbyFragment;
        this.device = findingDeviceModel;
    }

    @Override // tc.a
    public final Object a() {
        int i = this.kind;
        Unit unit = Unit.a;
        FindingDeviceModel device = this.device;
        SearchNearbyFragment searchNearbyFragment = this.owner;
        switch (i) {
            case 0:
                MapCallbacks viewManager = searchNearbyFragment.viewManager;
                if (viewManager == null) {
                    Intrinsics.m("viewManager");
                    throw null;
                }
                // Unlike the other kinds, this switches to Direction without checking the current
                // state.
                Fragments.y(viewManager, ViewState.Direction, device, null, 12);
                return unit;
            case 1:
                MapCallbacks viewManager2 = searchNearbyFragment.viewManager;
                if (viewManager2 == null) {
                    Intrinsics.m("viewManager");
                    throw null;
                }
                ViewState currentViewState = viewManager2.d();
                Logger2 logger2 = Logger2.INSTANCE;
                Logger2.logInfo("SearchNearbyFragment", "foundEvent", "hideView.endAction, curViewType: " + currentViewState);
                ViewState found = ViewState.Found;
                // Only switch to the found view while the fragment is resumed
                if (currentViewState.compareTo(found) < 0 && searchNearbyFragment.a_2 >= 7) {
                    MapCallbacks viewManager3 = searchNearbyFragment.viewManager;
                    if (viewManager3 == null) {
                        Intrinsics.m("viewManager");
                        throw null;
                    }
                    Fragments.y(viewManager3, found, device, null, 12);
                }
                return unit;
            default:
                MapCallbacks viewManager4 = searchNearbyFragment.viewManager;
                if (viewManager4 == null) {
                    Intrinsics.m("viewManager");
                    throw null;
                }
                // Only a Found view moves to Signal; from any other state this kind does nothing,
                // so a second call finds Signal and returns.
                if (viewManager4.d() == ViewState.Found) {
                    MapCallbacks viewManager5 = searchNearbyFragment.viewManager;
                    if (viewManager5 == null) {
                        Intrinsics.m("viewManager");
                        throw null;
                    }
                    Fragments.y(viewManager5, ViewState.Signal, device, null, 12);
                }
                return unit;
        }
    }
}
