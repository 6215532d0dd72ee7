package com.kakao.vectormap.route;

/** Stand-in for the Kakao map SDK (com.kakao.vectormap, not served by a public registry), with only the members the app
 * calls. The SDK is a map renderer; this one renders nothing: the looks of a route line segment, one per zoom range. */
public final class RouteLineStyles {
    private final RouteLineStyle[] styles;

    private RouteLineStyles(RouteLineStyle[] styles) {
        this.styles = styles;
    }

    public static RouteLineStyles from(RouteLineStyle... styles) {
        return new RouteLineStyles(styles.clone());
    }

    public RouteLineStyle[] getStyles() {
        return styles;
    }
}
