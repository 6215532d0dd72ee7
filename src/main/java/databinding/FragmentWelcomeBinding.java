/*
 * Binds the welcome step: three spacer views, a progress bar and an included bottom button layout.
 * bind resolves the five IDs in order and then hands the included root to
 * LayoutWelcomeBottomButtonBinding.bind. A welcome binding is therefore created only when that
 * nested binding also finds its buttons.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;

import com.samsung.android.app.find.R;

/** View binding of layout/fragment_welcome: onboarding's welcome step. */
public final class FragmentWelcomeBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final View topMarginView;
    public final View middleMarginView;
    public final View descriptionMarginView;
    public final ProgressBar progress;
    /**
     * Nested binding of the included layout; its buttons are reached as buttonLayout.mainButton
     * and so on.
     */
    public final LayoutWelcomeBottomButtonBinding buttonLayout;

    private FragmentWelcomeBinding(LinearLayout rootView, View topMarginView, View middleMarginView,
                                   View descriptionMarginView, ProgressBar progress,
                                   LayoutWelcomeBottomButtonBinding buttonLayout) {
        this.rootView = rootView;
        this.topMarginView = topMarginView;
        this.middleMarginView = middleMarginView;
        this.descriptionMarginView = descriptionMarginView;
        this.progress = progress;
        this.buttonLayout = buttonLayout;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentWelcomeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentWelcomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_welcome, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentWelcomeBinding bind(View rootView) {
        // button_layout must stay last to match views[4] below; the first four entries map by
        // position to the spacers and the progress bar.
        int[] ids = {R.id.top_margin_view, R.id.middle_margin_view, R.id.description_margin_view, R.id.progress,
                R.id.button_layout};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = rootView.findViewById(ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ids[i]));
            }
        }
        // The nested bind searches only inside views[4] and casts it to ConstraintLayout, so the
        // included layout's root class matters; its own missing-view error names the button ID.
        return new FragmentWelcomeBinding((LinearLayout) rootView, views[0], views[1], views[2], (ProgressBar) views[3],
                LayoutWelcomeBottomButtonBinding.bind(views[4]));
    }
}
