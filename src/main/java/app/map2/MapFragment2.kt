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
import app.find.search.TouchListener
import app.log.Logger2
import app.map4.BaseMapFragment
import app.nearby.ui.DispatchLambda
import bindings.IncludedLayouts
import com.google.android.gms.maps.SupportMapFragment

class MapFragment2 : BaseMapFragment() {
    var binding: IncludedLayouts? = null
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
                binding = IncludedLayouts((inflate as ConstraintLayout), findViewById, findViewById2, 7)
                (presenter as GoogleMapPresenter).listener = DispatchLambda(this, 16)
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
        // The presenter is released and its marker removed before the map and listener are
        // dropped, so cleanup can still reach them.
        presenter2.release()
        val marker = presenter2.selectedMarker
        marker?.remove()
        presenter2.selectedMarker = null
        presenter2.clear()
        presenter2.map = null
        presenter2.listener = null
        // The binding is cleared so the destroyed view hierarchy is not held past the view's
        // lifetime.
        binding = null
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        Logger2.logDebug("GoogleMapImpl", "onViewCreated", ">> HIT <<")
        super.onViewCreated(view, bundle)
        (binding!!.liveStream as ConstraintLayout).setOnTouchListener(TouchListener(this, 1))
        val findFragmentById = childFragmentManager.findFragmentById(R.id.frame)
        // The child map fragment may be absent, and then no map callback is registered.
        if (findFragmentById != null) {
            (findFragmentById as SupportMapFragment).getMapAsync(MapReadyListener(view, this))
        }
    }

    override fun onInterceptTouch(motionEvent: MotionEvent?): Boolean {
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
}
