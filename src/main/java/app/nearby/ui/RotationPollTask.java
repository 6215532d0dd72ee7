/*
 * Repeating timer task used by the finder helper's rotation timer. Each run posts a new
 * RotationStepRunnable to the main looper, built from the stored helper, duration and
 * interpolator, so every step runs on the main thread rather than on the Timer's own thread.
 */
package app.nearby.ui;

import android.os.Handler;
import android.os.Looper;
import android.view.animation.BaseInterpolator;

import java.util.TimerTask;

public final class RotationPollTask extends TimerTask {
    public final SearchNearbyUwbFinderAnimationHelper owner;
    public final long delay;
    public final BaseInterpolator interpolator;

    public RotationPollTask(SearchNearbyUwbFinderAnimationHelper searchNearbyUwbFinderAnimationHelper, long delay, BaseInterpolator baseInterpolator) {
        super();
        this.owner = searchNearbyUwbFinderAnimationHelper;
        this.delay = delay;
        this.interpolator = baseInterpolator;
    }

    @Override
    public final void run() {
        Handler handler = new Handler(Looper.getMainLooper());
        long delay = this.delay;
        BaseInterpolator baseInterpolator = this.interpolator;
        handler.post(new RotationStepRunnable(this.owner, delay, baseInterpolator));
    }
}
