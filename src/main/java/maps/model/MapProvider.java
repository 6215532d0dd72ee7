/*
 * Lets callers check readiness and obtain the map's fragment, controller and callbacks.
 */
package maps.model;

import callbacks.MapCallbacks;

import androidx.fragment.app.Fragment;

public interface MapProvider {
    boolean isReady();
    Fragment getFragment();
    MapController getDelegate();
    MapCallbacks getProjection();
}
