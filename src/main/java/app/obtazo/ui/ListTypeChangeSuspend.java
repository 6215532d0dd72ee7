/*
 * Reacts to list-type changes on the map view model, with three bodies chosen by classId. Class 1
 * does the full switch: it logs the new type, clears the current map and stores the type as
 * currentListType. It then calls selectMap and sets markers, inline for People and Devices or
 * through a class 0 copy for Items, and finally shows the last location. Classes 0 and 2 only set
 * markers for the held list type. create copies the view model and list type and keeps the class
 * id.
 */
package app.obtazo.ui;

import com.samsung.android.app.find.core.model.type.ListType;

import app.log.Logger2;
import mapkit.MapController;

public final class ListTypeChangeSuspend extends lc.i implements tc.c_2 {
    public final int classId;
    public final ListType listType;
    public final MapViewModel viewModel;

    /**
     * This constructor always yields classId 1; the four-argument one takes the id from the
     * caller.
     */
    public ListTypeChangeSuspend(ListType listType, MapViewModel mapViewModel, jc.c_2 continuation) {
        super(2, continuation);
        this.classId = 1;
        this.listType = listType;
        this.viewModel = mapViewModel;
    }

    public ListTypeChangeSuspend(MapViewModel mapViewModel, ListType listType, jc.c_2 continuation, int i) {
        super(2, continuation);
        this.classId = i;
        this.viewModel = mapViewModel;
        this.listType = listType;
    }

    @Override
    public final jc.c_2 create(Object obj, jc.c_2 continuation) {
        int i = this.classId;
        ListType listType = this.listType;
        MapViewModel mapViewModel = this.viewModel;
        // Ids other than 0 and 1 are copied as 2, and class 2 behaves the same as class 0.
        switch (i) {
            case 0:
                return new ListTypeChangeSuspend(mapViewModel, listType, continuation, 0);
            case 1:
                return new ListTypeChangeSuspend(listType, mapViewModel, continuation);
            default:
                return new ListTypeChangeSuspend(mapViewModel, listType, continuation, 2);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                // Every branch casts the first argument to Od.A_2 and the second to jc.c_2 before
                // running the fresh copy.
                return ((ListTypeChangeSuspend) create((Od.A_2) obj, (jc.c_2) obj2)).invokeSuspend(fc.y_2.a);
            case 1:
                return ((ListTypeChangeSuspend) create((Od.A_2) obj, (jc.c_2) obj2)).invokeSuspend(fc.y_2.a);
            default:
                return ((ListTypeChangeSuspend) create((Od.A_2) obj, (jc.c_2) obj2)).invokeSuspend(fc.y_2.a);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.classId;
        fc.y_2 unit = fc.y_2.a;
        ListType listType = this.listType;
        MapViewModel mapViewModel3 = this.viewModel;
        switch (i) {
            case 0:
                kc.a coroutineSingletons = kc.a.COROUTINE_SUSPENDED;
                s3.b_2.a0(obj);
                Bc.u_2[] kPropertyArr = MapViewModel.mapProperties;
                // Class 0 is the body that class 1 schedules for Items; it only sets markers.
                mapViewModel3.setMapMarkers(listType);
                return unit;
            case 1:
                kc.a coroutineSingletons2 = kc.a.COROUTINE_SUSPENDED;
                s3.b_2.a0(obj);
                Logger2 logger2 = Logger2.INSTANCE;
                Logger2.logInfo("MapViewModel", "onListTypeChanged", String.valueOf(listType));
                Bc.u_2[] kPropertyArr2 = MapViewModel.mapProperties;
                MapController currentMap = mapViewModel3.getCurrentMap();
                // The map is cleared only when one exists, but the list type is still stored and
                // the rest still runs.
                if (currentMap != null) {
                    currentMap.clear();
                }
                // Stored before markers are set. ListTypeSelectSuspend compares currentListType
                // against its own type, so this value decides which of those refreshes act
                // afterwards.
                mapViewModel3.currentListType = listType;
                mapViewModel3.selectMap();
                // For Items, markers are not set inline. A class 0 copy is passed to Od.C_2.u with
                // Ud.q_2.a instead, while People and Devices call setMapMarkers directly.
                if (listType == ListType.Items) {
                    Od.C_2.u(androidx.lifecycle.a0_2.i(mapViewModel3), Ud.q_2.a, null, new ListTypeChangeSuspend(mapViewModel3, listType, null, 0), 2);
                } else {
                    mapViewModel3.setMapMarkers(listType);
                }
                // Runs for every list type, after the marker step has been called or scheduled.
                mapViewModel3.showLastLocation();
                return unit;
            default:
                kc.a coroutineSingletons3 = kc.a.COROUTINE_SUSPENDED;
                s3.b_2.a0(obj);
                Bc.u_2[] kPropertyArr3 = MapViewModel.mapProperties;
                // Class 2 repeats class 0: it sets markers for the held list type and returns
                // fc.y_2.a.
                mapViewModel3.setMapMarkers(listType);
                return unit;
        }
    }
}
