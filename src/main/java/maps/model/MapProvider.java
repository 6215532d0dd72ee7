package maps.model;

import callbacks.MapCallbacks;

import androidx.fragment.app.z_2;

/**
 * Bundles the map fragment with its controller and callbacks.
 */
public interface MapProvider {
    boolean isReady();
    z_2 getFragment();
    MapController getDelegate();
    MapCallbacks getProjection();
}
