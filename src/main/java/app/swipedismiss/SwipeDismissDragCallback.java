/*
 * Drag callback that drives a horizontal swipe-to-dismiss gesture for one SwipeDismissBehavior.
 * Capture records the pointer and the view's starting left edge, and the later position, clamp and
 * release calls all measure against that start. Alpha fades with distance while the view moves. On
 * release, velocity or distance decides whether to dismiss, and the view settles back or
 * off-screen while a SwipeSettleRunnable keeps the animation going and hides the view at the end.
 */
package app.swipedismiss;

import android.view.View;
import android.view.ViewParent;

import app.adapter.DelegatingAdapter;
import app.preferences.PagerHolder;
import app.sync.util.AckSender;

import com.google.android.material.behavior.SwipeDismissBehavior;

import draghelper.DragHelper;

import tasks.CancelableTask;
import tasks.ListOwnerTypeMapping;

import java.util.WeakHashMap;

import viewcompat.ViewCompatStore;

public final class SwipeDismissDragCallback extends AckSender {
    /**
     * Source of swipe direction, fade thresholds, drag helper and listener; all are read live, so
     * changes to the behavior apply to the next callback.
     */
    public final SwipeDismissBehavior behavior;
    public int startLeft;
    /**
     * Pointer currently dragging the view, or -1 when none; tryCaptureView uses it to ignore other
     * pointers mid-drag.
     */
    public int activePointerId;

    public SwipeDismissDragCallback(SwipeDismissBehavior swipeDismissBehavior) {
        this.behavior = swipeDismissBehavior;
        this.activePointerId = -1;
    }

    @Override
    public final int getDefaultCount(View view) {
        return view.getWidth();
    }

    @Override
    public final void onViewCaptured(View view, int pointerId) {
        this.activePointerId = pointerId;
        this.startLeft = view.getLeft();
        ViewParent parent = view.getParent();
        if (parent != null) {
            SwipeDismissBehavior swipeDismissBehavior = this.behavior;
            // The flag is true only for the duration of the parent call and is reset right after
            // it.
            swipeDismissBehavior.requestingDisallowInterceptTouchEvent = true;
            parent.requestDisallowInterceptTouchEvent(true);
            swipeDismissBehavior.requestingDisallowInterceptTouchEvent = false;
        }
    }

    @Override
    public final void onStateChanged(int state) {
        DelegatingAdapter delegatingAdapter = this.behavior.listener;
        if (delegatingAdapter != null) {
            ListOwnerTypeMapping pagerComponent = ((CancelableTask) delegatingAdapter.delegate).mapping;
            // State 0 unregisters, 1 or 2 registers, and any other state is ignored; the delegate
            // must be a CancelableTask or the cast throws.
            if (state != 0) {
                if (state == 1 || state == 2) {
                    PagerHolder.getInstance().register(pagerComponent);
                    return;
                }
                return;
            }
            PagerHolder.getInstance().unregister(pagerComponent);
        }
    }

    @Override
    public final void onViewPositionChanged(View view, int left, int top) {
        // Example: width 200 with start fraction 0.1 and end fraction 0.6 gives thresholds of 20
        // and 120, so a 70 px drag yields alpha 1 - 50/100 = 0.5.
        float dismissDistance = this.behavior.alphaStartSwipeDistance * ((float) view.getWidth());
        float endDistance = this.behavior.alphaEndSwipeDistance * ((float) view.getWidth());
        float distanceDelta = (float) Math.abs(left - this.startLeft);
        if (distanceDelta <= dismissDistance) {
            view.setAlpha(1.0f);
        } else if (distanceDelta >= endDistance) {
            view.setAlpha(0.0f);
        } else {
            float f = 1.0f - ((distanceDelta - dismissDistance) / (endDistance - dismissDistance));
            view.setAlpha(Math.min(Math.max(0.0f, f), 1.0f));
        }
    }

    @Override
    public final void onViewReleased(View view, float xvel, float yvel) {
        boolean readyToDismiss;
        int targetLeft;
        this.activePointerId = -1;
        int width = view.getWidth();
        // A fling decides by direction alone; without velocity, only distance counts.
        if (xvel != 0.0f) {
            WeakHashMap weakHashMap = ViewCompatStore.viewTags;
            boolean isRTL = view.getLayoutDirection() == 1;
            int swipeDirection = this.behavior.swipeDirection;
            // Direction 2 dismisses either way; 0 needs motion toward the end edge, rightward in
            // LTR and leftward in RTL; 1 needs the reverse; any other value never dismisses on a
            // fling.
            if (swipeDirection != 2) {
                if (swipeDirection != 0) {
                    if (swipeDirection != 1) {
                        readyToDismiss = false;
                    } else if (isRTL) {
                        if (xvel > 0.0f) {
                            readyToDismiss = true;
                        } else {
                            readyToDismiss = false;
                        }
                    } else {
                        if (xvel < 0.0f) {
                            readyToDismiss = true;
                        } else {
                            readyToDismiss = false;
                        }
                    }
                } else if (isRTL) {
                    if (xvel < 0.0f) {
                        readyToDismiss = true;
                    } else {
                        readyToDismiss = false;
                    }
                } else {
                    if (xvel > 0.0f) {
                        readyToDismiss = true;
                    } else {
                        readyToDismiss = false;
                    }
                }
            } else {
                readyToDismiss = true;
            }
        } else {
            int distanceDelta = view.getLeft() - this.startLeft;
            // The view must move at least half its width, rounded: a 201 px view must move 101 px.
            if (Math.abs(distanceDelta) >= Math.round(((float) view.getWidth()) * 0.5f)) {
                readyToDismiss = true;
            } else {
                readyToDismiss = false;
            }
        }
        if (!readyToDismiss) {
            targetLeft = this.startLeft;
        } else if (xvel < 0.0f) {
            targetLeft = this.startLeft - width;
        } else if (view.getLeft() >= this.startLeft) {
            targetLeft = this.startLeft + width;
        } else {
            targetLeft = this.startLeft - width;
        }
        DragHelper dragHelper = this.behavior.viewDragHelper;
        // If the helper starts settling, the runnable keeps animating and hides the view at the
        // end; if it reports nothing to settle, the dismissal is handled here at once.
        if (dragHelper.settleCapturedViewAt(targetLeft, view.getTop())) {
            SwipeSettleRunnable settleRunnable = new SwipeSettleRunnable(this.behavior, view, readyToDismiss);
            WeakHashMap weakHashMap2 = ViewCompatStore.viewTags;
            view.postOnAnimation(settleRunnable);
        } else if (readyToDismiss) {
            DelegatingAdapter delegatingAdapter = this.behavior.listener;
            if (delegatingAdapter != null) {
                delegatingAdapter.hideView(view);
            }
        }
    }

    @Override
    public final int clampViewPositionHorizontal(View child, int left) {
        int max;
        int min;
        WeakHashMap weakHashMap = ViewCompatStore.viewTags;
        boolean isRTL = child.getLayoutDirection() == 1;
        int swipeDirection = this.behavior.swipeDirection;
        // Example: start 0, width 300 and direction 0 in LTR allow left in [0, 300], so a drag to
        // -50 clamps to 0.
        if (swipeDirection == 0) {
            if (isRTL) {
                min = this.startLeft - child.getWidth();
                max = this.startLeft;
            } else {
                min = this.startLeft;
                max = child.getWidth() + min;
            }
        } else if (swipeDirection != 1) {
            min = this.startLeft - child.getWidth();
            max = this.startLeft + child.getWidth();
        } else if (!isRTL) {
            min = this.startLeft - child.getWidth();
            max = this.startLeft;
        } else {
            min = this.startLeft;
            max = child.getWidth() + min;
        }
        return Math.min(Math.max(min, left), max);
    }

    @Override
    public final int clampViewPositionVertical(View child, int top) {
        // Vertical movement is blocked by keeping the current top.
        return child.getTop();
    }

    @Override
    public final boolean tryCaptureView(View child, int pointerId) {
        // Only a free view or the same pointer may capture it, and the behavior can still refuse
        // each view.
        return (this.activePointerId == -1 || this.activePointerId == pointerId) && this.behavior.canSwipeDismissView(child);
    }
}
