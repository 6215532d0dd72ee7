/*
 * One-shot pre-draw hook that starts a ProjectionTransition once layout has run. It plays the
 * three phases in order and then unregisters itself.
 */
package bririlor;

import android.view.ViewTreeObserver;

public final class DeferredDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final FloatingBaseLayout layout;
    public final boolean rebound;
    public final ProjectionTransition transition;

    public DeferredDrawListener(ProjectionTransition projectionTransition, boolean rebound, FloatingBaseLayout floatingBaseLayout) {
        this.transition = projectionTransition;
        this.rebound = rebound;
        this.layout = floatingBaseLayout;
    }

    @Override
    public final boolean onPreDraw() {
        boolean reboundNow = false;
        // Rebound applies only if it was requested and the transition had not flagged its draw as
        // deferred. The flag is then cleared so the next run starts fresh.
        if (this.rebound && !this.transition.drawDeferred) {
            reboundNow = true;
        }
        this.transition.drawDeferred = false;
        this.transition.playPhase(AnimPhase.START_FIRST, reboundNow);
        this.transition.playPhase(AnimPhase.START_SECOND, reboundNow);
        this.transition.playPhase(AnimPhase.END_FIRST, reboundNow);
        // Removing itself stops later frames from replaying the phases; returning true lets this
        // frame draw.
        this.layout.getViewTreeObserver().removeOnPreDrawListener(this);
        return true;
    }
}
