/*
 * Serves as one Animator listener shared by many unrelated animations, picking its behaviour from
 * the kind given at construction and casting target to whatever that kind expects.
 * onAnimationStart and onAnimationEnd hold the real work: they show views as an animation begins,
 * and they sync toolbar, scroll or RecyclerView state once it finishes. Cancel and repeat only
 * touch kinds 2 to 5. Because target is cast per kind, each kind must be paired with the matching
 * object type, or the cast throws ClassCastException when the event fires.
 */
package app.nearby.ui;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.ActionBarContextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.oneui.floatingactioncontainer.FloatingToolbarLayout;

public final class AnimationCallback implements Animator.AnimatorListener {
    /**
     * Object the callbacks act on; its required type depends on kind, for example an ImageView for
     * kind 0 and a RecyclerView for kind 7.
     */
    public final Object target;
    /**
     * Selects the branch in every callback; kinds without a case fall to default, which in
     * onAnimationEnd needs a ValueAnimator and an h.c_2 target.
     */
    public final int kind;

    public AnimationCallback(Object instance, int id) {
        kind = id;
        target = instance;
    }

    private void showView(Animator animation) {
    }
    private void hideView(Animator animation) {
    }
    private void resetState(Animator animation) {
    }
    private void slideUp(Animator animation) {
    }
    private void slideDown(Animator animation) {
    }
    private void expandPanel(Animator animation) {
    }
    private void collapsePanel(Animator animation) {
    }
    private void updateProgress(Animator animation) {
    }
    private void scrollToTop(Animator animation) {
    }
    private void notifyChanged(Animator animation) {
    }
    private void dismissBanner(Animator animation) {
    }
    private void toggleVisibility(Animator animation) {
    }
    private void animateIn(Animator animation) {
    }
    private void animateOut(Animator animation) {
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        // Kinds 0 and 1 and every kind above 5 ignore cancellation; on Android, Animator.cancel()
        // is followed by onAnimationEnd, so their end-of-animation work still runs after a cancel.
        switch (kind) {
            case 0:
                break;
            case 1:
                break;
            case 2:
                uc.k_2.f(animator, "animation");
                break;
            case 3:
                uc.k_2.f(animator, "animation");
                break;
            case 4:
                uc.k_2.f(animator, "animation");
                break;
            case 5:
                uc.k_2.f(animator, "animation");
                break;
            default:
                break;
        }
    }



    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (kind) {
            case 0:
                break;
            case 1:
                tc.a callback = (tc.a) target;
                if (callback != null) {
                    callback.a();
                }
                break;
            case 2:
                uc.k_2.f(animator, "animation");
                break;

            case 3:
                uc.k_2.f(animator, "animation");
                break;
            case 4:
                uc.k_2.f(animator, "animation");
                X3.v_2 floatingLayout = (X3.v_2) target;
                for (Object listener : floatingLayout.d) {
                    if (listener != null) {
                        throw new ClassCastException();
                    }
                    if ((floatingLayout.getAlpha() == 0.0f ? X3.w_2.STATE_HIDE : X3.w_2.STATE_SHOW) != X3.w_2.STATE_NONE) {
                        throw null;
                    }
                }
                break;
            case 5:
                uc.k_2.f(animator, "animation");
                FloatingToolbarLayout floatingToolbarLayout = (FloatingToolbarLayout) target;
                // Alpha is compared to exactly 1.0f, so any other value, such as 0.99f from an
                // animation stopped early, counts as not opaque for both fields written below.
                Toolbar toolbar = floatingToolbarLayout.getToolbar$material_release();
                if (toolbar != null) {
                    toolbar.I = floatingToolbarLayout.getAlpha() == 1.0f;
                }
                ActionBarContextView contextView = FloatingToolbarLayout.o(floatingToolbarLayout);
                if (contextView != null) {
                    boolean notOpaque = !(floatingToolbarLayout.getAlpha() == 1.0f);
                    if (contextView.x != notOpaque) {
                        contextView.x = notOpaque;
                    }
                }
                break;
            case 6:
                // Kind 6 pairs with onAnimationStart, which writes 1 to j; here j becomes 2 before
                // a(0) is called.
                androidx.core.widget.w_2 scrollTarget = (androidx.core.widget.w_2) target;
                scrollTarget.j = 2;
                scrollTarget.a(0);
                break;
            case 7:
                // Clears three RecyclerView fields and, when the item animator is the n_2 type,
                // zeroes its p; invalidate() then requests a redraw so the view is drawn with the
                // reset state.
                RecyclerView recyclerView = (RecyclerView) target;
                recyclerView.R0 = null;
                recyclerView.S0 = false;
                recyclerView.T0 = false;
                androidx.recyclerview.widget.c0_2 itemAnimator = recyclerView.getItemAnimator();
                if (itemAnimator instanceof androidx.recyclerview.widget.n_2) {
                    ((androidx.recyclerview.widget.n_2) itemAnimator).p = 0;
                }
                recyclerView.invalidate();
                break;
            // The default kind casts the animator to ValueAnimator and its animated value to
            // Float, so it fits only a float animator; for example ValueAnimator.ofFloat(0f, 1f)
            // hands 1.0 to the target at its end.
            default:
                ((h.c_2) target).a((Float) ((ValueAnimator) animator).getAnimatedValue());
                break;
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
        // Repeat is handled like cancel: only kinds 2 to 5 pass the animator to uc.k_2.f, and the
        // rest do nothing.
        switch (kind) {
            case 0:
                break;
            case 1:
                break;
            case 2:
                uc.k_2.f(animator, "animation");
                break;
            case 3:
                uc.k_2.f(animator, "animation");
                break;
            case 4:
                uc.k_2.f(animator, "animation");
                break;
            case 5:
                uc.k_2.f(animator, "animation");
                break;
            default:
                break;
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        switch (kind) {
            // Kind 0 makes the ImageView visible (0 is View.VISIBLE) as the animation begins,
            // before its first animated frame.
            case 0:
                ((ImageView) target).setVisibility(0);
                break;
            case 1:
                break;
            case 2:
                uc.k_2.f(animator, "animation");
                // Kind 2's target is a separate ObjectAnimator, not the animator reporting the
                // start; the object it animates is made visible, and a non-View or null animated
                // object is skipped.
                Object animatedObject = ((ObjectAnimator) target).getTarget();
                View targetView;
                if (animatedObject instanceof View) {
                    targetView = (View) animatedObject;
                } else {
                    targetView = null;
                }
                if (targetView != null) {
                    targetView.setVisibility(View.VISIBLE);
                }
                break;
            case 3:
                uc.k_2.f(animator, "animation");
                X3.p_2 floatingView = (X3.p_2) target;
                X3.b_2 floatingAware = X3.p_2.a(floatingView).getFloatingAware$material_release();
                if (floatingView.getAlpha() == 0.0f) {
                    floatingAware.getClass();
                }
                else {
                    floatingAware.getClass();
                }
                break;
            case 4:
                uc.k_2.f(animator, "animation");
                break;
            case 5:
                uc.k_2.f(animator, "animation");
                break;
            case 6:
                ((androidx.core.widget.w_2) target).j = 1;
                break;
            default:
                break;
        }
    }
}
