package app.nearby.ui

import android.widget.FrameLayout
import app.ui.binding.AbstractScrollPageBinding
import bindings.SearchNearbyFinderStatusBinding
import bindings.SearchNearbyUwbFinderContentBinding

/*
 * The names SearchNearbyUwbFinderView gives the views of its binding (AbstractScrollPageBinding,
 * DataBinderMapperImpl case 133, layout search_nearby_uwb_finder_view), mapped to the binding's
 * fields: the included content (arrow animations, circles, direction views, distance text), the
 * included status group (guidance and title texts), the approach background (the container the
 * approach animation scales up) and the buttons' frame (finder_buttons_container).
 */

/** The included content group: arrows, circles, direction guides and the distance text. */
val AbstractScrollPageBinding.uwbFinderAnimation: SearchNearbyUwbFinderContentBinding
    get() = content!!

/** The frame holding the arrow and circles. */
val AbstractScrollPageBinding.finderContainer: FrameLayout
    get() = content!!.uwbFinderLayout

/** The approach background, scaled from 0 when the device is reached. */
val AbstractScrollPageBinding.uwbFinderViewApproachBg: FrameLayout
    get() = container

/** The frame the ring and close buttons are put in. */
val AbstractScrollPageBinding.buttonsContainer: FrameLayout
    get() = frame

/** The included status group: guidance text (distance, hints) and title text. */
val AbstractScrollPageBinding.bottomBinding: SearchNearbyFinderStatusBinding
    get() = emptyView!!

val SearchNearbyFinderStatusBinding.guidanceText
    get() = guideText

val SearchNearbyFinderStatusBinding.titleText
    get() = statusText

/*
 * The names SearchNearbyUwbFinderView gives its layout metrics, mapped to SearchNearbyLayoutInfo's
 * UWB ("ranging") fields.
 */

val SearchNearbyLayoutInfo.approachBgTopMargin: Int
    get() = uwbApproachBgTopMargin

val SearchNearbyLayoutInfo.approachBgStartMargin: Int
    get() = uwbApproachBgStartMargin

/** The width of the status group and the widest its texts get. */
val SearchNearbyLayoutInfo.bottomLayoutWidth: Int
    get() = signalDescMaxWidth

val SearchNearbyLayoutInfo.titleTopMargin: Int
    get() = rangingStatusTopMargin

val SearchNearbyLayoutInfo.titleWidth: Int
    get() = rangingStatusWidth

val SearchNearbyLayoutInfo.titleHeight: Int
    get() = rangingStatusHeight

val SearchNearbyLayoutInfo.interactionTopMargin: Int
    get() = rangingInteractionTopMargin
