package rounded

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import com.samsung.android.app.find.R

/**
 * Rounds the four corners of the view it belongs to (ui/widget/Rounded*): after the children are
 * drawn, the area outside each corner arc is painted in the window background colour.
 */
class RoundedCornerHelper(context: Context, attrs: AttributeSet?) {

    private val radius: Float = context.resources.getDimension(R.dimen.rounded_corner_radius)
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        val value = TypedValue()
        color = if (context.theme.resolveAttribute(android.R.attr.colorBackground, value, true) &&
            value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT
        ) value.data else android.graphics.Color.WHITE
    }
    private val bounds = Rect()
    private val path = Path()

    /** Which corners are rounded: bits 1 top-left, 2 top-right, 4 bottom-left, 8 bottom-right (15 = all). */
    var corners: Int = 15
        private set

    fun roundCorner(corners: Int) {
        this.corners = corners
    }

    fun draw(canvas: Canvas) {
        if (!canvas.getClipBounds(bounds) || bounds.isEmpty) return
        path.reset()
        path.addRect(RectF(bounds), Path.Direction.CW)
        fun r(bit: Int) = if (corners and bit != 0) radius else 0f
        val radii = floatArrayOf(r(1), r(1), r(2), r(2), r(8), r(8), r(4), r(4))
        path.addRoundRect(RectF(bounds), radii, Path.Direction.CCW)
        path.fillType = Path.FillType.EVEN_ODD
        canvas.drawPath(path, paint)
    }
}
