package app.preferences;

import android.view.View;
import com.samsung.android.app.find.R;

/**
 * View binding of the navigation-app selector's row (layout R.layout.navigation_selector_item, inflated by
 * app.navigation.selector.NavigationSelectorAdapter): the root, the frame that holds the app's
 * icon, the selectable layout and the app's name.
 */
public final class PagerHolder {
    public final View root;
    public final View frame;
    public final View layout;
    public final View label;

    public PagerHolder(View root, View frame, View layout, View label) {
        this.root = root;
        this.frame = frame;
        this.layout = layout;
        this.label = label;
    }
}
