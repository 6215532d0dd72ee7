package com.kakao.vectormap.route;

/** Stand-in for the Kakao map SDK (com.kakao.vectormap, not served by a public registry), with only the members the app
 * calls. The SDK is a map renderer; this one renders nothing: a pattern image (drawable resource) repeated along a route line at a distance. */
public final class RouteLinePattern {
    public final int resId;
    public final float distance;

    private RouteLinePattern(int resId, float distance) {
        this.resId = resId;
        this.distance = distance;
    }

    public static RouteLinePattern from(int resId, float distance) {
        return new RouteLinePattern(resId, distance);
    }
}
