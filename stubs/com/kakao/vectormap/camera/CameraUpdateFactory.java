package com.kakao.vectormap.camera;

import com.kakao.vectormap.LatLng;

/**
 * Stand-in for the Kakao map SDK (com.kakao.vectormap, not served by a public registry), with only the members the app
 * calls. The SDK is a map renderer; this one renders nothing: builds camera changes. With no drawn surface, fitting points centres the camera on their
 * bounds and keeps the zoom level.
 */
public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate newCenterPosition(LatLng position) {
        return new CameraUpdate(position, null);
    }

    public static CameraUpdate newCenterPosition(LatLng position, int zoomLevel) {
        return new CameraUpdate(position, zoomLevel);
    }

    public static CameraUpdate zoomTo(int zoomLevel) {
        return new CameraUpdate(null, zoomLevel);
    }

    public static CameraUpdate fitMapPoints(LatLng[] points, int padding) {
        if (points == null || points.length == 0) {
            return new CameraUpdate(null, null);
        }
        double minLat = Double.MAX_VALUE, maxLat = -Double.MAX_VALUE, minLng = Double.MAX_VALUE, maxLng = -Double.MAX_VALUE;
        for (LatLng p : points) {
            minLat = Math.min(minLat, p.latitude);
            maxLat = Math.max(maxLat, p.latitude);
            minLng = Math.min(minLng, p.longitude);
            maxLng = Math.max(maxLng, p.longitude);
        }
        return new CameraUpdate(LatLng.from((minLat + maxLat) / 2, (minLng + maxLng) / 2), null);
    }
}
