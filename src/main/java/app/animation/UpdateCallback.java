/*
 * Adapter for o0.c_2 that ignores the value and flag it is called with and branches on kind. Kinds
 * 0 to 3 each call AnimationHelper.notifyUpdate with the owner, which must then be an
 * AnimationHelper. Any other kind casts the owner to FloatingBaseLayout.
 */
package app.animation;

import bririlor.FloatingBaseLayout;

public final class UpdateCallback implements o0.c_2 {
    public final int kind;
    public final Object owner;

    public UpdateCallback(Object obj, int i) {
        this.kind = i;
        this.owner = obj;
    }

    @Override
    public final void a(float value, boolean flag) {
        switch (this.kind) {
            case 0:
                AnimationHelper.notifyUpdate((AnimationHelper) this.owner);
                return;
            case 1:
                AnimationHelper.notifyUpdate((AnimationHelper) this.owner);
                return;
            case 2:
                AnimationHelper.notifyUpdate((AnimationHelper) this.owner);
                return;
            case 3:
                AnimationHelper.notifyUpdate((AnimationHelper) this.owner);
                return;
            default:
                FloatingBaseLayout floatingBaseLayout = (FloatingBaseLayout) this.owner;
                // Apply a pending projection refresh once, then clear the flag.
                if (floatingBaseLayout.projectionPending) {
                    floatingBaseLayout.getProjectionView$material_release().refresh(true);
                    // Clearing after the refresh means later calls do nothing until the flag is
                    // set again.
                    floatingBaseLayout.projectionPending = false;
                    return;
                }
                return;
        }
    }
}
