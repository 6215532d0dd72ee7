/*
 * A RadioGroup that runs a RoundedCornerHelper, built from its XML attributes, over the drawn
 * radio buttons.
 */
package com.samsung.android.app.find.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.widget.RadioGroup
import rounded.RoundedCornerHelper

class RoundedRadioGroup(context: Context, attrs: AttributeSet?) :
    RadioGroup(context, attrs) {

    val cornerHelper = RoundedCornerHelper(context, attrs)

    override fun dispatchDraw(canvas: Canvas) {
        // Children draw before the helper.
        super.dispatchDraw(canvas)
        cornerHelper.draw(canvas)
    }
}
