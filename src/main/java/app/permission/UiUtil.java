/*
 * Screen helpers that convert dp to pixels with the display density and classify the current
 * display into one DisplayType by foldable support, tablet configuration and orientation. The
 * classification logs its result, and a null context falls back to normal portrait.
 */
package app.permission;

import com.samsung.android.app.find.R;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;

import app.log.Logger2;

import com.samsung.android.feature.SemFloatingFeature;

import kotlin.jvm.internal.Intrinsics;

public abstract class UiUtil {

    public static long lastUpdateTime = 0;

    public static int dpToPx(Context context, float dp) {
        Intrinsics.checkNotNullParameter(context, "context");
        float density = context.getResources().getDisplayMetrics().density;
        float finalDp = dp * density;
        // Adding 0.5 before the int cast rounds non-negative values to the nearest integer. For
        // example, 10 dp at density 2.625 gives 26.25 + 0.5, truncated to 26, and 1.5 dp at
        // density 3 gives 5. Negative values truncate toward zero.
        float rounded = finalDp + 0.5F;
        return (int) rounded;
    }

    public static DisplayType getDisplayType(Context context) {
        if (context == null) {
            Logger2.INSTANCE.logError("UiUtil", "getDisplayType", "context is null");
            return DisplayType.NORMAL_PORTRAIT;
        }

        int orientation = context.getResources().getConfiguration().orientation;
        boolean isFoldDevice;

        // On API 30 and up, only the fold feature flag decides. Older releases accept either a
        // display-switch flag or a model name starting with the listed prefix.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            isFoldDevice = SemFloatingFeature.getInstance().getBoolean("SEC_FLOATING_FEATURE_FRAMEWORK_SUPPORT_FOLDABLE_TYPE_FOLD");
        } else if (SemFloatingFeature.getInstance().getBoolean("SEC_FLOATING_FEATURE_FRAMEWORK_SUPPORT_WM_CONTROLS_DISPLAY_SWITCH")) {
            isFoldDevice = true;
        } else {
            String currentString = Build.MODEL;
            Intrinsics.checkNotNullExpressionValue(currentString, "MODEL");

            if (kotlin.text.StringsKt.startsWith(currentString, "SM-F90", false)) {
                isFoldDevice = true;
            } else {
                isFoldDevice = false;
            }
        }

        DisplayType displayType;
        if (isFoldDevice) {
            int height = context.getResources().getDisplayMetrics().heightPixels;
            int width = context.getResources().getDisplayMetrics().widthPixels;
            // A screen more than twice as long as it is wide along its long axis counts as the sub
            // display. For example, 904 x 2316 in portrait gives 2316 > 1808, so
            // FOLD_SUB_PORTRAIT, while 1812 x 2176 gives FOLD_MAIN_PORTRAIT.
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                if (width > height * 2) {
                    displayType = DisplayType.FOLD_SUB_LANDSCAPE;
                } else {
                    displayType = DisplayType.FOLD_MAIN_LANDSCAPE;
                }
            } else {
                if (height > width * 2) {
                    displayType = DisplayType.FOLD_SUB_PORTRAIT;
                } else {
                    displayType = DisplayType.FOLD_MAIN_PORTRAIT;
                }
            }
        } else {
            // Non-fold devices use the config_isTablet boolean resource. Any orientation other
            // than landscape, including undefined, maps to a portrait type.
            if (context.getResources().getBoolean(R.bool.config_isTablet)) {
                if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    displayType = DisplayType.TABLET_LANDSCAPE;
                } else {
                    displayType = DisplayType.TABLET_PORTRAIT;
                }
            } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                displayType = DisplayType.NORMAL_LANDSCAPE;
            } else {
                displayType = DisplayType.NORMAL_PORTRAIT;
            }
        }
        Logger2.INSTANCE.logDebug("UiUtil", "getDisplayType", "displayType: " + displayType);
        return displayType;
    }

}
