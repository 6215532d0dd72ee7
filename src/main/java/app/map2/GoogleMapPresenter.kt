/*
 * Keeps a GoogleMap's markers, history polyline and camera in step with MapController calls, each
 * override forwarding to one of this presenter's own methods. State shared across methods is the
 * historyMarkers list with historyPolyline, the current-location selectedMarker, and the
 * dotMarker/iconMarker pair. Drawing goes through getMap(), so calls draw nothing while map is
 * null. Z-indexes tell markers apart: 1 for plain history, 1997 for current location, 1998 for
 * focused history, 2001/2002 for the clustering pair. Each marker's tag holds its MapMarker, which
 * later calls cast back.
 */
package app.map2

import android.graphics.Bitmap
import android.graphics.Point
import app.log.Logger2
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.gms.maps.model.StrokeStyle
import com.google.android.gms.maps.model.StyleSpan
import com.google.android.gms.maps.model.TextureStyle
import maps.model.CameraPosition2
import maps.model.MapController
import maps.model.MapMarker

class GoogleMapPresenter : MapController {
    companion object {
        private const val TAG = "GoogleMapPresenter"
    }

    /**
     * Textured line through the history points; setHistoryMarkers sets it only for two or more
     * points, and clearHistory removes it.
     */
    var historyPolyline: Polyline? = null
    /**
     * Markers this presenter owns so clearHistory can remove each from the map; filled by
     * addHistoryMarker and by putMarker for data that is not the current location.
     */
    val historyMarkers = mutableListOf<Marker>()

    var dotMarker: Marker? = null

    var iconMarker: Marker? = null

    /** Draws a label text as a bitmap (GoogleMapFragment sets it while its view lives). */
    var bitmapCache: ((String) -> Bitmap?)? = null

    /**
     * Zoom level used by [showLocation]; -1f means that no zoom level has been set yet
     */
    var zoomLevel: Float = -1f

    /**
     * Current-location marker from putMarker; moveSelectedMarker moves it rather than adding
     * another, and drawRadius drops the reference.
     */
    var selectedMarker: Marker? = null

    /**
     * While null, every getMap() call logs a warning and drawing calls do nothing.
     */
    @JvmField
    var map: GoogleMap? = null

    // MapController, as the view models call it: each operation is this presenter's own below.
    override fun setCameraPosition(lat: Double, lng: Double, zoom: Float) = moveCameraByZoom(lat, lng, zoom)
    override fun moveCamera(lat: Double, lng: Double, zoom: Float, animate: Boolean) = showLocation(lat, lng, zoom, animate)
    /**
     * Ignores the camera; returns true only for values of at least 10, the same threshold
     * showClusteringMarker uses.
     */
    override fun applyZoom(delta: Float): Boolean = isAttachedMarkerVisible(delta)
    override fun clear() = clearHistory()
    override fun clearMarkers() = removeClusteringMarker()
    override fun refresh() = resetClickedMarker()
    override fun updateLayer(layer: Int, markers: List<*>) = setMarkerData(layer, markers)
    override fun addMarker(marker: MapMarker) = showClusteringMarker(marker)
    /**
     * Elements that are not MapMarker are dropped before the list is drawn.
     */
    override fun addMarkers(markers: ArrayList<*>) = setMarkerList(ArrayList(markers.filterIsInstance<MapMarker>()))
    override fun updateMarker(marker: MapMarker) = moveSelectedMarker(marker)
    /**
     * Fits the camera to the list's MapMarker elements; no marker is removed.
     */
    override fun removeMarkers(markers: List<*>) = moveCameraByBounds(markers.filterIsInstance<MapMarker>())
    override fun removeMarkerById(id: Long) = updateHistoryMarker(id)
    override fun hideMarker(marker: MapMarker) = highlightMarker(marker)
    override fun selectMarker(marker: MapMarker) = focusMarker(marker)
    /**
     * Arguments reach drawRadius in order, so target, duration and flags become meters, fillColor
     * and strokeColor.
     */
    override fun animateMarker(marker: MapMarker, target: Float, duration: Int, flags: Int) = drawRadius(marker, target, duration, flags)
    override fun addTile(tileId: Long, markers: List<*>, tileBitmap: Bitmap) = setHistoryMarkers(tileId, markers.filterIsInstance<MapMarker>(), tileBitmap)
    override fun getPositionForPoint(point: Point): CameraPosition2? = toLocation(point)


    /**
     * Replaces any previous dot/label pair; at camera zoom 9.5 only the removal happens, at 12 a
     * dot marker and possibly a label marker are added.
     */
    fun showClusteringMarker(data: MapMarker) {
        val label = data.title

        removeClusteringMarker()
        // Without a map this falls back to getMinZoomLevel, which returns 1f, so nothing is added.
        val zoomLevel: Float = getMap()?.cameraPosition?.zoom ?: getMinZoomLevel()

        // Add marker depending on map zoom level
        if (zoomLevel >= 10f) {
            dotMarker = getMap()?.let {
                val options = MarkerOptions().apply {
                    position(LatLng(data.lat, data.lng))
                    icon(BitmapDescriptorFactory.fromBitmap(data.getCurrentIcon()))
                    if (!data.snippet.isNullOrBlank()) {
                        snippet(data.snippet)
                    }
                }
                it.addMarker(options)?.apply {
                    setTag(data)
                    setZIndex(2001f)
                }
            }

            if (!label.isNullOrBlank() && bitmapCache != null) {
                // When bitmapCache returns null, iconMarker becomes null and only the dot marker
                // remains.
                iconMarker = (bitmapCache?.invoke(label) as Bitmap?)?.let { bitmap ->
                    getMap()?.let {
                        val options = MarkerOptions().apply {
                            position(LatLng(data.lat, data.lng))
                            icon(BitmapDescriptorFactory.fromBitmap(bitmap))
                            if (!data.snippet.isNullOrBlank()) {
                                snippet(data.snippet)
                            }
                        }
                        it.addMarker(options)
                    }?.apply {
                        // The label marker's tag is a POI copy using the label bitmap for both of
                        // its bitmap arguments.
                        setTag(MapMarker.copyAsPoi(data, bitmap, bitmap))
                        setZIndex(2002f)
                    }
                }
            }
        }
    }

    fun removeClusteringMarker() {
        dotMarker?.remove()
        dotMarker = null
        iconMarker?.remove()
        iconMarker = null
    }

    fun setMarkerList(mapMarkerList: ArrayList<MapMarker>) {
        clearHistory()

        // Each marker's zIndex is its position in the reversed list (as the Kakao presenter orders
        // them), so later entries draw above earlier ones; e.g. three markers get 0, 1 and 2.
        mapMarkerList.reversed().forEachIndexed { index, mapMarker ->
            mapMarker.zOrder = index.toLong()
            // putMarker uses zOrder as z-index unless the data is the current location (1997) or
            // focused (1998); e.g. list [A, B, C] reverses to C, B, A, so A gets 2 and draws on
            // top.
            putMarker(mapMarker)
        }
    }

    fun setHistoryMarkers(selectedIndex: Long, markerList: List<MapMarker>, historyBitmap: Bitmap) {
        Logger2.logDebug(TAG, "setHistoryMarkers", ">> HIT <<")
        // Returns before clearing, so existing history stays when the map is missing.
        getMap() ?: return

        clearHistory()

        // With zero or one point no polyline is drawn and historyPolyline stays null from
        // clearHistory.
        if (markerList.size > 1) {
            val polylineOptions = PolylineOptions()
            markerList.map { LatLng(it.lat, it.lng) }.forEach { polylineOptions.add(it) }
            val textureStyle = TextureStyle.newBuilder(BitmapDescriptorFactory.fromBitmap(historyBitmap)).build()
            // A transparent stroke stamped with the bitmap, so only the texture shows along the
            // path.
            polylineOptions.addSpan(StyleSpan(StrokeStyle.transparentColorBuilder().stamp(textureStyle).build()))

            // Add the polyline to the map
            historyPolyline = getMap()?.addPolyline(polylineOptions)
        }

        // The marker whose id equals selectedIndex is added selected (z 1998, alpha 0.9), others
        // at z 1 and alpha 0.5; a null id is never selected.
        markerList.forEach { mapMarker ->
            addHistoryMarker(mapMarker, mapMarker.id?.equals(selectedIndex) ?: false)
        }
    }

    /**
     * With a current-location marker, only its position changes and its icon and tag stay;
     * otherwise putMarker adds a marker, which becomes selectedMarker only for current-location
     * data.
     */
    fun moveSelectedMarker(marker: MapMarker) {
        selectedMarker?.let {
            val latLng = LatLng(marker.lat, marker.lng)
            it.position = latLng
            return
        }

        // considering lack of information on selected marker
        putMarker(marker)
    }

    fun focusMarker(node: MapMarker) {
        moveSelectedMarker(node)
        showLocation(node.lat, node.lng, -1f, true)
        // 1999 lifts it above focused history (1998) but below the clustering pair.
        selectedMarker?.setZIndex(1999f)
    }

    /**
     * Matches the first history marker with exactly equal coordinates, rebuilds it focused with
     * its old zOrder (so putMarker gives 1998), then removes the old one; with no match only the
     * z-index reset below runs.
     */
    fun highlightMarker(node: MapMarker) {
        historyMarkers.firstOrNull {
            Pair((it.tag as MapMarker).lat, (it.tag as MapMarker).lng) == Pair(node.lat, node.lng)
        }?.let {
            historyMarkers.remove(it)
            node.focus = true
            node.zOrder = (it.tag as MapMarker).zOrder
            putMarker(node)
            it.remove()
        }
        // Restores 1997, undoing focusMarker's 1999.
        selectedMarker?.setZIndex(1997f)
    }

    fun isAttachedMarkerVisible(zoom: Float): Boolean {
        return zoom >= 10f
    }

    fun setMarkerData(data: Int, values: List<*>) {
    }

    /**
     * Order matters: the current 1998 marker is rebuilt unselected first, then the marker with a
     * matching id is rebuilt selected, so at most one ends up focused by this call.
     */
    fun updateHistoryMarker(updatedTime: Long) {
        Logger2.logDebug(TAG, "updateHistoryMarker", ">> HIT <<")
        getMap() ?: return

        historyMarkers.let { markers ->
            // Deactivate previous clicked marker
            markers.firstOrNull { it.zIndex == 1998f }?.let {
                markers.remove(it)
                addHistoryMarker(it.tag as MapMarker, isSelected = false)
                it.remove()
            }

            // Activate marker of updated time
            markers.find {
                (it.tag as MapMarker).id?.equals(updatedTime) ?: false
            }?.let {
                markers.remove(it)
                addHistoryMarker(it.tag as MapMarker, isSelected = true)
                it.remove()
            }
        }
    }

    /**
     * Clearing the whole map removes everything, so the list and selectedMarker are reset to
     * match; the circle and marker added here are held by no field.
     */
    fun drawRadius(mapMarker: MapMarker, meters: Float, fillColor: Int, strokeColor: Int) {
        // Clear the map, then draw the radius circle and its marker
        getMap()?.clear()
        historyMarkers.clear()
        selectedMarker = null

        getMap()?.let { googleMap ->
            val options = CircleOptions()
            // The caller's centre, radius and colours over the defaults (stroke width 10).
            options.center(LatLng(mapMarker.lat, mapMarker.lng))
            options.radius(meters.toDouble())
            options.strokeColor(strokeColor)
            options.fillColor(fillColor)
            googleMap.addCircle(options)
        }

        getMap()?.let { googleMap ->
            val options = MarkerOptions()
            options.position(LatLng(mapMarker.lat, mapMarker.lng))
            // Always the focused icon, whatever the marker's focus flag.
            options.icon(BitmapDescriptorFactory.fromBitmap(mapMarker.focusedIcon))
            googleMap.addMarker(options)
        }
    }

    /**
     * The focused history marker is rebuilt with focus false, so its z-index falls back to its
     * zOrder and it moves to the end of historyMarkers.
     */
    fun resetClickedMarker() {
        historyMarkers.find { it.zIndex == 1998f }?.let { historyMarker ->
            (historyMarker.tag as MapMarker).let {
                it.focus = false
                historyMarkers.remove(historyMarker)
                putMarker(it)
            }
            historyMarker.remove()
        }

        selectedMarker?.setZIndex(1997f)
    }

    /**
     * Converts a screen pixel to latitude and longitude; zoom is -1f and the result is null
     * without a map.
     */
    fun toLocation(point: Point): CameraPosition2? {
        return getMap()?.projection?.fromScreenLocation(point)?.let {
            CameraPosition2(it.latitude, it.longitude, -1f)
        }
    }

    /**
     * Example: stored zoomLevel 15 and zoom -1f keeps 15; if nothing was ever stored, -1f stays
     * and newLatLng keeps the camera's current zoom. zoomLevel updates even when the map is null.
     */
    fun showLocation(latitude: Double, longitude: Double, zoom: Float, animate: Boolean) {
        // Keep the previous zoom level when no zoom value is given
        zoomLevel = if (zoom != -1f) zoom else zoomLevel
        Logger2.logInfo(TAG, "showLocation", "$zoom(${getMap()?.cameraPosition?.zoom}) -> $zoomLevel")

        val cameraUpdate = if (-1f == zoomLevel) {
            CameraUpdateFactory.newLatLng(LatLng(latitude, longitude))
        } else {
            CameraUpdateFactory.newLatLngZoom(LatLng(latitude, longitude), zoomLevel)
        }

        if (animate) {
            // Animate the camera over 200 ms without a callback
            getMap()?.animateCamera(cameraUpdate, 200, null)
        } else {
            getMap()?.moveCamera(cameraUpdate)
        }
    }

    fun moveCameraByBounds(history: List<MapMarker>) {
        Logger2.logDebug(TAG, "moveCameraByBounds", "size: ${history.size}")

        // Zero or one point leaves the camera where it is.
        if (history.size > 1) {
            val bound = LatLngBounds.builder().apply { history.forEach { include(LatLng(it.lat, it.lng)) } }.build()
            getMap()?.let { googleMap ->
                // A camera update for the bounds with 100 px padding
                googleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bound, 100))
            }
        }
    }

    /**
     * Leaves zoomLevel unchanged, so a later showLocation with -1f uses the previously stored
     * value, not this one.
     */
    fun moveCameraByZoom(latitude: Double, longitude: Double, moveCameraByZoomLevel: Float) {
        Logger2.logDebug(TAG, "moveCameraByZoom", "zoomLevel: $moveCameraByZoomLevel")
        getMap()?.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(latitude, longitude), moveCameraByZoomLevel))
    }

    /**
     * Leaves selectedMarker and the clustering pair on the map.
     */
    fun clearHistory() {
        // The polyline is removed from the map before the handle is dropped; removal happens only
        // if a polyline was drawn.
        historyPolyline?.remove()

        historyPolyline = null
        historyMarkers.let { markers ->
            markers.forEach { it.remove() }
            markers.clear()
        }
    }

    override fun getMaxZoomLevel(): Float {
        // 21f is returned only when no map is attached.
        return getMap()?.maxZoomLevel ?: 21f
    }

    override fun getMinZoomLevel(): Float {
        return getMap()?.minZoomLevel ?: 1f
    }

    override fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        // Padding values go in left, top, right, bottom order.
        getMap()?.setPadding(left, top, right, bottom)
    }

    fun getMap(): GoogleMap? {
        return map ?: run {
            Logger2.logWarning(TAG, "GoogleMap", "GoogleMap is not available.")
            map
        }
    }

    /**
     * The z-index goes in the options and alpha is set afterwards; the marker joins historyMarkers
     * only when addMarker returns one.
     */
    fun addHistoryMarker(data: MapMarker, isSelected: Boolean) {
        getMap()?.let {
            val options = MarkerOptions().apply {
                position(LatLng(data.lat, data.lng))
                icon(BitmapDescriptorFactory.fromBitmap(if (isSelected) data.focusedIcon else data.icon))
                zIndex(if (isSelected) 1998f else 1f)
            }
            it.addMarker(options)?.apply {
                setTag(data)
                setAlpha(if (isSelected) 0.9f else 0.5f)
                historyMarkers.add(this)
            }
        }
    }

    fun putMarker(data: MapMarker) {
        getMap()?.let { googleMap ->
            val options = MarkerOptions().apply {
                position(LatLng(data.lat, data.lng))
                icon(BitmapDescriptorFactory.fromBitmap(data.getCurrentIcon()))
                // The snippet is set even when null or blank, unlike showClusteringMarker.
                snippet(data.snippet)
            }
            googleMap.addMarker(options)?.let { cancellable ->
                cancellable.setTag(data)
                if (data.isCurrentLocation) {
                    selectedMarker = cancellable
                } else {
                    historyMarkers.add(cancellable)
                }
                cancellable.setZIndex(
                    when {
                        data.isCurrentLocation -> 1997f
                        data.focus -> 1998f
                        else -> data.zOrder.toFloat()
                    }
                )
                if (data.isCurrentLocation) {
                    // Only current-location markers get this alpha; others keep the default.
                    cancellable.setAlpha(0.4f)
                }
            }
        }
    }
}
