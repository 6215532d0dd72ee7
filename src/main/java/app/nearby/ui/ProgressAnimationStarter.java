/*
 * Runs on the main thread to animate a progress ring from the last shown count to the new target
 * over 700 ms. Each frame goes to ProgressUpdateListener variant 0 for both ring views, and
 * ProgressAnimationListener settles the shared state at the end.
 */
package app.nearby.ui;

import android.animation.ValueAnimator;
import android.view.animation.PathInterpolator;

public final class ProgressAnimationStarter implements Runnable {
    public final SearchState animationState;
    public final ProgressRingView fromView;
    public final boolean reversed;
    public final ProgressRingView toView;

    public ProgressAnimationStarter(SearchState searchState, ProgressRingView progressRingView, ProgressRingView progressRingView2, boolean z) {
        this.animationState = searchState;
        this.fromView = progressRingView;
        this.toView = progressRingView2;
        this.reversed = z;
    }

    @Override
    public final void run() {
        SearchState searchState = this.animationState;
        ValueAnimator ofInt = ValueAnimator.ofInt(searchState.blinkCount, searchState.ringCount);
        ofInt.setDuration(700L);
        // An ease-in-out curve: control points (0.33, 0) and (0.67, 1) make the motion start and
        // finish slowly.
        ofInt.setInterpolator(new PathInterpolator(0.33f, 0.0f, 0.67f, 1.0f));
        ofInt.addUpdateListener(new ProgressUpdateListener(searchState, this.fromView, this.toView, 0));
        ofInt.addListener(new ProgressAnimationListener(searchState, this.reversed));
        ofInt.start();
    }
}
