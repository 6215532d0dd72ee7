/*
 * One-shot global-layout listener whose type picks the action. Type 0 sets an EditModeFragment's
 * body bottom margin to its app bar height, type 1 publishes a ShareLocationHost floating layout's
 * height as the view model's listBottomPadding, and any other value only unregisters. Each branch
 * casts owner and view to the types it needs and removes itself from the observer first, so later
 * layout passes do not repeat it.
 */
package app.find.ui2

import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import androidx.lifecycle.viewModelScope
import app.find.lba.DeleteSafePlaceFragment
import app.geofencing.ShareLocationHost
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.oneui.dividerbuttonlayout.DividerButtonLayout
import kotlinx.coroutines.launch

class ViewLayoutListener(val view: LinearLayout, val owner: BaseToolbarFragment, val type: Int) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        when (this.type) {
            0 -> {
                // Example: with the app bar measured at 200 px, the body gets a 200 px bottom
                // margin.
                val fragment = this.owner as EditModeFragment
                val target = this.view as AppBarLayout

                if (target.viewTreeObserver.isAlive) {
                    target.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }

                val fragmentBinding = fragment.binding!!
                val contentContainer = fragmentBinding.body
                val params = contentContainer.layoutParams as ViewGroup.MarginLayoutParams
                val fragmentBinding2 = fragment.binding!!
                params.bottomMargin = fragmentBinding2.appBar.height
                contentContainer.layoutParams = params
                return
            }
            1 -> {
                val host = this.owner as ShareLocationHost
                val target = this.view as DividerButtonLayout

                if (target.viewTreeObserver.isAlive) {
                    target.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }

                val viewModel = host.getViewModel()
                // The height is read during the layout pass and handed to a coroutine in the view
                // model's scope, which sets listBottomPadding.
                val height = host.binding!!.mFloatingLayout.height
                viewModel.viewModelScope.launch { viewModel.listBottomPadding.value = height }
                return
            }
            else -> {
                // The owner cast still runs, so any other fragment type throws ClassCastException
                // here.
                val fragment = this.owner as DeleteSafePlaceFragment
                val target = this.view as DividerButtonLayout

                if (target.viewTreeObserver.isAlive) {
                    target.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }

                // The first commit posted its action here, after the current layout pass: kind 12 of
                // the R8 runnable host ActionRunnable, which is in no file of the tree. The build's
                // DeleteSafePlaceFragment has no divider layout, so nothing creates this kind.
                return
            }
        }
    }
}
