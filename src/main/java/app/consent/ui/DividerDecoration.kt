package app.consent.ui

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.roundToInt

/**
 * Draws a [dividerHeight]-px horizontal line below each child, inset by
 * [startInset] from the start padding and [endInset] from the end padding,
 * and reserves that height above every item after the first.
 *
 * @param dividerHeight  Line height in pixels.
 * @param startInset     Inset from the start padding.
 * @param endInset       Inset from the end padding.
 * @param color          Line colour ARGB.
 */
class DividerDecoration(
    val dividerHeight: Float,
    val startInset: Float,
    val endInset: Float,
    color: Int
) : RecyclerView.ItemDecoration() {

    val paint = Paint().apply { this.color = color }
    val dividerPx = dividerHeight.roundToInt()

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)

        // Position 0 gets no top offset, and NO_POSITION (-1) for a detached view is skipped as
        // well.
        if (position > 0) outRect.top = dividerPx
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left  = parent.paddingStart + startInset
        val right = parent.width - parent.paddingEnd - endInset

        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val lp    = child.layoutParams as RecyclerView.LayoutParams
            // The line starts at the child's bottom edge plus its bottom margin, filling the space
            // that getItemOffsets reserved above the next item.
            val top   = child.bottom + lp.bottomMargin
            // Every child is drawn, including the last, so a line also appears below the final
            // item, where no space was reserved.
            c.drawRect(left, top.toFloat(), right, (top + dividerHeight), paint)
        }
    }
}
