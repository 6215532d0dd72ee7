/*
 * Hosts a Kakao vector map in a fragment: it inflates the layout, wires the presenter's label-text
 * bitmap callback, forwards pause and resume to the MapView, and releases presenter and map state
 * when the view is destroyed. A touch layer laid over the map relays every event to both the map
 * and the gesture detector. onInterceptTouch records the touch point in lastTouchPoint, which
 * onTouchRelease and MapEventListener later turn into map coordinates. onCreateView must set
 * binding before onViewCreated runs, because onViewCreated reads binding with !!.
 */
package app.map2

import android.graphics.Point
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.log.Logger2
import app.map.MapInitializer
import app.map3.MarkerBitmaps
import app.map4.BaseMapFragment
import com.kakao.vectormap.KakaoMap
import com.kakao.vectormap.MapView
import com.kakao.vectormap.label.Label
import com.samsung.android.app.find.R
import maps.model.CameraPosition2

class KakaoMapFragment : BaseMapFragment() {

    var mapView: MapView? = null
    var binding: FragmentKakaoMapBinding? = null
    var lastTouchPoint: Point? = null

    public override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val inflate: View = inflater.inflate(R.layout.fragment_kakao_map, null as ViewGroup?, false)
        // Tracks the view being looked up so the error names the one that is missing
        var missingId: Int = R.id.mapView
        // The lookups run in order and stop at the first null, so a layout without mapView never
        // reaches the touchLayer lookup.
        val mapView: MapView? = inflate.findViewById(missingId)
        if (mapView != null) {
            missingId = R.id.touchLayer
            val layout: ConstraintLayout? = inflate.findViewById(missingId)
            if (layout != null) {
                // The binding and mapView field are set only when both required views were found.
                binding = FragmentKakaoMapBinding(inflate as ConstraintLayout, mapView, layout)
                this.mapView = mapView
                // Label texts are drawn by the icon generator MapInitializer.initMap set.
                (presenter as KakaoMapPresenter).bitmapCache = { name: String ->
                    MapInitializer.serverDelegate!!
                    MarkerBitmaps.renderTextBitmap(requireContext(), name)
                }
                val root: View = binding!!.root
                return root
            }
        }
        // Reached when either lookup returned null; missingId then holds that view's ID.
        throw NullPointerException(
            "Missing required view with ID: " +
                inflate.getResources().getResourceName(missingId)
        )
    }

    public override fun onDestroyView() {
        Logger2.logInfo("KakaoMapImpl", "onDestroyView", mode)
        super.onDestroyView()
        val mapPresenterImpl: KakaoMapPresenter = presenter as KakaoMapPresenter
        // The route and labels are removed while the presenter still holds its map, because the
        // map reference is cleared further down.
        mapPresenterImpl.clearRoute()
        val l: Label? = mapPresenterImpl.selectedLabel
        if (l != null) {
            mapPresenterImpl.clearIcon(l)
            l.remove()
        }
        mapPresenterImpl.selectedLabel = null
        mapPresenterImpl.clearSearchLabels()
        val map: KakaoMap? = mapPresenterImpl.getMap()
        map?.clearAllCache()
        mapPresenterImpl.map = null
        // The lambda captures this fragment through requireContext, so clearing it stops the
        // presenter from keeping a destroyed fragment reachable.
        mapPresenterImpl.bitmapCache = null
        // onViewCreated calls setFinishManually(true), so the map view is finished here by
        // explicit call.
        mapView?.finish()
        mapView = null
        binding = null
    }

    public override fun onPause() {
        Logger2.logInfo("KakaoMapImpl", "onPause", mode)
        super.onPause()

        mapView?.pause()
    }

    public override fun onResume() {
        Logger2.logInfo("KakaoMapImpl", "onResume", mode)
        super.onResume()

        mapView?.resume()
    }

    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Logger2.logDebug("KakaoMapImpl", "onViewCreated", mode)
        super.onViewCreated(view, savedInstanceState)

        // Touches on the layer over the map go to the map and to the gesture detector.
        (binding!!.layout as ConstraintLayout).setOnTouchListener { _, motionEvent ->
            binding!!.mapView.dispatchTouchEvent(motionEvent)
            // The detector's result becomes the listener's return value, which decides whether the
            // layer consumes the event.
            gestureDetector.onTouchEvent(motionEvent)
        }
        (binding!!.mapView as MapView).start(MapReadyCallback(this),  MapErrorCallback(this))
        (binding!!.mapView as MapView).setFinishManually(true)
    }

    /**
     * Always consumes the event and only records the touch in whole pixels; for example x = 120.7
     * is stored as 120.
     */
    public override fun onInterceptTouch(event: MotionEvent): Boolean {
        lastTouchPoint = Point(event.getX().toInt(), event.getY().toInt())
        return true
    }

    /**
     * Nothing is reported when there is no map, no recorded touch, or the screen point has no map
     * coordinate; the position uses the zoom at release time.
     */
    public override fun onTouchRelease(event: MotionEvent) {
        val cameraPreview = presenter as KakaoMapPresenter
        val map = cameraPreview.getMap()
        if (map != null) {
            val point: Point? = lastTouchPoint
            if (point != null) {
                val latLng = map.fromScreenPoint(point.x, point.y)
                if (latLng != null) {
                    val position = CameraPosition2(latLng.latitude, latLng.longitude, map.zoomLevel.toFloat())
                    this.event.onTouchRelease(position)
                }
            }
        }
    }

    fun resolveZoom(zoom: Float): Float {
        // -1 is handled as 1, so in "LBA" mode resolveZoom(-1f) returns 16, and in any other mode
        // resolveZoom(0.5f) returns 6.
        var multiplier = if (zoom == -1f) 1.0f else zoom
        multiplier = multiplier * if (mode == "LBA") 16 else 12
        return multiplier
    }
}
