/*
 * Circular progress arc drawn with a round-capped stroke of fixed color and width: onMeasure fits
 * the arc's bounds inside the view, setProgress turns a value into a sweep angle, and onDraw
 * strokes that sweep from the 0-degree position, mirrored when counter-clockwise.
 */
package app.nearby.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ProgressRingView extends View {
    public final boolean clockwise;
    public RectF arcBounds;
    public float centerX;
    public float centerY;
    public int max;
    public final Paint paint;
    public int sweepAngle;
    public final float strokeWidth;

    public ProgressRingView(Context context, int color, float strokeWidth, boolean clockwise) {
        super(context, null, 0, 0);
        this.strokeWidth = strokeWidth;
        this.clockwise = clockwise;
        this.max = 100;
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        paint.setColor(color);
        paint.setStrokeCap(Paint.Cap.ROUND);
        this.paint = paint;
    }

    @Override // android.view.View
    public final void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        super.onDraw(canvas);
        RectF rectF = this.arcBounds;
        if (rectF != null) {
            Paint paint = this.paint;
            if (paint != null) {
                boolean z = this.clockwise;
                float f = this.sweepAngle;
                // Until onMeasure has run, arcBounds is null and nothing is drawn.
                canvas.drawArc(rectF, 0.0f, z ? f : f * (-1), false, paint);
            }
        }
    }

    @Override // android.view.View
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        int height = View.MeasureSpec.getSize(heightMeasureSpec);
        int radius = (width > height ? height : width) / 2;
        int stroke = (int) this.strokeWidth;
        this.centerX = width / 2;
        this.centerY = height / 2;
        // Insetting by half the stroke keeps the stroke inside the view. Example: 200 by 160 with
        // stroke 10 gives radius 80, center (100, 80), arc radius 75 and bounds 25, 5, 175, 155.
        float arcRadius = radius - (stroke / 2);
        this.arcBounds = new RectF(this.centerX - arcRadius, this.centerY - arcRadius, this.centerX + arcRadius, this.centerY + arcRadius);
    }

    public final void setMax(int max) {
        // Does not redraw or recompute the sweep; the new max applies from the next setProgress.
        this.max = max;
    }

    public final void setProgress(int progress) {
        // Works out to progress / max * 360, truncated: 25 of 100 gives 90 degrees.
        this.sweepAngle = (int) ((((progress * 100.0f) / this.max) * 360.0f) / 100.0f);
        invalidate();
    }
}
