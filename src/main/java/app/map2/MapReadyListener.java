package app.map2;

import android.view.View;

/**
 * Holds a view together with the MapFragment2 it belongs to; it only stores them.
 */
public final class MapReadyListener {

    public final View view;
    public final MapFragment2 controller;

    public MapReadyListener(View view, MapFragment2 controller) {
        this.view = view;
        this.controller = controller;
    }

}
