package app.map2;

/**
 * Wraps a single GoogleMapFragment reference, which the constructor only stores.
 */
public final class MapPresenterRef {

    public final GoogleMapFragment controller;

    public MapPresenterRef(GoogleMapFragment controller) {
        this.controller = controller;
    }
}
