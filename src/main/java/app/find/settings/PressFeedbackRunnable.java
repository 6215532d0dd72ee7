/*
 * Runnable that plays one half of a press effect on a ConstraintLayout: kind 0 presses the layout
 * with the ripple hotspot at its centre, and any other kind releases it. Two instances with
 * different kinds can be posted in turn to show a brief press.
 */
package app.find.settings;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class PressFeedbackRunnable implements Runnable {
    public final int kind;
    public final ConstraintLayout layout;

    public PressFeedbackRunnable(ConstraintLayout constraintLayout, int kind) {
        this.kind = kind;
        this.layout = constraintLayout;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ConstraintLayout constraintLayout = this.layout;
                if (constraintLayout.getBackground() != null) {
                    // Integer division puts the hotspot at the centre, rounding down. A 301 by 120
                    // layout gets the hotspot at (150, 60).
                    int width = constraintLayout.getWidth() / 2;
                    int height = constraintLayout.getHeight() / 2;
                    constraintLayout.getBackground().setHotspot(width, height);
                }
                constraintLayout.setPressed(true);
                return;
            // Any kind other than 0 only clears the pressed state and leaves the hotspot where it
            // was.
            default:
                this.layout.setPressed(false);
                return;
        }
    }
}
