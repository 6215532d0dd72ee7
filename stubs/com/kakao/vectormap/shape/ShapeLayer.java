package com.kakao.vectormap.shape;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the Kakao map SDK (com.kakao.vectormap, not served by a public registry), with only the members the app
 * calls. The SDK is a map renderer; this one renders nothing: the layer that holds a map's shapes. */
public final class ShapeLayer {
    private final List<Polygon> polygons = new ArrayList<>();

    public Polygon addPolygon(PolygonOptions options) {
        Polygon polygon = new Polygon(this, options);
        polygons.add(polygon);
        return polygon;
    }

    public void remove(Polygon polygon) {
        polygons.remove(polygon);
    }

    public void removeAll() {
        polygons.clear();
    }

    public int getPolygonCount() {
        return polygons.size();
    }
}
