/*
 * View binding for the navigation-app selector layout. It inflates the layout, looks up the
 * required RecyclerView navi_list, and holds it together with the FrameLayout root for the dialog
 * to use.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.samsung.android.app.find.R;

/** View binding of layout/dialog_navigation_app_selector: the installed navigation apps of NavigationAppSelectorDialog. */
public final class DialogNavigationAppSelectorBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final RecyclerView recyclerView;

    private DialogNavigationAppSelectorBinding(FrameLayout rootView, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static DialogNavigationAppSelectorBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the layout's root has no layout params
        // taken from a container.
        return inflate(inflater, null, false);
    }

    public static DialogNavigationAppSelectorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches here. When asked to attach, the root is added by hand, which
        // keeps bind working on the layout's own root and not on the parent. If attachToParent is
        // true and parent is null, this throws NullPointerException.
        View root = inflater.inflate(R.layout.dialog_navigation_app_selector, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogNavigationAppSelectorBinding bind(View rootView) {
        RecyclerView recyclerView = rootView.findViewById(R.id.navi_list);
        // A layout without navi_list fails right away, and the exception message names the missing
        // resource id.
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.navi_list));
        }
        // The root must be a FrameLayout; any other root type throws ClassCastException here.
        return new DialogNavigationAppSelectorBinding((FrameLayout) rootView, recyclerView);
    }
}
