/*
 * Smooth scroller for a single target position that replaces the caller's snap preference with a
 * fixed one and shifts each computed vertical distance by a fixed number of pixels.
 */
package app.devices;

import android.content.Context;
import android.view.View;
import androidx.recyclerview.widget.LinearSmoothScroller;

public final class PositionSmoothScroller extends LinearSmoothScroller {

    public final int snapPreference;
    public final int extraDistance;

    public PositionSmoothScroller(final int snapPreference, final int n, final Context context) {
        super(context);
        this.snapPreference = snapPreference;
        this.extraDistance = n;
    }

    // the requested preference is replaced by this scroller's own, then shifted by the extra distance
    @Override
    public final int calculateDyToMakeVisible(final View view, final int n) {
        return super.calculateDyToMakeVisible(view, this.snapPreference) + this.extraDistance;
    }

    /**
     * LinearSmoothScroller reads this for the vertical snap: -1 aligns the target's top with the
     * list's top, and 0 scrolls only as far as needed to make it visible.
     */
    @Override
    public final int getVerticalSnapPreference() {
        return this.snapPreference;
    }
}
