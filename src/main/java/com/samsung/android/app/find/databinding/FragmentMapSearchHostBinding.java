/*
 * Wraps the place-search layout, whose root view is itself the nav host container, so both the
 * root and navHostContainer point at one FragmentContainerView.
 */
package com.samsung.android.app.find.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.samsung.android.app.find.R;

/** View binding of layout/fragment_map_search_host: the NavHostFragment container of place search. */
public final class FragmentMapSearchHostBinding implements ViewBinding {
    private final FragmentContainerView rootView;
    public final FragmentContainerView navHostContainer;

    private FragmentMapSearchHostBinding(FragmentContainerView rootView, FragmentContainerView navHostContainer) {
        this.rootView = rootView;
        this.navHostContainer = navHostContainer;
    }

    @Override
    public FragmentContainerView getRoot() {
        return rootView;
    }

    public static FragmentMapSearchHostBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflated detached and added to parent only when attachToParent is true; a null parent then
     * fails on addView.
     */
    public static FragmentMapSearchHostBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_map_search_host, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentMapSearchHostBinding bind(View rootView) {
        // Only the root's own id is checked, not its children; a root with another id raises a
        // NullPointerException naming nav_host_container, and otherwise the same view is passed
        // for both constructor arguments.
        if (rootView.getId() != R.id.nav_host_container) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.nav_host_container));
        }
        return new FragmentMapSearchHostBinding((FragmentContainerView) rootView, (FragmentContainerView) rootView);
    }
}
