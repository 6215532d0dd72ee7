/*
 * Configures a freshly created Kakao map once the SDK reports it ready, then hands it to the
 * presenter and announces that it is ready. onMapReady hides the map and disables tilt and rotate
 * gestures. It places the logo and scale bar from the fragment's window insets and mode, attaches
 * a MapEventListener for each event type, and moves the camera to the fragment's stored position
 * when there is one. It then stores the map in the fragment's KakaoMapPresenter, posts a
 * "key_map_ready" fragment result carrying the mode, and shows the map.
 */
package app.map2;

import android.graphics.Rect;
import android.os.Bundle;

import app.log.Logger2;

import com.kakao.vectormap.GestureType;
import com.kakao.vectormap.KakaoMap;
import com.kakao.vectormap.KakaoMapReadyCallback;
import com.kakao.vectormap.LatLng;
import com.kakao.vectormap.Logo;
import com.kakao.vectormap.ScaleBar;
import com.kakao.vectormap.camera.CameraUpdateFactory;

import maps.model.CameraPosition2;

import kotlin.jvm.internal.Intrinsics;

public final class MapErrorCallback extends KakaoMapReadyCallback {

    public final KakaoMapFragment mapImpl;

    public MapErrorCallback(KakaoMapFragment mapFragment) {
        this.mapImpl = mapFragment;
    }

    @Override
    public void onMapReady(KakaoMap kakaoMap) {
        KakaoMapFragment mapImpl = this.mapImpl;

        boolean b;
        ScaleBar scaleBar;
        KakaoMapPresenter presenter;
        Bundle args;
        CameraPosition2 item;
        Float zoomLevel;
        Double longitude;
        double latitude;

        // Without a map view nothing is configured, presenter.map stays unset and no ready result
        // is posted, so listeners on the parent fragment manager never hear from this map.
        if (mapImpl.getMapView() == null) {
            Logger2.logError("KakaoMapImpl", "onMapReady", mapImpl.getMode() + ", isMapDestroyed.");
            return;
        }
        kakaoMap.setVisible(false);
        kakaoMap.setGestureEnable(GestureType.Tilt, false);
        kakaoMap.setGestureEnable(GestureType.Rotate, false);
        kakaoMap.setCameraAnimateEnable(true);
        kakaoMap.setPoiClickable(true);
        kakaoMap.setPoiVisible(true);
        Rect windowInsetsRect = mapImpl.getWindowInsetsRect();
        Logo logo2 = kakaoMap.getLogo();
        if (logo2 != null) {
            b = kotlin.jvm.internal.Intrinsics.areEqual(mapImpl.getMode(), "LBA");
            // The anchor value is 10 in LBA mode and 6 (2 | 4, because | binds tighter than ?:)
            // otherwise. Both margins pass the raw dp scale to resolveZoom.
            logo2.setPosition(b ? 10 : 2 | 4, windowInsetsRect.right + mapImpl.resolveZoom(kakaoMap.getMapDpScale()), mapImpl.resolveZoom(kakaoMap.getMapDpScale()) + (kotlin.jvm.internal.Intrinsics.areEqual(mapImpl.getMode(), "LBA") ? windowInsetsRect.bottom : windowInsetsRect.top));
        }


        Rect scaleBarInsetsRect = mapImpl.getWindowInsetsRect();
        scaleBar = kakaoMap.getScaleBar();
        if (scaleBar != null) {
            b = kotlin.jvm.internal.Intrinsics.areEqual(mapImpl.getMode(), "LBA");
            // a dp scale of -1 counts as 1
            float mapDpScale = kakaoMap.getMapDpScale();
            float margin = mapImpl.resolveZoom(mapDpScale);
            // Example with dp scale 2 and margin m: outside LBA mode, x = 2 * 72 + m + right and y
            // = 2 * 12 + top. In LBA mode they are 2 * 75 + m + right and 2 * 6 + bottom.
            float x = (mapDpScale == -1.0F ? 1.0F : mapDpScale) * (kotlin.jvm.internal.Intrinsics.areEqual(mapImpl.getMode(), "LBA") ? 75 : 72) + margin + scaleBarInsetsRect.right;
            float yDpScale = kakaoMap.getMapDpScale();
            scaleBar.setPosition(b ? 10 : 2 | 4, x, (yDpScale != -1.0F ? yDpScale : 1.0F) * (kotlin.jvm.internal.Intrinsics.areEqual(mapImpl.getMode(), "LBA") ? 6 : 12) + (kotlin.jvm.internal.Intrinsics.areEqual(mapImpl.getMode(), "LBA") ? scaleBarInsetsRect.bottom : scaleBarInsetsRect.top));
            scaleBar.show();
        }


        kakaoMap.setOnLabelClickListener(new MapEventListener(mapImpl));
        kakaoMap.setOnMapClickListener(new MapEventListener(mapImpl));
        kakaoMap.setOnCameraMoveStartListener(new MapEventListener(mapImpl));
        kakaoMap.setOnCameraMoveEndListener(new MapEventListener(mapImpl));
        item = mapImpl.getItemHelper();
        if (item != null) {
            latitude = item.latitude;
            item = mapImpl.getItemHelper();
            if (item != null) {
                longitude = item.longitude;
            } else {
                longitude = null;
            }
            kotlin.jvm.internal.Intrinsics.checkNotNull(longitude);
            LatLng position = LatLng.from(latitude, longitude.doubleValue());
            item = mapImpl.getItemHelper();
            zoomLevel = null;
            if (item != null) {
                zoomLevel = item.zoomLevel;
            }
            // checkNotNull throws when the stored position has a null zoom level. The int cast
            // then truncates, so a zoom of 15.7 becomes 15.
            kotlin.jvm.internal.Intrinsics.checkNotNull(zoomLevel);
            kakaoMap.moveCamera(CameraUpdateFactory.newCenterPosition(position, (int) zoomLevel.floatValue()));
        }
        // The cast requires the fragment's presenter to be a KakaoMapPresenter, which
        // RetainedMapFragmentProvider supplies. Any other type throws ClassCastException here,
        // after the camera has moved but before the map is shown.
        presenter = (KakaoMapPresenter) mapImpl.getPresenter();
        presenter.map = kakaoMap;
        args = new Bundle();
        args.putString("key_map_id", mapImpl.getMode());
        mapImpl.getParentFragmentManager().setFragmentResult("key_map_ready", args);
        kakaoMap.setVisible(true);

    }
}
