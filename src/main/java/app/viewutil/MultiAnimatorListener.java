/*
 * One animator listener class serves several unrelated widgets, and the kind code chosen at
 * construction picks the branch and the type the target is cast to. Start, end and cancel
 * callbacks each switch on kind, and kinds without a case fall back to the adapter's empty
 * behaviour. The exception is onAnimationEnd, whose default branch treats the target as a
 * TintableView, so kind 7 runs the tint-colour step at start and the tint-list step at end.
 */
package app.viewutil;

import app.nearby.ui.WindowCompatHelper;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.res.ColorStateList;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsetsAnimationController;

import androidx.appcompat.widget.ActionBarOverlayLayout;

import com.google.android.material.appbar.SeslImmersiveScrollBehavior;
import com.google.android.material.behavior.HideBottomViewOnScrollBehavior;
import com.google.android.material.chip.SeslChipGroup;
import com.google.ar.core.InstallActivity;

import java.util.ArrayList;

import anim.AnimationCallback;
import drawable.TintableView;

public final class MultiAnimatorListener extends AnimatorListenerAdapter {

    /**
     * Fixed branch selector: 0 to 6 have their own end cases, 3 also handles cancel, and 7 handles
     * start and shares the end default.
     */
    public final int kind;
    /**
     * Cast to the type each kind expects; a mismatch between kind and target throws
     * ClassCastException inside the callback.
     */
    public final Object target;
    public MultiAnimatorListener(Object target, int kind){
        this.kind = kind;
        this.target = target;
    }
    /**
     * Only kind 3 reacts to cancel, clearing D and resetting j exactly as a normal end does.
     */
    @Override
    public void onAnimationCancel(Animator animator) {
        switch (kind){
            case 3:
                ActionBarOverlayLayout overlayLayout = (ActionBarOverlayLayout) target;
                overlayLayout.D = null;
                overlayLayout.j = false;
                break;
            default:
                super.onAnimationCancel(animator);
        }

    }
    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (kind){
            case 0:
                super.onAnimationEnd(animator);
                // Kind 0 resets the translation of R, the navigation bar background view found by
                // ViewPreDrawListener, and finishes the controller in l0; both are null-checked
                // because either field may be null.
                SeslImmersiveScrollBehavior behavior = (SeslImmersiveScrollBehavior) target;
                View view = behavior.R;
                if (view != null) {
                    view.setTranslationY(0.0f);
                }
                WindowInsetsAnimationController controller = behavior.l0;
                if (controller != null) {
                    WindowCompatHelper.finishController(controller);
                }
                break;
            case 1:
                ((HideBottomViewOnScrollBehavior) target).h = null;
                break;
            case 2:
                super.onAnimationEnd(animator);
                SeslChipGroup chipGroup = (SeslChipGroup) target;
                ViewGroup.LayoutParams layoutParams = chipGroup.getLayoutParams();
                // -2 is WRAP_CONTENT, so afterwards the chip group sizes to its content;
                // setLayoutParams reapplies the params so the next layout pass picks up the
                // change.
                layoutParams.height = -2;
                chipGroup.p = 0;
                chipGroup.setLayoutParams(layoutParams);
                break;
            case 3:
                ActionBarOverlayLayout overlayLayout = (ActionBarOverlayLayout) target;
                overlayLayout.D = null;
                overlayLayout.j = false;
                break;
            case 4:
                com.google.android.material.textfield.h_2 endIconDelegate = (com.google.android.material.textfield.h_2) target;
                endIconDelegate.p();
                endIconDelegate.r.start();
                break;
            case 5:
                ((InstallActivity) target).a();
                break;
            case 6:
                ((AnimationCallback) target).onAnimationFinished();
                // Kind 6 detaches itself after notifying, so a restarted animator does not call
                // onAnimationFinished again.
                animator.removeListener(this);
                break;
            default:
                TintableView tintableView = (TintableView) target;
                // Iterates a copy of the callbacks so changes to the list during setTintList
                // cannot disturb the loop; each callback whose state has a non-null p applies that
                // list.
                ArrayList callbacks = new ArrayList(tintableView.callbacks);
                for (int i = 0; i < callbacks.size(); i++) {
                    com.google.android.material.checkbox.c_2 checkBoxState = ((com.google.android.material.checkbox.a) callbacks.get(i)).b;
                    ColorStateList colorStateList = checkBoxState.p;
                    if (colorStateList != null) {
                        tintableView.setTintList(colorStateList);
                    }
                }
                break;
        }

    }

    @Override
    public void onAnimationStart(Animator animator) {
        switch (kind){
            case 7:
                TintableView tintableView = (TintableView) target;
                ArrayList callbacks = new ArrayList(tintableView.callbacks);
                for (int i = 0; i < callbacks.size(); i++) {
                    com.google.android.material.checkbox.c_2 checkBoxState = ((com.google.android.material.checkbox.a) callbacks.get(i)).b;
                    ColorStateList colorStateList = checkBoxState.p;
                    if (colorStateList != null) {
                        // At start the tint is the single colour for state t, or the list's
                        // default colour when no state matches.
                        tintableView.setTint(colorStateList.getColorForState(checkBoxState.t, colorStateList.getDefaultColor()));
                    }
                }
                break;
            default:
                super.onAnimationStart(animator);
        }

    }
}
