/*
 * A LinearSmoothScroller whose vertical snap preference is whatever value was passed to its
 * constructor, so callers pick how the target row lines up when a smooth scroll ends.
 */
package app.find.items;

import android.content.Context;

public final class CenteringSmoothScroller extends androidx.recyclerview.widget.LinearSmoothScroller {
    public final int variant;
    public final int snapPreference;

    public CenteringSmoothScroller(int snapPreference, int variant, Context context) {
        super(context);
        this.variant = variant;
        this.snapPreference = snapPreference;
    }

    @Override // androidx.recyclerview.widget.LinearSmoothScroller
    public final int getVerticalSnapPreference() {
        // Both branches return the stored preference, so variant does not change the result.
        switch (this.variant) {
            case 0:
                return this.snapPreference;
            default:
                return this.snapPreference;
        }
    }
}
