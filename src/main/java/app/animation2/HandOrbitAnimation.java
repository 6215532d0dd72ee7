/*
 * Moves a hand-motion view around an ellipse centred on a frame layout, using the animation's
 * interpolated time as the angle. Each frame recomputes the position from the current sizes of
 * both views, so the path follows any layout change.
 */
package app.animation2;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.FrameLayout;

import com.google.ar.sceneform.ux.HandMotionView;

public final class HandOrbitAnimation extends Animation {
    public final HandMotionView handMotionView;
    public final View targetView;

    public HandOrbitAnimation(FrameLayout frameLayout, HandMotionView handMotionView) {
        this.handMotionView = handMotionView;
        this.targetView = frameLayout;
    }

    // Moves the hand along an ellipse around the centre of the target view, starting below the centre.
    @Override // android.view.animation.Animation
    public final void applyTransformation(float f, Transformation transformation) {
        HandMotionView handMotionView = this.handMotionView;
        float width = handMotionView.getWidth();
        // The base radius is 25 dp in pixels. The horizontal half-axis is twice that and the
        // vertical one equals it.
        float f2 = handMotionView.getResources().getDisplayMetrics().density * 25.0f;
        // The angle runs from pi/2 at time 0 to 5pi/2 at time 1, one full turn. For example, at
        // density 2 the base is 50 px, and at time 0.25 the angle is pi, so the hand's centre sits
        // 100 px left of the target's centre.
        double d = (f * 6.2831855f) + 1.5707964f;
        float cos = (((float) Math.cos(d)) * 2.0f * f2) + (this.targetView.getWidth() / 2.0f);
        float height = handMotionView.getHeight() / 2.0f;
        // Subtracting half the hand's height here, and half its width in setX, puts the hand's
        // centre on the path instead of its top-left corner.
        float height2 = (this.targetView.getHeight() / 2.0f) + (((float) Math.sin(d)) * f2) - height;
        handMotionView.setX(cos - (width / 2.0f));
        handMotionView.setY(height2);
        handMotionView.invalidate();
    }
}
