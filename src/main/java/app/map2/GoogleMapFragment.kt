package app.map2

import android.graphics.Point
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import app.log.Logger2
import app.map.MapInitializer
import app.map3.MarkerBitmaps
import app.map4.BaseMapFragment
import callbacks.MapCallbacks
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.samsung.android.app.find.R
import maps.model.CameraPosition2
import maps.model.MapMarker

class GoogleMapFragment : BaseMapFragment() {
    var binding: MapFragBinding? = null
    var touchPoint: Point? = null
    override fun onCreateView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?
    ): View {
        // The view is inflated without a parent because the fragment manager attaches the returned
        // view itself.
        val inflate = layoutInflater.inflate(R.layout.map_frag, null as ViewGroup?, false)
        var missingId = R.id.frame
        val findViewById = inflate.findViewById<FragmentContainerView>(R.id.frame)
        if (findViewById != null) {
            missingId = R.id.liveStream
            val findViewById2 = inflate.findViewById<ConstraintLayout>(R.id.liveStream)
            if (findViewById2 != null) {
                binding = MapFragBinding((inflate as ConstraintLayout), findViewById, findViewById2)
                // Label texts are drawn by the icon generator MapInitializer.initMap set.
                (presenter as GoogleMapPresenter).bitmapCache = { name: String ->
                    MapInitializer.serverDelegate!!
                    MarkerBitmaps.renderTextBitmap(requireContext(), name)
                }
                return binding!!.root as ConstraintLayout
            }
        }
        // missingId names whichever view lookup failed last, so the message points at the first
        // absent ID.
        throw NullPointerException("Missing required view with ID: ${inflate.resources.getResourceName(missingId)}")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        val presenter2 = presenter as GoogleMapPresenter
        // The history and search markers are cleared and the selected marker removed before the
        // map and label drawer are dropped, so cleanup can still reach them.
        presenter2.clearHistory()
        val marker = presenter2.selectedMarker
        marker?.remove()
        presenter2.selectedMarker = null
        presenter2.removeClusteringMarker()
        presenter2.map = null
        presenter2.bitmapCache = null
        // The binding is cleared so the destroyed view hierarchy is not held past the view's
        // lifetime.
        binding = null
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        Logger2.logDebug("GoogleMapImpl", "onViewCreated", ">> HIT <<")
        super.onViewCreated(view, bundle)
        // Touches on the layer over the map go to the map and to the gesture detector.
        (binding!!.liveStream as ConstraintLayout).setOnTouchListener { _, motionEvent ->
            binding!!.mapContainer.dispatchTouchEvent(motionEvent)
            gestureDetector.onTouchEvent(motionEvent)
        }
        val findFragmentById = childFragmentManager.findFragmentById(R.id.frame)
        // The child map fragment may be absent, and then no map callback is registered.
        if (findFragmentById != null) {
            (findFragmentById as SupportMapFragment).getMapAsync { googleMap -> onMapReady(view, googleMap) }
        }
    }

    override fun onInterceptTouch(motionEvent: MotionEvent): Boolean {
        // Every touch is recorded and reported as intercepted.
        touchPoint = Point(motionEvent!!.x.toInt(), motionEvent.y.toInt())
        return true
    }

    // Moves the Google copyright label to the top-left corner for 48, else to the bottom-right corner.
    override fun onStateChanged(i: Int) {
        val windowInsetsRect = getWindowInsetsRect()
        val findViewWithTag = (binding!!.root as ConstraintLayout).findViewWithTag<View>("GoogleCopyrights")
        if (findViewWithTag != null) {
            val layoutParams = findViewWithTag.layoutParams as RelativeLayout.LayoutParams
            // Each rule is set while its opposite is cleared, so the label is anchored to exactly
            // one corner. A rule left over from the previous state would stretch it or pin it to
            // two sides.
            layoutParams.addRule(20, if (i == 48) -1 else 0)
            layoutParams.addRule(12, if (i == 48) 0 else -1)
            layoutParams.addRule(10, if (i == 48) -1 else 0)
            layoutParams.addRule(21, if (i == 48) 0 else -1)
            // Margins add the window insets so the label stays clear of system bars. The extra 10
            // applies only on the horizontal side that is anchored.
            layoutParams.setMargins(
                if (i == 48) windowInsetsRect.left + 10 else 0,
                if (i == 48) windowInsetsRect.top else 0,
                if (i == 48) 0 else windowInsetsRect.right + 10,
                if (i == 48) 0 else windowInsetsRect.bottom
            )
            findViewWithTag.layoutParams = layoutParams
        }
    }

    /**
     * The Google map is ready: hides the compass, map toolbar and indoor picker, keeps the watermark
     * clear of the window insets, registers the map's listeners, moves the camera to the start
     * position (or zoom 15) and hands the map to the presenter; then reports "key_map_ready" with
     * the mode under "key_map_id".
     */
    fun onMapReady(view: View, googleMap: GoogleMap) {
        // The app's map style (raw resource 2131820545) is not in this tree; the map keeps the
        // SDK's default style.
        googleMap.uiSettings.isCompassEnabled = false
        googleMap.uiSettings.isMapToolbarEnabled = false
        googleMap.uiSettings.isIndoorLevelPickerEnabled = false
        // The watermark is moved to stay clear of system insets. The numbers are RelativeLayout
        // verbs (20 start, 21 end, 12 bottom, 10 top), and -1 means TRUE while 0 clears the rule.
        val insets = getWindowInsetsRect()
        val watermark = binding!!.root.findViewWithTag<View>("GoogleWatermark")
        if (watermark != null) {
            val params = watermark.layoutParams as RelativeLayout.LayoutParams?
            if (mode == "LBA") {
                params!!.addRule(20, -1)
                params.addRule(21, 0)
                params.addRule(12, -1)
                params.addRule(10, 0)
                params.setMargins(insets.left + 20, 0, 0, insets.bottom - 4)
            } else {
                // In every other mode it sits top-end, below the top inset and 10px past the right
                // inset.
                params!!.addRule(20, 0)
                params.addRule(21, -1)
                params.addRule(12, 0)
                params.addRule(10, -1)
                params.setMargins(0, insets.top, insets.right + 10, 0)
            }
            watermark.layoutParams = params
        }
        onStateChanged(80)
        googleMap.setOnMarkerClickListener { marker -> onMarkerClick(googleMap, marker) }
        googleMap.setOnMapClickListener { position ->
            val presenter = this.presenter as GoogleMapPresenter
            // A tap while a dot marker is shown only clears the dot; the click is reported only
            // when there is none.
            if (presenter.dotMarker != null) {
                presenter.removeClusteringMarker()
            } else {
                event.onMapClick(CameraPosition2(position.latitude, position.longitude, googleMap.cameraPosition.zoom))
            }
        }
        googleMap.setOnMapLongClickListener {
            // The position is projected from the fragment's touch point; the zoom is the camera's.
            val point = touchPoint
            if (point != null) {
                val latLng = googleMap.projection.fromScreenLocation(point)
                if (latLng != null) {
                    event.onTouchRelease(CameraPosition2(latLng.latitude, latLng.longitude, googleMap.cameraPosition.zoom))
                }
            }
        }
        googleMap.setOnCameraMoveStartedListener { reason ->
            // Only a move by the user's gesture is reported.
            if (reason == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE) {
                val camera = googleMap.cameraPosition
                event.onCameraMove(CameraPosition2(camera.target.latitude, camera.target.longitude, camera.zoom))
            }
        }
        googleMap.setOnCameraMoveCanceledListener {
            val presenter = this.presenter as GoogleMapPresenter
            Logger2.logDebug("GoogleMapPresenter", "resetRequestedZoom", presenter.zoomLevel.toString())
            // -1 marks that no zoom is requested; both cancel and idle reset it.
            presenter.zoomLevel = -1.0f
        }
        googleMap.setOnCameraIdleListener {
            val presenter = this.presenter as GoogleMapPresenter
            Logger2.logDebug("GoogleMapPresenter", "resetRequestedZoom", presenter.zoomLevel.toString())
            presenter.zoomLevel = -1.0f
            val camera = googleMap.cameraPosition
            val position = CameraPosition2(camera.target.latitude, camera.target.longitude, camera.zoom)
            event.onCameraChange(position)
            onPlaceSelected(position)
        }
        // A stored start position moves the camera there at its zoom; without one the camera
        // zooms to level 15.
        val startPosition = itemHelper
        if (startPosition != null) {
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(startPosition.latitude, startPosition.longitude), startPosition.zoomLevel))
        } else {
            googleMap.moveCamera(CameraUpdateFactory.zoomTo(15.0f))
        }
        (presenter as GoogleMapPresenter).map = googleMap
        val bundle = Bundle()
        // The ready event is tagged with the fragment mode so ready events can be told apart per
        // map.
        bundle.putString("key_map_id", mode)
        parentFragmentManager.setFragmentResult("key_map_ready", bundle)
    }

    /**
     * A marker tap: the marker whose icon covers the last touch point wins over the one the map
     * reports (history markers first, then the label, dot and selected markers). A "tag_poi_name"
     * marker reports the place, "tag_poi" is swallowed, any other clears the dot marker or, with
     * none, raises the location event. Always consumed.
     */
    fun onMarkerClick(googleMap: GoogleMap, reported: Marker): Boolean {
        val presenter = this.presenter as GoogleMapPresenter
        var marker = reported
        val point = touchPoint
        val touchedAt = if (point != null) googleMap.projection.fromScreenLocation(point) else null
        if (touchedAt != null) {
            val tapPoint = googleMap.projection.toScreenLocation(touchedAt)
            val markers = ArrayList<Marker>()
            markers.addAll(presenter.historyMarkers)
            presenter.iconMarker?.let { markers.add(it) }
            presenter.dotMarker?.let { markers.add(it) }
            presenter.selectedMarker?.let { markers.add(it) }
            for (candidate in markers.filter { it.tag is MapMarker }) {
                val model = candidate.tag as MapMarker
                val bitmap = model.getCurrentIcon()
                val candidatePoint = googleMap.projection.toScreenLocation(candidate.position)
                if (BaseMapFragment.isTapOnTag(tapPoint, bitmap.width, bitmap.height, candidatePoint, model.tag)) {
                    marker = candidate
                    break
                }
            }
        }
        val mapMarker = marker.tag as MapMarker?
        if (mapMarker?.tag == "tag_poi_name") {
            event.onPlaceSelected(CameraPosition2(mapMarker.lat, mapMarker.lng, googleMap.cameraPosition.zoom))
        } else if (mapMarker?.tag != "tag_poi") {
            if (presenter.dotMarker != null) {
                presenter.removeClusteringMarker()
            } else if (mapMarker != null) {
                onLocationEvent(mapMarker)
            }
        }
        return true
    }
}
