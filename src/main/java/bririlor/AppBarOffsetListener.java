/*
 * Forwards app bar offset changes to the layout, skipping repeats of the last offset it saw.
 */
package bririlor;

import com.google.android.material.appbar.AppBarLayout;

import E3.d_2;

public final class AppBarOffsetListener implements d_2 {
    public final FloatingBaseLayout layout;

    public AppBarOffsetListener(FloatingBaseLayout floatingBaseLayout) {
        this.layout = floatingBaseLayout;
    }

    @Override
    public final void a(AppBarLayout appBarLayout, int verticalOffset) {
        FloatingBaseLayout floatingBaseLayout = this.layout;
        // Offset 0 always passes even when unchanged, so the resting position is handled every
        // time; a last value of -40 followed by -40 is skipped.
        if (verticalOffset == 0 || floatingBaseLayout.lastVerticalOffset != verticalOffset) {
            floatingBaseLayout.lastVerticalOffset = verticalOffset;
            floatingBaseLayout.handleOffset(appBarLayout, verticalOffset);
        }
    }
}
