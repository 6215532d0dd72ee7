package com.kakao.vectormap.shape;

/** Stand-in for the Kakao map SDK (com.kakao.vectormap, not served by a public registry), with only the members the app
 * calls. The SDK is a map renderer; this one renders nothing: a map's shape layer. */
public final class ShapeManager {
    private final ShapeLayer layer = new ShapeLayer();

    public ShapeLayer getLayer() {
        return layer;
    }
}
