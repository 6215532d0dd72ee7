/*
 * A ScrollView whose RoundedCornerHelper, set up from the XML attributes, draws after the scrolled
 * content.
 */
package com.samsung.android.app.find.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.widget.ScrollView
import rounded.RoundedCornerHelper

class RoundedScrollView(context: Context, attrs: AttributeSet?) :
    ScrollView(context, attrs, 0) {

    val cornerHelper = RoundedCornerHelper(context, attrs)

    override fun dispatchDraw(canvas: Canvas) {
        // Calling super first puts the helper's drawing on top.
        super.dispatchDraw(canvas)
        cornerHelper.draw(canvas)
    }
}
