/*
 * Runs one of three collector bodies chosen by resumeIndex, each reading receiver as a different
 * type. Index 0 takes a ListType and syncs analytics, pager page, checked nav item, title,
 * accessibility text and label weights to it. Index 1 takes a Boolean refresh result and reloads
 * the People list if it is showing. Any other index takes a CoroutineScope and starts three
 * SheetContentCollector bodies in it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.obtazo.ui

import android.graphics.Typeface
import android.widget.TextView
import analytics.AnalyticsEvent
import analytics.AnalyticsLogger
import analytics.AnalyticsScreen
import androidx.core.view.ViewCompat as ViewCompatStore
import app.log.Logger2
import app.permission.AccessibilityTextDelegate
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.google.android.material.internal.BaselineLayout
import com.google.android.material.navigation.NavigationBarMenuView
import com.samsung.android.app.find.R
import com.samsung.android.app.find.core.model.type.ListType
import com.samsung.android.app.find.ui.main.SheetContentFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * receiver must match resumeIndex (ListType for 0, Boolean for 1, CoroutineScope otherwise), or
 * the cast throws ClassCastException.
 */
class TabStateCollector(
    val fragment: SheetContentFragment,
    val receiver: Any?,
    val resumeIndex: Int,
) {

    fun invokeSuspend(): Any? {
        // Each index is a separate collector body sharing this class
        when (resumeIndex) {
            0 -> {
                val value = receiver as ListType
                // Only Devices, People and Items have an event; any other ListType throws, so a
                // new tab type needs a mapping here.
                val analyticsEvent = when (value) {
                    ListType.Devices -> AnalyticsEvent.DEVICE_TAB
                    ListType.People -> AnalyticsEvent.PEOPLE_TAB
                    ListType.Items -> AnalyticsEvent.ITEM_TAB
                    else -> throw IllegalStateException(value.toString())
                }
                AnalyticsLogger.sendEvent(AnalyticsScreen.FIND_MAIN, analyticsEvent, null, 12)

                // The ordinal doubles as pager page and menu index, so ListType order must match
                // the adapter and menu order; the jump is instant and skipped if already shown.
                if (fragment.getCurrentType() != value) {
                    fragment.binding.pager.setCurrentItem(value.ordinal, false)
                    fragment.updateIcons(value)
                }

                fragment.binding.bottomNav.menu.getItem(value.ordinal).isChecked = true

                val textView = fragment.binding.titleView
                val tabLabels = fragment.binding.pager.adapter as SheetPagerAdapter
                val tabs = tabLabels.tabs
                // If value has no tab entry, the title falls back to the first tab's label.
                val matchingTab = tabs.firstOrNull { it.first == value }
                textView.text = matchingTab?.second ?: tabs[0].second

                // Nav item views are matched to adapter.tabs by position, so tabs needs at least
                // childCount entries; only the current type's item gets the "selected"
                // description, others an empty one.
                val navMenuView = fragment.binding.bottomNav.getChildAt(0) as BottomNavigationMenuView
                val childCount = navMenuView.childCount
                var index = 0
                while (index < childCount) {
                    val child = navMenuView.getChildAt(index)
                    val adapter = fragment.binding.pager.adapter as SheetPagerAdapter
                    val description = if (fragment.getCurrentType() == adapter.tabs[index].first) {
                        child.context.getString(R.string.selected)
                    } else {
                        ""
                    }
                    ViewCompatStore.setAccessibilityDelegate(child, AccessibilityTextDelegate(description, 2))
                    ++index
                }

                val menuView2 = fragment.binding.bottomNav.menuView as NavigationBarMenuView
                val menu = fragment.binding.bottomNav.menu
                var menuIndex = 0
                while (menuIndex < menu.size()) {
                    val menuItem = menu.getItem(menuIndex) ?: throw IndexOutOfBoundsException()
                    val itemView = menuView2.findItemView(menuItem.itemId)
                    if (itemView != null) {
                        // The label is reached by child position (second child, then its first),
                        // so it depends on the Material item view layout.
                        val linearLayout = itemView.getChildAt(1) as BaselineLayout
                        val labelView = linearLayout.getChildAt(0) as TextView
                        // With Items selected, its label gets weight 600 and the other labels 400.
                        val weight = if (fragment.binding.bottomNav.selectedItemId == menuItem.itemId) 600 else 400
                        val typeface = Typeface.create(Typeface.create("sec", 0), weight, false)
                        labelView.setTypeface(typeface)
                    }
                    ++menuIndex
                }
                return Unit
            }
            1 -> {
                val value = receiver as Boolean
                Logger2.logInfo("SheetContentFragment", "refreshAllCompleted", "value - $value")
                // The refresh result is only logged; the list is redrawn just when People is the
                // current type.
                if (fragment.getCurrentType() == ListType.People) {
                    fragment.refreshList(fragment.getCurrentType())
                }
                return Unit
            }
            else -> {
                // The three bodies are launched independently, so they run concurrently in the
                // given scope.
                val scope = receiver as CoroutineScope
                scope.launch { SheetContentCollector(fragment, 9).invokeSuspend() }
                scope.launch { SheetContentCollector(fragment, 10).invokeSuspend() }
                scope.launch { SheetContentCollector(fragment, 11).invokeSuspend() }
                return Unit
            }
        }
    }
}
