/*
 * Treats any AppBarLayout sibling as the view this CoordinatorLayout behavior depends on, and
 * leaves the rest of the scroll handling to subclasses built on CoordinatorBehavior.
 */
package com.google.android.material.oneui.floatingactioncontainer.behavior

import coordinator.CoordinatorBehavior

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View

import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.google.android.material.appbar.AppBarLayout

abstract class AppBarScrollBehavior<T : View>(context: Context, attrs: AttributeSet?) : CoordinatorBehavior() {
    private val tempRect = Rect()

    /**
     * Both checks are final and look only at the dependency's type, so every subclass gives the
     * same answer from either hook.
     */
    final override fun isDependentOnAppBar(coordinatorLayout: CoordinatorLayout?, view: View?, dependency: View?): Boolean {
        return dependency is AppBarLayout
    }

    final override fun isAppBarDependency(coordinatorLayout: CoordinatorLayout, view: View?, dependency: View): Boolean {
        return dependency is AppBarLayout
    }
}
