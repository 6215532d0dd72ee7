package app.map4

import Z.y0_2
import android.graphics.Point
import android.graphics.Rect
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.Fragment
import app.adapter.DelegatingAdapter
import app.mapevent.MapCallbacks
import app.mapmodel.CameraPosition2
import app.mapmodel.MapController
import app.mapmodel.MapMarker

abstract class BaseMapFragment : Fragment() {

    lateinit var presenter: MapController
    lateinit var event: MapCallbacks

    open var itemHelper: CameraPosition2? = null
    open var locationRequester: DelegatingAdapter? = null

    var mode = ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Recreated on every view creation so the adapter is bound to the current context.
        locationRequester = DelegatingAdapter(requireContext(), sheetCallback)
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
            RecyclerView.ViewHolder.f(null, it).a.f(647)
        } ?: return Rect(0, 0, 0, 0)

        // left, top and right insets only apply in MAIN mode
        return with(insets) {
            Rect(
                if (mode == "MAIN") a else 0,
                if (mode == "MAIN") b else 0,
                if (mode == "MAIN") c else 0,
                0,
            )
        }
    }

    /**
     * Selection is cleared only when the picked place is not already selected, so reselecting
     * keeps it.
     */
    fun onPlaceSelected(item: CameraPosition2) {
        if (!presenter.isSelected(item.id)) {
            presenter.clearSelection()
        }
        (event.placeSelectedCallback as (CameraPosition2) -> Unit)(item)
    }

    fun onLocationEvent(event: MapMarker) {
        presenter.moveTo(event.latitude, event.longitude)
        // The current-location marker recenters the camera but never reaches the marker click
        // callback.
        if (event.tag != "tag_current_location") {
            (this.event.markerClickCallback as (MapMarker) -> Unit)(event)
        }
    }

    val sheetCallback =  SheetCallback(this)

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
