/*
 * Gives callers direct, typed access to thirteen views of one inflated layout. The constructor
 * copies each argument into a final field, and nothing is looked up later. There is no separate
 * root field: getRoot answers with the contentContainer argument.
 */
package bindings;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * View binding of the content layout included by search_nearby_view: the searching animation
 * (circle, rings, rotating view), the progress containers and the title texts that
 * SearchNearbyView drives. DataBinderMapperImpl builds it from the views it finds by id.
 */
public final class SearchNearbyContentBinding implements ViewBinding {
    public final FrameLayout animCircle;
    public final FrameLayout animLayout;
    /**
     * Also serves as the binding's root, since getRoot returns this same view.
     */
    public final FrameLayout contentContainer;
    public final FrameLayout circleView;
    public final FrameLayout leftContainer;
    public final ImageView notFoundView;
    public final FrameLayout progressHolder;
    public final FrameLayout rightContainer;
    public final FrameLayout ringInner;
    public final FrameLayout ringOuter;
    /**
     * The only LinearLayout here. Its children are laid out in a row or column rather than stacked
     * as in the FrameLayouts.
     */
    public final LinearLayout rotateView;
    public final TextView subtitleText;
    public final TextView titleText;

    /**
     * Nine parameters share the FrameLayout type, so arguments passed in the wrong order still
     * compile and bind the wrong view. No argument is checked for null.
     */
    public SearchNearbyContentBinding(FrameLayout animCircle, FrameLayout animLayout, FrameLayout contentContainer,
            FrameLayout circleView, FrameLayout leftContainer, ImageView notFoundView, FrameLayout progressHolder,
            FrameLayout rightContainer, FrameLayout ringInner, FrameLayout ringOuter, LinearLayout rotateView,
            TextView subtitleText, TextView titleText) {
        this.animCircle = animCircle;
        this.animLayout = animLayout;
        this.contentContainer = contentContainer;
        this.circleView = circleView;
        this.leftContainer = leftContainer;
        this.notFoundView = notFoundView;
        this.progressHolder = progressHolder;
        this.rightContainer = rightContainer;
        this.ringInner = ringInner;
        this.ringOuter = ringOuter;
        this.rotateView = rotateView;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    @Override
    public View getRoot() {
        return contentContainer;
    }
}
