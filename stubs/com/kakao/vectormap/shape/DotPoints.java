package com.kakao.vectormap.shape;

import com.kakao.vectormap.LatLng;

/** Stand-in for the Kakao map SDK (com.kakao.vectormap, not served by a public registry), with only the members the app
 * calls. The SDK is a map renderer; this one renders nothing: the outline of a shape; a circle is kept as its centre and radius in metres. */
public final class DotPoints {
    public final LatLng center;
    public final float radius;

    private DotPoints(LatLng center, float radius) {
        this.center = center;
        this.radius = radius;
    }

    public static DotPoints fromCircle(LatLng center, float radius) {
        return new DotPoints(center, radius);
    }
}
