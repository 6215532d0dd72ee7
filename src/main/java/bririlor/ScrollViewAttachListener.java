package bririlor;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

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
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "v");
                return;
        }
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        switch (this.kind) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
                if (kotlin.jvm.internal.Intrinsics.areEqual(this.layout.getNestedScrollView(), view)) {
                    this.layout.release();
                }
                view.removeOnAttachStateChangeListener(this);
                return;
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
                if (kotlin.jvm.internal.Intrinsics.areEqual(this.layout.getRecyclerView(), view)) {
                    this.layout.release();
                }
                view.removeOnAttachStateChangeListener(this);
                return;
        }
    }
}
