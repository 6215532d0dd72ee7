/*
 * Binds the onboarding permission layout: the constructor itself looks up the intro text, continue
 * button, two section headers and notice, and wraps five included permission rows as Item objects.
 * Each lookup goes through find, so binding stops with a NullPointerException at the first missing
 * id; bind only casts the root and hands it over.
 */
package com.samsung.android.app.find.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.samsung.android.app.find.R;

/** View binding of layout/fragment_permission_noti: onboarding's location-permission step. */
public final class FragmentPermissionNotiBinding implements ViewBinding {
    /** One included layout/onboarding_permission_noti_row. */
    public static final class Item {
        /**
         * root is the included row's own view, found by its include id in the outer layout.
         */
        public final View root;
        public final ImageView icon;
        public final TextView title;
        public final TextView optionalLabel;
        public final TextView description;

        /**
         * Row children are searched inside this row's root, so the same perm_row ids repeated
         * across the five includes resolve to each row's own views.
         */
        Item(View root) {
            this.root = root;
            this.icon = find(root, R.id.perm_row_icon);
            this.title = find(root, R.id.perm_row_title);
            this.optionalLabel = find(root, R.id.perm_row_optional_label);
            this.description = find(root, R.id.perm_row_description);
        }
    }

    private final LinearLayout rootView;
    public final TextView permissionInfoText;
    public final Button continueButton;
    public final TextView requiredPermissionHeader;
    public final TextView optionalPermissionHeader;
    public final TextView optionalPermissionNotice;
    public final Item basicPermissionItem;
    public final Item advancePermissionItem;
    public final Item backgroundPermissionItem;
    public final Item notificationPermissionItem;
    public final Item privacyPermissionItem;

    private FragmentPermissionNotiBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.permissionInfoText = find(rootView, R.id.permission_info_text);
        this.continueButton = find(rootView, R.id.continue_button);
        this.requiredPermissionHeader = find(rootView, R.id.required_permission_header);
        this.optionalPermissionHeader = find(rootView, R.id.optional_permission_header);
        this.optionalPermissionNotice = find(rootView, R.id.optional_permission_notice);
        this.basicPermissionItem = new Item(find(rootView, R.id.basic_permission_item));
        this.advancePermissionItem = new Item(find(rootView, R.id.advance_permission_item));
        this.backgroundPermissionItem = new Item(find(rootView, R.id.background_permission_item));
        this.notificationPermissionItem = new Item(find(rootView, R.id.notification_permission_item));
        this.privacyPermissionItem = new Item(find(rootView, R.id.privacy_permission_item));
    }

    /**
     * Shared by the constructor and Item; the result type is inferred from the target, so a view
     * of another class fails with ClassCastException at that assignment.
     */
    static <T extends View> T find(View rootView, int id) {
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

    public static FragmentPermissionNotiBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflated detached and added by hand when attachToParent is true; a null parent then fails on
     * addView.
     */
    public static FragmentPermissionNotiBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_permission_noti, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentPermissionNotiBinding bind(View rootView) {
        // The cast requires the layout's root to be a LinearLayout.
        return new FragmentPermissionNotiBinding((LinearLayout) rootView);
    }
}
