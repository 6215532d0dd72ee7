/*
 * Contract a map back end fulfils for camera control, marker management, tile insertion and
 * screen-to-map lookup, so callers can drive a map without knowing how it renders.
 */
package maps.model;

import android.graphics.Bitmap;
import android.graphics.Point;

import java.util.ArrayList;
import java.util.List;

public interface MapController {

    void setCameraPosition(double lat, double lng, float zoom);

    void moveCamera(double lat, double lng, float zoom, boolean animate);

    float getMinZoomLevel();

    float getMaxZoomLevel();

    boolean applyZoom(float delta);

    void setPadding(int left, int top, int right, int bottom);

    void clear();

    void clearMarkers();

    void refresh();

    /**
     * The List and ArrayList parameters are raw, so element types are not checked at compile time.
     */
    void updateLayer(int layer, List markers);

    void addMarker(MapMarker marker);

    void addMarkers(ArrayList markers);

    void updateMarker(MapMarker marker);

    void removeMarkers(List markers);

    void removeMarkerById(long id);

    void hideMarker(MapMarker marker);

    void selectMarker(MapMarker marker);

    void animateMarker(MapMarker marker, float target, int duration, int flags);

    void addTile(long tileId, List markers, Bitmap tileBitmap);

    /**
     * A screen point comes back as a CameraPosition2, a latitude, longitude and zoom triple.
     */
    CameraPosition2 getPositionForPoint(Point point);
}
