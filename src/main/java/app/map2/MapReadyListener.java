package app.map2;

import android.view.View;

/**
 * Holds a view together with the GoogleMapFragment it belongs to; it only stores them.
 */
public final class MapReadyListener {

    public final View view;
    public final GoogleMapFragment controller;

    public MapReadyListener(View view, GoogleMapFragment controller) {
        this.view = view;
        this.controller = controller;
    }

}
