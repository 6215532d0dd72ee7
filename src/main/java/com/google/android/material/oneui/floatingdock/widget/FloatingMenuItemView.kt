/*
 * An image view for a floating menu item that picks one of two background drawables by layout
 * direction and is announced to accessibility services as a button.
 */
package com.google.android.material.oneui.floatingdock.widget

import android.view.View

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

class FloatingMenuItemView(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs) {
    init {
        background = context.getDrawable(
        if (context.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
            2131166018
        } else {
            2131166019
        }
        )
    }

    override fun getAccessibilityClassName(): CharSequence {
        return "android.widget.Button"
    }
}
