/*
 * A plain LinearLayout that reports the Button class name to accessibility services, so screen
 * readers announce it as a button.
 */
package com.samsung.android.app.find.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.LinearLayout

class CustomAccessibilityLinearLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
) : LinearLayout(context, attrs, 0) {
    private var className: String = Button::class.java.name

    override fun getAccessibilityClassName(): CharSequence = className
}
