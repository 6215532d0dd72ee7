package com.kakao.vectormap.shape;

/** Stand-in for the Kakao map SDK (com.kakao.vectormap, not served by a public registry), with only the members the app
 * calls. The SDK is a map renderer; this one renders nothing: the look of a polygon: its fill colour. */
public final class PolygonStyles {
    public final int color;

    private PolygonStyles(int color) {
        this.color = color;
    }

    public static PolygonStyles from(int color) {
        return new PolygonStyles(color);
    }
}
