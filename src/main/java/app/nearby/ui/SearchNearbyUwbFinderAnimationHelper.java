/*
 * Drives the UWB finder screen's animations and haptics through its view binding. It turns the
 * direction arrow toward the latest angle, plays the ring bounce and the searching indicator, runs
 * an approach vibration loop, and switches colors between dark and light theme. Rotation runs on a
 * java.util.Timer whose RotationPollTask hands each step back to the main looper, and stopRotation
 * must drop that timer before rotateTo can start another. lastAngle is shared by rotateTo and
 * resetArrow, with NaN meaning no previous angle.
 */
package app.nearby.ui;

import com.airbnb.lottie.LottieDrawable;
import app.permission.HapticVibrator;
import app.permission.HapticEffect;
import app.ui.binding.AbstractScrollPageBinding;
import bindings.SearchNearbyUwbFinderContentBinding;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.BaseInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.PathInterpolator;

import androidx.appcompat.widget.AppCompatImageView;

import com.samsung.android.app.find.R;
import com.samsung.android.app.find.ui.widget.CustomAccessibilityLinearLayout;

import java.util.Timer;

public final class SearchNearbyUwbFinderAnimationHelper {
    public final AbstractScrollPageBinding binding;
    public final Context context;
    public final PathInterpolator easeIn;
    public final PathInterpolator easeOut;
    public final Handler mainHandler;
    public final Handler postHandler;
    /**
     * Ring view whose visibility decides whether playRingBounce vibrates; null means no vibration.
     */
    public View ringView;
    public boolean ringing;
    /**
     * Non-null only while a rotation timer runs; rotateTo starts one only when this is null, and
     * stopRotation cancels it and sets it back to null.
     */
    public Timer rotationTimer;
    /**
     * Last angle applied to the arrow, in degrees; NaN means none yet, so the next rotateTo takes
     * its angle unchanged.
     */
    public float lastAngle;

    public SearchNearbyUwbFinderAnimationHelper(Context context, AbstractScrollPageBinding abstractScrollPageBinding) {
        this.context = context;
        this.binding = abstractScrollPageBinding;
        this.easeIn = new PathInterpolator(1.0f, 0.0f, 0.69f, 1.0f);
        this.easeOut = new PathInterpolator(0.33f, 1.0f, 0.68f, 1.0f);
        // Both handlers post delayed steps on the main looper; stopAnimations removes all their
        // pending callbacks.
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.postHandler = new Handler(Looper.getMainLooper());
        this.lastAngle = Float.NaN;
    }

    public final void stopRotation() {
        // Clears the direction view's animation, then cancels the timer; nulling the field lets
        // the next rotateTo create a fresh timer, since a cancelled Timer cannot schedule again.
        this.binding.content.directionView.clearAnimation();
        Timer timer = this.rotationTimer;
        if (timer != null) {
            timer.cancel();
        }
        this.rotationTimer = null;
    }

    public final boolean isRingAnimating() {
        View view = this.binding.content.bounceView;
        // True only while bounceView has an animation that has started and not yet ended; no
        // animation, one not yet started, or one finished all give false.
        return (view.getAnimation() == null || view.getAnimation().hasStarted() == false || view.getAnimation().hasEnded()) ? false : true;
    }

    public final void playRingBounce() {
        View view = this.ringView;
        // Vibrates only when the ring view exists and is VISIBLE, but the next step (task kind 0)
        // is posted after 800 ms either way.
        if (view != null && view.getVisibility() == View.VISIBLE) {
            new HapticVibrator(context).vibrate(HapticEffect.RING_BOUNCE);
        }
        this.mainHandler.postDelayed(new UwbFinderAnimationTask(this, 0), 800L);
    }

    public final void rotateTo(long j, float f) {
        SearchNearbyUwbFinderContentBinding scrollContentView = binding.content;
        // On the first call lastAngle is NaN, and the angle is used as given.
        if (!Float.isNaN(lastAngle)) {
            // Keep the new angle within 180 degrees of the last one so the turn takes the short way.
            float delta = f - lastAngle;
            // For example, lastAngle 10 and f 350 give delta 340, so f becomes -10, a 20 degree
            // turn instead of 340.
            if (delta > 180.0f) {
                f = -1 * (360 - f);
            } else if (delta < -180.0f) {
                f = 360.0f + delta + lastAngle;
            }
        }
        lastAngle = f;
        // While the arrow layout is INVISIBLE its rotation is set at once; the timer below is
        // started in either case.
        if (scrollContentView.arrowLayout.getVisibility() == View.INVISIBLE) {
            scrollContentView.arrowLayout.setRotation(lastAngle);
        }
        // Durations above 90 ms ease out and shorter ones run linear; 90 ms is also the timer
        // period.
        BaseInterpolator interpolator = j > 90 ? easeOut : new LinearInterpolator();
        // Only the first call after stopRotation creates the timer, so its task keeps that call's
        // duration and interpolator; later calls only update lastAngle and, when invisible, the
        // arrow rotation.
        if (rotationTimer == null) {
            // false makes the Timer thread non-daemon; the task runs at once and then every 90 ms
            // until stopRotation cancels it.
            Timer timer = new Timer(false);
            timer.schedule(new RotationPollTask(this, j, interpolator), 0L, 90L);
            rotationTimer = timer;
        }
    }

    public final void showStatusIcon() {
        Animation fadeIn = AnimationUtils.loadAnimation(context, R.anim.npdb_fade_in);
        AbstractScrollPageBinding abstractScrollPageBinding = binding;
        abstractScrollPageBinding.content.arrowImage.startAnimation(fadeIn);
        abstractScrollPageBinding.content.arrowImage.setVisibility(View.VISIBLE);
    }

    /**
     * true applies the dark colors and drawables, false the light ones; the four expandable views
     * are looked up by id, and each one is skipped when it is absent from the layout.
     */
    public final void applyTheme(boolean z) {
        AbstractScrollPageBinding abstractScrollPageBinding = binding;
        View view = abstractScrollPageBinding.frame;
        if (z) {
            abstractScrollPageBinding.emptyView.guideText.setTextColor(view.getContext().getColor(R.color.msgbox_text_color_dark));
            abstractScrollPageBinding.emptyView.statusText.setTextColor(view.getContext().getColor(R.color.person_text_color_dark));
            CustomAccessibilityLinearLayout customAccessibilityLinearLayout = (CustomAccessibilityLinearLayout) view.findViewById(R.id.expandable_icon_layout_1);
            if (customAccessibilityLinearLayout != null) {
                customAccessibilityLinearLayout.setBackground(view.getContext().getDrawable(R.drawable.tag_card_background_btn_blend_color_dark));
            }
            AppCompatImageView appCompatImageView = (AppCompatImageView) view.findViewById(R.id.expandable_view_1);
            if (appCompatImageView != null) {
                appCompatImageView.setBackgroundTintList(ColorStateList.valueOf(view.getContext().getColor(R.color.location_toolbox_dark_item_title_txt_color)));
            }
            CustomAccessibilityLinearLayout customAccessibilityLinearLayout2 = (CustomAccessibilityLinearLayout) view.findViewById(R.id.expandable_icon_layout_2);
            if (customAccessibilityLinearLayout2 != null) {
                customAccessibilityLinearLayout2.setBackground(view.getContext().getDrawable(R.drawable.tag_card_background_btn_blend_color_dark));
            }
            AppCompatImageView appCompatImageView2 = (AppCompatImageView) view.findViewById(R.id.expandable_view_2);
            if (appCompatImageView2 != null) {
                appCompatImageView2.setBackgroundTintList(ColorStateList.valueOf(view.getContext().getColor(R.color.location_toolbox_dark_item_title_txt_color)));
                // Returning here keeps the light-theme code below from overwriting the dark
                // colors.
                return;
            }
            return;
        }
        abstractScrollPageBinding.emptyView.guideText.setTextColor(view.getContext().getColor(R.color.msgbox_text_color));
        abstractScrollPageBinding.emptyView.statusText.setTextColor(view.getContext().getColor(R.color.person_text_color));
        CustomAccessibilityLinearLayout customAccessibilityLinearLayout3 = (CustomAccessibilityLinearLayout) view.findViewById(R.id.expandable_icon_layout_1);
        if (customAccessibilityLinearLayout3 != null) {
            customAccessibilityLinearLayout3.setBackground(view.getContext().getDrawable(R.drawable.tag_card_background_btn_blend_color));
        }
        AppCompatImageView appCompatImageView3 = (AppCompatImageView) view.findViewById(R.id.expandable_view_1);
        if (appCompatImageView3 != null) {
            appCompatImageView3.setBackgroundTintList(ColorStateList.valueOf(view.getContext().getColor(R.color.location_toolbox_item_title_txt_color)));
        }
        CustomAccessibilityLinearLayout customAccessibilityLinearLayout4 = (CustomAccessibilityLinearLayout) view.findViewById(R.id.expandable_icon_layout_2);
        if (customAccessibilityLinearLayout4 != null) {
            customAccessibilityLinearLayout4.setBackground(view.getContext().getDrawable(R.drawable.tag_card_background_btn_blend_color));
        }
        AppCompatImageView appCompatImageView4 = (AppCompatImageView) view.findViewById(R.id.expandable_view_2);
        if (appCompatImageView4 != null) {
            appCompatImageView4.setBackgroundTintList(ColorStateList.valueOf(view.getContext().getColor(R.color.location_toolbox_item_title_txt_color)));
        }
    }

    // Members the UWB finder view, its observers and its animation steps call (absent from the
    // helper as decompiled, so written here).

    /** The view whose visibility gates the direction haptic; cleared when the view is destroyed. */
    public View parentView;
    /** Runs the approach vibration loop (UwbFinderAnimationTask kinds 0 and 4). */
    public final Handler vibrationHandler = new Handler(Looper.getMainLooper());
    /** Runs delayed animation steps; cleared when the view is destroyed. */
    public final Handler animationHandler = new Handler(Looper.getMainLooper());
    /** True while the searching arrow animation replays (ArrowAnimationListener). */
    public boolean isRunning;
    /** Set while the approach vibration loop runs; null ends the loop. */
    public Runnable signalLoop;
    /** True once the direction arrow has faded in, until it fades out. */
    public boolean isArrowShown;

    public final boolean isArrowVisible() {
        return isArrowShown;
    }

    /**
     * While ranging has not started the searching indicator (the detect animation) shows and
     * plays, and the direction arrow's animation replays (ArrowAnimationListener); else it stops.
     */
    public final void showLoading(boolean loading) {
        isRunning = loading;
        SearchNearbyUwbFinderContentBinding content = binding.content;
        if (loading) {
            content.arrowDetectAnimation.setVisibility(View.VISIBLE);
            content.arrowDetectAnimation.setRepeatCount(LottieDrawable.INFINITE);
            content.arrowDetectAnimation.playAnimation();
        } else {
            // Stopping only cancels the animation; the indicator keeps the visibility it had.
            content.arrowDetectAnimation.cancelAnimation();
        }
    }

    /** Stops the rotation, the arrow animations, the vibration loop and pending steps. */
    public final void stopAnimations() {
        // Only mainHandler and postHandler are emptied here; steps posted to vibrationHandler or
        // animationHandler stay queued.
        isRunning = false;
        signalLoop = null;
        stopRotation();
        binding.content.arrowAnimation.cancelAnimation();
        binding.content.arrowDetectAnimation.cancelAnimation();
        mainHandler.removeCallbacksAndMessages(null);
        postHandler.removeCallbacksAndMessages(null);
    }

    /** The device is reached: a vibration every second until the view pauses or stops. */
    public final void startApproachVibration() {
        // signalLoop is set before the loop starts, so it is already non-null when the first
        // posted step runs a second later.
        signalLoop = new UwbFinderAnimationTask(this, 4);
        startSignalVibrationLoop();
    }

    public final void startSignalVibrationLoop() {
        // Vibrates strongly at once, then posts task kind 4 to vibrationHandler to run after 1000
        // ms.
        playVibration(true);
        vibrationHandler.postDelayed(new UwbFinderAnimationTask(this, 4), 1000L);
    }

    public final void playVibration(boolean strong) {
        // strong picks the forward detection effect, otherwise the plain detection effect; each
        // call creates a new HapticVibrator.
        new HapticVibrator(context).vibrate(strong ? HapticEffect.FORWARD_DETECTION : HapticEffect.DETECTION);
    }

    /** True while the direction view still runs an animation that the approach should clear. */
    public final boolean shouldClearArrow() {
        return binding.content.directionView.getAnimation() != null;
    }

    /** The arrow points up again and the next angle is taken as it comes. */
    public final void resetArrow() {
        stopRotation();
        // Together with stopRotation, NaN makes the next rotateTo start a new timer and take its
        // angle without the shortest-turn adjustment.
        lastAngle = Float.NaN;
        binding.content.arrowLayout.setRotation(0.0f);
    }
}
