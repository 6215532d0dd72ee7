/*
 * Draws markers, a history route line, search labels and a circle area on a Kakao vector map,
 * serving as the MapController the view models call. The fields are shared state for all methods.
 * selectedLabel is the current-location label, and historyMarkersList holds history labels whose
 * tag is their MapMarker. Label ranks double as state: 1997 marks the focused or current label and
 * 1998 the highlighted one, and later lookups search for these values. A map must be assigned
 * before use; until then getMap logs a warning and map calls are skipped. currentBackendZoom
 * carries the last requested zoom across showLocation calls until resetRequestedZoom clears it.
 */
package app.map2

import android.graphics.Bitmap
import android.graphics.Point
import app.log.Logger2
import com.kakao.vectormap.KakaoMap
import com.kakao.vectormap.LatLng
import com.kakao.vectormap.camera.CameraAnimation
import com.kakao.vectormap.camera.CameraUpdateFactory
import com.kakao.vectormap.label.Label
import com.kakao.vectormap.label.LabelOptions
import com.kakao.vectormap.label.LabelStyle
import com.kakao.vectormap.label.LabelStyles
import com.kakao.vectormap.label.LabelTransition
import com.kakao.vectormap.label.Transition
import com.kakao.vectormap.route.RouteLine
import com.kakao.vectormap.route.RouteLineOptions
import com.kakao.vectormap.route.RouteLinePattern
import com.kakao.vectormap.route.RouteLineSegment
import com.kakao.vectormap.route.RouteLineStyle
import com.kakao.vectormap.route.RouteLineStyles
import com.kakao.vectormap.route.RouteLineStylesSet
import com.kakao.vectormap.shape.DotPoints
import com.kakao.vectormap.shape.PolygonOptions
import com.kakao.vectormap.shape.PolygonStyles
import com.kakao.vectormap.shape.PolygonStylesSet
import com.google.android.gms.maps.model.LatLngBounds
import maps.model.CameraPosition2
import maps.model.MapController
import maps.model.MapMarker
import maputil.isKoreaMarker

class KakaoMapPresenter : MapController {
    /**
     * Null until the hosting view assigns a map; every map call goes through getMap, so nothing is
     * drawn while this is null.
     */
    @JvmField
    var map: KakaoMap? = null

    /**
     * Current-location label: addMarkerLabel sets it, showCurrentMarker moves it rather than
     * adding another, and showMarkerArea drops it after clearing the label layer.
     */
    @JvmField
    var selectedLabel: Label? = null
    /**
     * searchLabel holds the searched marker's icon at rank 2001 and cachedLabel its title bitmap
     * at rank 2002; clearSearchLabels removes both and nulls them.
     */
    @JvmField
    var searchLabel: Label? = null
    @JvmField
    var cachedLabel: Label? = null

    /**
     * History labels; each tag must be its MapMarker, because the lookups by id, rank and
     * coordinates cast the tag back without checking.
     */
    @JvmField
    val historyMarkersList = ArrayList<Label>()
    /**
     * Set by setHistoryMarkers only when at least two markers fall in Korea; clearRoute removes
     * it.
     */
    @JvmField
    var routeLine: RouteLine? = null

    /** Draws a label text as a bitmap (KakaoMapFragment sets it while its view lives). */
    @JvmField
    var bitmapCache: ((String) -> Bitmap?)? = null
    /**
     * Last explicit zoom passed to showLocation; -1 marks that none has been requested.
     */
    @JvmField
    var currentBackendZoom = -1f

    // MapController, as the view models call it: each operation is this presenter's own below.
    override fun setCameraPosition(lat: Double, lng: Double, zoom: Float) = moveCameraByZoom(lat, lng, zoom)
    override fun moveCamera(lat: Double, lng: Double, zoom: Float, animate: Boolean) = showLocation(lat, lng, zoom, animate)
    override fun applyZoom(delta: Float): Boolean = isZoomEnough(delta)
    override fun clear() = clearRoute()
    override fun clearMarkers() = clearSearchLabels()
    override fun refresh() = restoreHighlight()
    /**
     * The layer number is used as fitMapPoints' padding; filterIsInstance here and below silently
     * drops list entries of other types.
     */
    override fun updateLayer(layer: Int, markers: List<*>) = fitMapPoints(layer, markers.filterIsInstance<CameraPosition2>())
    override fun addMarker(marker: MapMarker) = showSearchMarker(marker)
    override fun addMarkers(markers: ArrayList<*>) = updateMarkers(ArrayList(markers.filterIsInstance<MapMarker>()))
    override fun updateMarker(marker: MapMarker) = showCurrentMarker(marker)
    override fun removeMarkers(markers: List<*>) = moveCameraByBounds(markers.filterIsInstance<MapMarker>())
    override fun removeMarkerById(id: Long) = updateHistoryMarker(id)
    override fun hideMarker(marker: MapMarker) = removeHistoryMarker(marker)
    override fun selectMarker(marker: MapMarker) = showMarkerAndCenter(marker)
    /**
     * target becomes the circle radius, duration the fill colour and flags the stroke colour.
     */
    override fun animateMarker(marker: MapMarker, target: Float, duration: Int, flags: Int) = showMarkerArea(marker, target, duration, flags)
    override fun addTile(tileId: Long, markers: List<*>, tileBitmap: Bitmap) = setHistoryMarkers(tileId, markers.filterIsInstance<MapMarker>(), tileBitmap)
    override fun getPositionForPoint(point: Point): CameraPosition2? = screenToLatLng(point)

    /** The camera came to rest: the next showLocation without a zoom keeps the map's own. */
    fun resetRequestedZoom() {
        Logger2.logDebug("KakaoMapPresenter", "resetRequestedZoom", currentBackendZoom.toString())
        currentBackendZoom = -1f
    }

    override fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        getMap()?.setPadding(left, top, right, bottom)
    }

    /**
     * Rebuilds the history layer: clearRoute first drops the old line and every history label, so
     * repeated calls do not stack labels.
     */
    fun setHistoryMarkers(selectedId: Long, markerList: List<MapMarker>, bitmap: Bitmap?) {
        Logger2.logDebug("KakaoMapPresenter", "setHistoryMarkers", ">> HIT <<")

        getMap() ?: return
        clearRoute()
        // Markers outside Korea are dropped and the order reversed, so both route and labels run
        // from the last list entry to the first.
        val list = markerList.filter { isKoreaMarker(it) }.reversed()
        // A route needs two points; with zero or one marker only labels are drawn.
        if (list.size > 1) {
            getMap()?.routeLineManager?.let { routeLineManager ->
                val stylesSet = RouteLineStylesSet.from(
                    "historyLineStylesSet",
                    RouteLineStyles.from(RouteLineStyle.from(RouteLinePattern.from(2131165661, 1.0f)))
                )
                val options = RouteLineOptions.from(
                    RouteLineSegment.from(list.map { LatLng.from(it.lat, it.lng) }.toTypedArray())
                        .setStyles(stylesSet.getStyles(0))
                ).setStylesSet(stylesSet)
                routeLine = routeLineManager.layer.addRouteLine(options)
                Logger2.logDebug("KakaoMapPresenter", "drawRouteline", routeLineManager.layer.routeLineCount.toString())
            }
        }
        for (marker in list) {
            // The selected marker gets its focused icon, a 0.9 vertical anchor and rank 1997,
            // which updateHistoryMarker later searches for; the others get a centred anchor and
            // rank 1.
            val isSelected = marker.id == selectedId
            getMap()?.labelManager?.layer?.let { layer ->
                val labelOptions = LabelOptions.from(LatLng.from(marker.lat, marker.lng))
                val icon = if (isSelected) marker.focusedIcon else marker.icon
                val anchorY = if (isSelected) 0.9f else 0.5f
                labelOptions.setStyles(LabelStyles.from(LabelStyle.from(icon).apply {
                    setApplyDpScale(false)
                    setAnchorPoint(0.5f, anchorY)
                    setIconTransition(LabelTransition.from(Transition.None, Transition.None))
                }))
                // If addLabel returns null, that marker is neither tracked nor ranked.
                layer.addLabel(labelOptions)?.let { label ->
                    label.tag = marker
                    historyMarkersList.add(label)
                    label.changeRank(if (isSelected) 1997L else 1L)
                }
            }
        }
    }

    /**
     * Places or moves the current-location label and centres on it with the remembered zoom. It
     * then lifts the label to 1999, above the 1997 and 1998 ranks other labels use.
     */
    fun showMarkerAndCenter(marker: MapMarker) {
        showCurrentMarker(marker)
        // showLocation through its default-argument bridge
        showLocation(marker.lat, marker.lng, -1f, true)
        selectedLabel?.changeRank(1999)
    }

    /**
     * Undoes a 1998 highlight. The first such history label has its focus cleared, its current
     * icon re-applied with a bottom anchor, and its own zOrder restored as rank. The
     * current-location label then returns to 1997.
     */
    fun restoreHighlight() {
        val currentHighlight = historyMarkersList.find { it.rank == 1998L }
        currentHighlight?.let { oldLabel ->
            val oldModel = oldLabel.tag as MapMarker
            oldModel.focus = false
            val bitmap = oldModel.getCurrentIcon()
            clearIcon(oldLabel)
            val normalStyle = LabelStyle.from(bitmap).apply {
                setApplyDpScale(false)
                setAnchorPoint(0.5f, 1.0f)
                setIconTransition(LabelTransition.from(Transition.None, Transition.None))
            }
            oldLabel.changeStyles(LabelStyles.from(normalStyle))
            oldLabel.changeRank(oldModel.zOrder)
        }
        selectedLabel?.changeRank(1997)
    }

    /**
     * Moves the existing current-location label. Only when none exists does addMarkerLabel create
     * one, and that label becomes selectedLabel only if the marker is flagged as current location.
     */
    fun showCurrentMarker(marker: MapMarker) {
        selectedLabel?.moveTo(LatLng.from(marker.lat, marker.lng)) ?: addMarkerLabel(marker)
    }

    /**
     * Reuses labels instead of recreating them. Surplus labels are removed from the end. Then each
     * marker, in reversed order, restyles and moves the label at its index, and indices past the
     * existing labels get new labels. Example: 5 labels and 3 markers remove 2, then restyle 0 to
     * 2; 2 labels and 3 markers restyle 0 and 1 and add a third.
     */
    fun updateMarkers(list: ArrayList<MapMarker>) {
        val listSize = list.size
        val labelCount = historyMarkersList.size
        if (labelCount > listSize) {
            repeat(labelCount - listSize) {
                val label = if (historyMarkersList.isEmpty()) null else historyMarkersList.removeAt(historyMarkersList.lastIndex)
                label?.let {
                    clearIcon(it)
                    it.remove()
                }
            }
        }
        // zOrder is the position in the reversed list, so the last list entry gets 0 and the first
        // the highest value.
        list.reversed().forEachIndexed { index, marker ->
            marker.zOrder = index.toLong()
            val label = historyMarkersList.getOrNull(index) as Label?
            if (label != null) {
                label.tag = marker
                val icon = marker.getCurrentIcon()
                clearIcon(label)
                val normalStyle = LabelStyle.from(icon).apply {
                    setApplyDpScale(false)
                    setAnchorPoint(0.5f, 1.0f)
                    setIconTransition(LabelTransition.from(Transition.None, Transition.None))
                }
                label.changeStyles(LabelStyles.from(normalStyle))
                // Focused markers take rank 1998, the value restoreHighlight looks for.
                label.changeRank(if (marker.focus) 1998L else marker.zOrder)
                label.moveTo(LatLng.from(marker.lat, marker.lng))
            } else {
                addMarkerLabel(marker)
            }
        }
    }

    /**
     * Converts a screen pixel to map coordinates with -1 as the zoom; the result is null without a
     * map or when the conversion gives null.
     */
    fun screenToLatLng(point: Point): CameraPosition2? {
        return getMap()?.fromScreenPoint(point.x, point.y)?.let {
            CameraPosition2(it.latitude, it.longitude, -1f)
        }
    }

    fun showLocation(lat: Double, lng: Double, zoom: Float, animate: Boolean) {
        // A zoom of -1 keeps the last requested zoom, and any other value replaces it. Example:
        // showLocation with 15 and then with -1 both centre at 15, until resetRequestedZoom sets
        // the field back to -1.
        this.currentBackendZoom = if (zoom == -1f) this.currentBackendZoom else zoom
        Logger2.logInfo("KakaoMapPresenter", "showLocation", "$zoom(${getMap()?.zoomLevel}) -> $currentBackendZoom")
        // The float zoom is truncated to an int level, so 14.7 becomes 14.
        val cameraUpdate = CameraUpdateFactory.newCenterPosition(LatLng.from(lat, lng), currentBackendZoom.toInt())
        if (animate) {
            getMap()?.moveCamera(cameraUpdate, CameraAnimation.from(200, false, true))
        } else {
            getMap()?.moveCamera(cameraUpdate)
        }
    }

    /**
     * Centres without animation at the truncated zoom and, unlike showLocation, leaves
     * currentBackendZoom untouched.
     */
    fun moveCameraByZoom(lat: Double, lng: Double, zoom: Float) {
        Logger2.logDebug("KakaoMapPresenter", "moveCameraByZoom", ">> HIT <<")

        getMap()?.moveCamera(CameraUpdateFactory.newCenterPosition(LatLng.from(lat, lng), zoom.toInt()))
    }

    /**
     * Moves focus among history labels. The label at rank 1997 is reset to its plain icon, a
     * centred anchor and rank 1. The label whose marker id matches then gets its focused icon, a
     * 0.9 anchor and rank 1997. If no id matches, no label stays focused.
     */
    fun updateHistoryMarker(markerId: Long) {
        Logger2.logDebug("KakaoMapPresenter", "updateHistoryMarker", ">> HIT <<")

        getMap() ?: return
        val oldLabel = historyMarkersList.find { it.rank == 1997L }
        oldLabel?.let { label ->
            val model = label.tag as MapMarker
            model.focus = false
            val icon = model.icon
            clearIcon(label)
            label.changeStyles(LabelStyles.from(LabelStyle.from(icon).apply {
                setApplyDpScale(false); setAnchorPoint(0.5f, 0.5f)
                setIconTransition(LabelTransition.from(Transition.None, Transition.None))
            }))
            label.changeRank(1L)
        }
        val newLabel = historyMarkersList.find { (it.tag as MapMarker).id == markerId }
        newLabel?.let { label ->
            val model = label.tag as MapMarker
            val icon = model.focusedIcon
            clearIcon(label)
            label.changeStyles(LabelStyles.from(LabelStyle.from(icon).apply {
                setApplyDpScale(false); setAnchorPoint(0.5f, 0.9f)
                setIconTransition(LabelTransition.from(Transition.None, Transition.None))
            }))
            label.changeRank(1997L)
        }
    }

    /**
     * The defaults 21 and 6 apply only while no map is attached.
     */
    override fun getMaxZoomLevel(): Float =
        getMap()?.cameraMaxLevel?.toFloat() ?: 21f

    override fun getMinZoomLevel(): Float =
        getMap()?.cameraMinLevel?.toFloat() ?: 6f

    fun clearSearchLabels() {
        searchLabel?.let { clearIcon(it); it.remove() }
        searchLabel = null
        cachedLabel?.let { clearIcon(it); it.remove() }
        cachedLabel = null
    }

    /**
     * Moves the camera without animation so every given point fits with the given padding.
     */
    fun fitMapPoints(padding: Int, points: List<CameraPosition2>) {
        getMap()?.moveCamera(CameraUpdateFactory.fitMapPoints(points.map { LatLng.from(it.latitude, it.longitude) }.toTypedArray(), padding))
    }

    /**
     * Removes the route through the manager's layer and on the line itself, then removes every
     * history label; selectedLabel and the search labels stay.
     */
    fun clearRoute() {
        routeLine?.let {
            getMap()?.routeLineManager?.layer?.remove(it)
            it.remove()
        }
        routeLine = null
        historyMarkersList.forEach {
            clearIcon(it)
            it.remove()
        }
        historyMarkersList.clear()
    }

    /**
     * Nulls the bitmap of the label's first style; the restyle and removal paths here call it
     * before changeStyles or remove.
     */
    fun clearIcon(label: Label) {
        label.styles.styles.firstOrNull()?.iconStyle?.bitmap = null
    }

    /**
     * Replaces the first history label with exactly equal coordinates by a new label for the given
     * marker. The marker is flagged focused and takes the old zOrder, so addMarkerLabel ranks it
     * 1998 and appends it to historyMarkersList unless it is the current location.
     */
    fun removeHistoryMarker(marker: MapMarker) {
        val targetLabel = historyMarkersList.find { (it.tag as MapMarker).lat to (it.tag as MapMarker).lng == marker.lat to marker.lng }
        targetLabel?.let { label ->
            historyMarkersList.remove(label)
            marker.focus = true
            marker.zOrder = (label.tag as MapMarker).zOrder
            addMarkerLabel(marker)
            clearIcon(label)
            label.remove()
        }
        // Runs whether or not a label matched.
        selectedLabel?.changeRank(1997L)
    }

    /**
     * Only Korean markers count; with fewer than two the camera stays. Only the builder's
     * south-west and north-east corners go to fitMapPoints with padding 100, which spans the same
     * box as all the points.
     */
    fun moveCameraByBounds(history: List<MapMarker>) {
        val list = history.filter { isKoreaMarker(it) }.toList()
        Logger2.logDebug("KakaoMapPresenter", "moveCameraByBounds", "size: ${list.size}")

        if (list.size > 1) {
            val bounds = LatLngBounds.builder().apply { list.forEach { include(com.google.android.gms.maps.model.LatLng(it.lat, it.lng)) } }.build()
            getMap()?.moveCamera(CameraUpdateFactory.fitMapPoints(arrayOf(LatLng.from(bounds.southwest.latitude, bounds.southwest.longitude), LatLng.from(bounds.northeast.latitude, bounds.northeast.longitude)), 100))
        }
    }

    /**
     * True from level 10 up; showSearchMarker applies the same threshold to the live zoom.
     */
    fun isZoomEnough(zoom: Float): Boolean {
        return zoom >= 10.0f
    }

    /**
     * Replaces all shapes with one circle around the marker and all labels with its focused icon.
     */
    fun showMarkerArea(marker: MapMarker, radius: Float, fillColor: Int, strokeColor: Int) {
        val circle = PolygonOptions.from(
            DotPoints.fromCircle(LatLng.from(marker.lat, marker.lng), radius)
        ).setStylesSet(PolygonStylesSet.from(PolygonStyles.from(fillColor)))

        val labelStyles = getMap()?.labelManager?.addLabelStyles(LabelStyles.from(LabelStyle.from(marker.focusedIcon).apply {
            setIconTransition(LabelTransition.from(Transition.None, Transition.None))
            setApplyDpScale(false)
        }))

        val label = LabelOptions.from(LatLng.from(marker.lat, marker.lng)).setStyles(labelStyles)

        getMap()?.shapeManager?.layer?.apply {
            removeAll()
            addPolygon(circle)
        }

        getMap()?.labelManager?.layer?.apply {
            removeAll()
            // The layer's labels are gone, so the tracked list and selectedLabel are emptied too;
            // later updates then add fresh labels instead of touching removed ones.
            this@KakaoMapPresenter.historyMarkersList.clear()
            this@KakaoMapPresenter.selectedLabel = null
            addLabel(label)
        }
    }

    /**
     * Clears the previous search labels first and draws only at zoom 10 or more. Without a map the
     * minimum level 6 is used, so nothing is drawn.
     */
    fun showSearchMarker(marker: MapMarker) {
        clearSearchLabels()
        val zoomLevel = getMap()?.zoomLevel?.toFloat() ?: getMinZoomLevel()
        if (zoomLevel >= 10f) {
            val layer = getMap()?.labelManager?.layer ?: return
            val finalLabelOptions = LabelOptions.from(LatLng.from(marker.lat, marker.lng))
            finalLabelOptions.setStyles(LabelStyles.from(LabelStyle.from(marker.getCurrentIcon()).apply {
                setApplyDpScale(false)
                setAnchorPoint(0.5f, 1.0f)
                setIconTransition(LabelTransition.from(Transition.None, Transition.None))
            }))
            searchLabel = layer.addLabel(finalLabelOptions)?.apply {
                tag = marker
                changeRank(2001L)
            }
            // A non-blank title is drawn from bitmapCache as a second label at 2002, above the
            // icon at 2001. If the cache is unset or returns null, only the icon shows.
            if (!marker.title.isBlank()) {
                (bitmapCache?.invoke(marker.title) as Bitmap?)?.let { bitmap ->
                    val tempOptions = LabelOptions.from(LatLng.from(marker.lat, marker.lng)).setStyles(LabelStyles.from(LabelStyle.from(bitmap).apply {
                        setApplyDpScale(false)
                        setAnchorPoint(0.5f, 1.0f)
                        setIconTransition(LabelTransition.from(Transition.None, Transition.None))
                    }))
                    cachedLabel = layer.addLabel(tempOptions)?.apply {
                        tag = MapMarker.copyAsPoi(marker, bitmap, bitmap)
                        changeRank(2002L)
                    }
                }
            }
        }
    }

    // Returns the attached map, logging a warning when none is available.
    fun getMap(): KakaoMap? {
        return if (map == null) {
            Logger2.logWarning("KakaoMapPresenter", "KakaoMap", "KakaoMap is not available.")
            null
        } else {
            map
        }
    }

    /**
     * Adds one label and sorts it by kind. A current-location marker becomes selectedLabel with
     * anchor 0.4 and rank 1997. Any other joins historyMarkersList with a bottom anchor and rank
     * 1998 if focused, or its zOrder otherwise.
     */
    fun addMarkerLabel(marker: MapMarker) {
        val layer = getMap()?.labelManager?.layer ?: return
        val labelOptions = LabelOptions.from(LatLng.from(marker.lat, marker.lng))

        val style = marker.getCurrentIcon()
        val offset = if (marker.isCurrentLocation) 0.4f else 1.0f
        labelOptions.setStyles(LabelStyles.from(LabelStyle.from(style).apply {
            setApplyDpScale(false)
            setAnchorPoint(0.5f, offset)
            setIconTransition(LabelTransition.from(Transition.None, Transition.None))
        }))

        layer.addLabel(labelOptions)?.apply {
            tag = marker
            if (marker.isCurrentLocation) this@KakaoMapPresenter.selectedLabel = this
            else historyMarkersList.add(this)

            changeRank(if (marker.isCurrentLocation) 1997L else if (marker.focus) 1998L else marker.zOrder)
        }
    }
}
