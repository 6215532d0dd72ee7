package app.map2

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView

/** The views of layout map_frag (GoogleMapFragment): the root, the map's container and the touch layer over it. */
class MapFragBinding(val root: ConstraintLayout, val mapContainer: FragmentContainerView, val liveStream: ConstraintLayout)
