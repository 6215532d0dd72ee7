/*
 * Binds the offline-finding agreement step: two spacer views, a link text and two buttons. inflate
 * delegates to bind, which looks up every required ID in a fixed order and fails on the first
 * missing one. It then casts the results into typed fields.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.samsung.android.app.find.R;
import com.samsung.android.app.find.ui.widget.LinkTextView;

/** View binding of layout/fragment_offline_finding_agreement: onboarding's offline-finding step. */
public final class FragmentOfflineFindingAgreementBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final View topMarginView;
    public final View middleMarginView;
    public final LinkTextView linkText;
    public final Button primaryButton;
    public final Button secondaryButton;

    private FragmentOfflineFindingAgreementBinding(LinearLayout rootView, View topMarginView, View middleMarginView,
                                                   LinkTextView linkText, Button primaryButton, Button secondaryButton) {
        this.rootView = rootView;
        this.topMarginView = topMarginView;
        this.middleMarginView = middleMarginView;
        this.linkText = linkText;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentOfflineFindingAgreementBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentOfflineFindingAgreementBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_offline_finding_agreement, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentOfflineFindingAgreementBinding bind(View rootView) {
        // Array positions matter: views[0] to views[4] are read back by index below, so any new ID
        // must be added in step with the constructor call.
        int[] ids = {R.id.top_margin_view, R.id.middle_margin_view, R.id.link_text, R.id.primary_button, R.id.secondary_button};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = rootView.findViewById(ids[i]);
            // Stops at the first null, so only the earliest missing ID in array order is reported,
            // even when later ones are absent too.
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ids[i]));
            }
        }
        // The casts rely on the layout's declared classes; a view with a matching ID but another
        // type throws ClassCastException here, as does a root that is not a LinearLayout.
        return new FragmentOfflineFindingAgreementBinding((LinearLayout) rootView, views[0], views[1],
                (LinkTextView) views[2], (Button) views[3], (Button) views[4]);
    }
}
