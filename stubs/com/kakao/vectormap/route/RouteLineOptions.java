package com.kakao.vectormap.route;

/** Stand-in for the Kakao map SDK (com.kakao.vectormap, not served by a public registry), with only the members the app
 * calls. The SDK is a map renderer; this one renders nothing: what a route line is made with: its segments and their style set. */
public final class RouteLineOptions {
    private final RouteLineSegment[] segments;
    private RouteLineStylesSet stylesSet;

    private RouteLineOptions(RouteLineSegment[] segments) {
        this.segments = segments;
    }

    public static RouteLineOptions from(RouteLineSegment... segments) {
        return new RouteLineOptions(segments.clone());
    }

    public RouteLineOptions setStylesSet(RouteLineStylesSet stylesSet) {
        this.stylesSet = stylesSet;
        return this;
    }

    public RouteLineSegment[] getSegments() {
        return segments;
    }

    public RouteLineStylesSet getStylesSet() {
        return stylesSet;
    }
}
