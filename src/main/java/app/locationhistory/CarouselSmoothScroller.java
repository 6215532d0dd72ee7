/*
 * Tunes RecyclerView smooth scrolling by a mode chosen at construction: mode 1 supplies no
 * distance and no scroll direction, mode 0 slows the scroll and snaps to the start edge, mode 2
 * only slows the scroll, and any other value keeps LinearSmoothScroller's behaviour everywhere.
 */
package app.locationhistory;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.recyclerview.widget.LinearSmoothScroller;

import com.google.android.material.carousel.CarouselLayoutManager;

import kotlin.jvm.internal.Intrinsics;

public final class CarouselSmoothScroller extends LinearSmoothScroller {
    public final int mode;

    public CarouselSmoothScroller(Context context, int mode) {
        super(context);
        this.mode = mode;
    }

    /**
     * The layout manager argument is not stored; this constructor always selects mode 1.
     */
    public CarouselSmoothScroller(CarouselLayoutManager manager, Context context) {
        super(context);
        this.mode = 1;
    }

    @Override
    public int calculateDxToMakeVisible(View view, int position) {
        switch (mode) {
            case 1:
                return 0;
            default:
                return super.calculateDxToMakeVisible(view, position);
        }
    }

    @Override
    public int calculateDyToMakeVisible(View view, int position) {
        switch (mode) {
            case 1:
                return 0;
            default:
                return super.calculateDyToMakeVisible(view, position);
        }
    }

    @Override
    public float calculateSpeedPerPixel(DisplayMetrics metrics) {
        // Speed here is milliseconds per pixel, so 100 over densityDpi is slower than
        // LinearSmoothScroller's default of 25 over densityDpi: at 400 dpi each pixel takes 0.25
        // ms, so a 1000 pixel scroll takes 250 ms.
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(metrics, "displayMetrics");
                return 100.0F / metrics.densityDpi;
            case 2: {
                return 100.0F / metrics.densityDpi;
            }
            default:
                return super.calculateSpeedPerPixel(metrics);
        }
    }

    @Override
    public PointF computeScrollVectorForPosition(int position) {
        switch (mode) {
            case 1:
                return null;
            default:
                return super.computeScrollVectorForPosition(position);
        }
    }

    @Override
    public int getHorizontalSnapPreference() {
        switch (mode) {
            // -1 is LinearSmoothScroller.SNAP_TO_START, so in mode 0 the target lines up with the
            // left edge (and with the top edge in the vertical override below).
            case 0:
                return -1;
            default:
                return super.getHorizontalSnapPreference();
        }
    }

    @Override
    public int getVerticalSnapPreference() {
        switch (mode) {
            case 0:
                return -1;
            default:
                return super.getVerticalSnapPreference();
        }
    }
}
