/*
 * Card view with an icon, a title, a progress indicator and an error flag, all driven through
 * variables on an inflated ProgressCardBinding. After inflation it resets to not loading with the
 * network flag on. It routes clicks on its container to whatever click listener the binding holds
 * at that moment. The setters write straight into binding variables or child views.
 */
package com.samsung.android.app.find.ui.widget

import app.permission.AccessibilityTextDelegate
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.samsung.android.app.find.R
import app.ui.binding.ProgressCardBinding
import androidx.core.view.ViewCompat
import app.device.ui.DeviceUiData
import app.device.ui.FeatureType

class GridItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
) : ConstraintLayout(context, attrs, 0) {

    private val binding: ProgressCardBinding =
        ProgressCardBinding.inflate(
            (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater),
            this,
            true,
        )

    val progressing: Boolean = binding.isLoading

    override fun onFinishInflate() {
        super.onFinishInflate()
        setProgressing(false)
        setNetworkCheck(true)
        setDeviceFeatureType(FeatureType.NONE)
        // binding.onClickListener is read at click time, so setClickListener works whether it is
        // called before or after inflation finishes.
        binding.containerLayout.setOnClickListener {
            binding.onClickListener?.onClick(it)
        }
        // The title text gets a custom accessibility delegate built from a fixed string resource.
        ViewCompat.setAccessibilityDelegate(
            binding.titleText,
            AccessibilityTextDelegate(context.getString(R.string.sync_devices_title_activity), 2),
        )
    }

    /**
     * The enabled state is pushed down to the root, icon and title, because child views do not
     * follow the parent's flag on their own.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        binding.apply {
            root.isEnabled = enabled
            iconView.isEnabled = enabled
            titleText.isEnabled = enabled
        }
    }

    fun setClickListener(clickListener: View.OnClickListener) {
        binding.onClickListener = clickListener
    }

    fun setDeviceFeatureType(deviceFeatureType: FeatureType) {

    }

    fun setDeviceItem(deviceItem: DeviceUiData?) {

    }

    fun setGridIcon(gridIcon: Drawable) {
        binding.background = gridIcon
    }

    fun setGridIconBackground(gridIconBackground: Drawable?) {
        binding.contentLayout.background = gridIconBackground
    }

    fun setGridText(gridText: String) {
        binding.title = gridText
    }

    fun setNetworkCheck(networkCheck: Boolean) {
        binding.hasError = networkCheck
    }

    fun setProgressing(progressing: Boolean) {
        // Every call, whatever the argument, leaves the bar invisible and indeterminate. Only the
        // binding's isLoading takes the passed value.
        binding.progressBar.visibility = View.INVISIBLE
        binding.progressBar.isIndeterminate = true
        binding.isLoading = progressing
    }
}
