/*
 * Supplies a view outline whose cornerMode picks which corners stay rounded, by moving the other
 * edges past the view bounds.
 */
package app.consent.ui;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import kotlin.jvm.internal.Intrinsics;

public final class RoundOutlineProvider extends ViewOutlineProvider {
    public final int cornerMode;
    public final int radius;

    public RoundOutlineProvider(int cornerMode, int radius) {
        this.cornerMode = cornerMode;
        this.radius = radius;
    }

    @Override // android.view.ViewOutlineProvider
    public final void getOutline(View view, Outline outline) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(outline, "outline");
        int radius = this.radius;
        int cornerMode = this.cornerMode;
        int top = 0;
        // Edges that stay square are pushed outside the view by the radius.
        int left = cornerMode == 0 ? -radius : 0;
        if (cornerMode != 3 && cornerMode != 15) {
            top = -radius;
        }
        int width = view.getWidth();
        if (cornerMode == 0) {
            width += radius;
        }
        int height = view.getHeight();
        if (cornerMode != 12 && cornerMode != 15) {
            height += radius;
        }
        // For a 100x50 view with radius 10: mode 15 gives (0,0,100,50) with all corners round,
        // mode 3 gives (0,0,100,60) with only the top ones, mode 12 gives (0,-10,100,50) with only
        // the bottom ones, and mode 0 gives (-10,-10,110,60) with none.
        outline.setRoundRect(left, top, width, height, radius);
    }
}
