package app.geofencing

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.activity.OnBackPressedCallback
import androidx.core.view.MenuProvider
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.viewModelScope
import androidx.viewpager2.widget.ViewPager2
import app.find.coroutine3.screen
import app.log.Logger2
import app.permission.FragmentNavigator
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import com.samsung.android.app.find.R

/*
 * The callbacks of ShareLocationHost (the arrive/leave notifications of one person: a receive and
 * a send tab). The decompiled host built them from R8 merge hosts (BackPressCallback 10,
 * viewpager2 b_2 2, TabSelectedListener 2, ActionMenuProvider 2, RingStateCallback 12,
 * ClickHandler 29, LocationHistoryViewModel 3) that stay out of the build;
 * these are their cases for this screen.
 */

/** Back leaves the selection mode of the lists; enabled only while it is on. */
class SelectionBackCallback(val host: ShareLocationHost) : OnBackPressedCallback(false) {
    override fun handleOnBackPressed() {
        host.getViewModel().accountState.update { it.copy(isBusy = false, showBottomMenu = false, count = 0) }
    }
}

/** A swipe to a page selects its tab and loads that tab's state. */
class PageSelectedCallback(val host: ShareLocationHost) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        val tabs = host.binding?.mTabs ?: return
        if (tabs.selectedTabPosition != position) {
            tabs.getTabAt(position)?.select()
        }
        if (host.getViewModel().accountState.value.selectedTab != position) {
            host.getViewModel().loadHistory(position)
        }
    }
}

/** A tapped tab shows its page. */
class TabSelectedCallback(val host: ShareLocationHost) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {
        Logger2.logDebug("GeofencingMainFragment", "handleTabSelectedEvent", "position - ${tab.position}")
        val pager = host.binding?.mPager ?: return
        if (pager.currentItem != tab.position) {
            pager.currentItem = tab.position
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {}

    override fun onTabReselected(tab: TabLayout.Tab) {}
}

/** The toolbar's up button leaves the screen as back does. */
class HomeMenuProvider(val host: ShareLocationHost) : MenuProvider {
    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {}

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        if (menuItem.itemId != android.R.id.home) {
            return false
        }
        host.requireActivity().onBackPressedDispatcher.onBackPressed()
        return true
    }
}

/** The screen follows the person's state: selection mode, its count and the bottom menu. */
suspend fun ShareLocationHost.collectStates() {
    val viewModel = getViewModel()
    combine(viewModel.accountState, viewModel.status) { state, _ -> state }.collect { state ->
        if (binding == null) return@collect
        onBackCallback.isEnabled = state.isBusy
        binding!!.mCheckBox.visibility = if (state.isBusy) android.view.View.VISIBLE else android.view.View.GONE
        binding!!.mCheckBox.isChecked = state.isAllChecked
        updateTabsEnabled(state.isBusy, state)
        updateCountLabel()
        updateMenu()
    }
}

/** The bottom menu of the selection mode: its first item deletes the checked notifications. */
fun ShareLocationHost.onBottomMenuItemClick(item: MenuItem): Boolean {
    if (item.itemId != R.id.geofencing_menu_delete) {
        return false
    }
    val viewModel = getViewModel()
    // off the main thread: the store's delete blocks
    viewModel.viewModelScope.launch(Dispatchers.IO) { viewModel.deleteChecked() }
    return true
}

/** The share dialog's positive button: asks the person to share locations (ShareLocationFragment). */
fun ShareLocationHost.openShareLocation() {
    val userId = getViewModel().accountState.value.userId ?: return
    val dialog = screen("app.consent.ShareLocationFragment") as? DialogFragment ?: return
    FragmentNavigator.showDefaultDialog(
        FragmentNavigator.INSTANCE, requireActivity().supportFragmentManager, dialog,
        "ShareLocationFragment", userId, "sendShare", false, false, getPlaceName(), 0x60
    )
}
