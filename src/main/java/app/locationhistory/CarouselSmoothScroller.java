package app.locationhistory;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.recyclerview.widget.N_2;

import com.google.android.material.carousel.CarouselLayoutManager;

import kotlin.jvm.internal.Intrinsics;

public final class CarouselSmoothScroller extends N_2 {
    /**
     * Mode 1 aligns nothing and gives no scroll direction; modes 0 and 2 scroll more slowly; mode
     * 0 also snaps to the start.
     */
    public final int mode;

    public CarouselSmoothScroller(Context context, int mode) {
        super(context);
        this.mode = mode;
    }

    /**
     * The manager argument is not stored; this form always uses mode 1.
     */
    public CarouselSmoothScroller(CarouselLayoutManager manager, Context context) {
        super(context);
        this.mode = 1;
    }

    @Override
    public int b(View view, int position) {
        switch (mode) {
            case 1:
                // Zero offset means the target view is not moved into alignment by this scroller.
                return 0;
            default:
                return super.b(view, position);
        }
    }

    @Override
    public int c(View view, int position) {
        switch (mode) {
            case 1:
                return 0;
            default:
                return super.c(view, position);
        }
    }

    @Override
    public float d(DisplayMetrics metrics) {
        switch (mode) {
            case 0:
                Intrinsics.f(metrics, "displayMetrics");
                // Milliseconds per pixel: at 480 dpi, 100 / 480 ≈ 0.21 ms per pixel, so the speed
                // stays the same across screen densities.
                return 100.0F / metrics.densityDpi;
            case 2: {
                return 100.0F / metrics.densityDpi;
            }
            default:
                return super.d(metrics);
        }
    }

    @Override
    public PointF f(int position) {
        switch (mode) {
            case 1:
                // A null vector gives no direction to scroll toward the target.
                return null;
            default:
                return super.f(position);
        }
    }

    @Override
    public int g() {
        switch (mode) {
            case 0:
                // -1 snaps the target to the start of the list on both axes.
                return -1;
            default:
                return super.g();
        }
    }

    @Override
    public int h() {
        switch (mode) {
            case 0:
                return -1;
            default:
                return super.h();
        }
    }
}
