/*
 * Receives Kakao map lifecycle events for one KakaoMapFragment and logs each of them under the
 * fragment's mode.
 */
package app.map2;

import android.os.Bundle;

import app.log.Logger2;

import com.kakao.vectormap.MapLifeCycleCallback;

public final class MapReadyCallback extends MapLifeCycleCallback {

    public final KakaoMapFragment mapImpl;

    public MapReadyCallback(KakaoMapFragment mapImpl) {
        this.mapImpl = mapImpl;
    }

    @Override
    public void onMapDestroy() {
        Logger2.logInfo("KakaoMapImpl", "onMapDestroy", mapImpl.getMode());
    }

    @Override
    public void onMapError(Exception exception) {
        // Besides logging, an error posts a "key_map_error" fragment result on the parent fragment
        // manager, with the mode stored as "key_map_id". This is the same key and bundle layout
        // that MapErrorCallback uses for "key_map_ready".
        Logger2.logError("KakaoMapImpl", "onMapError", mapImpl.getMode() + ", " + exception);
        Bundle args = new Bundle();
        args.putString("key_map_id", mapImpl.getMode());
        mapImpl.getParentFragmentManager().setFragmentResult("key_map_error", args);
    }

    @Override
    public void onMapPaused() {
        Logger2.logInfo("KakaoMapImpl", "onMapPaused", mapImpl.getMode());
    }

    @Override
    public void onMapResumed() {
        Logger2.logInfo("KakaoMapImpl", "onMapResumed", mapImpl.getMode());
    }

}
