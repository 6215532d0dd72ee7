/*
 * Binds the parent agreement step's spacer view and three buttons. bind checks the views in a
 * nested chain and updates a single id variable before each lookup. On failure, the exception
 * therefore names exactly the view that was not found.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.samsung.android.app.find.R;

/** View binding of layout/fragment_parent_agreement: the parent agreement onboarding step. */
public final class FragmentParentAgreementBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final View topMarginView;
    public final Button primaryButton;
    public final Button secondaryButton;
    public final Button tertiaryButton;

    private FragmentParentAgreementBinding(LinearLayout rootView, View topMarginView, Button primaryButton,
                                           Button secondaryButton, Button tertiaryButton) {
        this.rootView = rootView;
        this.topMarginView = topMarginView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.tertiaryButton = tertiaryButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentParentAgreementBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false.
     */
    public static FragmentParentAgreementBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_parent_agreement, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentParentAgreementBinding bind(View rootView) {
        // id always holds the ID of the lookup just attempted, so falling out of any level of the
        // nested ifs leaves it pointing at the missing view.
        int id = R.id.top_margin_view;
        View topMarginView = rootView.findViewById(id);
        if (topMarginView != null) {
            id = R.id.primary_button;
            Button primaryButton = rootView.findViewById(id);
            if (primaryButton != null) {
                id = R.id.secondary_button;
                Button secondaryButton = rootView.findViewById(id);
                if (secondaryButton != null) {
                    id = R.id.tertiary_button;
                    Button tertiaryButton = rootView.findViewById(id);
                    if (tertiaryButton != null) {
                        // Reached only when all four lookups succeeded; the root cast requires a
                        // LinearLayout.
                        return new FragmentParentAgreementBinding((LinearLayout) rootView, topMarginView,
                                primaryButton, secondaryButton, tertiaryButton);
                    }
                }
            }
        }
        // Example: top_margin_view is found and primary_button is missing. id was set to
        // primary_button before its lookup, so the message names primary_button, and the later
        // buttons are never searched.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
