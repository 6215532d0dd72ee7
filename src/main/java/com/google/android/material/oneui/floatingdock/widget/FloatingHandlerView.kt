/*
 * An image view that reports itself to accessibility services as a button, so the dock handle is
 * announced as something that can be activated.
 */
package com.google.android.material.oneui.floatingdock.widget

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

class FloatingHandlerView(context: Context, attributeSet: AttributeSet?) : AppCompatImageView(context, attributeSet) {
    override fun getAccessibilityClassName(): CharSequence {
        return "android.widget.Button"
    }
}
