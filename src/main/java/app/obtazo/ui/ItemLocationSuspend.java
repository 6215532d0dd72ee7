/*
 * Runs one of two actions for a map item on the view model, chosen by classId and kept by create.
 * Class 0 focuses the view model on the item. Class 1 checks the item's coordinates against the
 * focused map object for the item's isMine flag, and uses them to decide whether the map must be
 * switched. If no switch is needed, it hands the item's position to the current map. invoke builds
 * a fresh copy through create and runs invokeSuspend on it.
 */
package app.obtazo.ui;

import com.google.android.gms.internal.measurement.A1_2;
import com.samsung.android.app.find.domain.model.ui.ItemUiModel;

import app.geo.ServiceAreas;
import mapkit.MapController;
import map.MapObject;

public final class ItemLocationSuspend extends lc.i implements tc.c_2 {
    /**
     * Selects which body invokeSuspend runs: 0 runs the focus body, and every other value runs the
     * location check.
     */
    public final int classId;
    public final ItemUiModel item;
    public final MapViewModel viewModel;

    public ItemLocationSuspend(MapViewModel mapViewModel, ItemUiModel itemUiModel, jc.c_2 continuation, int i) {
        super(2, continuation);
        this.classId = i;
        this.viewModel = mapViewModel;
        this.item = itemUiModel;
    }

    @Override
    public final jc.c_2 create(Object obj, jc.c_2 continuation) {
        // Any classId other than 0 is copied as 1, so an instance built with 5 yields a copy with
        // classId 1 and still runs the location body.
        switch (this.classId) {
            case 0:
                return new ItemLocationSuspend(this.viewModel, this.item, continuation, 0);
            default:
                return new ItemLocationSuspend(this.viewModel, this.item, continuation, 1);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                // Both branches are identical: the first argument must be an Od.A_2 and the second
                // a jc.c_2, otherwise the casts throw ClassCastException.
                return ((ItemLocationSuspend) create((Od.A_2) obj, (jc.c_2) obj2)).invokeSuspend(fc.y_2.a);
            default:
                return ((ItemLocationSuspend) create((Od.A_2) obj, (jc.c_2) obj2)).invokeSuspend(fc.y_2.a);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        MapViewModel mapViewModel;
        int i = this.classId;
        MapViewModel mapViewModel2 = this.viewModel;
        fc.y_2 unit = fc.y_2.a;
        ItemUiModel itemUiModel = this.item;
        switch (i) {
            case 0:
                kc.a coroutineSingletons = kc.a.COROUTINE_SUSPENDED;
                s3.b_2.a0(obj);
                // Class 0 does nothing else and returns fc.y_2.a.
                mapViewModel2.focusOnItem(itemUiModel);
                return unit;
            default:
                kc.a coroutineSingletons2 = kc.a.COROUTINE_SUSPENDED;
                s3.b_2.a0(obj);
                boolean isMine = itemUiModel.isMine();
                Bc.u_2[] kPropertyArr = MapViewModel.mapProperties;
                // The focused object is looked up by whether the item is the user's own, so the
                // item is only compared against the matching focus.
                MapObject focusedItem = mapViewModel2.getFocusedItem(isMine);
                // All three tests must pass. A null focus, a failed gc.w_2.A check or an item
                // without a valid LatLng skips the camera work, and the body just returns
                // fc.y_2.a.
                if (focusedItem != null && gc.w_2.A(focusedItem, itemUiModel) && itemUiModel.isValidLatLng()) {
                    String latitude = itemUiModel.getLatitude();
                    String longitude = itemUiModel.getLongitude();
                    double parseCoordinate = gc.w_2.T(latitude);
                    double parseCoordinate2 = gc.w_2.T(longitude);
                    // Stays false when either value from gc.w_2.T is exactly 0.0; for example
                    // latitude 0.0 with longitude 12.5 gives false without asking ServiceAreas.
                    boolean inServiceArea = false;
                    if (parseCoordinate == 0.0d || parseCoordinate2 == 0.0d) {
                        mapViewModel = mapViewModel2;
                    } else {
                        mapViewModel = mapViewModel2;
                        // Only the non-zero case consults ServiceAreas.containsCoordinate; both
                        // branches keep the same view model.
                        inServiceArea = ServiceAreas.containsCoordinate(parseCoordinate, parseCoordinate2);
                    }
                    // Move the camera only when the map did not have to be switched.
                    if (!mapViewModel.changeMap(inServiceArea)) {
                        MapController currentMap = mapViewModel.getCurrentMap();
                        // With no current map, nothing is moved even when changeMap returned
                        // false.
                        if (currentMap != null) {
                            double d = 0.0d;
                            String latitude2 = itemUiModel.getLatitude();
                            Double doubleOrNull2;
                            // The latitude is read again: a null string or a null result from
                            // Ld.t_2.P falls back to 0.0. The longitude below uses the same
                            // fallback, since d starts at 0.0.
                            double doubleValue = (latitude2 == null || (doubleOrNull2 = Ld.t_2.P(latitude2)) == null) ? 0.0d : doubleOrNull2.doubleValue();
                            String longitude2 = itemUiModel.getLongitude();
                            Double doubleOrNull;
                            if (longitude2 != null && (doubleOrNull = Ld.t_2.P(longitude2)) != null) {
                                d = doubleOrNull.doubleValue();
                            }
                            A1_2.E(currentMap, doubleValue, d, 12);
                        }
                    }
                }
                // Every path of class 1 ends here with fc.y_2.a.
                return unit;
        }
    }
}
