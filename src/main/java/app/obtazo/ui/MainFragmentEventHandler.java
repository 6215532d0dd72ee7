/*
 * Dispatches MainFragment's map and bottom sheet events through a single invoke method, with the
 * branch chosen by the kind fixed at construction. The branches hand a new map provider to the
 * fragment, collapse or half-expand the sheet, set the map up once it reports ready, retry once
 * after a map error, show the marker popup, and pop the back stack. Each branch reads or writes
 * state that belongs to the fragment and its two view models, and each one returns Unit.
 */
package app.obtazo.ui;

import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import app.di3.ActionRunnable;
import app.log.Logger2;
import checks.Intrinsics;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.samsung.android.app.find.core.model.type.ListType;
import functions.CameraChangeListener;
import maps.CameraPosition2;
import maps.MapController;
import maps.MapMarker;
import maps.MapProvider;
import reflect.KProperty;
import stdlib.Unit;

// Map and bottom sheet callbacks of MainFragment; kind selects the callback.
public final class MainFragmentEventHandler implements CameraChangeListener {
    public final int kind;
    public final MainFragment fragment;

    public MainFragmentEventHandler(MainFragment mainFragment, int kind) {
        this.kind = kind;
        this.fragment = mainFragment;
    }

    @Override // functions.CameraChangeListener
    public final Object invoke(Object value) {
        int kind = this.kind;
        int none = 0;
        Unit unit = Unit.INSTANCE;
        MainFragment mainFragment = this.fragment;
        switch (kind) {
            case 0:
                // Kind 0 passes the provider to the fragment. Kind 3 later passes null through the
                // same setter before it retries.
                MapProvider mapProvider = (MapProvider) value;
                Intrinsics.checkNotNullParameter(mapProvider, "it");
                mainFragment.setMapController(mapProvider);
                return unit;
            case 1:
                // A camera change collapses the sheet (state 4, collapsed) only while the sheet is
                // draggable. A missing behavior or a locked sheet leaves the sheet as it is.
                Intrinsics.checkNotNullParameter((CameraPosition2) value, "it");
                BottomSheetBehavior bottomSheetBehavior = mainFragment.bottomSheetBehavior;
                if (bottomSheetBehavior != null && bottomSheetBehavior.draggable) {
                    bottomSheetBehavior.setState(4);
                }
                return unit;
            case 2:
                String readyMessage = (String) value;
                Intrinsics.checkNotNullParameter(readyMessage, "it");
                Logger2 logger2 = Logger2.INSTANCE;
                Logger2.logInfo("MainFragment", "onMapFragmentReady", readyMessage);
                MapViewModel mapViewModel = mainFragment.getMapViewModel();
                MainViewModel mainViewModel = mainFragment.getMainViewModel();
                // The pending focus is read and then cleared before it is applied, so it is used
                // once. A later ready event passes null to setForcedFocus.
                FocusItem focusItem = mainViewModel.focusItem;
                mainViewModel.focusItem = null;
                KProperty[] kPropertyArr = MapViewModel.delegatedProperties;
                mapViewModel.setForcedFocus(focusItem, false);
                MapViewModel mapViewModel2 = mainFragment.getMapViewModel();
                // The list type currently selected in the main view model decides below whether
                // the map markers are rebuilt.
                ListType listType = (ListType) mainFragment.getMainViewModel().deviceListFlow.delegate.getValue();
                Intrinsics.checkNotNullParameter(listType, "type");
                // ready is set before the map is reset, so the calls that follow run with the view
                // model marked ready.
                mapViewModel2.ready = true;
                MapController map = mapViewModel2.getMap();
                if (map != null) {
                    // reset clears the map first. The own-location marker is then added back, but
                    // only when both the marker and the map exist.
                    map.reset();
                }
                MapMarker mapMarker = mapViewModel2.myLocationMarker;
                if (mapMarker != null) {
                    MapController map2 = mapViewModel2.getMap();
                    if (map2 != null) {
                        map2.addMarker(mapMarker);
                    }
                }
                // Markers are rebuilt only when the map view model already holds the selected list
                // type. In every case the last location is shown afterwards.
                if (mapViewModel2.currentListType == listType) {
                    mapViewModel2.selectMap();
                    mapViewModel2.setMapMarkers(listType);
                }
                mapViewModel2.showLastLocation();
                return unit;
            case 3:
                String errorMessage = (String) value;
                Intrinsics.checkNotNullParameter(errorMessage, "it");
                Logger2 logger22 = Logger2.INSTANCE;
                // none is 0, so the logged flag is true exactly when sheetState is below 1, which
                // is the same test the retry uses.
                Logger2.logInfo("MainFragment", "onMapFragmentError", errorMessage + ", retry - " + (mainFragment.sheetState < 1 ? true : none != 0));
                // retries the map once after a short delay
                int retries = mainFragment.sheetState;
                if (retries < 1) {
                    // sheetState serves as the retry counter here. From 0 it becomes 1 and a retry
                    // is scheduled. A second error then logs false and does nothing more.
                    mainFragment.sheetState = retries + 1;
                    mainFragment.setMapController(null);
                    // The map controller is cleared first. ActionRunnable with kind 7 then runs on
                    // the main looper 300 ms later.
                    new Handler(Looper.getMainLooper()).postDelayed(new ActionRunnable(mainFragment, 7), 300L);
                }
                return unit;
            case 4:
                Intrinsics.checkNotNullParameter((ListType) value, "<unused var>");
                BottomSheetBehavior bottomSheetBehavior2 = mainFragment.bottomSheetBehavior;
                // A list type change half-expands the sheet (state 6) only when the sheet is
                // collapsed (state 4). The list type value is checked for null but otherwise
                // ignored.
                if (bottomSheetBehavior2 != null && bottomSheetBehavior2.state == 4) {
                    bottomSheetBehavior2.setState(6);
                }
                return unit;
            case 5:
                MapMarker mapMarker2 = (MapMarker) value;
                FragmentManager fragmentManager = mainFragment.requireActivity().getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(fragmentManager, "getSupportFragmentManager(...)");
                MarkerPopupDialogFragment markerPopupDialogFragment = new MarkerPopupDialogFragment();
                // The tag lookup keeps a second popup from being shown while one is already
                // attached. The new fragment is still created, and it is dropped when the tag is
                // found.
                if (fragmentManager.findFragmentByTag("MarkerPopupDialogFragment") == null) {
                    markerPopupDialogFragment.show(fragmentManager, "MarkerPopupDialogFragment");
                }
                return unit;
            default:
                Intrinsics.checkNotNullParameter((Unit) value, "it");
                BottomSheetBehavior bottomSheetBehavior3 = mainFragment.bottomSheetBehavior;
                // Same sheet rule as kind 4, a half-expand only from collapsed, applied before the
                // back stack is examined.
                if (bottomSheetBehavior3 != null && bottomSheetBehavior3.state == 4) {
                    bottomSheetBehavior3.setState(6);
                }
                // getActivity returns null when the fragment is not attached, and the branch then
                // skips the pop. The cast requires the host to be an AppCompatActivity.
                AppCompatActivity activity = (AppCompatActivity) mainFragment.getActivity();
                if (activity != null) {
                    FragmentManager fragmentManager2 = activity.getSupportFragmentManager();
                    // pops only when the back stack has entries
                    if (fragmentManager2.mBackStack.size() + (fragmentManager2.mTransitioningOp != null ? 1 : none) > 0) {
                        activity.getSupportFragmentManager().popBackStack(null);
                    }
                }
                return unit;
        }
    }
}
