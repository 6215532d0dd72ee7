package com.samsung.android.app.find.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import util.FindNotificationManager
import rounded.RoundedCornerHelper

class RoundedConstraintLayout(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs, 0) {

    val cornerHelper = RoundedCornerHelper(context, attrs)

    /**
     * Corners are drawn after the children so they cover child content at the edges.
     */
    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        cornerHelper.draw(canvas)
    }

    /**
     * Assumes the helper's manager is a FindNotificationManager; any other type throws a
     * ClassCastException.
     */
    fun setRoundedCorners(cornersRadius: Int) {
        (cornerHelper.manager as FindNotificationManager).roundCorner(cornersRadius)
    }
}
