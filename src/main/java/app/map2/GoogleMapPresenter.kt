package app.map2

import android.graphics.Bitmap
import android.graphics.Point
import android.os.IBinder
import android.os.IInterface
import android.os.RemoteException
import app.binder.BinderWrapper2
import app.checks.PreconditionChecks
import app.dagger.check.GoogleMapDelegateProxy
import app.dagger.check.MarketingActionUtils
import app.errors.RemoteCallException
import app.find.dispatch.Dispatcher
import app.find.notification.ListUtils
import app.immutable.collect.CircleDelegate
import app.immutable.collect.CircleDelegateProxy
import app.immutable.collect.MarkerDelegateProxy
import app.immutable.collect.ParcelHelper
import app.immutable.collect.PolylineDelegate
import app.immutable.collect.PolylineDelegateProxy
import app.log.Logger2
import app.map.api.CameraPosition2
import app.map.api.MapController
import app.map.api.MapMarker
import app.map.descriptor.BitmapDescriptors
import app.map.descriptor.WrappedObject
import lorrirex.Cancellable
import app.map.model.PolylineHandle
import app.nearby.ui.DispatchLambda
import app.viewmodel.ManageDataViewModel
import com.google.android.gms.internal.measurement.A1_2
import com.google.android.gms.internal.measurement.x_2
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.Dash
import com.google.android.gms.maps.model.Gap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PatternItem
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.gms.maps.model.StrokeStyle
import com.google.android.gms.maps.model.StyleSpan
import com.google.android.gms.maps.model.TextureStyle

class GoogleMapPresenter : MapController {
    companion object {
        private const val TAG = "GoogleMapPresenter"

        private val PATTERN_ITEM_LIST = listOf<PatternItem>(
            Dash(),
            Gap()
        )
    }

    var historyPolyline: PolylineHandle? = null
    val historyMarkers = mutableListOf<Cancellable>()

    var dotMarker: Cancellable? = null

    var iconMarker: Cancellable? = null

    var bitmapCache: DispatchLambda? = null

    /**
     * Zoom level used by [showLocation]; -1f means that no zoom level has been set yet
     */
    var zoomLevel: Float = -1f

    var selectedMarker: Cancellable? = null

    @JvmField
    var map: Dispatcher? = null


    override fun showClusteringMarker(data: MapMarker) {
        val label = data.label

        removeClusteringMarker()
        val zoomLevel: Float = getMap()?.cameraPosition()?.zoom ?: getMinZoomLevel()

        // Add marker depending on map zoom level
        if (zoomLevel >= 10f) {
            dotMarker = getMap()?.let {
                val options = MarkerOptions().apply {
                    a_2 = LatLng(data.lat, data.lng)
                    d = BitmapDescriptors.fromBitmap(data.markerIcon())
                    if (!data.snippet.isNullOrBlank()) {
                        s = data.snippet
                    }
                }
                it.addMarker(options)?.apply {
                    setTag(data)
                    // The dot sits at z-index 2001 and the label bitmap at 2002, above the
                    // 1997–1999 band used for selected and history markers, so the label draws on
                    // top.
                    setZIndex(2001f)
                }
            }

            // The label marker is added only when a label is present and a bitmap is cached for
            // it; a cache miss leaves iconMarker null.
            if (!label.isNullOrBlank() && bitmapCache != null) {
                iconMarker = (bitmapCache?.get(label) as Bitmap?)?.let { bitmap ->
                    getMap()?.let {
                        val options = MarkerOptions().apply {
                            a_2 = LatLng(data.lat, data.lng)
                            d = BitmapDescriptors.fromBitmap(bitmap)
                            if (!data.snippet.isNullOrBlank()) {
                                s = data.snippet
                            }
                        }
                        it.addMarker(options)
                    }?.apply {
                        setTag(MapMarker.withIcons(data, bitmap, bitmap))
                        setZIndex(2002f)
                    }
                }
            }
        }
    }

    override fun removeClusteringMarker() {
        dotMarker?.remove()
        dotMarker = null
        iconMarker?.remove()
        iconMarker = null
    }

    override fun setMarkerList(mapMarkerList: ArrayList<MapMarker>) {
        clearHistory()

        // Each marker's zIndex is its position in the ordered list, so later entries draw above
        // earlier ones; e.g. three markers get 0, 1 and 2.
        ListUtils.ordered(mapMarkerList).forEachIndexed { index, mapMarker ->
            mapMarker.zIndex = index.toFloat()
            addMarker(mapMarker)
        }
    }

    override fun setHistoryMarkers(selectedIndex: Long, markerList: List<MapMarker>, historyBitmap: Bitmap) {
        Logger2.logDebug(TAG, "setHistoryMarkers", ">> HIT <<")
        getMap() ?: return

        clearHistory()

        // A polyline needs at least two points, so a single entry gets only its marker.
        if (markerList.size > 1) {
            val polylineOptions = PolylineOptions()
            markerList.map { LatLng(it.lat, it.lng) }.forEach { polylineOptions.a_2.add(it) }
            val textureStyle = TextureStyle(BitmapDescriptors.fromBitmap(historyBitmap))
            polylineOptions.l.add(StyleSpan(StrokeStyle(0f, 0, 0, false, textureStyle)))

            // Add the polyline through the map delegate
            historyPolyline = getMap()?.let { googleMap ->
                try {
                    val delegate: x_2 = googleMap.delegate as GoogleMapDelegateProxy
                    val parcel = delegate.K()
                    ParcelHelper.writeParcelable(parcel, polylineOptions)
                    val reply = delegate.d(9, parcel)
                    val binder: IBinder? = reply.readStrongBinder()
                    var polylineDelegate: PolylineDelegate? = null
                    if (binder != null) {
                        val local: IInterface? =
                            binder.queryLocalInterface("com.google.android.gms.maps.model.internal.IPolylineDelegate")
                        polylineDelegate = local as? PolylineDelegate
                            ?: PolylineDelegateProxy(binder, "com.google.android.gms.maps.model.internal.IPolylineDelegate", 4)
                    }
                    reply.recycle()
                    PolylineHandle(polylineDelegate)
                } catch (e: RemoteException) {
                    throw RemoteCallException(e)
                }
            }
        }

        markerList.forEach { mapMarker ->
            addHistoryMarker(mapMarker, mapMarker.time?.equals(selectedIndex) ?: false)
        }
    }

    override fun moveSelectedMarker(marker: MapMarker) {
        selectedMarker?.let {
            val latLng = LatLng(marker.lat, marker.lng)
            // Move the selected marker through its delegate
            try {
                val delegate: x_2 = it.delegate as MarkerDelegateProxy
                val parcel = delegate.K()
                ParcelHelper.writeParcelable(parcel, latLng)
                // Sends the new position to the existing marker rather than re-adding it, so the
                // marker keeps its tag, z-index and alpha; the early return skips the fallback
                // addMarker below.
                delegate.M(3, parcel)
                return
            } catch (e: RemoteException) {
                throw RemoteCallException(e)
            }
        }

        // considering lack of information on selected marker
        addMarker(marker)
    }

    override fun focusMarker(node: MapMarker) {
        moveSelectedMarker(node)
        A1_2.E(this, node.lat, node.lng, 8)
        // Raised to 1999 after the move so the focused marker draws above history markers at 1998.
        selectedMarker?.setZIndex(1999f)
    }

    override fun highlightMarker(node: MapMarker) {
        // Markers are matched by exact latitude and longitude equality; the first match is
        // re-added as clicked with its old zIndex, then removed from the map.
        historyMarkers.firstOrNull {
            Pair((it.tag() as MapMarker).lat, (it.tag() as MapMarker).lng) == Pair(node.lat, node.lng)
        }?.let {
            historyMarkers.remove(it)
            node.isClicked = true
            node.zIndex = (it.tag() as MapMarker).zIndex
            addMarker(node)
            it.remove()
        }
        selectedMarker?.setZIndex(1997f)
    }

    override fun isAttachedMarkerVisible(zoom: Float): Boolean {
        return zoom >= 10f
    }

    override fun setMarkerData(data: Int, values: List<*>) {
    }

    override fun updateHistoryMarker(updatedTime: Long) {
        Logger2.logDebug(TAG, "updateHistoryMarker", ">> HIT <<")
        getMap() ?: return

        historyMarkers.let { markers ->
            // Deactivate previous clicked marker
            markers.firstOrNull { it.zIndex() == 1998f }?.let {
                // The list entry is removed before the replacement is added, because
                // addHistoryMarker appends the new marker to the same list; the old map marker is
                // removed last.
                markers.remove(it)
                addHistoryMarker(it.tag() as MapMarker, isSelected = false)
                it.remove()
            }

            // Activate marker of updated time
            markers.find {
                (it.tag() as MapMarker).time?.equals(updatedTime) ?: false
            }?.let {
                markers.remove(it)
                addHistoryMarker(it.tag() as MapMarker, isSelected = true)
                it.remove()
            }
        }
    }

    override fun drawRadius(mapMarker: MapMarker, meters: Float, strokeColor: Int, fillColor: Int) {
        // Clear the map, then draw the radius circle and its marker
        getMap()?.let { googleMap ->
            try {
                val delegate: x_2 = googleMap.delegate as GoogleMapDelegateProxy
                delegate.M(14, delegate.K())
            } catch (e: RemoteException) {
                throw RemoteCallException(e)
            }
        }

        getMap()?.let { googleMap ->
            val options = CircleOptions()
            // These assignments reset every field to a baseline before the caller's centre, radius
            // and colours overwrite some of them; -16777216 is 0xFF000000, opaque black.
            options.a_2 = null
            options.b = 0.0
            options.c = 10f
            options.d = -16777216
            options.e = 0
            options.f = 0f
            options.g = true
            options.h = false
            options.i = null
            options.a_2 = LatLng(mapMarker.lat, mapMarker.lng)
            options.b = meters.toDouble()
            options.e = strokeColor
            options.d = fillColor
            try {
                val delegate: x_2 = googleMap.delegate as GoogleMapDelegateProxy
                val parcel = delegate.K()
                ParcelHelper.writeParcelable(parcel, options)
                val reply = delegate.d(35, parcel)
                val binder: IBinder? = reply.readStrongBinder()
                var circleDelegate: CircleDelegate? = null
                if (binder != null) {
                    val local: IInterface? =
                        binder.queryLocalInterface("com.google.android.gms.maps.model.internal.ICircleDelegate")
                    circleDelegate = local as? CircleDelegate
                        ?: CircleDelegateProxy(binder, "com.google.android.gms.maps.model.internal.ICircleDelegate", 4)
                }
                reply.recycle()
                // Fails when the reply carries no binder, unlike the polyline path, which accepts
                // a null delegate.
                PreconditionChecks.requireNonNull(circleDelegate)
            } catch (e: RemoteException) {
                throw RemoteCallException(e)
            }
        }

        getMap()?.let { googleMap ->
            val options = MarkerOptions()
            options.a_2 = LatLng(mapMarker.lat, mapMarker.lng)
            options.d = BitmapDescriptors.fromBitmap(mapMarker.selectedIcon)
            googleMap.addMarker(options)
        }
    }

    override fun resetClickedMarker() {
        // The active history marker is found by its 1998 z-index; it is re-added through addMarker
        // with isClicked cleared, so it returns to its stored zIndex.
        historyMarkers.find { it.zIndex() == 1998f }?.let { historyMarker ->
            (historyMarker.tag() as MapMarker).let {
                it.isClicked = false
                historyMarkers.remove(historyMarker)
                addMarker(it)
            }
            historyMarker.remove()
        }

        selectedMarker?.setZIndex(1997f)
    }

    override fun toLocation(point: Point): CameraPosition2? {
        return getMap()?.projection()?.toLatLng(point)?.let {
            CameraPosition2(it.latitude, it.longitude, -1f)
        }
    }

    override fun showLocation(latitude: Double, longitude: Double, zoom: Float, animate: Boolean) {
        // Keep the previous zoom level when no zoom value is given
        zoomLevel = if (zoom != -1f) zoom else zoomLevel
        Logger2.logInfo(TAG, "showLocation", "$zoom(${getMap()?.cameraPosition()?.zoom}) -> $zoomLevel")

        // -1 means no zoom has ever been set, so the update only centres on the position (factory
        // code 8) and keeps the current zoom.
        val cameraUpdate = if (-1f == zoomLevel) {
            val latLng = LatLng(latitude, longitude)
            // Build a camera update for the position without changing the zoom
            try {
                val factoryDelegate = MarketingActionUtils.delegate
                PreconditionChecks.checkNotNull(factoryDelegate, "CameraUpdateFactory is not initialized")
                val parcel = factoryDelegate.K()
                ParcelHelper.writeParcelable(parcel, latLng)
                val reply = factoryDelegate.d(8, parcel)
                val wrapper = BinderWrapper2.fromBinder(reply.readStrongBinder())
                reply.recycle()
                WrappedObject(wrapper, 0)
            } catch (e: RemoteException) {
                throw RemoteCallException(e)
            }
        } else {
            MarketingActionUtils.latLngZoom(LatLng(latitude, longitude), zoomLevel)
        }

        if (animate) {
            // Animate the camera over 200 ms without a callback
            getMap()?.let { googleMap ->
                try {
                    val delegate: x_2 = googleMap.delegate as GoogleMapDelegateProxy
                    val wrapper = cameraUpdate.wrapper
                    val parcel = delegate.K()
                    ParcelHelper.writeStrongInterface(parcel, wrapper)
                    parcel.writeInt(200)
                    parcel.writeStrongBinder(null)
                    delegate.M(7, parcel)
                    return
                } catch (e: RemoteException) {
                    throw RemoteCallException(e)
                }
            }
        } else {
            getMap()?.moveCamera(cameraUpdate)
        }
    }

    override fun moveCameraByBounds(history: List<MapMarker>) {
        Logger2.logDebug(TAG, "moveCameraByBounds", "size: ${history.size}")

        // A single point gives no area to fit, so with one or zero entries the camera is left
        // unchanged.
        if (history.size > 1) {
            val bound = ManageDataViewModel.boundsOf(history)
            bound?.let { mapBounds ->
                getMap()?.let { googleMap ->
                    val latLngBounds = LatLngBounds(
                        LatLng(mapBounds.south, mapBounds.west),
                        LatLng(mapBounds.north, mapBounds.east)
                    )
                    // Build a camera update for the bounds with 100 px padding
                    val cameraUpdate = try {
                        val factoryDelegate = MarketingActionUtils.delegate
                        PreconditionChecks.checkNotNull(factoryDelegate, "CameraUpdateFactory is not initialized")
                        val parcel = factoryDelegate.K()
                        ParcelHelper.writeParcelable(parcel, latLngBounds)
                        parcel.writeInt(100)
                        val reply = factoryDelegate.d(10, parcel)
                        val wrapper = BinderWrapper2.fromBinder(reply.readStrongBinder())
                        reply.recycle()
                        PreconditionChecks.requireNonNull(wrapper)
                        wrapper
                    } catch (e: RemoteException) {
                        throw RemoteCallException(e)
                    }
                    try {
                        val delegate: x_2 = googleMap.delegate as GoogleMapDelegateProxy
                        val parcel = delegate.K()
                        ParcelHelper.writeStrongInterface(parcel, cameraUpdate)
                        delegate.M(4, parcel)
                        return
                    } catch (e: RemoteException) {
                        throw RemoteCallException(e)
                    }
                }
            }
        }
    }

    override fun moveCameraByZoom(latitude: Double, longitude: Double, moveCameraByZoomLevel: Float) {
        Logger2.logDebug(TAG, "moveCameraByZoom", "zoomLevel: $moveCameraByZoomLevel")
        getMap()?.moveCamera(MarketingActionUtils.latLngZoom(LatLng(latitude, longitude), moveCameraByZoomLevel))
    }

    override fun clearHistory() {
        // Transaction code 1 is sent to the polyline delegate with an empty parcel before the
        // handle is dropped; removal happens only if a polyline was drawn.
        historyPolyline?.let {
            try {
                val delegate: x_2 = it.delegate as PolylineDelegateProxy
                val parcel = delegate.K()
                delegate.M(1, parcel)
            } catch (e: RemoteException) {
                throw RemoteCallException(e)
            }
        }

        historyPolyline = null
        // Every history marker is removed from the map before the list is cleared, so no map
        // marker is left without an entry to remove it later.
        historyMarkers.let { markers ->
            markers.forEach { it.remove() }
            markers.clear()
        }
    }

    override fun getMaxZoomLevel(): Float {
        // Falls back to 21 when no map is attached.
        return getMap()?.let {
            try {
                val delegate: x_2 = it.delegate as GoogleMapDelegateProxy
                val reply = delegate.d(2, delegate.K())
                val maxZoom = reply.readFloat()
                reply.recycle()
                maxZoom
            } catch (e: RemoteException) {
                throw RemoteCallException(e)
            }
        } ?: 21f
    }

    override fun getMinZoomLevel(): Float {
        // Falls back to 1 when no map is attached; showClusteringMarker uses this when the camera
        // zoom is unknown, which keeps the dot marker from showing.
        return getMap()?.let {
            try {
                val delegate: x_2 = it.delegate as GoogleMapDelegateProxy
                val reply = delegate.d(3, delegate.K())
                val minZoom = reply.readFloat()
                reply.recycle()
                minZoom
            } catch (e: RemoteException) {
                throw RemoteCallException(e)
            }
        } ?: 1f
    }

    override fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        getMap()?.let { googleMap ->
            try {
                val delegate: x_2 = googleMap.delegate as GoogleMapDelegateProxy
                val parcel = delegate.K()
                parcel.writeInt(left)
                parcel.writeInt(top)
                parcel.writeInt(right)
                parcel.writeInt(bottom)
                // Padding values are written in left, top, right, bottom order, as transaction
                // code 39 reads them.
                delegate.M(39, parcel)
                return
            } catch (e: RemoteException) {
                throw RemoteCallException(e)
            }
        }
    }

    fun getMap(): Dispatcher? {
        // Returns the same null after logging; the run block only adds the warning.
        return map ?: run {
            Logger2.logWarning(TAG, "GoogleMap", "GoogleMap is not available.")
            map
        }
    }

    fun addHistoryMarker(data: MapMarker, isSelected: Boolean) {
        getMap()?.let {
            val options = MarkerOptions().apply {
                a_2 = LatLng(data.lat, data.lng)
                d = BitmapDescriptors.fromBitmap(if (isSelected) data.selectedIcon else data.icon)
                // Selected entries get z-index 1998 and alpha 0.9, others 1 and 0.5;
                // updateHistoryMarker and resetClickedMarker find the active entry by that 1998
                // value.
                n = if (isSelected) 1998f else 1f
            }
            it.addMarker(options)?.apply {
                setTag(data)
                setAlpha(if (isSelected) 0.9f else 0.5f)
                historyMarkers.add(this)
            }
        }
    }

    fun addMarker(data: MapMarker) {
        getMap()?.let { googleMap ->
            val options = MarkerOptions().apply {
                a_2 = LatLng(data.lat, data.lng)
                d = BitmapDescriptors.fromBitmap(data.markerIcon())
                s = data.snippet
            }
            googleMap.addMarker(options)?.let { cancellable ->
                cancellable.setTag(data)
                // A marker flagged as selected replaces the selectedMarker reference without
                // removing any earlier one, and is never placed in historyMarkers, so clearHistory
                // leaves it on the map.
                if (data.isSelected) {
                    selectedMarker = cancellable
                } else {
                    historyMarkers.add(cancellable)
                }
                // Z-index ordering: selected 1997, clicked 1998, otherwise the caller's zIndex;
                // the selected marker is also drawn at 0.4 alpha.
                cancellable.setZIndex(
                    when {
                        data.isSelected -> 1997f
                        data.isClicked -> 1998f
                        else -> data.zIndex
                    }
                )
                if (data.isSelected) {
                    cancellable.setAlpha(0.4f)
                }
            }
        }
    }
}
