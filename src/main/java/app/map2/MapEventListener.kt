/*
 * Turns Kakao map callbacks into calls on the fragment's event handler and on its presenter.
 * Camera start and end events are passed on as CameraPosition2 values. Gestures of type Unknown
 * send no move or change event, but every move end still resets the requested zoom and calls
 * onPlaceSelected. For a label click, the tapped marker is found again from
 * fragment.lastTouchPoint, and the result is then chosen by the marker's tag. Label clicks and map
 * clicks both remove the presenter's search labels first, when there are any, and in that case do
 * nothing else.
 */
package app.map2

import android.graphics.PointF
import app.map4.BaseMapFragment
import com.kakao.vectormap.GestureType
import com.kakao.vectormap.KakaoMap
import com.kakao.vectormap.LatLng
import com.kakao.vectormap.Poi
import com.kakao.vectormap.camera.CameraPosition
import com.kakao.vectormap.label.Label
import com.kakao.vectormap.label.LabelLayer
import maps.model.CameraPosition2
import maps.model.MapMarker

class MapEventListener(val fragment: KakaoMapFragment) : KakaoMap.OnLabelClickListener, KakaoMap.OnMapClickListener, KakaoMap.OnCameraMoveStartListener, KakaoMap.OnCameraMoveEndListener {

    override fun onCameraMoveStart(map: KakaoMap, gestureType: GestureType) {
        // onCameraMove is sent only for gestures that are not Unknown.
        if (gestureType != GestureType.Unknown) {
            val camera = map.cameraPosition
            fragment.event.onCameraMove(CameraPosition2(camera.position.latitude, camera.position.longitude, camera.zoomLevel.toFloat()))
        }
    }

    override fun onCameraMoveEnd(
        kakaoMap: KakaoMap,
        cameraPosition: CameraPosition,
        gestureType: GestureType
    ) {
        val mapPresenterImpl: KakaoMapPresenter = fragment.presenter as KakaoMapPresenter
        // The reset runs on every move end, before the gesture check.
        mapPresenterImpl.resetRequestedZoom()
        if (gestureType != GestureType.Unknown) {
            // This event uses the map's live zoom level, while the onPlaceSelected call below uses
            // the zoom stored in cameraPosition.
            fragment.event.onCameraChange(CameraPosition2(cameraPosition.getPosition().latitude, cameraPosition.getPosition().longitude, kakaoMap.zoomLevel.toFloat()))
        }

        val target = cameraPosition.getPosition()
        val zoom = cameraPosition.zoomLevel.toFloat()
        val newPosition = CameraPosition2(target.latitude, target.longitude, zoom)
        // Runs for every move end, including moves with an Unknown gesture.
        fragment.onPlaceSelected(newPosition)
    }

    override fun onLabelClicked(map: KakaoMap?, layer: LabelLayer?, label: Label?): Boolean {
        val touchPoint = fragment.lastTouchPoint
        val cameraPreview = fragment.presenter as KakaoMapPresenter
        // The map is fetched only when a touch point was recorded, so position stays null when
        // there is no touch.
        val kakaoMap = if (touchPoint != null) cameraPreview.getMap() else null

        var position = if (touchPoint != null && kakaoMap != null) {
            kakaoMap.fromScreenPoint(touchPoint.x, touchPoint.y)
        } else {
            null
        }

        // Prefer a marker whose tap area contains the last touch point over the reported label
        var position2 = label
        if (position != null) {
            val cameraPreview2 = cameraPreview.getMap()
            if (cameraPreview2 != null) {
                // The touch goes from screen to map coordinates and back again, giving a screen
                // point that can be compared with each marker's screen point.
                val point = cameraPreview2.toScreenPoint(position)
                if (point != null) {
                    // Candidates are checked in this order: history markers, then the cached,
                    // search and selected labels. The first one that hits wins.
                    val labels = ArrayList<Label>()
                    labels.addAll(cameraPreview.historyMarkersList)
                    cameraPreview.cachedLabel?.let {
                        labels.add(it)
                    }
                    cameraPreview.searchLabel?.let {
                        labels.add(it)
                    }
                    cameraPreview.selectedLabel?.let {
                        labels.add(it)
                    }
                    val mapLabels = ArrayList(labels)
                    // Labels whose tag is not a MapMarker are never candidates.
                    val poiMarkers = mapLabels.filter { it.tag is MapMarker }
                    for (next in poiMarkers) {
                        // The hit box is the width and height of the marker's current icon.
                        val markerSize = (next.getTag() as MapMarker).getCurrentIcon()
                        val width = markerSize.getWidth()
                        val height = markerSize.getHeight()
                        val kakaoMap2 = cameraPreview.getMap()
                        val screenPoint = kakaoMap2?.toScreenPoint(next.getPosition())
                        val position3 = (next.getTag() as MapMarker).tag
                        if (BaseMapFragment.isTapOnTag(point, width, height, screenPoint, position3)) {
                            position2 = next
                            break
                        }
                    }
                }
            }
        }

        // If no candidate hits, the label reported by the map is used.
        val mapMarker = position2?.getTag() as MapMarker?
        if (mapMarker?.tag == "tag_poi_name") {
            // The zoom falls back to -1 when the presenter has no map.
            fragment.event.onPlaceSelected(CameraPosition2(mapMarker.lat, mapMarker.lng, (cameraPreview.getMap()?.zoomLevel ?: -1).toFloat()))
        } else if (mapMarker?.tag != "tag_poi") {
            if (cameraPreview.searchLabel != null) {
                cameraPreview.clearSearchLabels()
            } else if (mapMarker != null) {
                fragment.onLocationEvent(mapMarker)
            }
        }
        // The click is always marked as handled.
        return true
    }

    override fun onMapClicked(kakaoMap: KakaoMap, latLng: LatLng, point: PointF, poi: Poi) {
        val cameraPreview = fragment.presenter as KakaoMapPresenter
        // A map click while search labels are shown only removes them; onMapClick is sent when
        // there is no search label.
        if (cameraPreview.searchLabel != null) {
            cameraPreview.clearSearchLabels()
        } else {
            val cameraPosition = CameraPosition2(latLng.latitude, latLng.longitude, kakaoMap.zoomLevel.toFloat())
            fragment.event.onMapClick(cameraPosition)
        }
    }

}
