/*
 * Turns each animated integer into an incremental scroll of T, passes the same value to
 * behavior.y, and stores it in t0 for the next frame.
 */
package app.viewutil;

import android.animation.ValueAnimator;
import android.util.Log;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.SeslImmersiveScrollBehavior;

public final class ScrollAnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final SeslImmersiveScrollBehavior behavior;
    public final int[] offsets;
    public final CoordinatorLayout parent;
    public final AppBarLayout appBar;


    public ScrollAnimationUpdateListener(SeslImmersiveScrollBehavior behavior, int[] offsets, CoordinatorLayout parent, AppBarLayout appBar) {
        this.behavior = behavior;
        this.offsets = offsets;
        this.parent = parent;
        this.appBar = appBar;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        SeslImmersiveScrollBehavior behavior = this.behavior;
        if (behavior.T == null) {
            Log.e("SeslImmersiveScrollBehavior", "mTargetView is null");
            return;
        }
        int intValue = (Integer) valueAnimator.getAnimatedValue();

        int[] scrollOffsets = offsets;
        // Delta is the step since the previous frame: t0 40 and value 25 give 15, stored in
        // offsets[0] and scrolled as -15.
        int delta = behavior.t0 - intValue;
        scrollOffsets[0] = delta;
        behavior.T.scrollBy(0, -delta);
        behavior.y(parent, appBar, intValue);

        // Updating t0 last keeps the next frame's delta incremental rather than cumulative.
        behavior.t0 = intValue;



    }
}
