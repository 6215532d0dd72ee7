/*
 * Wraps an inflated About screen layout and looks up its views once, so callers reach them through
 * final fields instead of repeated lookups. inflate builds the view tree, attaches it if asked,
 * and hands it to the constructor. The constructor resolves each child through required, and a
 * missing required child stops construction with an exception that names that ID.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.samsung.android.app.find.R;

/**
 * View binding of layout/fragment_about: the About screen's content (title, version, the store and
 * legal buttons). landscapeContainer and landscapeSpace exist only in a landscape layout, so they are
 * null in portrait.
 */
public final class FragmentAboutBinding {
    private final View rootView;
    public final TextView aboutFindTitle;
    public final TextView versionText;
    public final AppCompatButton appInfoButton;
    public final AppCompatButton termsButton;
    public final AppCompatButton checkUpdateAppButton;
    public final AppCompatButton legalInfoButton;
    public final LinearLayout contentLayout;
    public final FrameLayout landscapeContainer;
    public final FrameLayout landscapeSpace;

    /**
     * Runs every lookup eagerly, so a binding either exists with all required views non-null or is
     * never created.
     */
    private FragmentAboutBinding(View rootView) {
        this.rootView = rootView;
        this.aboutFindTitle = required(rootView, R.id.about_find_title);
        this.versionText = required(rootView, R.id.version_text);
        this.appInfoButton = required(rootView, R.id.app_info_button);
        this.termsButton = required(rootView, R.id.terms_button);
        this.checkUpdateAppButton = required(rootView, R.id.check_update_app_button);
        this.legalInfoButton = required(rootView, R.id.legal_info_button);
        this.contentLayout = required(rootView, R.id.content_layout);
        // These are plain lookups rather than required, so in portrait they return null instead of
        // throwing, and callers must check them before use.
        this.landscapeContainer = rootView.findViewById(R.id.landscape_container);
        this.landscapeSpace = rootView.findViewById(R.id.landscape_space);
    }

    public View getRoot() {
        return rootView;
    }

    public static FragmentAboutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false and adds the view afterwards, so the inflated root
        // itself is returned; parent must be non-null when attachToParent is true, or addView
        // throws.
        View root = inflater.inflate(R.layout.fragment_about, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new FragmentAboutBinding(root);
    }

    /**
     * The unchecked cast is resolved where the result is assigned, so a view of the wrong class
     * surfaces as a ClassCastException in the constructor rather than here.
     */
    @SuppressWarnings("unchecked")
    private static <T extends View> T required(View rootView, int id) {
        View view = rootView.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return (T) view;
    }
}
