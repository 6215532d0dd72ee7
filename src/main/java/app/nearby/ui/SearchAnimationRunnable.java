/*
 * Runnable that plays one of two animations held by an animation.FindDataRequest. Kind 0 starts
 * the circle-in animation on the circle view; any other kind shakes the not-found view and then
 * plays the search-failure haptic.
 */
package app.nearby.ui;

import app.log.Logger2;
import app.permission.HapticEffect;
import app.permission.HapticVibrator;
import animation.FindDataRequest;
import app.ui.binding.BaseScrollBinding;

import android.animation.AnimatorSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

public final class SearchAnimationRunnable implements Runnable {
    public final int kind;
    public final FindDataRequest helper;

    public SearchAnimationRunnable(FindDataRequest findDataRequest, int i) {
        this.kind = i;
        this.helper = findDataRequest;
    }

    @Override
    public final void run() {
        int i = this.kind;
        FindDataRequest findDataRequest = this.helper;
        switch (i) {
            case 0:
                Animation loadAnimation = AnimationUtils.loadAnimation(findDataRequest.context, com.samsung.android.app.find.R.anim.search_nearby_circle_in);
                BaseScrollBinding baseScrollBinding = findDataRequest.binding;
                baseScrollBinding.includedBinding.circleView.startAnimation(loadAnimation);
                baseScrollBinding.includedBinding.circleView.setVisibility(View.VISIBLE);
                return;
            default:
                View view = findDataRequest.binding.includedBinding.notFoundView;
                Logger2 logger2 = Logger2.INSTANCE;
                Logger2.logDebug("SearchNearbySearchingAnimationHelper", "runErrorAnimation", ">> HIT <<");
                AnimatorSet animatorSet = new AnimatorSet();
                // The pivot sits on the right edge, at the measured width, so the rotations swing
                // the view around that edge; it is non-zero only after a measure pass.
                view.setPivotX((float) view.getMeasuredWidth());
                // damped shake of the error view
                AnimatorSet animatorSet2 = new AnimatorSet();
                // The angles are 5, 8.75, 6.25, 3.75, 1.25 and then 0, with the boolean
                // alternating over the first five. That is five steps of 80 ms plus a final 0 ms
                // reset, 400 ms in all.
                animatorSet2.playSequentially(findDataRequest.createRotation(view, 5.0f, false, 80), findDataRequest.createRotation(view, 8.75f, true, 80), findDataRequest.createRotation(view, 6.250f, false, 80), findDataRequest.createRotation(view, 3.75f, true, 80), findDataRequest.createRotation(view, 1.25f, false, 80), findDataRequest.createRotation(view, 0.0f, false, 0));
                animatorSet.play(animatorSet2);
                animatorSet.start();
                // Any exception from the vibrator is logged with its message and not rethrown, so
                // the shake that has already started keeps playing.
                try {
                    new HapticVibrator(findDataRequest.context).vibrate(HapticEffect.SEARCHING_FAIL);
                } catch (Exception e) {
                    Logger2 logger22 = Logger2.INSTANCE;
                    StringBuilder sb2 = new StringBuilder();
                    sb2.append("Exception : ");
                    sb2.append(e.getMessage());
                    Logger2.logError("SearchNearbySearchingAnimationHelper", "runNotFoundAnimation", sb2.toString());
                    return;
                }
                return;
        }
    }
}
