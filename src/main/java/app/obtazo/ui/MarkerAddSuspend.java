/*
 * Adds one point-of-interest marker at the held latitude and longitude to the view model's current
 * map. The icon comes from a drawable resource scaled to a square dimension and copied into a
 * mutable ARGB_8888 bitmap. The returned value shows the outcome: fc.y_2.a once the marker is
 * added, and null when there is no current map.
 */
package app.obtazo.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import app.map3.MarkerBitmaps;
import mapkit.MapController;
import mapkit.MapMarker;

public final class MarkerAddSuspend extends lc.i implements tc.c_2 {
    public final MapViewModel viewModel;
    public final double latitude;
    public final double longitude;
    public final String title;

    public MarkerAddSuspend(MapViewModel mapViewModel, double latitude, double longitude, String title, jc.c_2 continuation) {
        super(2, continuation);
        this.viewModel = mapViewModel;
        this.latitude = latitude;
        this.longitude = longitude;
        this.title = title;
    }

    @Override
    public final jc.c_2 create(Object obj, jc.c_2 continuation) {
        return new MarkerAddSuspend(this.viewModel, this.latitude, this.longitude, this.title, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be an Od.A_2 and the second a jc.c_2; the copy made by create
        // then runs.
        return ((MarkerAddSuspend) create((Od.A_2) obj, (jc.c_2) obj2)).invokeSuspend(fc.y_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kc.a coroutineSingletons = kc.a.COROUTINE_SUSPENDED;
        s3.b_2.a0(obj);
        MapViewModel mapViewModel = this.viewModel;
        MarkerBitmaps markerBitmaps = mapViewModel.iconGenerator;
        Context context = mapViewModel.getContext();
        uc.k_2.e(context, "access$getContext(...)");
        // The icon is decoded on every run, since nothing here caches it.
        Bitmap decodeResource = BitmapFactory.decodeResource(context.getResources(), 2131165675);
        // The same dimension resource is used for width and height, so the icon is always square,
        // with filtering turned on.
        Bitmap createScaledBitmap = Bitmap.createScaledBitmap(decodeResource, context.getResources().getDimensionPixelSize(2131100479), context.getResources().getDimensionPixelSize(2131100479), true);
        // The copy is made with isMutable true, and that copy is the bitmap handed to the marker.
        Bitmap copy = createScaledBitmap.copy(Bitmap.Config.ARGB_8888, true);
        uc.k_2.e(copy, "copy(...)");
        MapController currentMap = mapViewModel.getCurrentMap();
        if (currentMap != null) {
            // The same bitmap is passed in both icon positions, and the marker is tagged
            // "tag_poi".
            MapMarker mapMarker = new MapMarker(this.latitude, this.longitude, this.title, copy, copy, "tag_poi", null, 448);
            // The snippet repeats the title, so both texts show the same string.
            mapMarker.snippet = this.title;
            currentMap.addMarker(mapMarker);
            return fc.y_2.a;
        }
        // Without a current map, no marker is added and null is returned instead of fc.y_2.a.
        return null;
    }
}
