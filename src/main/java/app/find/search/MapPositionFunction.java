/*
 * Function object the map search fragment uses for camera positions, with a selector fixed at
 * construction choosing one of two jobs. Selector 0 stores the camera position on the current
 * place state, with a zoom level recomputed from the map width spanned by the divider view. Any
 * other selector moves the selected place to the camera's center through the map view model. Both
 * read the current place state from the fragment's map view model and return Unit.
 */
package app.find.search;

import android.graphics.Point;
import android.view.View;

import maps.model.CameraPosition2;
import maps.model.MapController;

import com.samsung.android.app.find.ui.main.detail.placesearch.MapSearchFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class MapPositionFunction implements Function1 {
    public final MapSearchFragment fragment;
    public final int switching_field;

    public MapPositionFunction(MapSearchFragment mapSearchFragment, int i) {
        this.switching_field = i;
        this.fragment = mapSearchFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.switching_field;
        Unit unit = Unit.INSTANCE;
        MapSearchFragment mapSearchFragment = this.fragment;
        switch (i) {
            case 0:
                CameraPosition2 cameraPosition2 = (CameraPosition2) obj;
                Intrinsics.checkNotNullParameter(cameraPosition2, "mapPosition");
                PlaceSearchResult placeState = mapSearchFragment.getMapViewModel().getPlaceState().getValue();
                // Nothing is stored when there is no current place state.
                if (placeState != null) {
                    View mapContainer = mapSearchFragment.getBinding().dividerView;
                    MapSearchViewModel placeSearchViewModel = mapSearchFragment.getMapViewModel();
                    int left = mapContainer.getLeft();
                    int right = mapContainer.getRight();
                    int top = mapContainer.getTop();
                    int bottom = mapContainer.getBottom();
                    // Starts as the camera's own zoom, which is kept when the position state is
                    // null or not ready.
                    float f = cameraPosition2.zoomLevel;
                    MapController mapPresenter = placeSearchViewModel.getMapPresenter();
                    // With no map presenter, the zoom falls back to 17.
                    if (mapPresenter != null) {
                        if (placeSearchViewModel.getPositionState().getValue() != null && placeSearchViewModel.getPositionState().getValue().isReady()) {
                            // Both edge points sit at the vertical middle of the divider view, so
                            // the measured span is its horizontal width in map coordinates.
                            int centerY = (top + bottom) / 2;
                            CameraPosition2 leftPosition = mapPresenter.getPositionForPoint(new Point(left, centerY));
                            CameraPosition2 rightPosition = mapPresenter.getPositionForPoint(new Point(right, centerY));
                            // If either edge point cannot be turned into a map position, the zoom
                            // falls back to 17.
                            if (rightPosition != null && leftPosition != null) {
                                double rightLatitude = rightPosition.latitude;
                                double leftLatitude = leftPosition.latitude;
                                double leftLongitude = leftPosition.longitude;
                                double rightLongitude = rightPosition.longitude;
                                // Worked example: edges 1,900 m apart at latitude 0 give halfWidth
                                // 950. Then cos(0) × 156543.03392 / (950 / 95) = 15654.3, whose
                                // base-2 log is about 13.93, so that becomes the zoom. The
                                // distance is truncated to whole meters before halving, so 1901.7
                                // m gives 950.5.
                                double latitudeDelta = Math.toRadians(rightLatitude - leftLatitude);
                                double longitudeDelta = Math.toRadians(rightLongitude - leftLongitude);
                                double two = 2;
                                double latitudeTerm = Math.pow(Math.sin(latitudeDelta / two), 2.0);
                                double longitudeTerm = Math.pow(Math.sin(longitudeDelta / two), 2.0);
                                double scaledLongitudeTerm = Math.cos(Math.toRadians(leftLatitude)) * longitudeTerm;
                                // haversine distance between both edges in whole meters, halved
                                double halfWidth = (int) (Math.asin(Math.sqrt(Math.cos(Math.toRadians(rightLatitude)) * scaledLongitudeTerm + latitudeTerm))
                                        * two * 6.3728E06) / two;
                                // zoom level at which that distance spans 95 pixels
                                f = (float) (Math.log(Math.cos((leftLatitude + rightLatitude) / two * 3.141592653589793 / 180)
                                        * 156543.03392 / (halfWidth / 95)) / Math.log(2.0));
                            } else {
                                f = 17.0f;
                            }
                        }
                    } else {
                        f = 17.0f;
                    }
                    // Stores on the place state the result of CameraPosition2.withZoom for this
                    // camera position and the computed zoom f.
                    placeState.lastPosition = CameraPosition2.withZoom(cameraPosition2, f);
                }
                return unit;
            default:
                CameraPosition2 cameraPosition22 = (CameraPosition2) obj;
                Intrinsics.checkNotNullParameter(cameraPosition22, "it");
                MapSearchViewModel placeSearchViewModel2 = mapSearchFragment.getMapViewModel();
                double latitude = cameraPosition22.latitude;
                double longitude = cameraPosition22.longitude;
                PlaceSearchResult placeState2 = mapSearchFragment.getMapViewModel().getPlaceState().getValue();
                // Uses the current place radius, or 150 when there is no place state, with an
                // empty name and false as the last argument.
                placeSearchViewModel2.setPlaceAt(latitude, longitude, placeState2 != null ? placeState2.radius : 150, "", false);
                return unit;
        }
    }
}
