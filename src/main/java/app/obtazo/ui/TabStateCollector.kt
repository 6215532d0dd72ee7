@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.obtazo.ui

import android.graphics.Typeface
import android.widget.TextView
import analytics.AnalyticsEvent
import analytics.AnalyticsLogger
import analytics.AnalyticsScreen
import app.attrs.SdkUtils
import androidx.core.view.ViewCompat as ViewCompatStore
import app.error.IllegalEnumValue
import app.log.Logger2
import app.permission.AccessibilityTextDelegate
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.google.android.material.internal.BaselineLayout
import com.google.android.material.navigation.NavigationBarMenuView
import com.samsung.android.app.find.R
import com.samsung.android.app.find.core.model.type.ListType
import com.samsung.android.app.find.ui.main.SheetContentFragment
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * resumeIndex picks the body: 0 reacts to a ListType, 1 to a Boolean refresh result, any other
 * value to a CoroutineScope.
 */
class TabStateCollector(
    val fragment: SheetContentFragment,
    completion: Continuation<Any?>?,
    val resumeIndex: Int,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    var receiver: Any? = null

    /**
     * The copy keeps the same fragment and resumeIndex, so each invocation runs the same body with
     * its own receiver.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val f = TabStateCollector(fragment, completion as Continuation<Any?>?, resumeIndex)
        f.receiver = value
        return f as Continuation<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (resumeIndex) {
            0 -> {
                // The casts fail fast if a collector is fed a value of the wrong type for its
                // index.
                val f = create(p1 as ListType, p2 as Continuation<*>) as TabStateCollector
                f.invokeSuspend(Result.success(Unit))
            }
            1 -> {
                val f = create(p1 as Boolean, p2 as Continuation<*>) as TabStateCollector
                f.invokeSuspend(Result.success(Unit))
            }
            else -> {
                val f = create(p1 as CoroutineScope, p2 as Continuation<*>) as TabStateCollector
                f.invokeSuspend(Result.success(Unit))
            }
        }
        return Unit
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // Each index is a separate collector body sharing this class
        when (resumeIndex) {
            0 -> {
                SdkUtils.throwIfFailed(result)
                val value = receiver as ListType
                // Only Devices, People and Items are expected; any other ListType throws.
                val analyticsEvent = when (value) {
                    ListType.Devices -> AnalyticsEvent.DEVICE_TAB
                    ListType.People -> AnalyticsEvent.PEOPLE_TAB
                    ListType.Items -> AnalyticsEvent.ITEM_TAB
                    else -> throw IllegalEnumValue(0)
                }
                AnalyticsLogger.sendEvent(AnalyticsScreen.FIND_MAIN, analyticsEvent, null, 12)

                // The pager only jumps, without animation, when the fragment is not already on
                // this type, which avoids redundant page changes.
                if (fragment.currentType != value) {
                    fragment.binding.viewPager.setCurrentItem(value.ordinal, false)
                    fragment.updateIcons(value)
                }

                // The menu item is checked by ordinal, so ListType ordinals must line up with menu
                // item positions.
                fragment.binding.bottomNavigation.menu.getItem(value.ordinal).isChecked = true

                val textView = fragment.binding.tabTitle
                val tabLabels = fragment.binding.viewPager.adapter as BottomTabAdapter
                val tabs = tabLabels.tabs
                val matchingTab = tabs.firstOrNull { it.first == value }
                // An unmatched type falls back to the first tab's label, so tabs must not be
                // empty.
                textView.text = matchingTab?.second ?: tabs[0].second

                val navMenuView = fragment.binding.bottomNavigation.getChildAt(0) as BottomNavigationMenuView
                val childCount = navMenuView.childCount
                var index = 0
                while (index < childCount) {
                    val child = navMenuView.getChildAt(index)
                    val adapter = fragment.binding.viewPager.adapter as BottomTabAdapter
                    // Only the item for the current type gets the "selected" text; the others get
                    // an empty description. Children and adapter tabs are matched by index.
                    val description = if (fragment.currentType == adapter.tabs[index].first) {
                        child.context.getString(R.string.selected)
                    } else {
                        ""
                    }
                    ViewCompatStore.setAccessibilityDelegate(child, AccessibilityTextDelegate(description, 2))
                    ++index
                }

                val menuView2 = fragment.binding.bottomNavigation.menuView as NavigationBarMenuView
                val menu = fragment.binding.bottomNavigation.menu
                var menuIndex = 0
                while (menuIndex < menu.size()) {
                    val menuItem = menu.getItem(menuIndex) ?: throw IndexOutOfBoundsException()
                    val itemView = menuView2.findItemView(menuItem.itemId)
                    if (itemView != null) {
                        // The label sits at child 1 of the item view, first child of its
                        // BaselineLayout.
                        val linearLayout = itemView.getChildAt(1) as BaselineLayout
                        val labelView = linearLayout.getChildAt(0) as TextView
                        // The selected item's label is drawn at weight 600, the others at 400.
                        val weight = if (fragment.binding.bottomNavigation.selectedItemId == menuItem.itemId) 600 else 400
                        val typeface = Typeface.create(Typeface.create("sec", 0), weight, false)
                        labelView.setTypeface(typeface)
                    }
                    ++menuIndex
                }
                return Unit
            }
            1 -> {
                SdkUtils.throwIfFailed(result)
                val value = receiver as Boolean
                Logger2.logInfo("SheetContentFragment", "refreshAllCompleted", "value - $value")
                // On People only, the list reloads when the refresh-all signal arrives.
                if (fragment.currentType == ListType.People) {
                    fragment.refreshList(fragment.currentType)
                }
                return Unit
            }
            else -> {
                SdkUtils.throwIfFailed(result)
                val scope = receiver as CoroutineScope
                // Each SheetContentCollector index 9 to 11 runs in its own child coroutine of the
                // receiving scope.
                scope.launch(block = SheetContentCollector(fragment, null, 9))
                scope.launch(block = SheetContentCollector(fragment, null, 10))
                scope.launch(block = SheetContentCollector(fragment, null, 11))
                return Unit
            }
        }
    }
}
