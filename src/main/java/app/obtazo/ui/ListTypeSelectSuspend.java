/*
 * Refreshes markers for one list type each time a list arrives, but only while that type is the
 * view model's currentListType. Class 0 watches Devices, class 1 People, and class 2 or any other
 * id Items. create copies the view model and keeps the id, copying every id above 1 as 2, and
 * invoke runs a fresh copy.
 */
package app.obtazo.ui;

import com.samsung.android.app.find.core.model.type.ListType;

import java.util.List;

public final class ListTypeSelectSuspend extends lc.i implements tc.c_2 {
    public final int classId;
    public final MapViewModel viewModel;

    public ListTypeSelectSuspend(MapViewModel mapViewModel, jc.c_2 continuation, int i) {
        super(2, continuation);
        this.classId = i;
        this.viewModel = mapViewModel;
    }

    @Override
    public final jc.c_2 create(Object obj, jc.c_2 continuation) {
        // Ids other than 0 and 1 become 2, so an id of 7 produces an Items refresher.
        switch (this.classId) {
            case 0:
                return new ListTypeSelectSuspend(this.viewModel, continuation, 0);
            case 1:
                return new ListTypeSelectSuspend(this.viewModel, continuation, 1);
            default:
                return new ListTypeSelectSuspend(this.viewModel, continuation, 2);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                // The incoming value must be a List and the second argument a jc.c_2, in all
                // branches.
                return ((ListTypeSelectSuspend) create((List) obj, (jc.c_2) obj2)).invokeSuspend(fc.y_2.a);
            case 1:
                return ((ListTypeSelectSuspend) create((List) obj, (jc.c_2) obj2)).invokeSuspend(fc.y_2.a);
            default:
                return ((ListTypeSelectSuspend) create((List) obj, (jc.c_2) obj2)).invokeSuspend(fc.y_2.a);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.classId;
        MapViewModel mapViewModel = this.viewModel;
        switch (i) {
            case 0:
                kc.a coroutineSingletons = kc.a.COROUTINE_SUSPENDED;
                s3.b_2.a0(obj);
                // A mismatch is a no-op: with currentListType People, class 0 skips setMapMarkers
                // and returns fc.y_2.a.
                if (mapViewModel.currentListType == ListType.Devices) {
                    mapViewModel.setMapMarkers(ListType.Devices);
                }
                return fc.y_2.a;
            case 1:
                kc.a coroutineSingletons2 = kc.a.COROUTINE_SUSPENDED;
                s3.b_2.a0(obj);
                if (mapViewModel.currentListType == ListType.People) {
                    mapViewModel.setMapMarkers(ListType.People);
                }
                return fc.y_2.a;
            default:
                kc.a coroutineSingletons3 = kc.a.COROUTINE_SUSPENDED;
                s3.b_2.a0(obj);
                // Covers Items, which ListTypeChangeSuspend class 1 stores as currentListType
                // before it schedules its own marker refresh.
                if (mapViewModel.currentListType == ListType.Items) {
                    mapViewModel.setMapMarkers(ListType.Items);
                }
                return fc.y_2.a;
        }
    }
}
