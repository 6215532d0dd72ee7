/*
 * Coordinator behavior base that lays out its child normally and then reapplies a vertical offset
 * through a lazily created OffsetHelper, so the offset survives each layout pass.
 */
package app.viewutil;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import coordinator.CoordinatorBehavior;

public abstract class ScrollingBehaviorBase extends CoordinatorBehavior {
    public OffsetHelper offsetHelper;

    public int pendingOffset = 0;

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        this.performLayout(parent, child, layoutDirection);
        if (this.offsetHelper == null) {
            this.offsetHelper = new OffsetHelper(child);
        }
        OffsetHelper helper = this.offsetHelper;
        View view = helper.view;
        // Records the fresh layout position as the baseline before reapplying the stored offset,
        // which layout would otherwise have discarded.
        helper.layoutTop = view.getTop();
        helper.layoutLeft = view.getLeft();
        this.offsetHelper.applyOffsets();
        // A non-zero pendingOffset set before the helper existed is applied once and then cleared.
        int offset = this.pendingOffset;
        if (offset != 0) {
            this.offsetHelper.setTopAndBottomOffset(offset);
            this.pendingOffset = 0;
        }
        return true;
    }

    public void performLayout(CoordinatorLayout parent, View child, int layoutDirection) {
        parent.k(child, layoutDirection);
    }



    public ScrollingBehaviorBase() {
    }

    public ScrollingBehaviorBase(final int i) {
    }

    /**
     * Returns 0 until the first layout creates the helper.
     */
    public final int getTopAndBottomOffset() {
        final OffsetHelper offsetHelper = this.offsetHelper;
        if (offsetHelper != null) {
            return offsetHelper.topAndBottomOffset;
        }
        return 0;
    }
}
