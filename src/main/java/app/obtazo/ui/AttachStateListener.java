/*
 * On the watched view's first attach, removes itself and asks for window insets to be dispatched
 * again to the fragment's binding root.
 */
package app.obtazo.ui;

import android.view.View;

import androidx.core.view.ViewCompat;

import app.ui.binding.MainLayoutBinding;

import kotlin.jvm.internal.Intrinsics;

public final class AttachStateListener implements View.OnAttachStateChangeListener {

    public final View attachedView;

    public final MainFragment fragment;

    public AttachStateListener(View attachedView, MainFragment fragment) {
        this.attachedView = attachedView;
        this.fragment = fragment;
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        // Removed before the work, so a later detach and reattach of the view causes no further
        // request.
        this.attachedView.removeOnAttachStateChangeListener(this);
        MainLayoutBinding binding = this.fragment.getBinding();
        // Throws NullPointerException if the binding is null at this point.
        Intrinsics.checkNotNull(binding);
        ViewCompat.requestApplyInsets(binding.getRoot());
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
    }
}
