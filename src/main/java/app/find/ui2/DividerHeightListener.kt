/*
 * One-shot layout listener that makes a given view as tall as the fragment's bottom bar. It waits
 * until a visible button bar has a measured height before it copies anything.
 */
package app.find.ui2

import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import com.google.android.material.oneui.dividerbuttonlayout.DividerButtonLayout

class DividerHeightListener(val fragment: EditModeFragment, val layout: DividerButtonLayout, val view: View) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        val fragmentBinding = this.fragment.binding!!
        // A gone or invisible button bar is not waited for, so the copy runs on the first layout
        // pass.
        if (fragmentBinding.buttonBar.getVisibility() == View.VISIBLE) {
            val fragmentBinding2 = this.fragment.binding!!
            // a visible button layout must be measured before the height is copied
            if (fragmentBinding2.buttonBar.height <= 0) {
                return
            }
        }
        val target = this.layout
        if (target.viewTreeObserver.isAlive) {
            // Unregistering before the layout params change keeps the relayout that follows from
            // calling this again.
            target.viewTreeObserver.removeOnGlobalLayoutListener(this)
        }
        val view = this.view
        val layoutParams = view.layoutParams as ViewGroup.LayoutParams
        val fragmentBinding3 = this.fragment.binding!!
        layoutParams.height = fragmentBinding3.bottomBar.height
        view.layoutParams = layoutParams
    }
}
