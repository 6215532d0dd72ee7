/*
 * Inflates the share screen's layout with no parent and wraps its root, which must be a
 * FrameLayout, as the binding's root; no child views are looked up.
 */
package com.samsung.android.app.find.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.samsung.android.app.find.R;

/** View binding of layout/activity_share_send: ShareActivity's empty frame, over which the share dialog shows. */
public final class ActivityShareSendBinding implements ViewBinding {
    private final FrameLayout rootView;

    private ActivityShareSendBinding(FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ActivityShareSendBinding inflate(LayoutInflater inflater) {
        // With a null parent, the layout root's own layout params are not applied here.
        View root = inflater.inflate(R.layout.activity_share_send, null, false);
        return new ActivityShareSendBinding((FrameLayout) root);
    }
}
