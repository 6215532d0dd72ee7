package app.obtazo.ui;

import com.samsung.android.app.find.core.model.type.ListType;

import java.util.List;

/**
 * Refreshes markers for one list type when its data changes; classId 0 is Devices, 1 is People and
 * 2 is Items.
 */
public final class ListTypeSelectSuspend extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final int classId;
    public final MapViewModel viewModel;

    public ListTypeSelectSuspend(MapViewModel mapViewModel, kotlin.coroutines.Continuation continuation, int i) {
        super(2, continuation);
        this.classId = i;
        this.viewModel = mapViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        switch (this.classId) {
            case 0:
                // The copy keeps classId so a restarted coroutine runs the same branch.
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
                return ((ListTypeSelectSuspend) create((List) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
            case 1:
                return ((ListTypeSelectSuspend) create((List) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
            default:
                return ((ListTypeSelectSuspend) create((List) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.classId;
        MapViewModel mapViewModel = this.viewModel;
        switch (i) {
            case 0:
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(obj);
                // Data for a tab that is not showing must not replace the markers currently on the
                // map.
                if (mapViewModel.currentListType == ListType.Devices) {
                    mapViewModel.setMapMarkers(ListType.Devices);
                }
                return kotlin.Unit.INSTANCE;
            case 1:
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons2 = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(obj);
                if (mapViewModel.currentListType == ListType.People) {
                    mapViewModel.setMapMarkers(ListType.People);
                }
                return kotlin.Unit.INSTANCE;
            default:
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons3 = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(obj);
                if (mapViewModel.currentListType == ListType.Items) {
                    mapViewModel.setMapMarkers(ListType.Items);
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
