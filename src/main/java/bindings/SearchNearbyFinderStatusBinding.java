package bindings;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of the status layout included by the BLE and UWB finder views: the bottom layout
 * with the guide text and the status text. DataBinderMapperImpl builds it from the views it finds
 * by id.
 */
public final class SearchNearbyFinderStatusBinding implements ViewBinding {
    public final ConstraintLayout bottomLayout;
    public final TextView guideText;
    public final TextView statusText;

    public SearchNearbyFinderStatusBinding(ConstraintLayout bottomLayout, TextView guideText, TextView statusText) {
        this.bottomLayout = bottomLayout;
        this.guideText = guideText;
        this.statusText = statusText;
    }

    @Override
    public View getRoot() {
        return bottomLayout;
    }
}
