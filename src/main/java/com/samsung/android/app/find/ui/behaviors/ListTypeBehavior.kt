/*
 * CoordinatorLayout behavior that ties a ConstraintLayout child to the toolbar view. The
 * coordinator calls layoutDependsOn to find the toolbar, then calls onDependentViewChanged each
 * time the toolbar moves. When the bgtm_is_under_bottom_sheet resource flag is true, the child's
 * top padding follows the toolbar's y position minus the bottom sheet navigation bar height.
 */
package com.samsung.android.app.find.ui.behaviors

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.samsung.android.app.find.R

class ListTypeBehavior(
    val context: Context,
    attrs: AttributeSet?
) : CoordinatorLayout.Behavior<ConstraintLayout>() {

    override fun layoutDependsOn(
        parent: CoordinatorLayout,
        child: ConstraintLayout,
        dependency: View
    ): Boolean {
        return dependency.id == R.id.toolbar
    }

    override fun onDependentViewChanged(
        parent: CoordinatorLayout,
        child: ConstraintLayout,
        dependency: View
    ): Boolean {
        if (context.resources.getBoolean(R.bool.bgtm_is_under_bottom_sheet)) {
            val navigationBarHeight =
                context.resources.getDimensionPixelOffset(R.dimen.bottom_sheet_navigation_bar_height)

            // Example: toolbar y of 300 px and a bar height of 56 px give a top padding of 244 px.
            // The float result is truncated by toInt.
            child.setPaddingRelative(
                0,
                (dependency.y - navigationBarHeight).toInt(),
                0,
                0
            )
        }

        // Returning false tells the coordinator that this call did not change the child's position
        // or size.
        return false
    }

}
