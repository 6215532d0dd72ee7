package com.kakao.vectormap;

/** Stand-in for the Kakao map SDK (com.kakao.vectormap, not served by a public registry), with only the members the app
 * calls. The SDK is a map renderer; this one renders nothing: the map view's life-cycle events. */
public abstract class MapLifeCycleCallback {
    public void onMapResumed() {
    }

    public void onMapPaused() {
    }

    public abstract void onMapDestroy();

    public abstract void onMapError(Exception exception);
}
