/*
 * Binds the terms step's progress bar and next button. inflate creates the layout detached,
 * attaches it if asked, and passes it to bind. bind fails with the name of the first missing ID
 * before it casts the two views.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;

import com.samsung.android.app.find.R;

/** View binding of layout/fragment_tnc: onboarding's terms-and-conditions step. */
public final class FragmentTncBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ProgressBar progress;
    public final Button nextButton;

    private FragmentTncBinding(LinearLayout rootView, ProgressBar progress, Button nextButton) {
        this.rootView = rootView;
        this.progress = progress;
        this.nextButton = nextButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentTncBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentTncBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_tnc, parent, false);
        // addView on a null parent throws, so the overload without a parent always passes false.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentTncBinding bind(View rootView) {
        // The order fixes the indices: views[0] is cast to ProgressBar and views[1] to Button
        // below.
        int[] ids = {R.id.progress, R.id.next_button};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = rootView.findViewById(ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ids[i]));
            }
        }
        // The root and both children must have the classes named in these casts, or
        // ClassCastException is thrown.
        return new FragmentTncBinding((LinearLayout) rootView, (ProgressBar) views[0], (Button) views[1]);
    }
}
