/*
 * Handles a show request. It reschedules the scroll reset, stops running animations and shows the
 * layout. If the layout is hidden or hiding, it also reschedules the hide reset.
 */
package bririlor;

import android.os.Handler;

import com.google.android.material.appbar.AppBarLayout;

public final class ShowController {
    public final FloatingBaseLayout layout;

    public ShowController(FloatingBaseLayout floatingBaseLayout) {
        this.layout = floatingBaseLayout;
    }

    public final void show(int i) {
        Handler handler = this.layout.handler;
        FloatingBaseLayout floatingBaseLayout = this.layout;
        ResetRunnable resetRunnable = floatingBaseLayout.resetRunnable;
        // Removing before posting keeps a single queued reset and restarts its 300 ms delay on
        // each call.
        handler.removeCallbacks(resetRunnable);
        handler.postDelayed(resetRunnable, 300L);
        floatingBaseLayout.stopAnimations();
        AppBarLayout appBarLayout = floatingBaseLayout.getAppBarLayout$material_release();
        // With an app bar present, the show happens only when appBarLayout.m() returns true;
        // without one it always happens.
        if (appBarLayout != null) {
            if (appBarLayout.m()) {
                floatingBaseLayout.performShow(i);
            }
        } else {
            floatingBaseLayout.performShow(i);
        }
        // Only the hidden and hiding states reach the hide-reset reschedule; every other state
        // returns here.
        if (floatingBaseLayout.getVisibleState() != VisibleState.STATE_HIDE
                && floatingBaseLayout.getVisibleState() != VisibleState.STATE_ANIMATING_TO_HIDE) {
            return;
        }
        Handler handler2 = floatingBaseLayout.hideHandler;
        ResetRunnable resetRunnable2 = floatingBaseLayout.hideResetRunnable;
        handler2.removeCallbacks(resetRunnable2);
        handler2.postDelayed(resetRunnable2, 300L);
    }
}
