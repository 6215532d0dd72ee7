package com.samsung.android.app.find

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.find.ui2.BaseToolbarFragment

/**
 * MainActivity's back stack listener: its case (kind 2) of the R8 listener group app.find.search.BackStackListener.
 * Keeps accessibility in step with the back stack: on narrow screens a visible side pane hides the main content,
 * and only the top toolbar fragment stays important for accessibility.
 */
class MainBackStackListener(private val activity: FragmentActivity) : FragmentManager.OnBackStackChangedListener {
    override fun onBackStackChanged() {
        val fragmentManager = activity.supportFragmentManager
        val mainContent = fragmentManager.findFragmentById(R.id.main_content_container)
        val sideContent = fragmentManager.findFragmentById(2131231539)
        val constraintLayout = mainContent?.view?.findViewById<ConstraintLayout>(R.id.main_root_container)
        // On narrow screens of 480dp or less, a visible side pane hides the main content from
        // accessibility (2 = no); otherwise the content stays important (1 = yes).
        constraintLayout?.importantForAccessibility =
            if (activity.resources.configuration.screenWidthDp <= 480 && sideContent != null && sideContent.isVisible) 2 else 1
        val fragments = fragmentManager.fragments
        for (toolbarFragment in fragments.filterIsInstance<BaseToolbarFragment>()) {
            // Checked against the full fragment list: a toolbar fragment stays important only if it
            // is the top fragment overall (4 = no, hide descendants).
            toolbarFragment.view?.importantForAccessibility = if (toolbarFragment == fragments.lastOrNull()) 1 else 4
        }
    }
}
