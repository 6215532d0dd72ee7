/*
 * Mirrors the visibility of an action-mode context bar into a floating toolbar layout on every
 * global layout pass, hiding the layout's toolbar while the context bar shows.
 */
package bririlor

import android.view.View
import android.view.ViewTreeObserver
import androidx.appcompat.widget.ActionBarContextView
import app.find.async.TaskRunnable
import com.google.android.material.oneui.floatingactioncontainer.FloatingToolbarLayout

class ToolbarVisibilityListener(
    val actionBar: ActionBarContextView,
    val toolbarLayout: FloatingToolbarLayout,
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        val isVisible = actionBar.visibility == View.VISIBLE
        // Work runs only when visibility differs from the stored j0, so layout passes with no
        // change skip the refresh and the posts.
        if (isVisible != toolbarLayout.j0) {
            toolbarLayout.projectionView.refresh(true)
            toolbarLayout.j0 = isVisible
            if (isVisible) {
                for (id in toolbarLayout.R) {
                    actionBar.findViewById<View>(id.toInt())?.post(TaskRunnable(toolbarLayout, 13))
                }
            }
        }
        val toolbar = toolbarLayout.toolbar
        if (toolbar != null) {
            // INVISIBLE keeps the toolbar's space in the layout while it is hidden.
            toolbar.visibility = if (toolbarLayout.j0) View.INVISIBLE else View.VISIBLE
            val appBar = (toolbarLayout.behavior as FloatingToolbarLayout.FloatingToolbarBehavior<*>).a_2
            if (appBar != null) {
                toolbarLayout.r(appBar, true)
            }
        }
    }
}
