package app.obtazo.ui

import com.google.android.material.bottomsheet.BottomSheetBehavior
import android.provider.Settings
import android.view.MenuItem
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import com.google.android.material.navigation.NavigationBarView
import com.samsung.android.app.find.core.model.type.ListOwnerType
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
        f.popupMenuHelper?.dismiss()

        val adapter = f.binding.pager.adapter as SheetPagerAdapter
        val listType = adapter.getListTypeForId(item.itemId)
        val ctx = f.requireContext()
        // Page changes are animated unless every system animation scale is switched off
        val winAnim = Settings.Global.getFloat(ctx.contentResolver, "window_animation_scale", 1.0f)
        val noAnim = winAnim == 0.0f && Settings.Global.getFloat(ctx.contentResolver, "animator_duration_scale", 1.0f) == 0.0f
                && Settings.Global.getFloat(ctx.contentResolver, "transition_animation_scale", 1.0f) == 0.0f
        // Even with animations on, a collapsed sheet (state 4) forces an instant jump.
        val smoothScroll = !noAnim && f.listViewModel.listTabIndex != BottomSheetBehavior.STATE_COLLAPSED

        // item.order is used as the pager position, so menu order must match adapter page order.
        f.binding.pager.setCurrentItem(item.order, smoothScroll)
        // The tab is stored (the view model's stored-tab job shows it again on the next start);
        // the list shown follows it and its data is loaded again, with the owner chosen for it
        // (Items keeps its own).
        f.listViewModel.viewModelScope.launch { f.listViewModel.appPreferencesDataSource.setSelectedTab(listType) }
        val owner = if (listType == ListType.Items) f.listViewModel.ownerTypeState.value else f.listViewModel.ownerTypeFlow.value
        f.listViewModel.loadListDataAsync(listType, owner ?: ListOwnerType.MY)
        f.refreshList(listType)
        f.updateIcons(listType)
        return true
    }
}
