/*
 * Inflates or wraps the dialog layout and looks up its message, its two buttons and their progress
 * bars, failing at once when any is missing. Both inflate overloads end in bind, so every binding
 * comes from the same lookups.
 */
package com.samsung.android.app.find.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.samsung.android.app.find.R;

/** View binding of layout/dialog_button_progress_common: a message (a LinkTextView) and two buttons, each with a progress bar. */
public final class DialogButtonProgressCommonBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView message;
    public final Button positiveButton;
    public final ProgressBar positiveProgress;
    public final Button secondaryButton;
    public final ProgressBar secondaryProgress;

    private DialogButtonProgressCommonBinding(LinearLayout rootView, TextView message, Button positiveButton,
            ProgressBar positiveProgress, Button secondaryButton, ProgressBar secondaryProgress) {
        this.rootView = rootView;
        this.message = message;
        this.positiveButton = positiveButton;
        this.positiveProgress = positiveProgress;
        this.secondaryButton = secondaryButton;
        this.secondaryProgress = secondaryProgress;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogButtonProgressCommonBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is always inflated detached and then added by hand when attachToParent is true,
     * so the binding's root is the layout itself, not the parent; attachToParent true with a null
     * parent fails on addView.
     */
    public static DialogButtonProgressCommonBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_button_progress_common, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogButtonProgressCommonBinding bind(View rootView) {
        // Each required call infers its view type from the constructor parameter it fills, so the
        // id order must match the parameter order.
        return new DialogButtonProgressCommonBinding((LinearLayout) rootView,
                required(rootView, R.id.message), required(rootView, R.id.positive_button),
                required(rootView, R.id.positive_progress), required(rootView, R.id.secondary_button),
                required(rootView, R.id.secondary_progress));
    }

    /**
     * Fails with a NullPointerException that names the missing id's resource, instead of handing
     * back a null view.
     */
    private static <T extends View> T required(View rootView, int id) {
        T view = rootView.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
