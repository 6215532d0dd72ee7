/*
 * Wraps an inflated layout whose bodyButton does the button's work and whose progressBar can
 * replace it. Construction reads the styled attributes once to tint, color and size bodyButton,
 * then gives bodyRoot a weighted width. Enabled state, clicks and text go to bodyButton, and
 * setProgress swaps it with the progress bar.
 */
package com.samsung.android.app.find.ui.widget

import res.Styleable
import databinding.FindBodyContainedButtonBinding
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout

class FindBodyContainedButton(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs, 0) {

    val binding: FindBodyContainedButtonBinding

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // attachToRoot is true, so the inflated views are children of this frame as soon as
        // binding is set.
        binding = FindBodyContainedButtonBinding.inflate(
            inflater,
            this,
            true
        )

        val styledAttributes =
            context.obtainStyledAttributes(attrs, Styleable.FindBodyContainedButton)

        val backgroundColor = styledAttributes.getColor(
            0,
            Color.TRANSPARENT
        )

        val textColor = styledAttributes.getColor(
            2,
            Color.TRANSPARENT
        )

        val textView = binding.bodyButton

        // Transparent marks an attribute as unset, so an explicit transparent value keeps the
        // layout's own tint or color.
        if (backgroundColor != Color.TRANSPARENT) {
            textView.backgroundTintList = ColorStateList.valueOf(backgroundColor)
        }
        if (textColor != Color.TRANSPARENT) {
            textView.setTextColor(textColor)
        } else {
            textView.currentTextColor
        }

        val minimumWidth = styledAttributes.getDimensionPixelSize(
            1,
            0
        )

        if (minimumWidth != 0) {
            textView.minWidth = minimumWidth
        }

        styledAttributes.recycle()

        // If that resource is missing, the weight falls back to 1.0f.
        val weightSum = try {
            resources.getFloat(2131099693)
        } catch (exception: Resources.NotFoundException) {
            1.0f
        }
        binding.bodyRoot.layoutParams =
            LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, weightSum)
    }

    override fun setEnabled(state: Boolean) {
        binding.bodyButton.isEnabled = state

        // A disabled state only dims bodyButton to ALPHA_DISABLE. This frame's own enabled flag is
        // left untouched.
        binding.bodyButton.alpha = if (state) {
            1.0f
        } else {
            ALPHA_DISABLE
        }
    }

    override fun setOnClickListener(listener: OnClickListener?) {
        binding.bodyButton.setOnClickListener(listener)
    }

    fun setProgress(state: Boolean) {
        // INVISIBLE, not GONE, keeps the button's space so the layout doesn't shift while the
        // progress bar shows. The button is also made unclickable.
        binding.bodyButton.visibility =
            if (state) {
                INVISIBLE
            } else {
                VISIBLE
            }

        binding.bodyButton.isClickable = !state
        binding.progressBar.visibility = if (state) VISIBLE else GONE
    }

    fun setText(msg: String) {
        binding.bodyButton.text = msg
    }

    companion object {
        const val ALPHA_DISABLE = 0.4f
    }
}
