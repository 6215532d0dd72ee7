/*
 * Supplies Google map fragments for one map id and start position. Each getFragment call creates a
 * new GoogleMapFragment but hands it the same presenter and MapCallbacks. As a result, getDelegate
 * and getProjection return the objects that every fragment from this provider shares.
 */
package app.map2;

import androidx.fragment.app.Fragment;

import callbacks.MapCallbacks;

import maps.model.CameraPosition2;
import maps.model.MapController;
import maps.model.MapProvider;

/**
 * Provider that builds GoogleMapFragment with a GoogleMapPresenter; isReady always reports false,
 * unlike RetainedMapFragmentProvider.
 */
public final class MapFragmentProvider implements MapProvider {

    public final String mapId;
    public final CameraPosition2 mapPosition;
    /**
     * Created once per provider in the constructor; every fragment built by getFragment receives
     * this same presenter instance.
     */
    public final GoogleMapPresenter stateContainer;
    public final MapCallbacks stateHolder;

    public MapFragmentProvider(String mapId, CameraPosition2 mapPosition) {
        this.mapId = mapId;
        this.mapPosition = mapPosition;
        stateContainer = new GoogleMapPresenter();
        stateHolder = new MapCallbacks(6);
    }

    @Override
    public boolean isReady() {
        return false;
    }

    @Override
    public MapCallbacks getProjection() {
        return stateHolder;
    }

    @Override
    public MapController getDelegate() {
        return stateContainer;
    }

    @Override
    public Fragment getFragment() {
        GoogleMapFragment fragment = new GoogleMapFragment();
        fragment.setPresenter(stateContainer);
        fragment.setEvent(stateHolder);
        fragment.setItemHelper(mapPosition);
        fragment.setMode(mapId);

        return fragment;
    }
}
