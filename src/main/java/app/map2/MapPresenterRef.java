package app.map2;

/**
 * Wraps a single MapFragment2 reference, which the constructor only stores.
 */
public final class MapPresenterRef {

    public final MapFragment2 controller;

    public MapPresenterRef(MapFragment2 controller) {
        this.controller = controller;
    }
}
