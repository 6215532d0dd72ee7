package app.obtazo.ui;

import android.view.View;

import java.util.WeakHashMap;

/**
 * One-shot listener that acts on the first attach and then removes itself.
 */
public final class AttachStateListener implements View.OnAttachStateChangeListener {

    public final View attachedView;

    public final MainFragment fragment;

    public AttachStateListener(View attachedView, MainFragment fragment) {
        this.attachedView = attachedView;
        this.fragment = fragment;
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        // Removing the listener first means later attaches never trigger this work again.
        this.attachedView.removeOnAttachStateChangeListener(this);
        f0.o_2 binding = this.fragment.binding;
        // Checks that binding is set before it is read; the view has been attached by the time
        // this runs.
        uc.k_2.c(binding);
        View root = binding.e;
        WeakHashMap viewAnimators = Z.V_2.a;
        Z.K_2.c(root);
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
    }
}
