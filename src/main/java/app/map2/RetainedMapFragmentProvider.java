/*
 * Supplies Kakao map fragments for one map id and start position. Every fragment shares the one
 * presenter and the one MapCallbacks that the provider holds.
 */
package app.map2;

import androidx.fragment.app.Fragment;

import callbacks.MapCallbacks;

import maps.model.CameraPosition2;
import maps.model.MapController;
import maps.model.MapProvider;

/**
 * Kakao-backed provider. It builds KakaoMapFragment with a KakaoMapPresenter, the type
 * MapErrorCallback casts getPresenter() to.
 */
public final class RetainedMapFragmentProvider implements MapProvider {

    public final String mapId;
    public final CameraPosition2 mapPosition;
    public final KakaoMapPresenter stateContainer;
    public final MapCallbacks stateHolder;
    /**
     * Never changes, so isReady always returns true.
     */
    public final boolean retained = true;

    public RetainedMapFragmentProvider(String mapId, CameraPosition2 mapPosition) {

        this.mapId = mapId;
        this.mapPosition = mapPosition;
        stateContainer = new KakaoMapPresenter();
        stateHolder = new MapCallbacks(6);
    }

    @Override
    public boolean isReady() {
        return retained;
    }

    @Override
    public MapCallbacks getProjection() {
        return stateHolder;
    }

    @Override
    public MapController getDelegate() {
        return stateContainer;
    }

    /**
     * Each call builds a new fragment around the shared presenter. When that fragment's map is
     * ready, MapErrorCallback stores the KakaoMap in the fragment's presenter, which is the object
     * getDelegate returns.
     */
    @Override
    public Fragment getFragment() {
        KakaoMapFragment fragment = new KakaoMapFragment();
        fragment.setPresenter(stateContainer);
        fragment.setEvent(stateHolder);
        fragment.setItemHelper(mapPosition);
        fragment.setMode(mapId);

        return fragment;
    }
}
