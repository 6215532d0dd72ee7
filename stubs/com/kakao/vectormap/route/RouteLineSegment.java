package com.kakao.vectormap.route;

import com.kakao.vectormap.LatLng;

/** Stand-in for the Kakao map SDK (com.kakao.vectormap, not served by a public registry), with only the members the app
 * calls. The SDK is a map renderer; this one renders nothing: one stretch of a route line: its points and look. */
public final class RouteLineSegment {
    private final LatLng[] points;
    private RouteLineStyles styles;

    private RouteLineSegment(LatLng[] points) {
        this.points = points;
    }

    public static RouteLineSegment from(LatLng[] points) {
        return new RouteLineSegment(points.clone());
    }

    public RouteLineSegment setStyles(RouteLineStyles styles) {
        this.styles = styles;
        return this;
    }

    public LatLng[] getPoints() {
        return points;
    }

    public RouteLineStyles getStyles() {
        return styles;
    }
}
