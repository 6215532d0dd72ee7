/*
 * Maps the inflated blur layout onto typed fields. bind looks up the blur container first, then
 * the overlay, and builds the binding only when both are found; otherwise it throws and names the
 * first id it could not find.
 */
package viewbinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.samsung.android.app.find.R;

/** View binding of layout/blur_layout: the blur container and the overlay that BlurLayout holds. */
public final class BlurLayoutBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final FrameLayout blurContainer;
    public final View overlay;

    private BlurLayoutBinding(FrameLayout rootView, FrameLayout blurContainer, View overlay) {
        this.rootView = rootView;
        this.blurContainer = blurContainer;
        this.overlay = overlay;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * The root is cast to FrameLayout, so a root of any other type fails with ClassCastException.
     */
    public static BlurLayoutBinding bind(View rootView) {
        int id = R.id.blur_container;
        FrameLayout blurContainer = rootView.findViewById(id);
        if (blurContainer != null) {
            // id is reassigned before the second lookup, so the exception below names the overlay
            // when only that view is missing.
            id = R.id.overlay;
            View overlay = rootView.findViewById(id);
            if (overlay != null) {
                return new BlurLayoutBinding((FrameLayout) rootView, blurContainer, overlay);
            }
        }
        throw new NullPointerException("Missing required view with ID: "
                + rootView.getResources().getResourceName(id));
    }
}
