/*
 * Binds the permission-notify step: several text views, an action button and five included
 * permission rows. Each row is wrapped in a Row that holds its icon, title and summary. bind casts
 * the root and lets the constructor resolve everything through find, so a missing top-level view
 * or row container throws with its ID name.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.samsung.android.app.find.R;

/** View binding of layout/fragment_permission_notify: onboarding's permission-notify step. */
public final class FragmentPermissionNotifyBinding implements ViewBinding {
    /** One included layout/onboarding_permission_row. */
    public static final class Row {
        public final View container;
        public final ImageView icon;
        public final TextView title;
        public final TextView summary;

        /**
         * The row's children come from plain findViewById, not find, so an absent icon, title or
         * summary leaves that field null without an error; only the container itself is checked.
         */
        Row(View container) {
            this.container = container;
            this.icon = container.findViewById(R.id.row_icon);
            this.title = container.findViewById(R.id.row_title);
            this.summary = container.findViewById(R.id.row_summary);
        }
    }

    private final LinearLayout rootView;
    public final View topMarginView;
    public final View middleMarginView;
    public final TextView detailView;
    public final TextView statusView;
    public final TextView descriptionView;
    public final TextView subtitleView;
    public final Button actionButton;
    public final Row firstItem;
    public final Row secondItem;
    public final Row thirdItem;
    public final Row fourthItem;
    public final Row fifthItem;

    private FragmentPermissionNotifyBinding(LinearLayout rootView) {
        this.rootView = rootView;
        // Lookups run in field order, so the first missing ID in this sequence is the one
        // reported.
        this.topMarginView = find(rootView, R.id.top_margin_view);
        this.middleMarginView = find(rootView, R.id.middle_margin_view);
        this.detailView = find(rootView, R.id.notify_detail_view);
        this.statusView = find(rootView, R.id.notify_status_view);
        this.descriptionView = find(rootView, R.id.notify_description_view);
        this.subtitleView = find(rootView, R.id.notify_subtitle_view);
        this.actionButton = find(rootView, R.id.notify_action_button);
        // Each Row searches only inside its own container, which lets all five rows share the
        // child IDs row_icon, row_title and row_summary.
        this.firstItem = new Row(find(rootView, R.id.notify_first_item));
        this.secondItem = new Row(find(rootView, R.id.notify_second_item));
        this.thirdItem = new Row(find(rootView, R.id.notify_third_item));
        this.fourthItem = new Row(find(rootView, R.id.notify_fourth_item));
        this.fifthItem = new Row(find(rootView, R.id.notify_fifth_item));
    }

    /**
     * T is inferred from the assignment target, so a view of the wrong class fails with
     * ClassCastException at the caller, not inside find.
     */
    private static <T extends View> T find(View rootView, int id) {
        T view = rootView.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentPermissionNotifyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentPermissionNotifyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_permission_notify, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root must be a LinearLayout; for this binding the null checks run in the constructor
     * rather than in bind.
     */
    public static FragmentPermissionNotifyBinding bind(View rootView) {
        return new FragmentPermissionNotifyBinding((LinearLayout) rootView);
    }
}
