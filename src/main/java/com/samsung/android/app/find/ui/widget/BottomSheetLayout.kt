/*
 * Constraint layout that hosts a bottom sheet and holds a nullable BottomSheetBehavior, through
 * which setBehaviorState and setPeekHeight act. It also keeps a bottom layout, a state-change
 * listener and a sheet-top value. At construction it registers its layout-change and
 * generic-motion listeners.
 */
package com.samsung.android.app.find.ui.widget

import C8.GenericMotionListener
import C8.LayoutChangeListener
import C8.SheetController
import Gb.BottomLayout
import Gb.OnStateChangedListener
import S4.Logger
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior

class BottomSheetLayout(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {
    /**
     * Starts at 0 and is only read here by getSheetTop. Being public, other code can assign it
     * directly.
     */
    @JvmField
    var sheetTop: Int = 0
    @JvmField
    var behavior: BottomSheetBehavior<*>? = null
    @JvmField
    var bottomLayout: BottomLayout? = null
    @JvmField
    var onStateChanged: OnStateChangedListener? = null
    @JvmField
    val tag: String = "BottomSheetLayout"
    @JvmField
    val layoutChangeListener = LayoutChangeListener(this, 0)
    @JvmField
    val sheetController = SheetController(this)

    init {
        addOnLayoutChangeListener(layoutChangeListener)
        setOnGenericMotionListener(GenericMotionListener(0))
    }

    // Logs and drops the event instead of letting the exception propagate.
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        return try {
            super.dispatchTouchEvent(ev)
        } catch (ex: IllegalArgumentException) {
            Logger.log(tag, "dispatchTouchEvent", "error : ${ex.message}")
            // Returning false reports the event to the parent as not consumed.
            false
        }
    }

    fun getSheetTop(): Int {
        return sheetTop
    }

    fun setBehaviorState(isCollapsed: Boolean) {
        // Maps true to STATE_COLLAPSED (4) and false to STATE_HALF_EXPANDED (6). Does nothing
        // while behavior is null.
        behavior?.setState(if (isCollapsed) 4 else 6)
    }

    fun setBottomLayout(bottomLayout: BottomLayout) {
        this.bottomLayout = bottomLayout
    }

    fun setOnStateChanged(onStateChanged: OnStateChangedListener) {
        this.onStateChanged = onStateChanged
    }

    fun setPeekHeight(peekHeight: Int) {
        // Like setBehaviorState, this does nothing until behavior is assigned.
        behavior?.setPeekHeight(peekHeight)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
