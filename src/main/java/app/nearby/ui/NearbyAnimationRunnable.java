/*
 * Runs one of two finder-view transitions, chosen by action. Action 0 handles reaching the device:
 * it sets the ItsHere guidance, a ring title or an empty title, and the Approached view type, then
 * starts the container scale, the bounce jump and the arrow fade-in on the view's animation
 * helper. Any other action fades the direction arrow out, but only while the arrow layout is
 * visible. It then restores the searching circle and title, and re-arms the arrow only if ranging
 * has started.
 */
package app.nearby.ui;

import app.coroutines.SearchNearbyViewModel;
import app.finddevice.model.DeviceFeature;
import app.log.Logger2;
import app.ui.binding.AbstractScrollPageBinding;
import bindings.SearchNearbyUwbFinderContentBinding;
import app.util.LoadingState;
import com.airbnb.lottie.utils.LottieValueAnimator;
import com.samsung.android.app.find.R;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.view.animation.PathInterpolator;
import android.widget.ImageView;

import androidx.lifecycle.LiveData;

import com.airbnb.lottie.LottieAnimationView;

import java.util.Set;

public final class NearbyAnimationRunnable implements Runnable {
  // 0: the device has been reached; any other value: fade the direction arrow out
  public final int action;
  public final SearchNearbyUwbFinderView finderView;

  public NearbyAnimationRunnable(SearchNearbyUwbFinderView searchNearbyUwbFinderView, int i) {
    this.action = i;
    this.finderView = searchNearbyUwbFinderView;
  }

  @Override // java.lang.Runnable
  public final void run() {
    int i = this.action;
    SearchNearbyUwbFinderView searchNearbyUwbFinderView = this.finderView;
    switch (i) {
      case 0:
        SearchNearbyUwbFinderView.applyGuidanceState(searchNearbyUwbFinderView, GuidanceState.ItsHere);
        SearchNearbyUwbFinderAnimationHelper animationHelper = searchNearbyUwbFinderView.animationHelper;
        SearchNearbyViewModel viewModel = searchNearbyUwbFinderView.viewModel;
        LiveData liveData;
        Set set;
        String str;
        // The ring title appears only when the view model, its ringStatusEvent and the current set
        // are all non-null and the set contains Ring; a null at any step gives an empty title.
        if (viewModel != null && (liveData = viewModel.ringStatusEvent) != null && (set = (Set) liveData.getValue()) != null && set.contains(DeviceFeature.Ring)) {
          str = searchNearbyUwbFinderView.getContext().getString(R.string.nearby_title_headphone_ring_wave_mode);
        } else {
          str = "";
        }
        searchNearbyUwbFinderView.setTitleText(str, true);
        searchNearbyUwbFinderView.viewType = ViewState.Approached;
        animationHelper.getClass();
        AbstractScrollPageBinding abstractScrollPageBinding = animationHelper.binding;
        Context context = animationHelper.context;
        Logger2 logger = Logger2.INSTANCE;
        Logger2.logDebug("SearchNearbyUwbFinderAnimationHelper", "runApproachBgAnimation", ">> HIT <<");
        // scaleXBy adds to the current scale, so a container at scale 1 grows to 47 over 540 ms;
        // tasks 3 and 4 of the helper run at the start and end of that growth.
        abstractScrollPageBinding.container.animate().scaleXBy(46.0f).scaleYBy(46.0f).setDuration(540L).setInterpolator(animationHelper.easeOut).withStartAction(new UwbFinderAnimationTask(animationHelper, 3)).withEndAction(new UwbFinderAnimationTask(animationHelper, 4)).start();
        View view = searchNearbyUwbFinderView.viewBinding.content.bounceView;
        Logger2.logDebug("SearchNearbyUwbFinderAnimationHelper", "runJumpAnimation", ">> HIT <<");
        AnimatorSet animatorSet = new AnimatorSet();
        // Putting the pivot at the bottom edge makes the SCALE_Y squashes below compress the view
        // toward its base instead of toward its centre.
        view.setPivotY(view.getMeasuredHeight());
        AnimatorSet animatorSet2 = new AnimatorSet();
        float density = context.getResources().getDisplayMetrics().density;
        // Converts 35 dp to whole pixels by adding 0.5 and truncating: at density 3.0, 105.5
        // becomes 105, so the view rises 105 px.
        float jumpHeight = (int) ((35.0f * density) + 0.5f);
        final float upward = -1.0f;
        // With a single value the animator runs from the current translationY to minus the jump
        // height, so an offset left over from an earlier run is absorbed.
        ObjectAnimator duration = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, jumpHeight * upward).setDuration(250L);
        duration.setInterpolator(new PathInterpolator(0.33f, 0.0f, 0.4f, 1.0f));
        ObjectAnimator duration2 = ObjectAnimator.ofFloat(view, View.SCALE_Y, 1.0f, 0.9f).setDuration(250L);
        duration2.setInterpolator(new PathInterpolator(0.33f, 0.0f, 0.67f, 1.0f));
        AnimatorSet animatorSet3 = new AnimatorSet();
        animatorSet3.playTogether(duration, duration2);
        // Second phase: the view sits 2 dp higher and squashes further, from 0.9 to 0.86, over 167
        // ms; at density 2.0 the 4.5 rounds down to 4 px.
        ObjectAnimator duration3 = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, upward * ((int) ((density * 2.0f) + 0.5f))).setDuration(167L);
        duration3.setInterpolator(new PathInterpolator(0.33f, 0.0f, 0.67f, 1.0f));
        ObjectAnimator duration4 = ObjectAnimator.ofFloat(view, View.SCALE_Y, 0.9f, 0.86f).setDuration(167L);
        duration4.setInterpolator(new PathInterpolator(0.33f, 0.0f, 0.67f, 1.0f));
        AnimatorSet animatorSet4 = new AnimatorSet();
        animatorSet4.playTogether(duration3, duration4);
        // Third phase: the view falls back to translation 0 while overshooting in height to 1.04
        // over 183 ms.
        ObjectAnimator duration5 = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, 0.0f).setDuration(183L);
        duration5.setInterpolator(new PathInterpolator(0.33f, 0.0f, 0.67f, 1.0f));
        ObjectAnimator duration6 = ObjectAnimator.ofFloat(view, View.SCALE_Y, 0.86f, 1.04f).setDuration(183L);
        duration6.setInterpolator(new PathInterpolator(0.33f, 0.0f, 0.67f, 1.0f));
        AnimatorSet animatorSet5 = new AnimatorSet();
        animatorSet5.playTogether(duration5, duration6);
        ObjectAnimator duration7 = ObjectAnimator.ofFloat(view, View.SCALE_Y, 1.04f, 0.98f).setDuration(166L);
        duration7.setInterpolator(new PathInterpolator(0.33f, 0.0f, 0.67f, 1.0f));
        AnimatorSet animatorSet6 = new AnimatorSet();
        animatorSet6.play(duration7);
        ObjectAnimator duration8 = ObjectAnimator.ofFloat(view, View.SCALE_Y, 0.98f, 1.0f).setDuration(183L);
        duration8.setInterpolator(new PathInterpolator(0.33f, 0.0f, 0.67f, 1.0f));
        AnimatorSet animatorSet7 = new AnimatorSet();
        animatorSet7.play(duration8);
        // Five phases run in order (rise, hang, land, settle to 0.98, settle to 1.0), lasting 250
        // + 167 + 183 + 166 + 183 = 949 ms in total.
        animatorSet2.playSequentially(animatorSet3, animatorSet4, animatorSet5, animatorSet6, animatorSet7);
        animatorSet.play(animatorSet2);
        animatorSet.start();
        Logger2.logDebug("SearchNearbyUwbFinderAnimationHelper", "runShowingShadowAnimation", ">> HIT <<");
        ImageView imageView = abstractScrollPageBinding.content.arrowImage;
        // 7 dp rounded to pixels; at density 2.0 this is 14.5, truncated to 14, so the arrow
        // slides down from -14 px to 0 while fading in.
        float shadowOffset = (int) ((density * 7.0f) + 0.5f);
        final float f5 = 0.0f;
        ObjectAnimator duration9 = ObjectAnimator.ofFloat(imageView, View.TRANSLATION_Y, shadowOffset * upward, f5).setDuration(167L);
        duration9.setInterpolator(new PathInterpolator(0.33f, 0.0f, 0.67f, 1.0f));
        ObjectAnimator duration10 = ObjectAnimator.ofFloat(imageView, View.ALPHA, f5, 1.0f).setDuration(200L);
        duration10.addListener(new FadeInListener(imageView, 0));
        AnimatorSet animatorSet8 = new AnimatorSet();
        animatorSet8.playTogether(duration9, duration10);
        // With 266 ms of delay, the arrow appears during the jump's second phase, which runs from
        // 250 ms to 417 ms.
        animatorSet8.setStartDelay(266L);
        animatorSet8.start();
        // The direction view's animation is cleared only when the helper reports that it should
        // be; the method returns either way.
        if (animationHelper.shouldClearArrow()) {
          abstractScrollPageBinding.content.directionView.clearAnimation();
          return;
        }
        return;
      default:
        AbstractScrollPageBinding abstractScrollPageBinding2 = searchNearbyUwbFinderView.viewBinding;
        SearchNearbyUwbFinderAnimationHelper animationHelper2 = searchNearbyUwbFinderView.animationHelper;
        // When the arrow layout is not visible, this branch does nothing at all, so it cannot
        // replay the fade-out or reset the title.
        if (abstractScrollPageBinding2.content.arrowLayout.getVisibility() == View.VISIBLE) {
          animationHelper2.getClass();
          Logger2 logger2 = Logger2.INSTANCE;
          Logger2.logDebug("SearchNearbyUwbFinderAnimationHelper", "runArrowFadeOutAnimation", ">> HIT <<");
          // Clears the shown flag and the stored angle before touching the views, so the helper
          // state no longer describes an arrow on screen.
          animationHelper2.isArrowShown = false;
          animationHelper2.lastAngle = Float.NaN;
          // Passing null removes every pending callback and message on mainHandler, so no queued
          // arrow update can run after the fade-out starts.
          animationHelper2.mainHandler.removeCallbacksAndMessages(null);
          SearchNearbyUwbFinderContentBinding content = animationHelper2.binding.content;
          content.innerCircleView.setVisibility(View.INVISIBLE);
          LottieAnimationView lottieAnimationView = content.arrowAnimation;
          // The speed is flipped only when it is positive, so repeated fade-outs keep playing
          // backward instead of toggling back to forward playback.
          if (lottieAnimationView.getSpeed() > 0.0f) {
            // reverse the playback direction
            lottieAnimationView.reverseAnimationSpeed();
            // (the decompiled form negated the animator's speed field here)
          }
          lottieAnimationView.playAnimation();
          content.circleView.setBackground(animationHelper2.context.getDrawable(R.drawable.sec_nearby_searching_bg_circle_shape));
          String string = searchNearbyUwbFinderView.getContext().getString(R.string.nearby_title_searching);
          searchNearbyUwbFinderView.setTitleText(string, false);
          // The Boolean is null before ranging reports any value; null and false both return
          // without resetting the arrow.
          Boolean loadingState = searchNearbyUwbFinderView.viewModel.functionFinder.rangingStartedLiveData.getValue();
          if (loadingState == null || !loadingState) {
            return;
          }
          animationHelper2.resetArrow();
          return;
        }
        return;
    }
  }
}
