package com.kakao.vectormap.shape;

/** Stand-in for the Kakao map SDK (com.kakao.vectormap, not served by a public registry), with only the members the app
 * calls. The SDK is a map renderer; this one renders nothing: a polygon on a shape layer. */
public final class Polygon {
    private final ShapeLayer layer;
    public final PolygonOptions options;

    Polygon(ShapeLayer layer, PolygonOptions options) {
        this.layer = layer;
        this.options = options;
    }

    /** Takes the polygon off its layer. */
    public void remove() {
        layer.remove(this);
    }
}
