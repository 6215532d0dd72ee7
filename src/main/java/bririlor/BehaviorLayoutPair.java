/*
 * Holder tying a FloatingTopBehavior to the FloatingTopLayout it acts on, so both travel together
 * as one value.
 */
package bririlor;

import com.google.android.material.oneui.floatingactioncontainer.FloatingTopLayout$FloatingTopBehavior;

public final class BehaviorLayoutPair {
    public final FloatingTopLayout$FloatingTopBehavior behavior;
    public final FloatingTopLayout layout;

    public BehaviorLayoutPair(FloatingTopLayout$FloatingTopBehavior behavior, FloatingTopLayout layout) {
        this.behavior = behavior;
        this.layout = layout;
    }
}
