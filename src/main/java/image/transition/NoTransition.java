/*
 * A TransitionHandler that does nothing and always returns false. It also holds shared instances:
 * NONE, and one CrossFadeImageUpdater in fadeTransition.
 */
package image.transition;

import image.target.ImageViewTarget;

public final class NoTransition implements TransitionHandler {
    public static final NoTransition NONE = new NoTransition();
    public static final CrossFadeImageUpdater fadeTransition = new CrossFadeImageUpdater();

    @Override
    public final boolean apply(Object obj, ImageViewTarget imageViewTarget) {
        return false;
    }
}
