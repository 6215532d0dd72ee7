package app.map2

import androidx.constraintlayout.widget.ConstraintLayout
import com.kakao.vectormap.MapView

/** The views of layout fragment_kakao_map (KakaoMapFragment): the root, the map view and the touch layer over it. */
class FragmentKakaoMapBinding(val root: ConstraintLayout, val mapView: MapView, val layout: ConstraintLayout)
