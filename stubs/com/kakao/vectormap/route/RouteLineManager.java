package com.kakao.vectormap.route;

/** Stand-in for the Kakao map SDK (com.kakao.vectormap, not served by a public registry), with only the members the app
 * calls. The SDK is a map renderer; this one renders nothing: a map's route line layer. */
public final class RouteLineManager {
    private final RouteLineLayer layer = new RouteLineLayer();

    public RouteLineLayer getLayer() {
        return layer;
    }
}
