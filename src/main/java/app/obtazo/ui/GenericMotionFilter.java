/*
 * Swallows scroll events from generic motion input and passes every other event to the view's own
 * onGenericMotionEvent, returning its result; both variant values act the same.
 */
package app.obtazo.ui;

import android.view.MotionEvent;
import android.view.View;

public final class GenericMotionFilter implements View.OnGenericMotionListener {

    public final int variant;

    public GenericMotionFilter(int variant) {
        this.variant = variant;
    }

    @Override
    public final boolean onGenericMotion(View view, MotionEvent motionEvent) {
        int variant = this.variant;
        // Stays true for ACTION_SCROLL, so the scroll is reported as consumed without the view
        // seeing it.
        boolean handled = true;
        switch (variant) {
            case 0:
                // scroll events are swallowed
                if (motionEvent.getAction() == MotionEvent.ACTION_SCROLL) {
                    break;
                } else {
                    // A non-scroll event counts as handled only if the view's handler returns
                    // true.
                    handled = view.onGenericMotionEvent(motionEvent);
                }
                break;
            default:
                // This branch behaves exactly like variant 0.
                if (motionEvent.getAction() == MotionEvent.ACTION_SCROLL) {
                    break;
                } else {
                    handled = view.onGenericMotionEvent(motionEvent);
                }
                break;
        }
        return handled;
    }
}
