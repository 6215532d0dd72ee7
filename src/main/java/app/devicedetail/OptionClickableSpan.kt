package app.devicedetail

import android.text.style.ClickableSpan
import android.view.View

/** The link on a lock option's second description: kind 0 runs the option's click listener. */
class OptionClickableSpan(private val option: LostModeLockOptionItem, private val kind: Int) : ClickableSpan() {
    override fun onClick(widget: View) {
        when (kind) {
            0 -> option.clickListener?.onClick(widget)
        }
    }
}
