/*
 * Base fragment for settings screens: when hosted in SettingsListActivity, it ties the toolbar to
 * the Navigation component. It colors the header, collapses the app bar away from the settings
 * list, routes the Up button, and keeps the toolbar title matched to the destination label. The
 * title listener is added in onViewCreated and removed in onDestroyView. In any other host only
 * the base setup runs, and isDepthInFragment reports true. The companion's applyItemStyle
 * navigates with an action, filling in settings animations or turning them off when animations are
 * disabled.
 */
package app.settings.ui

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import app.find.ui2.EditModeFragment
import app.permission.WindowUtils
import com.samsung.android.app.find.R
import com.samsung.android.app.find.ui.settings.SettingsListActivity

abstract class SettingsBaseFragment : EditModeFragment() {

	/**
	 * This is set only for a SettingsListActivity host, and it is kept as a field so onDestroyView
	 * removes the same instance.
	 */
	lateinit var naviListener: NavController.OnDestinationChangedListener

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// For other hosts this early return skips all header, app bar, Up-button and title wiring.
		if (requireActivity() !is SettingsListActivity) {
			return
		}

		// The toolbar is set up as support action bar by EditModeFragment.onViewCreated (super).
		setHeaderColor(false)
		// Any destination other than settingsListFragment starts with the app bar collapsed, set
		// without animation.
		val shouldCollapseAppBar =
			requireActivity() is SettingsListActivity &&
				findNavController().currentDestination?.id != R.id.settingsListFragment
		if (shouldCollapseAppBar) {
			binding!!.appBar.setExpanded(false, false)
		}
		// Up on the settings list entry finishes the activity; from any other entry, or with no
		// current entry, navigateUp moves one level back.
		binding!!.toolbarSection.mToolbar.setNavigationOnClickListener {
			if (requireActivity() is SettingsListActivity) {
				val entry = findNavController().currentBackStackEntry
				if (entry != null && entry.destination.id == R.id.settingsListFragment) {
					requireActivity().finish()
				} else {
					findNavController().navigateUp()
				}
			} else {
				requireActivity().supportFragmentManager.popBackStack()
			}
		}
		// Must be assigned before onDestroyView removes it; both sides use the same activity
		// check, so the lateinit is never read unset.
		// A null label becomes the text "null", as String.valueOf did.
		naviListener =
			NavController.OnDestinationChangedListener { _, destination, _ -> setToolbarTitle(destination.label.toString()) }
		findNavController().addOnDestinationChangedListener(naviListener)
	}

	override fun onDestroyView() {
		super.onDestroyView()
		if (requireActivity() is SettingsListActivity) {
			// Removing the listener stops title updates once this view is gone, since the
			// NavController otherwise keeps it registered.
			findNavController().removeOnDestinationChangedListener(naviListener)
		}
	}

	/**
	 * It is true only when hosted outside SettingsListActivity, and final so subclasses cannot
	 * change it.
	 */
	final override fun isDepthInFragment() = requireActivity() !is SettingsListActivity

	// E2eeSetPinFragment (the e2ee PIN screen, absent) is named by its class name.
	open fun isPinEntryScreen() = javaClass.name == "com.samsung.android.app.find.ui.settings.e2ee.E2eeSetPinFragment"

	/**
	 * True selects the edit-mode background and false the normal one, resolved with a null theme.
	 * It needs a live view binding, since binding!! throws otherwise.
	 */
	fun setHeaderColor(isEditMode: Boolean) {
		val color = if (isEditMode) R.color.settings_header_edit_background else R.color.settings_header_background
		binding!!.floatingContent.collapsingToolbar.apply {
			background = ColorDrawable(
				this@SettingsBaseFragment.resources.getColor(color, null)
			)
		}
	}

	companion object {
		/**
		 * Navigates with [action], keeping the pop-up target of the current destination's action and
		 * using default animations where it sets none, or no animations when they are disabled.
		 */
		fun applyItemStyle(sut: SettingsBaseFragment, fragment: Fragment, action: ActionOnlyNavDirections) {
			val actionId = action.actionId
			val navController = fragment.findNavController()
			// Nothing happens if there is no current destination or it has no action with this id.
			val currentDestination = navController.currentDestination ?: return
			val currentAction = currentDestination.getAction(actionId) ?: return
			val currentNavigationContext = currentAction.navOptions
			// With no NavOptions on the action, settings animations are used only when a context
			// is attached and animations are enabled. Otherwise all four slots are -1, meaning no
			// animation resource, and no popUpTo is set.
			val defaultNavigationContext =
				if (currentNavigationContext == null) {
					val context = sut.context
					val enterAnim: Int
					val exitAnim: Int
					val popEnterAnim: Int
					val popExitAnim: Int
					if (context != null && WindowUtils.areAnimationsEnabled(context)) {
						enterAnim = R.anim.settings_enter
						exitAnim = R.anim.settings_exit
						popEnterAnim = R.anim.settings_pop_enter
						popExitAnim = R.anim.settings_pop_exit
					} else {
						enterAnim = -1
						exitAnim = -1
						popEnterAnim = -1
						popExitAnim = -1
					}
					NavOptions.Builder()
						.setEnterAnim(enterAnim)
						.setExitAnim(exitAnim)
						.setPopEnterAnim(popEnterAnim)
						.setPopExitAnim(popExitAnim)
						.build()
				} else {
					// The action's popUpTo target and inclusive flag are carried over, so the back
					// stack is trimmed as the graph defines.
					val popUpTo = currentNavigationContext.popUpToId
					val popUpToInclusive = currentNavigationContext.isPopUpToInclusive()
					val enterAnim: Int
					val exitAnim: Int
					val popEnterAnim: Int
					val popExitAnim: Int
					// Here the NavController's context is checked, not sut.context. Animations set
					// on the action win, and only -1 slots get the settings default. For example,
					// an action with only enterAnim set keeps it and gains settings_exit,
					// settings_pop_enter and settings_pop_exit.
					if (WindowUtils.areAnimationsEnabled(navController.context)) {
						val currentEnterAnim = currentNavigationContext.enterAnim
						enterAnim =
							if (currentEnterAnim != -1) currentEnterAnim else R.anim.settings_enter
						val currentExitAnim = currentNavigationContext.exitAnim
						exitAnim =
							if (currentExitAnim != -1) currentExitAnim else R.anim.settings_exit
						val currentPopEnterAnim = currentNavigationContext.popEnterAnim
						popEnterAnim =
							if (currentPopEnterAnim != -1) currentPopEnterAnim else R.anim.settings_pop_enter
						val currentPopExitAnim = currentNavigationContext.popExitAnim
						popExitAnim =
							if (currentPopExitAnim != -1) currentPopExitAnim else R.anim.settings_pop_exit
					} else {
						enterAnim = -1
						exitAnim = -1
						popEnterAnim = -1
						popExitAnim = -1
					}
					NavOptions.Builder()
						.setPopUpTo(popUpTo, popUpToInclusive)
						.setEnterAnim(enterAnim)
						.setExitAnim(exitAnim)
						.setPopEnterAnim(popEnterAnim)
						.setPopExitAnim(popExitAnim)
						.build()
				}

			// action.arguments pass through unchanged, and the built options replace the action's
			// own for this call.
			navController.navigate(actionId, action.arguments, defaultNavigationContext)
		}
	}
}
