/*
 * Computes pixel sizes and margins for a screen layout from the current display, the current
 * window and a display type, and returns them in a ContentLayoutInfo. The constructor reads the
 * status bar and navigation bar heights from the platform's dimension resources and fixes a 64dp
 * handle height. computeLayoutInfo then measures the display and the window, asks UiUtil for the
 * DisplayType, and fills the info one block at a time. Later blocks read values that earlier
 * blocks stored, such as the circle size, the animation margins and the interaction top margins,
 * so the order of the blocks matters. The method also updates the shared contentOffset,
 * isShortFolder and layoutInfo fields, which carry meaningful values only after a successful call.
 */
package app.nearby.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import androidx.appcompat.app.AppCompatActivity;
import app.log.Logger2;
import app.permission.DisplayType;
import app.permission.UiUtil;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

/**
 * An instance keeps the context it was built with and the bar heights read at construction. Each
 * successful computeLayoutInfo call overwrites the mutable fields, so they always describe the
 * latest measurement and never an earlier one.
 */
public final class NearbyLayoutHelper {

    // Size tables in dp, indexed by the layout index chosen for the display type.
    public static final Float[] maxHeights;
    public static final Float[] bottomGaps;
    public static final Float[] widthLimits;
    public static final Float[] rowOffsets;
    public static final Float[] topSpacings;
    public static final Float[] sideInsets;
    public static final Float[] frameHeights;
    public static final Float[] iconPaddings;
    public static final Float[] leftSpacings;
    public static final Float[] rightInsets;
    public static final Float[] frameWidths;
    public static final Float[] textSizes;
    public final Context context;
    public final int statusBarHeight;
    public final int navigationBarHeight;
    public final int handleHeight;
    public int contentOffset;
    public boolean isShortFolder;
    /**
     * The info object built by the last successful computeLayoutInfo call, and the same object
     * that call returned. It stays null until the first call gets past the size check.
     */
    public ContentLayoutInfo layoutInfo;

    static {
        // Every table has exactly five entries, matching the five row indexes (0 to 4) that the
        // index switch can choose. Any new row must be added to all twelve tables.
        maxHeights = new Float[]{291.0f, 300.0f, 490.0f, 490.0f, 490.0f};
        bottomGaps = new Float[]{60.0f, 60.0f, 40.0f, 40.0f, 40.0f};
        widthLimits = new Float[]{291.0f, 300.0f, 490.0f, 490.0f, 490.0f};
        rowOffsets = new Float[]{51.0f, 54.0f, 37.0f, 37.0f, 37.0f};
        topSpacings = new Float[]{270.0f, 300.0f, 490.0f, 490.0f, 490.0f};
        sideInsets = new Float[]{160.0f, 107.0f, 97.0f, 107.0f, 107.0f};
        frameHeights = new Float[]{302.0f, 300.0f, 490.0f, 490.0f, 490.0f};
        iconPaddings = new Float[]{41.0f, 31.0f, 31.0f, 31.0f, 31.0f};
        leftSpacings = new Float[]{270.0f, 300.0f, 490.0f, 490.0f, 490.0f};
        rightInsets = new Float[]{160.0f, 153.0f, 97.0f, 107.0f, 107.0f};
        frameWidths = new Float[]{302.0f, 300.0f, 490.0f, 490.0f, 490.0f};
        textSizes = new Float[]{41.0f, 31.0f, 31.0f, 31.0f, 31.0f};
    }

    /**
     * Reads the bar heights here, once. A later configuration change does not refresh them unless
     * a new helper is created.
     */
    public NearbyLayoutHelper(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;

        {
            Resources resources = context.getResources();
            Intrinsics.checkNotNullExpressionValue(resources, "getResources(...)");
            // getIdentifier returns 0 when the platform has no resource of that name, so the
            // height falls back to 0 pixels. The value comes from a resource, not from window
            // insets.
            int identifier = resources.getIdentifier("status_bar_height", "dimen", "android");
            int statusBarHeight = identifier > 0 ? resources.getDimensionPixelSize(identifier) : 0;
            this.statusBarHeight = statusBarHeight;
        }

        {
            Resources resources = context.getResources();
            Intrinsics.checkNotNullExpressionValue(resources, "getResources(...)");
            int identifier = resources.getIdentifier("navigation_bar_height", "dimen", "android");
            int navigationBarHeight = identifier > 0 ? resources.getDimensionPixelSize(identifier) : 0;
            this.navigationBarHeight = navigationBarHeight;
        }

        // Converts 64dp to pixels and rounds to the nearest pixel by adding 0.5 before truncating.
        // For example, at density 2.75 the result is 176 + 0.5 = 176.5, which becomes 176.
        this.handleHeight = (int) ((64.0f * context.getResources().getDisplayMetrics().density) + 0.5f);
    }

    /**
     * Returns null, and leaves every field unchanged, when the display metrics report a zero or
     * negative size. Otherwise it builds a new info, stores it in layoutInfo and returns it. Each
     * value is in pixels, and dp constants are converted with the context's resource density using
     * the same round-half-up pattern as the constructor.
     */
    public final ContentLayoutInfo computeLayoutInfo(AppCompatActivity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        // On API 30 and later, real metrics are taken from the context's own display. Before that,
        // they come from the activity's default display. If that display is null, the metrics keep
        // their zero defaults and the size check below rejects them.
        if (Build.VERSION.SDK_INT >= 30) {
            this.context.getDisplay().getRealMetrics(metrics);
        } else {
            WindowManager windowManager = activity.getWindowManager();
            Display display = windowManager != null ? windowManager.getDefaultDisplay() : null;
            if (display != null) {
                display.getMetrics(metrics);
            }
        }

        int screenWidth = metrics.widthPixels;
        int screenHeight = metrics.heightPixels;
        // This is the only early exit. It happens before layoutInfo is replaced, so a failed call
        // keeps the previous result available.
        if (screenWidth <= 0 || screenHeight <= 0) {
            Logger2.logError("SearchNearbyFragmentLayoutHelper", "getContentLayoutInfo", "Invalid width or height");
            return null;
        }

        Rect windowMetrics;
        // On API 30 and later, the window bounds come straight from the current window metrics.
        // Older versions rebuild them from the decor root view's size.
        if (Build.VERSION.SDK_INT >= 30) {
            windowMetrics = activity.getWindowManager().getCurrentWindowMetrics().getBounds();
            Intrinsics.checkNotNull(windowMetrics);
        } else {
            View root = activity.getWindow().getDecorView().getRootView();
            // Orientation value 2 is Configuration.ORIENTATION_LANDSCAPE. The root's longer side
            // becomes the width in landscape and the height otherwise. If the root has not been
            // laid out yet, both sides are 0, and every window-based value below is computed from
            // a 0 by 0 rectangle.
            int isLandscape = activity.getResources().getConfiguration().orientation == 2 ? 1 : 0;
            int width = root.getWidth();
            int height = root.getHeight();
            int mini = width > height ? height : width;
            int maxd = root.getWidth() < root.getHeight() ? root.getHeight() : root.getWidth();
            boolean landscape2 = isLandscape != 0;
            if (landscape2) {
                windowMetrics = new Rect(0, 0, maxd, mini);
            } else {
                windowMetrics = new Rect(0, 0, mini, maxd);
            }
        }

        Context ctx = this.context;
        DisplayType displayType = DisplayType.NORMAL_PORTRAIT;
        // Every field starts at 0 and the type starts as NORMAL_PORTRAIT. Setters that a display
        // type's branch skips therefore leave 0 behind instead of a value from an earlier call.
        ContentLayoutInfo newLayoutInfo = new ContentLayoutInfo();
        newLayoutInfo.setDisplayType(displayType);
        newLayoutInfo.setBatteryTopMargin(0);
        newLayoutInfo.setCircleSize(0);
        newLayoutInfo.setCircleBorder(0);
        newLayoutInfo.setAnimationWidth(0);
        newLayoutInfo.setAnimationHeight(0);
        newLayoutInfo.setAnimationTopMargin(0);
        newLayoutInfo.setAnimationStartMargin(0);
        newLayoutInfo.setSearchingInteractionTopMargin(0);
        newLayoutInfo.setSearchingInteractionSubDescriptionTopMargin(0);
        newLayoutInfo.setSearchingButtonTopMargin(0);
        newLayoutInfo.setSearchingButtonStartMargin(0);
        newLayoutInfo.setSearchingDescriptionWidth(0);
        newLayoutInfo.setSearchingDescriptionHeight(0);
        newLayoutInfo.setSearchingSubDescriptionWidth(0);
        newLayoutInfo.setSearchingSubDescriptionHeight(0);
        newLayoutInfo.setBleInteractionTopMargin(0);
        newLayoutInfo.setBleCommandWidth(0);
        newLayoutInfo.setBleCommandHeight(0);
        newLayoutInfo.setBleStatusWidth(0);
        newLayoutInfo.setBleStatusHeight(0);
        newLayoutInfo.setBleStatusTopMargin(0);
        newLayoutInfo.setRangingInteractionTopMargin(0);
        newLayoutInfo.setRangingCommandWidth(0);
        newLayoutInfo.setRangingCommandHeight(0);
        newLayoutInfo.setRangingStatusWidth(0);
        newLayoutInfo.setRangingStatusHeight(0);
        newLayoutInfo.setRangingStatusTopMargin(0);
        newLayoutInfo.setSignalButtonTopMargin(0);
        newLayoutInfo.setSignalButtonStartMargin(0);
        newLayoutInfo.setInteractionStartMargin(0);
        newLayoutInfo.setSearchingDescMaxWidth(0);
        newLayoutInfo.setSignalDescMaxWidth(0);
        newLayoutInfo.setUwbApproachBgTopMargin(0);
        newLayoutInfo.setUwbApproachBgStartMargin(0);
        newLayoutInfo.setWindowWidth(0);
        newLayoutInfo.setWindowHeight(0);
        // The field is assigned before anything is filled in. Each later block re-reads
        // this.layoutInfo, so they all write into this one new object.
        this.layoutInfo = newLayoutInfo;
        // The dpi is copied from the display metrics. The dp conversions below use the context's
        // resource density instead.
        newLayoutInfo.setDpi(metrics.densityDpi);
        newLayoutInfo.setWindowWidth(windowMetrics.width());

        ContentLayoutInfo info = this.layoutInfo;
        if (info == null) {
            Intrinsics.throwUninitializedPropertyAccessException("layoutInfo");
            throw null;
        }
        info.setWindowHeight(windowMetrics.height());

        ContentLayoutInfo info2 = this.layoutInfo;
        if (info2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("layoutInfo");
            throw null;
        }
        // contentOffset is 9% of the window height, truncated. For example, a window 2400 pixels
        // high gives 216. Several top margins below subtract this value, but the short-fold
        // branches leave it out.
        this.contentOffset = (int) (info2.getWindowHeight() * 0.09);
        info2.setDisplayType(UiUtil.getDisplayType(ctx));

        ContentLayoutInfo info4 = this.layoutInfo;
        if (info4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("layoutInfo");
            throw null;
        }
        // Short fold means the FOLD_MAIN_LANDSCAPE type with a window height of at most 590dp. For
        // example, 1700 pixels at density 3 is about 566.7dp, so the flag becomes true.
        this.isShortFolder = info4.getDisplayType() == DisplayType.FOLD_MAIN_LANDSCAPE && ((float) windowMetrics.height()) / ctx.getResources().getDisplayMetrics().density <= 590.0f;

        ContentLayoutInfo info5 = this.layoutInfo;
        if (info5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("layoutInfo");
            throw null;
        }
        DisplayType cur = info5.getDisplayType();
        DisplayType tblPortrait = DisplayType.TABLET_PORTRAIT;
        // For either tablet type, the orientation is re-derived from the window shape: width
        // greater than height gives TABLET_LANDSCAPE, and anything else, including a square
        // window, gives TABLET_PORTRAIT.
        if (cur == tblPortrait || cur == DisplayType.TABLET_LANDSCAPE) {
            info5.setDisplayType(windowMetrics.width() > windowMetrics.height() ? DisplayType.TABLET_LANDSCAPE : tblPortrait);
        }

        ContentLayoutInfo info6 = this.layoutInfo;
        if (info6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("layoutInfo");
            throw null;
        }
        // Battery top margin is the status bar height plus 3% of the window height. For example,
        // 84 + (int)(2400 × 0.03) = 84 + 72 = 156.
        info6.setBatteryTopMargin(this.statusBarHeight + ((int) (info6.getWindowHeight() * 0.03)));

        DisplayType displayType3 = info6.getDisplayType();
        int circleSize;
        // This switch goes through the generated switch map, not the raw ordinal as the later
        // switches do. Mapped case 1 gets a 300dp circle and every other type gets 216dp, which is
        // 900 or 648 pixels at density 3.
        switch (DisplayTypeSwitchMap.$SwitchMap$app$permission$DisplayType[displayType3.ordinal()]) {
            case 1:
                Intrinsics.checkNotNullParameter(ctx, "context");
                circleSize = (int) ((300.0f * ctx.getResources().getDisplayMetrics().density) + 0.5f);
                break;
            default:
                Intrinsics.checkNotNullParameter(ctx, "context");
                circleSize = (int) ((216.0f * ctx.getResources().getDisplayMetrics().density) + 0.5f);
                break;
        }
        info6.setCircleSize(circleSize);

        ContentLayoutInfo info8 = this.layoutInfo;
        if (info8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("layoutInfo");
            throw null;
        }
        Intrinsics.checkNotNullParameter(ctx, "context");
        info8.setCircleBorder((int) ((10.0f * ctx.getResources().getDisplayMetrics().density) + 0.5f));

        // maxWH is 700dp, the cap on the animation box size. At density 3 it is 2100 pixels.
        int maxWH = (int) ((700.0f * ctx.getResources().getDisplayMetrics().density) + 0.5f);
        ContentLayoutInfo info9 = this.layoutInfo;
        if (info9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("layoutInfo");
            throw null;
        }
        int riv = info9.getWindowHeight();
        int wWidth;
        // For ordinals 1 and 5, the width is fixed at 700dp and the height is the window height
        // capped at 700dp. Every other ordinal swaps the roles: for example, a 1080-pixel-wide
        // window at density 3 gives width min(1080, 2100) = 1080 and height 2100.
        switch (info9.getDisplayType().ordinal()) {
            case 1:
            case 5:
                info9.setAnimationWidth(maxWH);
                wWidth = info9.getWindowHeight();
                wWidth = wWidth <= maxWH ? riv : maxWH;
                info9.setAnimationHeight(wWidth);
                break;
            default:
                info9.setAnimationWidth(info9.getWindowWidth() > maxWH ? maxWH : info9.getWindowWidth());
                info9.setAnimationHeight(maxWH);
                break;
        }

        int v = (int) ((700.0f * ctx.getResources().getDisplayMetrics().density) + 0.5f);
        ContentLayoutInfo info10 = this.layoutInfo;
        if (info10 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("layoutInfo");
            throw null;
        }
        int tmp;
        int circleSize2;
        // tmp is the top offset wanted for ordinals 6, 7 and the rest. Ordinal 6 uses 20% of the
        // window height and ordinal 7 uses a fixed 120dp, both below the status bar. The rest use
        // 14% of the height, or only 3% when the short-fold flag is set.
        switch (info10.getDisplayType().ordinal()) {
            case 1:
            case 5:
                tmp = 0;
                break;
            case 6:
                tmp = this.statusBarHeight + ((int) (info10.getWindowHeight() * 0.2));
                break;
            case 7:
                tmp = this.statusBarHeight + ((int) ((120.0f * ctx.getResources().getDisplayMetrics().density) + 0.5f));
                break;
            default:
                tmp = this.statusBarHeight + ((int) (info10.getWindowHeight() * (this.isShortFolder ? 0.03 : 0.14)));
                break;
        }
        switch (info10.getDisplayType().ordinal()) {
            case 1:
            case 5:
                circleSize2 = 0;
                break;
            default:
                // The margin is tmp minus half the spare space between the 700dp box and the
                // circle, and it is often negative. For example, at density 3 with a 648-pixel
                // circle, a status bar of 84 and a window height of 2400: (2100 − 648) / 2 = 726,
                // tmp = 84 + 336 = 420, and the margin is 420 − 726 = −306.
                circleSize2 = ((v - info10.getCircleSize()) / 2 - tmp) * (-1);
                break;
        }
        info10.setAnimationTopMargin(circleSize2);

        int m = (int) ((700.0f * ctx.getResources().getDisplayMetrics().density) + 0.5f);
        ContentLayoutInfo info11 = this.layoutInfo;
        if (info11 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("layoutInfo");
            throw null;
        }
        int signalDescAllowed;
        int navBarHeight = this.navigationBarHeight;
        // For ordinals 1 and 5, the base is 10% of the window width left after removing the
        // navigation bar height. For the others, it is half the width beyond 700dp, and 0 when the
        // window is no wider than 700dp.
        switch (info11.getDisplayType().ordinal()) {
            case 1:
            case 5:
                signalDescAllowed = (int) ((info11.getWindowWidth() - navBarHeight) * 0.1);
                break;
            default:
                int wWidth2 = info11.getWindowWidth();
                signalDescAllowed = wWidth2 > m ? (wWidth2 - m) / 2 : 0;
                break;
        }
        switch (info11.getDisplayType().ordinal()) {
            case 1:
            case 5:
                // Ordinals 1 and 5 then subtract half the spare box space, mirroring the top
                // margin. For example, a width of 2400, a navigation bar of 126, a box of 2100 and
                // a circle of 648 give (int)(2274 × 0.1) = 227, then 227 − 726 = −499.
                signalDescAllowed = ((m - info11.getCircleSize()) / 2 - signalDescAllowed) * (-1);
                break;
            default:
                break;
        }
        info11.setAnimationStartMargin(signalDescAllowed);

        ContentLayoutInfo info12 = this.layoutInfo;
        if (info12 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("layoutInfo");
            throw null;
        }
        int signalDescAllowed2;
        switch (info12.getDisplayType().ordinal()) {
            case 1:
            case 5:
                signalDescAllowed2 = (int) ((257.0f * ctx.getResources().getDisplayMetrics().density) + 0.5f);
                break;
            case 2:
            case 3:
                signalDescAllowed2 = (int) (screenWidth * 0.5);
                break;
            case 4:
            default:
                int sw = screenWidth - (int) ((24.0f * ctx.getResources().getDisplayMetrics().density) + 0.5f) * 2;
                int limit = (int) ((312.0f * ctx.getResources().getDisplayMetrics().density) + 0.5f);
                signalDescAllowed2 = sw > limit ? limit : sw;
                break;
            case 6:
                signalDescAllowed2 = (int) (screenWidth * 0.5);
                break;
            case 7:
                signalDescAllowed2 = (int) (screenWidth * 0.35);
                break;
        }
        info12.setSearchingDescMaxWidth(signalDescAllowed2);

        ContentLayoutInfo info13 = this.layoutInfo;
        if (info13 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("layoutInfo");
            throw null;
        }
        int signalDescAllowed3;
        switch (info13.getDisplayType().ordinal()) {
            case 2:
                signalDescAllowed3 = (int) ((312.0f * ctx.getResources().getDisplayMetrics().density) + 0.5f);
                break;
            case 3:
                signalDescAllowed3 = (int) (info13.getWindowWidth() * 0.76);
                break;
            case 6:
            case 7:
                signalDescAllowed3 = (int) ((312.0f * ctx.getResources().getDisplayMetrics().density) + 0.5f);
                break;
            default:
                boolean horizontal = info13.getDisplayType() == DisplayType.NORMAL_LANDSCAPE || info13.getDisplayType() == DisplayType.FOLD_SUB_LANDSCAPE;
                int texMax = screenWidth;
                int bounds = horizontal ? (int) (texMax * 0.495) : texMax;
                int config = bounds - (((int) ((24.0f * ctx.getResources().getDisplayMetrics().density) + 0.5f)) * 2);
                int densityPx = (int) (((horizontal ? 308.0f : 312.0f) * ctx.getResources().getDisplayMetrics().density) + 0.5f);
                signalDescAllowed3 = config > densityPx ? densityPx : config;
                break;
        }
        info13.setSignalDescMaxWidth(signalDescAllowed3);

        ContentLayoutInfo info14 = this.layoutInfo;
        if (info14 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("layoutInfo");
            throw null;
        }
        int ordinal14 = info14.getDisplayType().ordinal();
        // Ordinals 1 and 5 get a zero top margin. The others measure this margin up from the
        // window bottom: height minus the navigation bar, the handle, usually contentOffset, and a
        // per-type dp amount.
        if (ordinal14 == 1 || ordinal14 == 5) {
            info14.setSearchingInteractionTopMargin(0);
        } else {
            int signalDescAllowed4;
            switch (ordinal14) {
                case 2:
                case 3:
                    // In the short-fold case, contentOffset is left out and a larger 135dp amount
                    // is used instead of 70dp.
                    if (this.isShortFolder) {
                        signalDescAllowed4 = this.navigationBarHeight + this.handleHeight;
                        int v1 = (int) ((135.0f * ctx.getResources().getDisplayMetrics().density) + 0.5f);
                        signalDescAllowed4 += v1;
                    } else {
                        // For example, with height 2400, navigation bar 126, offset 216, handle
                        // 192 and density 3, the default branch subtracts 126 + 216 + 192 + 303 =
                        // 837 and gives 1563.
                        signalDescAllowed4 = this.navigationBarHeight + this.contentOffset + this.handleHeight;
                        int v2 = (int) ((70.0f * ctx.getResources().getDisplayMetrics().density) + 0.5f);
                        signalDescAllowed4 += v2;
                    }
                    break;
                case 6:
                    signalDescAllowed4 = this.navigationBarHeight + this.contentOffset + this.handleHeight;
                    int v4 = (int) ((141.0f * ctx.getResources().getDisplayMetrics().density) + 0.5f);
                    signalDescAllowed4 += v4;
                    break;
                case 7:
                    signalDescAllowed4 = this.navigationBarHeight + this.handleHeight;
                    int v5 = (int) ((175.0f * ctx.getResources().getDisplayMetrics().density) + 0.5f);
                    signalDescAllowed4 += v5;
                    break;
                default:
                    signalDescAllowed4 = this.navigationBarHeight + this.contentOffset + this.handleHeight;
                    int v3 = (int) ((101.0f * ctx.getResources().getDisplayMetrics().density) + 0.5f);
                    signalDescAllowed4 += v3;
                    break;
            }
            info14.setSearchingInteractionTopMargin(info14.getWindowHeight() - signalDescAllowed4);
        }

        ContentLayoutInfo info15 = this.layoutInfo;
        if (info15 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("layoutInfo");
            throw null;
        }
        int ordinal15 = info15.getDisplayType().ordinal();
        // The BLE interaction top margin follows the same bottom-up pattern with larger dp
        // amounts. With the example figures above, the default branch gives 2400 − (216 + 126 +
        // 192 + 501) = 1365.
        if (ordinal15 == 1 || ordinal15 == 5) {
            info15.setBleInteractionTopMargin(0);
            info15.setRangingInteractionTopMargin(0);
        } else {
            int signalDescAllowed5;
            switch (ordinal15) {
                case 2:
                case 3:
                    if (this.isShortFolder) {
                        signalDescAllowed5 = (this.navigationBarHeight + this.handleHeight) + ((int) ((170.0f * ctx.getResources().getDisplayMetrics().density) + 0.5f));
                    } else {
                        signalDescAllowed5 = ((this.contentOffset + this.navigationBarHeight) + this.handleHeight) + ((int) ((160.0f * ctx.getResources().getDisplayMetrics().density) + 0.5f));
                    }
                    break;
                case 6:
                    signalDescAllowed5 = ((this.contentOffset + this.navigationBarHeight) + this.handleHeight) + ((int) ((241.0f * ctx.getResources().getDisplayMetrics().density) + 0.5f));
                    break;
                case 7:
                    signalDescAllowed5 = ((this.contentOffset + this.navigationBarHeight) + this.handleHeight) + ((int) ((169.0f * ctx.getResources().getDisplayMetrics().density) + 0.5f));
                    break;
                default:
                    signalDescAllowed5 = ((this.contentOffset + this.navigationBarHeight) + this.handleHeight) + ((int) ((167.0f * ctx.getResources().getDisplayMetrics().density) + 0.5f));
                    break;
            }
            info15.setBleInteractionTopMargin(info15.getWindowHeight() - signalDescAllowed5);
        }

        ContentLayoutInfo info16 = this.layoutInfo;
        if (info16 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("layoutInfo");
            throw null;
        }
        int ordinal16 = info16.getDisplayType().ordinal();
        // This block sets the ranging interaction top margin. With the same example figures, the
        // default 220dp branch gives 2400 − (126 + 216 + 192 + 660) = 1206.
        if (ordinal16 == 1 || ordinal16 == 5) {
            info16.setBleInteractionTopMargin(0);
            info16.setRangingInteractionTopMargin(0);
        } else {
            int signalDescAllowed6;
            switch (ordinal16) {
                case 2:
                case 3:
                    if (this.isShortFolder) {
                        signalDescAllowed6 = this.navigationBarHeight + this.handleHeight;
                        int v6 = (int) ((170.0f * ctx.getResources().getDisplayMetrics().density) + 0.5f);
                        signalDescAllowed6 += v6;
                    } else {
                        signalDescAllowed6 = (this.contentOffset + this.navigationBarHeight) + this.handleHeight;
                        int v7 = (int) ((160.0f * ctx.getResources().getDisplayMetrics().density) + 0.5f);
                        signalDescAllowed6 += v7;
                    }
                    break;
                case 6:
                    signalDescAllowed6 = (this.navigationBarHeight + this.contentOffset) + this.handleHeight;
                    int v9 = (int) ((248.0f * ctx.getResources().getDisplayMetrics().density) + 0.5f);
                    signalDescAllowed6 += v9;
                    break;
                case 7:
                    signalDescAllowed6 = (this.navigationBarHeight + this.contentOffset) + this.handleHeight;
                    int v10 = (int) ((176.0f * ctx.getResources().getDisplayMetrics().density) + 0.5f);
                    signalDescAllowed6 += v10;
                    break;
                default:
                    signalDescAllowed6 = (this.navigationBarHeight + this.contentOffset) + this.handleHeight;
                    int v8 = (int) ((220.0f * ctx.getResources().getDisplayMetrics().density) + 0.5f);
                    signalDescAllowed6 += v8;
                    break;
            }
            info16.setRangingInteractionTopMargin(info16.getWindowHeight() - signalDescAllowed6);
        }

        ContentLayoutInfo info17 = this.layoutInfo;
        if (info17 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("layoutInfo");
            throw null;
        }
        int interactionStartMargin;
        int ordinal17 = info17.getDisplayType().ordinal();
        // Only ordinals 1 and 5 get a start margin; every other type gets 0. This block reads the
        // animation start margin and the circle size, so it must run after both of those are set.
        if (ordinal17 != 1 && ordinal17 != 5) {
            interactionStartMargin = 0;
        } else {
            // The start is 350dp minus the size of the animation start margin, plus half the
            // circle, with a floor of 43.3% of the width left after the navigation bar. For
            // example, 1050 − 499 + 324 = 875 is raised to (int)(2274 × 0.433) = 984.
            int start = (int) ((350.0f * ctx.getResources().getDisplayMetrics().density) + 0.5f) - Math.abs(info17.getAnimationStartMargin());
            interactionStartMargin = info17.getCircleSize() / 2 + start;
            int minStart = (int) ((info17.getWindowWidth() - this.navigationBarHeight) * 0.433);
            if (interactionStartMargin < minStart) {
                interactionStartMargin = minStart;
            }
        }
        info17.setInteractionStartMargin(interactionStartMargin);

        ContentLayoutInfo info18 = this.layoutInfo;
        if (info18 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("layoutInfo");
            throw null;
        }
        // Row of the dp size tables used for the current display type.
        int index;
        switch (info18.getDisplayType().ordinal()) {
            case 1:
            case 5:
                index = 0;
                break;
            case 2:
            case 3:
                index = 2;
                break;
            case 6:
                index = 4;
                break;
            case 7:
                index = 3;
                break;
            default:
                index = 1;
                break;
        }

        ContentLayoutInfo info19 = this.layoutInfo;
        if (info19 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("layoutInfo");
            throw null;
        }
        // Each table value is in dp and is converted by UiUtil.dpToPx. The maxHeights row supplies
        // the searching description width, whatever the table's name suggests.
        info19.setSearchingDescriptionWidth(UiUtil.dpToPx(ctx, maxHeights[index]));

        ContentLayoutInfo info20 = this.layoutInfo;
        if (info20 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("layoutInfo");
            throw null;
        }
        // The bottomGaps row supplies the description height, for example 60dp in row 1.
        info20.setSearchingDescriptionHeight(UiUtil.dpToPx(ctx, bottomGaps[index]));

        ContentLayoutInfo info21 = this.layoutInfo;
        if (info21 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("layoutInfo");
            throw null;
        }
        info21.setSearchingSubDescriptionWidth(UiUtil.dpToPx(ctx, widthLimits[index]));

        ContentLayoutInfo info22 = this.layoutInfo;
        if (info22 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("layoutInfo");
            throw null;
        }
        // The rowOffsets row supplies the sub-description height, for example 54dp in row 1. The
        // top-margin formula further down subtracts this height.
        info22.setSearchingSubDescriptionHeight(UiUtil.dpToPx(ctx, rowOffsets[index]));

        ContentLayoutInfo info23 = this.layoutInfo;
        if (info23 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("layoutInfo");
            throw null;
        }
        int a1 = info23.getSearchingDescriptionWidth();
        int a2 = info23.getSearchingSubDescriptionWidth();
        // The max width becomes the wider of the description and sub-description widths that were
        // just assigned. The searching button's minimum start further down relies on it.
        info23.setSearchingDescMaxWidth(a1 >= a2 ? a1 : a2);
        // The command and status sizes for BLE and ranging come from the next eight tables, which
        // are all read at the same row.
        info23.setBleCommandWidth(UiUtil.dpToPx(ctx, topSpacings[index]));

        ContentLayoutInfo info25 = this.layoutInfo;
        if (info25 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("layoutInfo");
            throw null;
        }
        info25.setBleCommandHeight(UiUtil.dpToPx(ctx, sideInsets[index]));

        ContentLayoutInfo info26 = this.layoutInfo;
        if (info26 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("layoutInfo");
            throw null;
        }
        info26.setBleStatusWidth(UiUtil.dpToPx(ctx, frameHeights[index]));

        ContentLayoutInfo info27 = this.layoutInfo;
        if (info27 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("layoutInfo");
            throw null;
        }
        info27.setBleStatusHeight(UiUtil.dpToPx(ctx, iconPaddings[index]));

        ContentLayoutInfo info28 = this.layoutInfo;
        if (info28 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("layoutInfo");
            throw null;
        }
        info28.setRangingCommandWidth(UiUtil.dpToPx(ctx, leftSpacings[index]));

        ContentLayoutInfo info29 = this.layoutInfo;
        if (info29 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("layoutInfo");
            throw null;
        }
        info29.setRangingCommandHeight(UiUtil.dpToPx(ctx, rightInsets[index]));

        ContentLayoutInfo info30 = this.layoutInfo;
        if (info30 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("layoutInfo");
            throw null;
        }
        info30.setRangingStatusWidth(UiUtil.dpToPx(ctx, frameWidths[index]));

        ContentLayoutInfo info31 = this.layoutInfo;
        if (info31 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("layoutInfo");
            throw null;
        }
        info31.setRangingStatusHeight(UiUtil.dpToPx(ctx, textSizes[index]));

        ContentLayoutInfo info32 = this.layoutInfo;
        if (info32 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("layoutInfo");
            throw null;
        }
        int b1 = info32.getBleCommandWidth();
        int b2 = info32.getBleStatusWidth();
        // For example, in row 0 the command width is 270dp and the status width is 302dp, so the
        // signal max width becomes 302dp.
        info32.setSignalDescMaxWidth(b1 >= b2 ? b1 : b2);

        int ordinal33 = info32.getDisplayType().ordinal();
        // Ordinals 1 and 5 use a fixed 29dp. The others compute the space left under the searching
        // interaction by subtracting, from the window height, the navigation bar, a gap g, both
        // text heights and the interaction top margin. That requires the interaction top margin
        // and the table heights to be set first.
        if (ordinal33 == 1 || ordinal33 == 5) {
            ContentLayoutInfo info33 = this.layoutInfo;
            if (info33 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("layoutInfo");
                throw null;
            }
            info33.setSearchingInteractionSubDescriptionTopMargin((int) ((29.0f * ctx.getResources().getDisplayMetrics().density) + 0.5f));
        } else {
            int g;
            switch (ordinal33) {
                case 2:
                case 3:
                    g = (int) ((8.0f * ctx.getResources().getDisplayMetrics().density) + 0.5f);
                    break;
                case 6:
                    g = (int) (info32.getWindowHeight() * 0.09);
                    break;
                case 7:
                    g = (int) ((24.0f * ctx.getResources().getDisplayMetrics().density) + 0.5f);
                    break;
                default:
                    g = (int) (info32.getWindowHeight() * 0.01);
                    break;
            }
            ContentLayoutInfo info33 = this.layoutInfo;
            if (info33 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("layoutInfo");
                throw null;
            }
            // For example, in the default row 1 at density 3: 2400 − 126 − 24 − 162 − 1563 − 180 =
            // 345. A result below 0 is stored as it is.
            info33.setSearchingInteractionSubDescriptionTopMargin(info33.getWindowHeight() - navigationBarHeight - g - info33.getSearchingSubDescriptionHeight() - info33.getSearchingInteractionTopMargin() - info33.getSearchingDescriptionHeight());
        }

        ContentLayoutInfo info34 = this.layoutInfo;
        if (info34 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("layoutInfo");
            throw null;
        }
        Pair<Float, Float> pair;
        // The pair holds the BLE status top margin and the ranging status top margin, in dp. For
        // example, the default 3 and 10 become 9 and 30 pixels at density 3, because 9.5 truncates
        // to 9 and 30.5 truncates to 30.
        switch (info34.getDisplayType().ordinal()) {
            case 1:
            case 5:
                pair = new Pair<>(13.0f, 13.0f);
                break;
            case 2:
            case 3:
                pair = new Pair<>(0.0f, 0.0f);
                break;
            default:
                pair = new Pair<>(3.0f, 10.0f);
                break;
        }

        float firstVal = pair.getFirst().floatValue();
        float secondVal = pair.getSecond().floatValue();

        ContentLayoutInfo info35 = this.layoutInfo;
        if (info35 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("layoutInfo");
            throw null;
        }
        Intrinsics.checkNotNullParameter(ctx, "context");
        info35.setBleStatusTopMargin((int) ((firstVal * ctx.getResources().getDisplayMetrics().density) + 0.5f));

        ContentLayoutInfo info36 = this.layoutInfo;
        if (info36 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("layoutInfo");
            throw null;
        }
        info36.setRangingStatusTopMargin((int) ((secondVal * ctx.getResources().getDisplayMetrics().density) + 0.5f));

        ContentLayoutInfo info37 = this.layoutInfo;
        if (info37 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("layoutInfo");
            throw null;
        }
        // The start margin is reset to 0 so that only ordinals 1 and 5 end with a non-zero value.
        info37.setSearchingButtonStartMargin(0);

        int signalDescAllowed8;
        switch (info37.getDisplayType().ordinal()) {
            case 1:
            case 5:
                info37.setSearchingButtonTopMargin(0);
                signalDescAllowed8 = info37.getWindowWidth();
                Intrinsics.checkNotNullParameter(ctx, "context");
                int v12 = (int) ((147.0f * ctx.getResources().getDisplayMetrics().density) + 0.5f);
                // For ordinals 1 and 5, the button sits 147dp in from the window's right edge, but
                // never starts before the interaction start plus the description max width. For
                // example, 2400 − 441 = 1959 stays 1959, because 984 + 873 = 1857 is smaller.
                info37.setSearchingButtonStartMargin(signalDescAllowed8 - v12);
                int startLimit = info37.getInteractionStartMargin() + info37.getSearchingDescMaxWidth();
                if (startLimit > info37.getSearchingButtonStartMargin()) {
                    info37.setSearchingButtonStartMargin(startLimit);
                }
                break;
            case 6:
                // The other types place the button from the bottom: height minus the navigation
                // bar, the handle and usually contentOffset, minus a per-type dp amount. The
                // default non-short case subtracts no dp amount, which gives 2400 − 126 − 216 −
                // 192 = 1866 in the running example.
                signalDescAllowed8 = info37.getWindowHeight() - navigationBarHeight - contentOffset - handleHeight;
                Intrinsics.checkNotNullParameter(ctx, "context");
                int v13 = (int) ((71.0f * ctx.getResources().getDisplayMetrics().density) + 0.5f);
                info37.setSearchingButtonTopMargin(signalDescAllowed8 - v13);
                break;
            case 7:
                signalDescAllowed8 = (info37.getWindowHeight() - navigationBarHeight) - handleHeight;
                Intrinsics.checkNotNullParameter(ctx, "context");
                int v14 = (int) ((85.0f * ctx.getResources().getDisplayMetrics().density) + 0.5f);
                info37.setSearchingButtonTopMargin(signalDescAllowed8 - v14);
                break;
            default:
                if (this.isShortFolder) {
                    signalDescAllowed8 = (info37.getWindowHeight() - navigationBarHeight) - handleHeight;
                    Intrinsics.checkNotNullParameter(ctx, "context");
                    int v15 = (int) ((77.0f * ctx.getResources().getDisplayMetrics().density) + 0.5f);
                    info37.setSearchingButtonTopMargin(signalDescAllowed8 - v15);
                } else {
                    signalDescAllowed8 = ((info37.getWindowHeight() - navigationBarHeight) - contentOffset) - handleHeight;
                    info37.setSearchingButtonTopMargin(signalDescAllowed8);
                }
                break;
        }

        ContentLayoutInfo info39 = this.layoutInfo;
        if (info39 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("layoutInfo");
            throw null;
        }
        int signalDescAllowed9;
        // The signal button mirrors the searching button. Ordinals 1 and 5 sit 152dp in from the
        // right edge with a zero top. Ordinal 6 subtracts 70dp from the bottom-based top. Ordinal
        // 7 has no case of its own and falls into the default branch.
        switch (info39.getDisplayType().ordinal()) {
            case 1:
            case 5:
                info39.setSignalButtonTopMargin(0);
                signalDescAllowed9 = info39.getWindowWidth();
                Intrinsics.checkNotNullParameter(ctx, "context");
                int v16 = (int) ((152.0f * ctx.getResources().getDisplayMetrics().density) + 0.5f);
                info39.setSignalButtonStartMargin(signalDescAllowed9 - v16);
                break;
            case 6:
                info39.setSignalButtonStartMargin(0);
                signalDescAllowed9 = info39.getWindowHeight() - navigationBarHeight - contentOffset - handleHeight;
                Intrinsics.checkNotNullParameter(ctx, "context");
                int v17 = (int) ((70.0f * ctx.getResources().getDisplayMetrics().density) + 0.5f);
                info39.setSignalButtonTopMargin(signalDescAllowed9 - v17);
                break;
            default:
                info39.setSignalButtonStartMargin(0);
                // A short fold drops contentOffset and lifts the button by 20dp. Otherwise the top
                // is the bottom-based value with no dp amount subtracted.
                if (this.isShortFolder) {
                    signalDescAllowed9 = (info39.getWindowHeight() - navigationBarHeight) - handleHeight;
                    Intrinsics.checkNotNullParameter(ctx, "context");
                    int v18 = (int) ((20.0f * ctx.getResources().getDisplayMetrics().density) + 0.5f);
                    info39.setSignalButtonTopMargin(signalDescAllowed9 - v18);
                } else {
                    info39.setSignalButtonTopMargin(info39.getWindowHeight() - navigationBarHeight - contentOffset - handleHeight);
                }
                break;
        }

        ContentLayoutInfo info41 = this.layoutInfo;
        if (info41 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("layoutInfo");
            throw null;
        }
        int signalDescAllowed12;
        // The two branches swap axes. Ordinals 1 and 5 centre the background vertically, at half
        // the height minus 25dp, and offset it horizontally by 325dp less the size of the
        // animation start margin. The rest offset it vertically from the animation top margin and
        // centre it horizontally.
        switch (info41.getDisplayType().ordinal()) {
            case 1:
            case 5:
                signalDescAllowed12 = info41.getWindowHeight() / 2;
                Intrinsics.checkNotNullParameter(ctx, "context");
                info41.setUwbApproachBgTopMargin(signalDescAllowed12 - ((int) ((25.0f * ctx.getResources().getDisplayMetrics().density) + 0.5f)));
                Intrinsics.checkNotNullParameter(ctx, "context");
                info41.setUwbApproachBgStartMargin(((int) ((325.0f * ctx.getResources().getDisplayMetrics().density) + 0.5f)) - Math.abs(info41.getAnimationStartMargin()));
                break;
            default:
                Intrinsics.checkNotNullParameter(ctx, "context");
                // For example, at density 3 with an animation top margin of −306: 975 − 306 = 669
                // for the top, and 540 − 75 = 465 for the start in a 1080-pixel-wide window.
                info41.setUwbApproachBgTopMargin(((int) ((325.0f * ctx.getResources().getDisplayMetrics().density) + 0.5f)) - Math.abs(info41.getAnimationTopMargin()));
                signalDescAllowed12 = info41.getWindowWidth() / 2;
                Intrinsics.checkNotNullParameter(ctx, "context");
                info41.setUwbApproachBgStartMargin(signalDescAllowed12 - ((int) ((25.0f * ctx.getResources().getDisplayMetrics().density) + 0.5f)));
                break;
        }

        Logger2.logInfo("SearchNearbyFragmentLayoutHelper", "getContentLayoutInfo", "w/h : " + windowMetrics.width() + "/" + windowMetrics.height() + ",  density : " + ctx.getResources().getDisplayMetrics().density + ", isShortFolder : " + this.isShortFolder);

        ContentLayoutInfo finalInfo = this.layoutInfo;
        if (finalInfo == null) {
            Intrinsics.throwUninitializedPropertyAccessException("layoutInfo");
            throw null;
        }
        // The returned object is the same instance held in layoutInfo, so a caller that changes it
        // also changes what this helper holds.
        return finalInfo;
    }
}
