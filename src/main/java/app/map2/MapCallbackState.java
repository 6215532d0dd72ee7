package app.map2;

import dispatch.Dispatcher;

/**
 * Pairs a MapFragment2 with a Dispatcher; both are stored as given.
 */
public final class MapCallbackState {

    public final MapFragment2 controller;
    public final Dispatcher callback;

    public MapCallbackState(MapFragment2 controller, Dispatcher callback) {
        this.controller = controller;
        this.callback = callback;
    }
}
