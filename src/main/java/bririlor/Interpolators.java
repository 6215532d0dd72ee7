/*
 * Shared linear interpolator: control points (0,0) and (1,1) make its output equal its input.
 */
package bririlor;

import android.view.animation.PathInterpolator;

public abstract class Interpolators {
    public static final PathInterpolator LINEAR_INTERPOLATOR = new PathInterpolator(0.0f, 0.0f, 1.0f, 1.0f);
}
