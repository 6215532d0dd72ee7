package callbacks

import maps.model.CameraPosition2
import maps.model.MapMarker

/**
 * The events one map (a maps.model.MapProvider) reports to the screen that shows it. The screen's
 * view model sets the handlers; the map fragment built by the provider (a BaseMapFragment, Google or
 * Kakao) calls them. A handler left unset does nothing.
 *
 * [id] tells the holders apart in logs; both map providers create theirs with 6.
 */
class MapCallbacks(val id: Int) {
    /** The camera came to rest (after a gesture or an animation). */
    var onCameraIdle: (CameraPosition2) -> Unit = {}

    /** The camera moves (each frame of a gesture). */
    var onCameraMove: (CameraPosition2) -> Unit = {}

    /** The zoom level changed. */
    var onCameraChange: (CameraPosition2) -> Unit = {}

    /** A tap on the map outside any marker, at that position. */
    var onMapClick: (CameraPosition2) -> Unit = {}

    /** The finger left the map after a touch, at that position. */
    var onTouchRelease: (CameraPosition2) -> Unit = {}

    /** A tap on a marker (not the current-location marker). */
    var onMarkerClick: (MapMarker) -> Unit = {}

    /** A place (point of interest) on the map was picked. */
    var onPlaceSelected: (CameraPosition2) -> Unit = {}
}
