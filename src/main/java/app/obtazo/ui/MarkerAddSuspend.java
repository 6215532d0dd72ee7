package app.obtazo.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import app.map3.MarkerBitmaps;
import mapkit.MapController;
import mapkit.MapMarker;

/**
 * Adds one point marker, tagged "tag_poi", at the given coordinates, with the title used as both
 * the title and the snippet.
 */
public final class MarkerAddSuspend extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final MapViewModel viewModel;
    public final double latitude;
    public final double longitude;
    public final String title;

    public MarkerAddSuspend(MapViewModel mapViewModel, double latitude, double longitude, String title, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = mapViewModel;
        this.latitude = latitude;
        this.longitude = longitude;
        this.title = title;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new MarkerAddSuspend(this.viewModel, this.latitude, this.longitude, this.title, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((MarkerAddSuspend) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        MapViewModel mapViewModel = this.viewModel;
        MarkerBitmaps markerBitmaps = mapViewModel.iconGenerator;
        Context context = mapViewModel.getContext();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "access$getContext(...)");
        // The icon is scaled to the same size on both sides and made into a mutable ARGB_8888
        // copy, which serves as both bitmaps of the marker.
        Bitmap decodeResource = BitmapFactory.decodeResource(context.getResources(), 2131165675);
        Bitmap createScaledBitmap = Bitmap.createScaledBitmap(decodeResource, context.getResources().getDimensionPixelSize(2131100479), context.getResources().getDimensionPixelSize(2131100479), true);
        Bitmap copy = createScaledBitmap.copy(Bitmap.Config.ARGB_8888, true);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(copy, "copy(...)");
        MapController currentMap = mapViewModel.getCurrentMap();
        if (currentMap != null) {
            MapMarker mapMarker = new MapMarker(this.latitude, this.longitude, this.title, copy, copy, "tag_poi", null, 448);
            mapMarker.snippet = this.title;
            currentMap.addMarker(mapMarker);
            return kotlin.Unit.INSTANCE;
        }
        // With no map, no marker is added and the result is null instead of the unit value.
        return null;
    }
}
