package app.map2;

import com.google.android.gms.maps.GoogleMap;

/**
 * Pairs a MapFragment2 with its GoogleMap; both are stored as given.
 */
public final class MapCallbackState {

    public final MapFragment2 controller;
    public final GoogleMap callback;

    public MapCallbackState(MapFragment2 controller, GoogleMap callback) {
        this.controller = controller;
        this.callback = callback;
    }
}
