/*
 * A NestedScrollView that hands its canvas to a RoundedCornerHelper, built from its XML
 * attributes, after the scrolled content is drawn.
 */
package com.samsung.android.app.find.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.core.widget.NestedScrollView
import rounded.RoundedCornerHelper

class RoundedNestedScrollView(context: Context, attrs: AttributeSet?) :
    NestedScrollView(context, attrs, 0) {

    val cornerHelper = RoundedCornerHelper(context, attrs)

    override fun dispatchDraw(canvas: Canvas) {
        // The helper must draw last to sit over the content.
        super.dispatchDraw(canvas)
        cornerHelper.draw(canvas)
    }
}
