/*
 * Hosts the inflated blur layout as a child view and sets it up from styled attributes. The init
 * block reads two booleans: index 1 controls the overlay's visibility, and index 0 turns blur on,
 * but only when the platform version is at least 130100. The outline is then clipped.
 * setBlurEffect sets up the blur on blurContainer, or passes null when blur is off or the SDK
 * level is too old.
 */
package com.samsung.android.app.find.core.designsystem.widget

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.SemBuild
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.SemBlurInfo
import androidx.constraintlayout.widget.ConstraintLayout
import com.samsung.android.app.find.R
import app.res.AttrIds
import viewbinding.BlurLayoutBinding

class BlurLayout(
    context: Context, attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0) {

    /**
     * The layout is inflated with attachToRoot false and then added by hand, so the binding points
     * at that child. This property is declared before init, so it is ready when init reads it.
     */
    val binding: BlurLayoutBinding = BlurLayoutBinding.bind(
        LayoutInflater.from(context).inflate(R.layout.blur_layout, this, false).also {
            addView(it)
        })

    init {
        val highOrHigher =
            SemBuild.SEM_PLATFORM_INT >= 130100

        context.theme.obtainStyledAttributes(
            attrs, AttrIds.colorIds, 0, 0
        ).apply {
            try {
                // Attribute index 1 defaults to true, so the overlay stays visible unless the
                // attribute is set to false.
                binding.overlay.visibility = if (getBoolean(1, true)) VISIBLE else GONE
                // On platforms below the threshold, init never calls setBlurEffect, so attribute
                // index 0 is ignored there.
                if (highOrHigher) {
                    setBlurEffect(getBoolean(0, false))
                }
            } finally {
                // Recycling in finally releases the TypedArray even if reading an attribute
                // throws.
                recycle()
            }
        }
        clipToOutline = true
    }

    fun setBlurEffect(enable: Boolean) {
        // If enable is false, or the SDK level is below VANILLA_ICE_CREAM, build is null, and null
        // is what gets passed to semSetBlurInfo.
        val build = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM && enable) {
            SemBlurInfo.Builder(0)
                .setBackgroundColor(resources.getColor(R.color.draw_view_background_on_blur, null))
                .setColorCurvePreset(
                    // night mode uses a different color curve preset
                    if (resources.configuration.uiMode.and(
                            Configuration.UI_MODE_NIGHT_MASK
                        ) == Configuration.UI_MODE_NIGHT_YES
                    ) {
                        130
                    } else {
                        115
                    }
                )
                .setBackgroundCornerRadius(resources.getDimension(R.dimen.blur_view_radius))
                .build()
        } else {
            null
        }
        SemBlurInfo.semSetBlurInfo(binding.blurContainer, build)
    }
}
