/*
 * Rebuilds the lost-mode lock option rows each time the device's supported feature set is emitted.
 * It keeps an option if the device supports its feature, or if it has no feature and the device is
 * not a watch, then inflates a header row for it. An option with a click listener gets its second
 * description turned into one underlined link that runs the listener.
 */
package app.devicedetail

import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.TextAppearanceSpan
import android.text.style.UnderlineSpan
import android.widget.LinearLayout
import androidx.core.view.isVisible
import app.ui.binding.HeaderBinding
import com.samsung.android.app.find.R
import com.samsung.android.app.find.core.model.device.DeviceSupportFeature
import com.samsung.android.app.find.core.model.type.DeviceType
import com.samsung.android.app.find.ui.main.detail.lostmode.LockStatusFragment
import kotlinx.coroutines.flow.FlowCollector

class LockOptionsCollector(
    private val container: LinearLayout,
    private val options: List<LostModeLockOptionItem>,
    private val fragment: LockStatusFragment
) : FlowCollector<Set<DeviceSupportFeature>> {

    override suspend fun emit(value: Set<DeviceSupportFeature>) {
        // Clearing first makes each emission replace the rows rather than add to them.
        container.removeAllViews()
        options.forEach { option: LostModeLockOptionItem ->
            if ((value.contains(option.feature) || option.feature == null && fragment.lockModeViewModel.deviceType != DeviceType.WATCH).not())
                // Skips the option unless the set holds its feature or it is featureless on a
                // non-watch device; a featureless option on a watch is dropped.
                return@forEach

            val binding: HeaderBinding =
                HeaderBinding.inflate(fragment.layoutInflater, container, false)
            binding.header = option
            if (option.clickListener != null) {
                binding.description2ndText.run {
                    movementMethod = LinkMovementMethod.getInstance()
                    setLinkTextColor(context.getColor(R.color.security_theme_primary))
                    val description = SpannableString(option.description2nd)
                    // The link span covers the whole text, so a tap anywhere on it runs the
                    // option's listener; kind 0 picks that action.
                    description.setSpan(OptionClickableSpan(option, 0), 0, description.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
                    description.setSpan(
                        TextAppearanceSpan(context, R.style.MainHorizon_MediumBodyViewAlt),
                        0,
                        description.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    description.setSpan(UnderlineSpan(), 0, description.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    text = description
                }
            }
            // The second description is hidden when null or empty, whether or not a link was set.
            binding.description2ndText.isVisible = (option.description2nd.isNullOrEmpty().not())

            container.addView(binding.root)
        }
    }
}
