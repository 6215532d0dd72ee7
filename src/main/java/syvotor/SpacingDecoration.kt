package syvotor

import android.graphics.Canvas
import android.graphics.Paint

import androidx.recyclerview.widget.RecyclerView

class SpacingDecoration(
    val thickness: Float,
    val insetStart: Float,
    val insetEnd: Float,
    color: Int
) : RecyclerView.ItemDecoration() {

    val paint = Paint()

    init {
        paint.color = color
    }

    /**
     * Draws one line of thickness height under every attached child, placed past its bottom
     * margin, so the line sits in the gap after each item, including the last.
     */
    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // Horizontal extent honours the list padding plus the insets; the end inset is measured
        // from the right edge.
        val left = parent.paddingStart + insetStart
        val right = parent.width - parent.paddingEnd - insetEnd
        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val view = parent.getChildAt(i)
            val lp = view.layoutParams as RecyclerView.LayoutParams
            val top = view.bottom + lp.bottomMargin
            val bottom = top + thickness
            canvas.drawRect(left, top.toFloat(), right, bottom, paint)
        }
    }
}
