/*
 * One animator listener serves three unrelated animations. switching_field is fixed at
 * construction and picks the branch, and it decides what primary and secondary hold, because each
 * branch casts them to its own types. Only onAnimationEnd does real work. Branch 0 either posts a
 * UwbFinderAnimationTask with selector 8 on the Lottie view's handler after 500 ms or hides the
 * searching view. Branch 1 hides an action view and runs an optional callback. Any other selector
 * removes the animated View from an overlay container. The start, repeat and cancel callbacks only
 * null-check their argument.
 */
package app.nearby.ui;

import app.ui.binding.BaseScrollBinding;
import overlay.FindDataRequest;
import overlay.OverlayHolder;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.FrameLayout;

import com.airbnb.lottie.LottieAnimationView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class AnimatorListenerAdapter2 implements Animator.AnimatorListener {
    /**
     * 0 and 1 pick their own branches and every other value falls to default; a selector that
     * doesn't match what was stored in primary and secondary throws ClassCastException on the
     * first end callback.
     */
    public final int switching_field;
    /**
     * Branch 0 expects a SearchNearbyUwbFinderAnimationHelper, branch 1 a FindDataRequest, and the
     * default branch an ObjectAnimator.
     */
    public final Object primary;
    /**
     * Branch 0 expects a LottieAnimationView, branch 1 a Function0 that may be null, and the
     * default branch an OverlayHolder.
     */
    public final Object secondary;

    public AnimatorListenerAdapter2(int i, Object obj, Object obj2) {
        this.switching_field = i;
        this.primary = obj;
        this.secondary = obj2;
    }

    private final void handleCancel(Animator animator) {}

    private final void handleRepeat(Animator animator) {}

    private final void handleStart(Animator animator) {}

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
        switch (this.switching_field) {
            case 0:
                Intrinsics.checkNotNullParameter(animator, "p0");
                return;
            case 1:
                return;
            default:
                Intrinsics.checkNotNullParameter(animator, "animation");
                return;
        }
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        switch (this.switching_field) {
            case 0: {
                Intrinsics.checkNotNullParameter(animator, "p0");
                SearchNearbyUwbFinderAnimationHelper helper = (SearchNearbyUwbFinderAnimationHelper) this.primary;
                // While the helper is running, each end event schedules another arrow play 500 ms
                // later; once it stops, the view is hidden instead and the cycle ends.
                if (helper.isRunning) {
                    ((LottieAnimationView) this.secondary).getHandler().postDelayed(new UwbFinderAnimationTask(helper, 8), 500L);
                } else {
                    // 4 is View.INVISIBLE, so the searching view keeps its layout space but is not
                    // drawn.
                    helper.binding.uwbFinder.searchingView.setVisibility(4);
                }
                return;
            }
            case 1: {
                ((BaseScrollBinding) ((FindDataRequest) this.primary).binding).layout.actionView.setVisibility(4);
                Function0 callback = (Function0) this.secondary;
                if (callback != null) {
                    callback.invoke();
                }
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(animator, "animation");
                // getTarget may be null or an object that is not a View; only a View target is
                // removed, and anything else is ignored.
                Object target = ((ObjectAnimator) this.primary).getTarget();
                View view;
                if (target instanceof View) {
                    view = (View) target;
                } else {
                    view = null;
                }
                if (view != null) {
                    ((FrameLayout) ((OverlayHolder) this.secondary).container).removeView(view);
                }
                return;
            }
        }
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationRepeat(Animator animator) {
        switch (this.switching_field) {
            case 0:
                Intrinsics.checkNotNullParameter(animator, "p0");
                return;
            case 1:
                return;
            default:
                Intrinsics.checkNotNullParameter(animator, "animation");
                return;
        }
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
        switch (this.switching_field) {
            case 0:
                Intrinsics.checkNotNullParameter(animator, "p0");
                return;
            case 1:
                return;
            default:
                Intrinsics.checkNotNullParameter(animator, "animation");
                return;
        }
    }
}
