package app.map2;

import com.google.android.gms.maps.GoogleMap;

/**
 * Pairs a GoogleMapFragment with its GoogleMap; both are stored as given.
 */
public final class MapCallbackState {

    public final GoogleMapFragment controller;
    public final GoogleMap callback;

    public MapCallbackState(GoogleMapFragment controller, GoogleMap callback) {
        this.controller = controller;
        this.callback = callback;
    }
}
