/*
 * A ConstraintLayout whose drawing is finished by a RoundedCornerHelper built from the same XML
 * attributes. setRoundedCorners forwards the corner choice to that helper.
 */
package com.samsung.android.app.find.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import rounded.RoundedCornerHelper

class RoundedConstraintLayout(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs, 0) {

    val cornerHelper = RoundedCornerHelper(context, attrs)

    override fun dispatchDraw(canvas: Canvas) {
        // Children draw first, so the helper's output lands on top of them.
        super.dispatchDraw(canvas)
        cornerHelper.draw(canvas)
    }

    /**
     * Selects which corners are rounded (a corner bit mask, see RoundedCornerHelper.corners).
     */
    fun setRoundedCorners(cornersRadius: Int) {
        cornerHelper.roundCorner(cornersRadius)
    }
}
