package com.kakao.vectormap.route;

/** Stand-in for the Kakao map SDK (com.kakao.vectormap, not served by a public registry), with only the members the app
 * calls. The SDK is a map renderer; this one renders nothing: a route line on a route line layer. */
public final class RouteLine {
    private final RouteLineLayer layer;
    public final RouteLineOptions options;

    RouteLine(RouteLineLayer layer, RouteLineOptions options) {
        this.layer = layer;
        this.options = options;
    }

    /** Takes the line off its layer. */
    public void remove() {
        layer.remove(this);
    }
}
