/*
 * Gives callers direct, typed access to eight views of one inflated layout, so none has to be
 * looked up by id again. The constructor stores each argument in its field unchanged, and getRoot
 * hands back the first one.
 */
package bindings;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of the content layout included by search_nearby_ble_finder_view: the circles and
 * the overlay that SearchNearbyBleFinderView animates. DataBinderMapperImpl builds it from the
 * views it finds by id.
 */
public final class SearchNearbyBleFinderContentBinding implements ViewBinding {
    /**
     * The view getRoot returns. It is passed separately from animLayout and the other containers.
     */
    public final FrameLayout rootView;
    public final FrameLayout animLayout;
    public final FrameLayout innerCircle;
    public final FrameLayout outerCircle;
    public final FrameLayout circleView;
    public final ConstraintLayout overlayLayout;
    public final FrameLayout directionGuideView;
    public final TextView distanceTextView;

    /**
     * Six of the eight parameters are FrameLayouts, so arguments passed in the wrong order still
     * compile and bind the wrong view. No argument is checked for null, so a missing view fails
     * only when its field is used.
     */
    public SearchNearbyBleFinderContentBinding(FrameLayout rootView, FrameLayout animLayout, FrameLayout innerCircle,
            FrameLayout outerCircle, FrameLayout circleView, ConstraintLayout overlayLayout,
            FrameLayout directionGuideView, TextView distanceTextView) {
        this.rootView = rootView;
        this.animLayout = animLayout;
        this.innerCircle = innerCircle;
        this.outerCircle = outerCircle;
        this.circleView = circleView;
        this.overlayLayout = overlayLayout;
        this.directionGuideView = directionGuideView;
        this.distanceTextView = distanceTextView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
