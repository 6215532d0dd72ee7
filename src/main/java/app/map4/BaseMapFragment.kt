package app.map4

import android.graphics.Point
import android.graphics.Rect
import android.os.Bundle
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import callbacks.MapCallbacks
import maps.model.CameraPosition2
import maps.model.MapController
import maps.model.MapMarker

abstract class BaseMapFragment : Fragment() {

    lateinit var presenter: MapController
    lateinit var event: MapCallbacks

    open var itemHelper: CameraPosition2? = null
    /** Turns the touches of the map's touch layer into GestureListener calls (set in onViewCreated). */
    lateinit var gestureDetector: GestureDetector

    var mode = ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Recreated on every view creation so the adapter is bound to the current context.
        gestureDetector = GestureDetector(requireContext(), sheetCallback)
    }

    open fun onInterceptTouch(event: MotionEvent): Boolean = false
    open fun onTouchRelease(event: MotionEvent) {}
    open fun onStateChanged(newState: Int) {}

    /**
     * Returns an all-zero rect when the view is not attached or has no insets; the bottom inset is
     * always zero.
     */
    fun getWindowInsetsRect(): Rect {
        val insets = view?.rootWindowInsets?.let {
            WindowInsetsCompat.toWindowInsetsCompat(it).getInsets(647)
        } ?: return Rect(0, 0, 0, 0)

        // left, top and right insets only apply in MAIN mode
        return with(insets) {
            Rect(
                if (mode == "MAIN") left else 0,
                if (mode == "MAIN") top else 0,
                if (mode == "MAIN") right else 0,
                0,
            )
        }
    }

    /**
     * The camera came to rest at item: at a zoom too far out for the search marker, that marker is
     * taken off (applyZoom = the presenter's zoom check, clearMarkers = its search-marker removal).
     */
    fun onPlaceSelected(item: CameraPosition2) {
        if (!presenter.applyZoom(item.zoomLevel)) {
            presenter.clearMarkers()
        }
        event.onCameraIdle(item)
    }

    fun onLocationEvent(event: MapMarker) {
        presenter.moveCamera(event.lat, event.lng, -1f, true)
        // The current-location marker recenters the camera but never reaches the marker click
        // callback.
        if (event.tag != "tag_current_location") {
            this.event.onMarkerClick(event)
        }
    }

    val sheetCallback =  GestureListener(this)

    companion object {
        @JvmStatic
        fun isTapOnTag(clickedPos: Point, w: Int, h: Int, anchor: Point?, tag: String): Boolean {
            // Without an anchor there is no box to test, so no tap can hit.
            if (anchor == null) {
                return false
            }

            // distance of the tap area above the anchor
            val offsetTop = if (tag == "tag_current_location") h / 2 else h

            // distance of the tap area below the anchor (negative means above)
            val offsetBottom = when (tag) {
                "tag_poi" -> 0
                "tag_poi_name" -> -(h * 0.44).toInt()
                "tag_current_location" -> h / 2
                else -> -(h * 0.18).toInt()
            }

            val halfWidth = w / 2
            // The box is w wide centred on the anchor; for the default tag with h 100 it spans
            // from 100 above to 18 above the anchor.
            val tl = Point(anchor.x - halfWidth, anchor.y - offsetTop)
            val br = Point(anchor.x + halfWidth, anchor.y + offsetBottom)

            // Both ranges are inclusive, so a tap exactly on an edge of the box counts as a hit.
            return clickedPos.x in tl.x..br.x && clickedPos.y in tl.y..br.y
        }
    }
}
