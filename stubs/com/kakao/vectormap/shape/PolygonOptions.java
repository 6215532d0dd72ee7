package com.kakao.vectormap.shape;

/** Stand-in for the Kakao map SDK (com.kakao.vectormap, not served by a public registry), with only the members the app
 * calls. The SDK is a map renderer; this one renders nothing: what a polygon is made with: its outline and styles. */
public final class PolygonOptions {
    private final DotPoints points;
    private PolygonStylesSet stylesSet;

    private PolygonOptions(DotPoints points) {
        this.points = points;
    }

    public static PolygonOptions from(DotPoints points) {
        return new PolygonOptions(points);
    }

    public PolygonOptions setStylesSet(PolygonStylesSet stylesSet) {
        this.stylesSet = stylesSet;
        return this;
    }

    public DotPoints getPoints() {
        return points;
    }

    public PolygonStylesSet getStylesSet() {
        return stylesSet;
    }
}
