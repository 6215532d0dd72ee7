package bindings;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * View binding of the footer layout included by search_nearby_view: the bottom layout with the
 * description and title texts that SearchNearbyView sets. DataBinderMapperImpl builds it from the
 * views it finds by id.
 */
public final class SearchNearbyStatusBinding implements ViewBinding {
    public final FrameLayout bottomLayout;
    public final TextView descriptionText;
    public final TextView titleText;

    public SearchNearbyStatusBinding(FrameLayout bottomLayout, TextView descriptionText, TextView titleText) {
        this.bottomLayout = bottomLayout;
        this.descriptionText = descriptionText;
        this.titleText = titleText;
    }

    @Override
    public View getRoot() {
        return bottomLayout;
    }
}
