/*
 * Configures Samsung pop-over windows when the platform version allows it. The support flag is
 * computed once at class load, and the methods that call the platform return early, return null or
 * return false when it is unset. buildOptions turns the shared PopOverDefaults state into dp-based
 * options, which applyPopOverOptions pushes to a running activity and createActivityOptions packs
 * into a launch bundle.
 */
package app.popover;

import kotlinx.coroutines.flow.MutableStateFlow;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;

import app.log.Logger2;
import kotlin.collections.CollectionsKt;
import android.os.SemBuild;

import kotlin.jvm.internal.Intrinsics;

public final class PopOverUtil {
    public static final boolean isSupported;

    static {
        int i = SemBuild.SEM_PLATFORM_INT;
        // Platform values of 140500 and above enable support; the value is logged once when the
        // class loads.
        isSupported = i >= 140500;
        Logger2 logger2 = Logger2.INSTANCE;
        Logger2.logInfo("PopOverUtil", "Platform", String.valueOf(i));
    }

    public static void applyPopOverOptions(Activity activity) {
        if (isSupported) {
            try {
                PopOverOptions options = buildOptions(activity);
                SemBuild.semAdjustPopOverOptions(activity, CollectionsKt.toIntArray(options.widthDp), CollectionsKt.toIntArray(options.heightDp), (Point[]) options.marginDp.toArray(new Point[0]), CollectionsKt.toIntArray(options.position));
            } catch (Exception e) {
                Logger2 logger2 = Logger2.INSTANCE;
                Logger2.logError("PopOverUtil", "adjustPopOverMargins", SemBuild.SEM_PLATFORM_INT + " - " + e);
            }
        }
    }

    /**
     * Returns null when unsupported, so callers must handle a missing options bundle; useDefaults true
     * passes all-null options instead of the computed ones.
     */
    public static Bundle createActivityOptions(Context context, boolean useDefaults) {
        Intrinsics.checkNotNullParameter(context, "context");
        if (!isSupported) {
            return null;
        }
        ActivityOptions makeBasic = ActivityOptions.makeBasic();
        if (useDefaults) {
            SemBuild.semSetPopOverOptions(makeBasic, null, null, null, null);
        } else {
            PopOverOptions buildOptions = buildOptions(context);
            SemBuild.semSetPopOverOptions(makeBasic, CollectionsKt.toIntArray(buildOptions.widthDp), CollectionsKt.toIntArray(buildOptions.heightDp), (Point[]) buildOptions.marginDp.toArray(new Point[0]), CollectionsKt.toIntArray(buildOptions.position));
        }
        return makeBasic.toBundle();
    }

    // Pixel dimensions are converted to dp before being handed to the framework.
    public static PopOverOptions buildOptions(Context context) {
        // Start point, height and maxHeight all come from the flow's current value, so updates
        // posted to the shared state before this call change the result.
        MutableStateFlow state = PopOverDefaults.defaultState;
        Point point = ((PopOverPoint) state.getValue()).startPoint;
        int height = ((PopOverPoint) state.getValue()).height;
        int maxHeight = ((PopOverPoint) state.getValue()).maxHeight;
        float dimension = context.getResources().getDimension(2131100902);
        int dimensionPixelSize = context.getResources().getDimensionPixelSize(2131100899);
        // maxHeight is capped by a dimension resource, and height beyond the capped value becomes
        // overflow that pushes the margin down; with density 2.0, height 900, maxHeight 1000 and a
        // cap of 800, maxHeight becomes 800, overflow 100, and the height list holds 400 twice.
        if (maxHeight > dimensionPixelSize) {
            maxHeight = dimensionPixelSize;
        }
        int overflow = 0;
        if (maxHeight < height) {
            overflow = height - maxHeight;
        }
        float dimension2 = context.getResources().getDimension(2131100898);
        float dimension3 = context.getResources().getDimension(2131100897);
        // Each list holds two identical entries; margins subtract two dimension offsets from the
        // start point, add the overflow to y and divide by density, so (300, 500) with offsets 20
        // and 40, overflow 100 and density 2.0 gives (140, 280).
        return new PopOverOptions(CollectionsKt.listOf(new Integer[]{Integer.valueOf((int) (dimension / context.getResources().getDisplayMetrics().density)), Integer.valueOf((int) (dimension / context.getResources().getDisplayMetrics().density))}), CollectionsKt.listOf(new Integer[]{Integer.valueOf(pxToDp(context, maxHeight)), Integer.valueOf(pxToDp(context, maxHeight))}), CollectionsKt.listOf(new Point[]{new Point((int) ((((float) point.x) - dimension2) / context.getResources().getDisplayMetrics().density), (int) ((((float) point.y) - dimension3 + ((float) overflow)) / context.getResources().getDisplayMetrics().density)), new Point((int) ((((float) point.x) - dimension2) / context.getResources().getDisplayMetrics().density), (int) ((((float) point.y) - dimension3 + ((float) overflow)) / context.getResources().getDisplayMetrics().density))}), CollectionsKt.listOf(new Integer[]{18, 18}));
    }

    public static boolean isPopOver(Configuration configuration) {
        if (isSupported) {
            // Older platforms report false without calling the platform method.
            return SemBuild.semIsPopOver(configuration);
        }
        return false;
    }

    public static int pxToDp(Context context, int i) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Divides by display density and truncates toward zero, so 301px at density 2.0 gives
        // 150dp.
        return (int) (((float) i) / context.getResources().getDisplayMetrics().density);
    }
}
