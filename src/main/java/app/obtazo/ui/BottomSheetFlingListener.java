/*
 * Collapses a bottom sheet when the user flings quickly downward and the gesture ends in the lower
 * part of the view. onDown claims every gesture so the detector goes on to deliver flings. The
 * view's height sets the threshold, and the behavior is the state that gets changed.
 */
package app.obtazo.ui;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import kotlin.jvm.internal.Intrinsics;

public final class BottomSheetFlingListener extends GestureDetector.SimpleOnGestureListener {
    public final ViewGroup view;
    public final BottomSheetBehavior behavior;

    public BottomSheetFlingListener(ViewGroup viewGroup, BottomSheetBehavior bottomSheetBehavior) {
        super();
        Intrinsics.checkNotNullParameter(viewGroup, "view");
        this.view = viewGroup;
        this.behavior = bottomSheetBehavior;
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnGestureListener
    public final boolean onDown(MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(motionEvent, "e");
        return true;
    }

    // Collapses the sheet on a fast downward fling that ends in the lower part of the view.
    @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnGestureListener
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        Intrinsics.checkNotNullParameter(e2, "e2");
        BottomSheetBehavior bottomSheetBehavior = this.behavior;
        boolean fastDownward = false;
        // The threshold is the view height times (1 - half-expanded ratio). For example, a height
        // of 1000 px and a ratio of 0.5 give 500, so the fling must end below y = 500. A null
        // behavior makes this false, and the fling is ignored.
        boolean endsLow = bottomSheetBehavior != null && this.view.getHeight() * (1.0f - bottomSheetBehavior.getHalfExpandedRatio()) < e2.getY();
        // A positive Y velocity means downward, and it must exceed 150 pixels per second.
        if (velocityY > 0.0f && Math.abs(velocityY) > 150.0f) {
            fastDownward = true;
        }
        if (!endsLow || !fastDownward) {
            return false;
        }
        if (bottomSheetBehavior != null) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
        return true;
    }
}
