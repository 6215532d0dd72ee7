package com.kakao.vectormap.camera;

import com.kakao.vectormap.LatLng;

/**
 * Stand-in for the Kakao map SDK (com.kakao.vectormap, not served by a public registry), with only the members the app
 * calls. The SDK is a map renderer; this one renders nothing: a camera change (a new centre, a zoom level, or both; null keeps the current one).
 */
public final class CameraUpdate {
    public final LatLng position;
    public final Integer zoomLevel;

    CameraUpdate(LatLng position, Integer zoomLevel) {
        this.position = position;
        this.zoomLevel = zoomLevel;
    }
}
