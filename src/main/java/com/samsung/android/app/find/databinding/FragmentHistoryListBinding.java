/*
 * Inflates or wraps the history tab layout and exposes its FrameLayout root, list and empty-state
 * text as public fields. Both inflate overloads end in bind.
 */
package com.samsung.android.app.find.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.samsung.android.app.find.R;

/**
 * View binding of layout/fragment_history_list: one tab of the notification history
 * (app.find.history.HistoryListFragment), its list and the text shown when the list is empty.
 */
public final class FragmentHistoryListBinding implements ViewBinding {
    /**
     * root is public here, so callers may use it directly as well as through getRoot.
     */
    public final FrameLayout root;
    public final RecyclerView historyList;
    public final TextView emptyText;

    private FragmentHistoryListBinding(FrameLayout root, RecyclerView historyList, TextView emptyText) {
        this.root = root;
        this.historyList = historyList;
        this.emptyText = emptyText;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static FragmentHistoryListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflated detached and added by hand when attachToParent is true; a null parent in that case
     * fails on addView.
     */
    public static FragmentHistoryListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_history_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Both children are found by id and cast to their widget types; a missing id leaves that field
     * null rather than raising an error.
     */
    public static FragmentHistoryListBinding bind(View root) {
        return new FragmentHistoryListBinding((FrameLayout) root,
                (RecyclerView) root.findViewById(R.id.history_list),
                (TextView) root.findViewById(R.id.empty_text));
    }
}
