/*
 * Turns seek bar movement into a search distance and a matching map zoom for the map search
 * fragment. While the user drags, each progress value is mapped to meters. The current place's
 * camera position is then recomputed for that distance, the map is fitted and the distance label
 * is refreshed. When the drag ends, the place is set again with its radius clamped to 150–5000 and
 * rounded to an int. Progress changes that the user did not make are only logged.
 */
package app.find.search;

import android.widget.SeekBar;

import app.log.Logger2;
import maps.model.CameraPosition2;

import com.samsung.android.app.find.ui.main.detail.placesearch.MapSearchFragment;

public final class MapSearchSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final MapSearchFragment fragment;

    public MapSearchSeekBarListener(MapSearchFragment mapSearchFragment) {
        this.fragment = mapSearchFragment;
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        Logger2 logger2 = Logger2.INSTANCE;
        Logger2.logDebug("MapSearchFragment", "onProgressChanged", progress + " fromUser: " + fromUser);
        // Programmatic changes, including the setProgress call below, arrive with fromUser false
        // and skip the update, so they cannot loop.
        if (fromUser) {
            // Fine steps of 2 up to 1000, coarse steps of 20 above
            int i = progress <= 425 ? (progress * 2) + 150 : ((progress - 425) * 20) + 1000;
            // For example, progress 0 gives 150 m, 425 gives 1000 m and 426 gives 1020 m.
            MapSearchFragment mapSearchFragment = this.fragment;
            PlaceSearchResult placeState = mapSearchFragment.getMapViewModel().getPlaceState().getValue();
            if (placeState != null) {
                // Zoom level at which the distance fits the map, from meters per pixel at this latitude
                placeState.lastPosition = new CameraPosition2(placeState.latitude, placeState.longitude, (float) (Math.log((Math.cos((3.141592653589793d * placeState.latitude) / 180) * 156543.03392d) / (i / 95.0d)) / Math.log(2.0d)));
                // A null place state skips the camera and map update, but the bar and label below
                // still change.
                mapSearchFragment.getMapViewModel().fitMap(placeState.latitude, placeState.longitude, i);
            }
            mapSearchFragment.getBinding().volumeBar.setProgress(progress);
            mapSearchFragment.updateDistanceLabel(i);
        }
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public void onStartTrackingTouch(SeekBar seekBar) {
        // The map's callbacks (callbacks.MapCallbacks) carry no touch handler to swap while dragging.
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public void onStopTrackingTouch(SeekBar seekBar) {
        MapSearchFragment mapSearchFragment = this.fragment;
        PlaceSearchResult placeState = mapSearchFragment.getMapViewModel().getPlaceState().getValue();
        if (placeState != null) {
            MapSearchViewModel placeSearchViewModel = mapSearchFragment.getMapViewModel();
            double latitude = placeState.latitude;
            double longitude = placeState.longitude;
            double radius = placeState.getRadius();
            // Clamping example: a radius of 6200 becomes 5000, and 120 becomes 150, before
            // roundToInt.
            if (radius > 5000.0d) {
                radius = 5000.0d;
            } else if (radius < 150.0d) {
                radius = 150.0d;
            }
            placeSearchViewModel.setPlaceAt(latitude, longitude, kotlin.math.MathKt.roundToInt(radius), placeState.placeName, false);
        }
    }
}
