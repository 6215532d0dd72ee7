/*
 * Finishes a progress ring animation by recording its end value and, when told to, stopping the
 * scan timer. The start, cancel and repeat callbacks do nothing.
 */
package app.nearby.ui;

import android.animation.Animator;

import java.util.Timer;

public final class ProgressAnimationListener implements Animator.AnimatorListener {
    public final SearchState animationState;
    public final boolean cancelTimer;

    public ProgressAnimationListener(SearchState searchState, boolean z) {
        this.animationState = searchState;
        this.cancelTimer = z;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        SearchState searchState = this.animationState;
        // Copying ringCount into blinkCount makes the next timer tick compare against the value
        // just reached, so an unchanged reading starts no new animation.
        searchState.blinkCount = searchState.ringCount;
        if (this.cancelTimer) {
            // The timer is cancelled and its field cleared, so later code sees null rather than a
            // stopped Timer.
            Timer timer = searchState.scanTimer;
            if (timer != null) {
                timer.cancel();
            }
            searchState.scanTimer = null;
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override
    public final void onAnimationStart(Animator animator) {
    }
}
