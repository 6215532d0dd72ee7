/*
 * Static one-line wrappers over platform APIs: SDK extension version queries, the process
 * exit-reason history, decor fitting of system windows, and control of window insets animations.
 * Each method forwards its arguments with fixed constants, and those constants carry the behavior.
 */
package app.nearby.ui;

import android.app.ActivityManager;
import android.graphics.Insets;
import android.os.CancellationSignal;
import android.os.ext.SdkExtensions;
import android.view.Window;
import android.view.WindowInsetsAnimationController;
import android.view.WindowInsetsController;

import java.util.List;

import android.view.WindowInsetsAnimationControlListener;

public abstract class WindowCompatHelper {
    public static int getAndroid12ExtVersion() {
        // 31 and 34 are the API levels of Android 12 and 14; the result is the extension version
        // available for that level.
        return SdkExtensions.getExtensionVersion(31);
    }

    public static int getAndroid14ExtVersion() {
        return SdkExtensions.getExtensionVersion(34);
    }

    public static int getSdkExtensionVersion() {
        return SdkExtensions.getExtensionVersion(1000000);
    }

    public static List getHistoricalExitReasons(ActivityManager activityManager) {
        // A null package, pid 0 and maximum 0 ask for every recorded exit reason of the calling
        // app, with no count limit.
        return activityManager.getHistoricalProcessExitReasons(null, 0, 0);
    }

    public static void disableFitSystemWindows(Window window) {
        // With false, the decor no longer pads content for system bars, so the app must apply
        // insets itself.
        window.setDecorFitsSystemWindows(false);
    }

    public static void enableFitSystemWindows(Window window) {
        window.setDecorFitsSystemWindows(true);
    }

    public static void hideInsetsAnimation(WindowInsetsAnimationController windowInsetsAnimationController) {
        // finish(false) leaves the controlled insets hidden; the finish(true) below leaves them
        // shown.
        windowInsetsAnimationController.finish(false);
    }

    public static void showInsetsAnimation(WindowInsetsAnimationController windowInsetsAnimationController) {
        windowInsetsAnimationController.finish(true);
    }

    public static void controlInsetsAnimation(WindowInsetsController windowInsetsController, int types, CancellationSignal cancellationSignal, WindowInsetsAnimationControlListener insetsAnimationControlListener) {
        // A duration of -1 means the animation has no preset length and the caller drives it
        // through the controller, which is why no interpolator is passed.
        windowInsetsController.controlWindowInsetsAnimation(types, -1L, null, cancellationSignal, insetsAnimationControlListener);
    }

    /**
     * The third argument, fraction, is fixed at 1.0f, so only the alpha varies.
     */
    public static void applyInsetsWithAlpha(WindowInsetsAnimationController windowInsetsAnimationController, Insets insets, float alpha) {
        windowInsetsAnimationController.setInsetsAndAlpha(insets, alpha, 1.0f);
    }

    public static void applyInsetsFull(WindowInsetsAnimationController windowInsetsAnimationController, Insets insets) {
        // Alpha and fraction are both 1.0f, so the insets are applied fully opaque at the end
        // state.
        windowInsetsAnimationController.setInsetsAndAlpha(insets, 1.0f, 1.0f);
    }

    public static void setSwipeBarsBehavior(WindowInsetsController windowInsetsController) {
        // 2 is BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE: hidden system bars reappear temporarily on a
        // swipe.
        windowInsetsController.setSystemBarsBehavior(2);
    }
}
