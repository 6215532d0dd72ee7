/*
 * A LinearLayout that lets a RoundedCornerHelper, configured from its XML attributes, draw over
 * its children.
 */
package com.samsung.android.app.find.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.widget.LinearLayout
import rounded.RoundedCornerHelper

class RoundedLinearLayout(context: Context, attrs: AttributeSet?) :
    LinearLayout(context, attrs, 0) {

    val cornerHelper = RoundedCornerHelper(context, attrs)

    override fun dispatchDraw(canvas: Canvas) {
        // super runs first, so the helper paints after the children.
        super.dispatchDraw(canvas)
        cornerHelper.draw(canvas)
    }
}
