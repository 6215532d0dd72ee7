/*
 * Inflates or wraps the card list dialog layout and finds its single RecyclerView; the root must
 * be a FrameLayout. Both inflate overloads go through bind.
 */
package com.samsung.android.app.find.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.samsung.android.app.find.R;

/** View binding of layout/fragment_card_list_dialog: the registered cards list of CardListDialogFragment. */
public final class FragmentCardListDialogBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final RecyclerView recyclerView;

    private FragmentCardListDialogBinding(FrameLayout rootView, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static FragmentCardListDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflating detached and adding the view afterwards keeps the binding's root the layout
     * itself; a null parent with attachToParent true fails on addView.
     */
    public static FragmentCardListDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_card_list_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentCardListDialogBinding bind(View rootView) {
        // A missing recycler_view stops binding with a NullPointerException naming that id's
        // resource, so the recyclerView field is never null.
        RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.recycler_view));
        }
        // The cast fails with ClassCastException if the layout's root is not a FrameLayout.
        return new FragmentCardListDialogBinding((FrameLayout) rootView, recyclerView);
    }
}
