package app.devices;

import android.content.Context;
import android.view.View;
import androidx.recyclerview.widget.N_2;

/**
 * Smooth scroller that forces a fixed snap preference and adds a pixel offset to the final
 * position.
 */
public final class PositionSmoothScroller extends N_2 {

    public final int snapPreference;
    public final int extraDistance;

    public PositionSmoothScroller(final int snapPreference, final int n, final Context context) {
        super(context);
        this.snapPreference = snapPreference;
        this.extraDistance = n;
    }

    // the requested preference is replaced by this scroller's own, then shifted by the extra distance
    @Override
    public final int c(final View view, final int n) {
        return super.c(view, this.snapPreference) + this.extraDistance;
    }

    @Override
    public final int h() {
        return this.snapPreference;
    }
}
