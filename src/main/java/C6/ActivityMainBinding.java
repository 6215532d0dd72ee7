/*
 * Wraps the root of the activity_main layout in a binding. inflate creates it and checks that
 * main_content_container is present, and getRoot hands the ConstraintLayout back to the caller.
 */
package C6;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.samsung.android.app.find.R;

/**
 * View binding of MainActivity's layout: a ConstraintLayout root holding the main content container.
 */
public final class ActivityMainBinding {
    private final ConstraintLayout rootView;

    public ActivityMainBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        // The view is inflated with no parent and with attachToRoot false, so the caller must
        // place the returned root itself.
        View view = inflater.inflate(R.layout.activity_main, null, false);
        FragmentContainerView container = view.findViewById(R.id.main_content_container);
        // The container is only checked, not kept; a layout without it fails here with the missing
        // ID's resource name.
        if (container == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(R.id.main_content_container)));
        }
        // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
        // ClassCastException.
        return new ActivityMainBinding((ConstraintLayout) view);
    }
}
