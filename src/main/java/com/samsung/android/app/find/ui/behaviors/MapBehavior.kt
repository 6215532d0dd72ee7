/*
 * CoordinatorLayout behavior that keeps the map fragment's padding in step with the side sheet
 * view. On phone layouts outside the lock screen, one padding value follows the sheet's position,
 * capped by a fraction of the parent height. On tablets or the lock screen, padding comes only
 * from fixed dimensions and system insets, ignoring where the sheet sits.
 */
package com.samsung.android.app.find.ui.behaviors

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.FragmentContainerView
import com.samsung.android.app.find.R
import com.samsung.android.app.find.ui.map.MapFragment
import coordinator.LayoutBehavior
import display.ScreenUtils
import kotlin.math.min

class MapBehavior(private val context: Context, attrs : AttributeSet?) : LayoutBehavior<FragmentContainerView>() {

    override fun layoutDependsOn(
        parent: CoordinatorLayout,
        child: FragmentContainerView,
        dependency: View
    ): Boolean {
        return dependency.id == R.id.side_sheet_custom_view
    }

    override fun onDependentViewChanged(
        parent: CoordinatorLayout,
        child: FragmentContainerView,
        dependency: View
    ): Boolean {
        if (!ScreenUtils.isTabletLayout(context) && !context.resources.getBoolean(R.bool.is_lockscreen)) {
            val mapHeightMultiplier = (parent.height * context.resources.getFloat(R.dimen.anchor_expanded))
            // Example: with a 2000 px parent, a fraction of 0.5 and the sheet top at y=1200, this
            // is min(1000, 800) = 800, so the smaller gap wins.
            val mapHeight = min(mapHeightMultiplier, parent.height - dependency.y).toInt()
            val topInset = ScreenUtils.getTopInset(context)
            child.getFragment<MapFragment>().setMapPadding(0, topInset, topInset + mapHeight)
        } else {
            val topInset = ScreenUtils.getTopInset(context)
            val bottomInset = ScreenUtils.getBottomInset(context)
            val topMapPadding = context.resources.getDimensionPixelSize(
                if (ScreenUtils.isTabletLayout(context)) R.dimen.half_auto_refresh_view_height
                else R.dimen.auto_refresh_view_height
            )
            val bottomMapPadding = context.resources.getDimensionPixelSize(R.dimen.refresh_view_margin)
            child.getFragment<MapFragment>().setMapPadding(
                topMapPadding + bottomMapPadding,
                topInset,
                bottomInset
            )
        }
        // Returning false tells CoordinatorLayout that the child's own size and position were not
        // changed; only the fragment's map padding was.
        return false
    }
}
