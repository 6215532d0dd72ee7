/*
 * Frame layout that reports a Button class name to accessibility services, so screen readers
 * announce it as a button.
 */
package com.samsung.android.app.find.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class ButtonFrameLayout(
    context: Context,
    attrs: AttributeSet?,
) : FrameLayout(context, attrs, 0) {

    override fun getAccessibilityClassName(): CharSequence {
        return "android.widget.Button"
    }
}
