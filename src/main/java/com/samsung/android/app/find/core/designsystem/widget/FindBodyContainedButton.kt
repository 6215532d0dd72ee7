/*
 * Wraps the contained-button layout in a FrameLayout and routes text, click, enabled and progress
 * calls to the inner button. Init reads three styled attributes and applies each one only when it
 * is nonzero. It then gives buttonContainer zero width and a weight taken from resources, or 1 if
 * that resource is missing.
 */
package com.samsung.android.app.find.core.designsystem.widget

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.samsung.android.app.find.R
import app.pin.ContainedButtonBinding
import app.res.AttrIds

class FindBodyContainedButton(
    context: Context, attrs: AttributeSet?
) : FrameLayout(context, attrs, 0) {

    val binding =
        ContainedButtonBinding.inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, this, true)

    init {

        val btnBackgroundColor: Int
        val btnTextColor: Int
        var btnMinWidth: Int

        // A value of 0 means "not set", so a color attribute that is explicitly 0 (fully
        // transparent) is ignored in the same way.
        context.obtainStyledAttributes(attrs, AttrIds.shapeIds).apply {
            btnBackgroundColor = getColor(R.styleable.containedButton_pin_shape_body_contained_color, 0)
            btnTextColor = getColor(R.styleable.containedButton_pin_shape_body_contained_text_color, 0)
            btnMinWidth = getDimensionPixelSize(R.styleable.containedButton_pin_shape_body_contained_min_width, 0)
        }.recycle()

        binding.button.apply {

            if (btnBackgroundColor != 0) backgroundTintList = ColorStateList.valueOf(btnBackgroundColor)
            // The text color is only overridden when the attribute is nonzero; otherwise the
            // layout's own color stays.
            if (btnTextColor != 0) setTextColor(btnTextColor) else {
                currentTextColor
            }
            if (btnMinWidth != 0) minWidth = btnMinWidth
        }


        // getFloat throws NotFoundException when the dimen is absent, so the weight falls back to
        // 1.
        val weight = try {
            resources.getFloat(R.dimen.body_button_container_weight)
        } catch (e: Resources.NotFoundException) {
            1F
        }

        // With zero width, the container's width comes entirely from its weight share in a
        // LinearLayout parent.
        binding.buttonContainer.layoutParams = LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, weight)
    }

    /**
     * Updates the button text.
     *
     * @param text will be set as button text.
     */
    fun setText(text: String) {
        binding.button.text = text
    }

    /**
     * Clicks are attached to the inner button, not to this frame.
     */
    override fun setOnClickListener(onClickListener: OnClickListener?) {
        binding.button.setOnClickListener(onClickListener)
    }

    /**
     * Shows or hides the progress bar in place of the button.
     *
     * @param progress whether progress is shown on the layout.
     */
    fun setProgress(progress: Boolean) {
        binding.run {
            button.apply {
                // INVISIBLE keeps the button's space reserved, so the layout does not shrink while
                // the progress bar shows. Making it non-clickable blocks taps during progress.
                visibility = if (progress) View.INVISIBLE else View.VISIBLE
                isClickable = !progress
            }
            progressBar.visibility = if (progress) View.VISIBLE else View.GONE
        }
    }

    /**
     * Only the inner button is enabled or disabled, and it is dimmed to 0.4 alpha. super is not
     * called, so the frame's own enabled state is unchanged.
     */
    override fun setEnabled(enabled: Boolean) {
        binding.button.apply {
            isEnabled = enabled
            alpha = if (enabled) 1.0f else 0.40f
        }
    }
}
