package app.obtazo.ui;

import com.samsung.android.app.find.core.model.type.ListType;

import app.log.Logger2;
import mapkit.MapController;

/**
 * classId 1 handles a list type change; 0 and 2 only redraw markers for the given type.
 */
public final class ListTypeChangeSuspend extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final int classId;
    public final ListType listType;
    public final MapViewModel viewModel;

    public ListTypeChangeSuspend(ListType listType, MapViewModel mapViewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.classId = 1;
        this.listType = listType;
        this.viewModel = mapViewModel;
    }

    public ListTypeChangeSuspend(MapViewModel mapViewModel, ListType listType, kotlin.coroutines.Continuation continuation, int i) {
        super(2, continuation);
        this.classId = i;
        this.viewModel = mapViewModel;
        this.listType = listType;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        int i = this.classId;
        ListType listType = this.listType;
        MapViewModel mapViewModel = this.viewModel;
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
                return ((ListTypeChangeSuspend) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
            case 1:
                return ((ListTypeChangeSuspend) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
            default:
                return ((ListTypeChangeSuspend) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.classId;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        ListType listType = this.listType;
        MapViewModel mapViewModel3 = this.viewModel;
        switch (i) {
            case 0:
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(obj);
                kotlin.reflect.KProperty[] kPropertyArr = MapViewModel.mapProperties;
                mapViewModel3.setMapMarkers(listType);
                return unit;
            case 1:
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons2 = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(obj);
                Logger2 logger2 = Logger2.INSTANCE;
                Logger2.logInfo("MapViewModel", "onListTypeChanged", String.valueOf(listType));
                kotlin.reflect.KProperty[] kPropertyArr2 = MapViewModel.mapProperties;
                MapController currentMap = mapViewModel3.getCurrentMap();
                if (currentMap != null) {
                    // Old markers are cleared first so that markers of the previous list type do
                    // not stay on the map.
                    currentMap.clear();
                }
                // currentListType is set before markers are drawn, because the marker refresh jobs
                // only draw when their type matches it.
                mapViewModel3.currentListType = listType;
                mapViewModel3.selectMap();
                if (listType == ListType.Items) {
                    // Items markers are drawn in a separate coroutine with the kotlinx.coroutines.Dispatchers.getMain()
                    // dispatcher, while other types are drawn here directly.
                    kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(mapViewModel3), kotlinx.coroutines.Dispatchers.getMain(), kotlinx.coroutines.CoroutineStart.DEFAULT, new ListTypeChangeSuspend(mapViewModel3, listType, null, 0));
                } else {
                    mapViewModel3.setMapMarkers(listType);
                }
                // The camera goes to the last location only after the map and markers are set up.
                mapViewModel3.showLastLocation();
                return unit;
            default:
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons3 = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(obj);
                kotlin.reflect.KProperty[] kPropertyArr3 = MapViewModel.mapProperties;
                mapViewModel3.setMapMarkers(listType);
                return unit;
        }
    }
}
