/*
 * Gives callers direct, typed access to sixteen views of one inflated layout. The constructor
 * copies each argument into a final field, and getRoot answers with rootView. The fields keep the
 * views' concrete types, so animation views, image views and plain views each expose their own
 * methods without casts.
 */
package bindings;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * View binding of the content layout included by search_nearby_uwb_finder_view: the arrow
 * animations, direction views, circles and distance text that SearchNearbyUwbFinderView and its
 * animation helper drive. DataBinderMapperImpl builds it from the views it finds by id.
 */
public final class SearchNearbyUwbFinderContentBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final FrameLayout animLayout;
    public final ImageView arrowImage;
    public final FrameLayout arrowLayout;
    /**
     * Typed as LottieAnimationView, as is arrowDetectAnimation, so callers can play, pause or swap
     * their animations without a cast.
     */
    public final LottieAnimationView arrowAnimation;
    public final LottieAnimationView arrowDetectAnimation;
    public final FrameLayout bounceView;
    public final FrameLayout circleView;
    public final FrameLayout directionArcView;
    public final FrameLayout directionBeamView;
    public final FrameLayout directionGuideView;
    /**
     * Held only as a plain View, like innerCircleView, so just base View properties such as
     * visibility, alpha, scale or rotation are reachable without a cast.
     */
    public final View directionView;
    public final TextView distanceTextView;
    public final View innerCircleView;
    public final ImageView outerCircleView;
    public final FrameLayout uwbFinderLayout;

    /**
     * Nine parameters are FrameLayouts, so arguments given in the wrong order still compile and
     * bind the wrong view. No argument is checked for null.
     */
    public SearchNearbyUwbFinderContentBinding(FrameLayout rootView, FrameLayout animLayout, ImageView arrowImage,
            FrameLayout arrowLayout, LottieAnimationView arrowAnimation, LottieAnimationView arrowDetectAnimation,
            FrameLayout bounceView, FrameLayout circleView, FrameLayout directionArcView,
            FrameLayout directionBeamView, FrameLayout directionGuideView, View directionView,
            TextView distanceTextView, View innerCircleView, ImageView outerCircleView, FrameLayout uwbFinderLayout) {
        this.rootView = rootView;
        this.animLayout = animLayout;
        this.arrowImage = arrowImage;
        this.arrowLayout = arrowLayout;
        this.arrowAnimation = arrowAnimation;
        this.arrowDetectAnimation = arrowDetectAnimation;
        this.bounceView = bounceView;
        this.circleView = circleView;
        this.directionArcView = directionArcView;
        this.directionBeamView = directionBeamView;
        this.directionGuideView = directionGuideView;
        this.directionView = directionView;
        this.distanceTextView = distanceTextView;
        this.innerCircleView = innerCircleView;
        this.outerCircleView = outerCircleView;
        this.uwbFinderLayout = uwbFinderLayout;
    }

    @Override
    public View getRoot() {
        // The root is rootView, not uwbFinderLayout; the two are separate arguments.
        return rootView;
    }
}
