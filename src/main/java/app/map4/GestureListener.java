/*
 * Forwards detected gestures to a BaseMapFragment: a touch-down goes to onInterceptTouch and a
 * long press goes to onTouchRelease.
 */
package app.map4;

import android.view.GestureDetector;
import android.view.MotionEvent;

import kotlin.jvm.internal.Intrinsics;

public final class GestureListener extends GestureDetector.SimpleOnGestureListener {
    public final BaseMapFragment callback;

    public GestureListener(BaseMapFragment baseMapFragment) {
        this.callback = baseMapFragment;
    }

    @Override
    public final boolean onDown(MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(motionEvent, "motionEvent");
        // The fragment's answer becomes the detector's onDown result.
        return this.callback.onInterceptTouch(motionEvent);
    }

    @Override
    public final void onLongPress(MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(motionEvent, "motionEvent");
        super.onLongPress(motionEvent);
        // Runs after the default handling, and a null event is rejected before either step.
        this.callback.onTouchRelease(motionEvent);
    }
}
