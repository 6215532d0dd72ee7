/*
 * Releases the layout when its scroll container leaves the window. Kind 0 watches the nested
 * scroll view and any other kind watches the recycler view; attach events change nothing.
 */
package bririlor;

import android.view.View;

import uc.k_2;

public final class ScrollViewAttachListener implements View.OnAttachStateChangeListener {
    public final int kind;
    public final FloatingBaseLayout layout;

    public ScrollViewAttachListener(FloatingBaseLayout floatingBaseLayout, int kind) {
        this.kind = kind;
        this.layout = floatingBaseLayout;
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        switch (this.kind) {
            default:
                k_2.f(view, "v");
                return;
        }
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        switch (this.kind) {
            case 0:
                k_2.f(view, "view");
                // Release runs only if the detached view is still the layout's current nested
                // scroll view, so a view that was swapped out detaches without releasing.
                if (k_2.a(this.layout.getNestedScrollView(), view)) {
                    this.layout.release();
                }
                // The listener removes itself either way, so each registration handles exactly one
                // detach.
                view.removeOnAttachStateChangeListener(this);
                return;
            default:
                k_2.f(view, "view");
                if (k_2.a(this.layout.getRecyclerView(), view)) {
                    this.layout.release();
                }
                view.removeOnAttachStateChangeListener(this);
                return;
        }
    }
}
