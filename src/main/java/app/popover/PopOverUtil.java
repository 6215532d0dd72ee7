package app.popover;

import app.flow.ValueState;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;

import app.log.Logger2;
import app.collections.CollectionUtils;
import app.collections.ListUtils;

import app.checks.Checks;

public final class PopOverUtil {
    /**
     * Fixed once at class load from the platform level; all pop-over calls below are skipped when
     * false.
     */
    public static final boolean isSupported;

    static {
        int i = Build.VERSION.SEM_PLATFORM_INT;
        // Pop-over APIs are used only on platform level 140500 or later.
        isSupported = i >= 140500;
        Logger2 logger2 = Logger2.INSTANCE;
        Logger2.logInfo("PopOverUtil", "Platform", String.valueOf(i));
    }

    public static void applyPopOverOptions(Activity activity) {
        if (isSupported) {
            // Failures from the platform call are logged with the platform level and swallowed so
            // the activity keeps running.
            try {
                PopOverOptions options = buildOptions(activity);
                activity.semAdjustPopOverOptions(ListUtils.toIntArray(options.widthDp), ListUtils.toIntArray(options.heightDp), (Point[]) options.marginDp.toArray(new Point[0]), ListUtils.toIntArray(options.position));
            } catch (Exception e) {
                Logger2 logger2 = Logger2.INSTANCE;
                Logger2.logError("PopOverUtil", "adjustPopOverMargins", Build.VERSION.SEM_PLATFORM_INT + " - " + e);
            }
        }
    }

    /**
     * Returns null when unsupported, so callers must handle a missing options bundle; z true
     * passes all-null options instead of the computed ones.
     */
    public static Bundle createActivityOptions(Context context, boolean z) {
        Checks.checkParam(context, "context");
        if (!isSupported) {
            return null;
        }
        ActivityOptions makeBasic = ActivityOptions.makeBasic();
        if (z) {
            makeBasic.semSetPopOverOptions(null, null, null, null);
        } else {
            PopOverOptions buildOptions = buildOptions(context);
            makeBasic.semSetPopOverOptions(ListUtils.toIntArray(buildOptions.widthDp), ListUtils.toIntArray(buildOptions.heightDp), (Point[]) buildOptions.marginDp.toArray(new Point[0]), ListUtils.toIntArray(buildOptions.position));
        }
        return makeBasic.toBundle();
    }

    // Pixel dimensions are converted to dp before being handed to the framework.
    public static PopOverOptions buildOptions(Context context) {
        ValueState state = PopOverDefaults.defaultState;
        Point point = ((PopOverPoint) state.getValue()).startPoint;
        int i = ((PopOverPoint) state.getValue()).height;
        int i2 = ((PopOverPoint) state.getValue()).maxHeight;
        float dimension = context.getResources().getDimension(2131100902);
        int dimensionPixelSize = context.getResources().getDimensionPixelSize(2131100899);
        if (i2 > dimensionPixelSize) {
            i2 = dimensionPixelSize;
        }
        int i3 = 0;
        // Overflow is only added when the capped height is smaller; otherwise the margin is
        // unchanged.
        if (i2 < i) {
            i3 = i - i2;
        }
        float dimension2 = context.getResources().getDimension(2131100898);
        float dimension3 = context.getResources().getDimension(2131100897);
        // Each list repeats the same value twice, one per slot the framework expects; dp values
        // are truncated toward zero by the int casts.
        return new PopOverOptions(CollectionUtils.asList(new Integer[]{Integer.valueOf((int) (dimension / context.getResources().getDisplayMetrics().density)), Integer.valueOf((int) (dimension / context.getResources().getDisplayMetrics().density))}), CollectionUtils.asList(new Integer[]{Integer.valueOf(pxToDp(context, i2)), Integer.valueOf(pxToDp(context, i2))}), CollectionUtils.asList(new Point[]{new Point((int) ((((float) point.x) - dimension2) / context.getResources().getDisplayMetrics().density), (int) ((((float) point.y) - dimension3 + ((float) i3)) / context.getResources().getDisplayMetrics().density)), new Point((int) ((((float) point.x) - dimension2) / context.getResources().getDisplayMetrics().density), (int) ((((float) point.y) - dimension3 + ((float) i3)) / context.getResources().getDisplayMetrics().density))}), CollectionUtils.asList(new Integer[]{18, 18}));
    }

    public static boolean isPopOver(Configuration configuration) {
        if (isSupported) {
            // Only queried when supported, since the method is absent on older platforms.
            return configuration.semIsPopOver();
        }
        return false;
    }

    public static int pxToDp(Context context, int i) {
        Checks.checkParam(context, "context");
        // Truncates rather than rounds: 5 px at density 2.75 gives 1 dp.
        return (int) (((float) i) / context.getResources().getDisplayMetrics().density);
    }
}
