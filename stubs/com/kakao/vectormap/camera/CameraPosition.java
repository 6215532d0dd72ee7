package com.kakao.vectormap.camera;

import com.kakao.vectormap.LatLng;

/** Stand-in for the Kakao map SDK (com.kakao.vectormap, not served by a public registry), with only the members the app
 * calls. The SDK is a map renderer; this one renders nothing: where the camera is (centre and zoom level). */
public final class CameraPosition {
    private final LatLng position;
    private final int zoomLevel;

    public CameraPosition(LatLng position, int zoomLevel) {
        this.position = position;
        this.zoomLevel = zoomLevel;
    }

    public LatLng getPosition() {
        return position;
    }

    public int getZoomLevel() {
        return zoomLevel;
    }
}
