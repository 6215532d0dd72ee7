/*
 * Keeps a view shifted by a chosen vertical offset from the position it had at layout, while
 * holding it at the layout left.
 */
package app.viewutil;

import compat.ViewCompatStore;

import android.view.View;

import java.util.WeakHashMap;

public final class OffsetHelper {
    public final View view;
    public int layoutTop;
    public int layoutLeft;
    public int topAndBottomOffset;

    public OffsetHelper(final View view) {
        this.view = view;
    }

    public final void applyOffsets() {
        final View view = this.view;
        // Subtracts the shift already present: layoutTop 100, top 130 and offset 50 give delta 20,
        // moving the top to 150.
        int delta = this.topAndBottomOffset - (view.getTop() - this.layoutTop);
        WeakHashMap viewMap = ViewCompatStore.viewMap;
        view.offsetTopAndBottom(delta);

        final int layoutLeft = this.layoutLeft;



        view.offsetLeftAndRight(0 - (view.getLeft() - layoutLeft));
    }

    public final boolean setTopAndBottomOffset(final int topAndBottomOffset) {
        if (this.topAndBottomOffset != topAndBottomOffset) {
            this.topAndBottomOffset = topAndBottomOffset;
            this.applyOffsets();
            return true;
        }
        return false;
    }
}
