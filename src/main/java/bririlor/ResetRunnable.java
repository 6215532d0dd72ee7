/*
 * Runnable that cancels the layout's queued reset and zeroes its scroll delta. Kind 0 stops there;
 * any other kind also calls updateVisibility(true, false). ShowController posts both kinds 300 ms
 * after a show.
 */
package bririlor;

public final class ResetRunnable implements Runnable {
    public final int kind;
    public final FloatingBaseLayout layout;

    public ResetRunnable(FloatingBaseLayout floatingBaseLayout, int kind) {
        this.kind = kind;
        this.layout = floatingBaseLayout;
    }

    @Override
    public final void run() {
        FloatingBaseLayout floatingBaseLayout = this.layout;
        switch (this.kind) {
            case 0:
                // Removing resetRunnable first means an already queued reset does not run again
                // right after this one.
                floatingBaseLayout.handler.removeCallbacks(floatingBaseLayout.resetRunnable);
                floatingBaseLayout.scrollDelta = 0;
                return;
            default:
                floatingBaseLayout.handler.removeCallbacks(floatingBaseLayout.resetRunnable);
                floatingBaseLayout.scrollDelta = 0;
                floatingBaseLayout.updateVisibility(true, false);
                return;
        }
    }
}
