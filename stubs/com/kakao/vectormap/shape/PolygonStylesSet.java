package com.kakao.vectormap.shape;

/** Stand-in for the Kakao map SDK (com.kakao.vectormap, not served by a public registry), with only the members the app
 * calls. The SDK is a map renderer; this one renders nothing: the looks of a polygon, one per zoom range. */
public final class PolygonStylesSet {
    private final PolygonStyles[] styles;

    private PolygonStylesSet(PolygonStyles[] styles) {
        this.styles = styles;
    }

    public static PolygonStylesSet from(PolygonStyles... styles) {
        return new PolygonStylesSet(styles.clone());
    }

    public PolygonStyles[] getStyles() {
        return styles;
    }
}
