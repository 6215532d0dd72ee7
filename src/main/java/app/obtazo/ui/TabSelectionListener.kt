package app.obtazo.ui

import android.provider.Settings
import android.view.MenuItem
import app.util.LoadingState
import com.google.android.material.navigation.NavigationBarView
import com.samsung.android.app.find.core.model.type.ListType
import com.samsung.android.app.find.ui.main.SheetContentFragment

/**
 * Bottom-tab handler that keeps the pager, list view model and icons in step with the tapped
 * navigation item.
 */
class TabSelectionListener(val fragment: SheetContentFragment) : NavigationBarView.OnItemSelectedListener {

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val f = fragment
        // An open popup menu is dismissed before switching tabs so it does not stay over the new
        // page.
        if (f.popupMenuHelper != null) {
            val p = f.popupMenuHelper!!.popup
            if (p != null && p.isShowing()) {
                val ph = f.popupMenuHelper
                if (ph != null) {
                    val p2 = ph.popup!!
                    if (p2.isShowing()) p2.dialog.dismiss()
                }
            }
        }

        val adapter = f.binding.viewPager.adapter as BottomTabAdapter
        val listType = adapter.getListType(item.itemId)
        val ctx = f.requireContext()
        // Page changes are animated unless every system animation scale is switched off
        val winAnim = Settings.Global.getFloat(ctx.contentResolver, "window_animation_scale", 1.0f)
        val noAnim = winAnim == 0.0f && Settings.Global.getFloat(ctx.contentResolver, "animator_duration_scale", 1.0f) == 0.0f
                && Settings.Global.getFloat(ctx.contentResolver, "transition_animation_scale", 1.0f) == 0.0f
        // Even with animations on, a listState of 4 forces an instant jump.
        val smoothScroll = !noAnim && f.listViewModel.listState != 4

        // item.order is used as the pager position, so menu order must match adapter page order.
        f.binding.viewPager.setCurrentItem(item.order, smoothScroll)
        f.listViewModel.setListType(listType)
        // A fresh LoadingState for the new type is posted before refreshList runs.
        f.listViewModel.loadingState.setValue(LoadingState(listType))
        f.refreshList(listType)
        f.updateIcons(listType)
        return true
    }
}
