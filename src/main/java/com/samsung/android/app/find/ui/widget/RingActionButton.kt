/*
 * Button that reflects a RingState in both its drawable state and its label. updateState stores
 * the state and label flag, then refreshDrawableState makes the framework call
 * onCreateDrawableState, which adds one custom state attribute for that phase; the text is then
 * picked for the same phase. Disabling dims the whole button to 40% opacity.
 */
package com.samsung.android.app.find.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.appcompat.widget.AppCompatButton

import com.samsung.android.app.find.R
import com.samsung.android.app.find.core.model.device.RingState

class RingActionButton(context: Context, paramAttributeSet: AttributeSet?) : AppCompatButton(context, paramAttributeSet) {
  companion object {
    /**
     * One-attribute arrays merged into the drawable state, so state-list resources can style each
     * ring phase.
     */
    private val ERROR_STATE = intArrayOf(R.attr.ringactionbutton_state_error)
    private val PROGRESSING_STATE = intArrayOf(R.attr.ringactionbutton_state_progressing)
    private val READY_STATE: IntArray = intArrayOf(R.attr.ringactionbutton_state_ready)
    private val RINGING_STATE: IntArray = intArrayOf(R.attr.ringactionbutton_state_ringing)
  }

  private var alternateLabel: Boolean = true
  private var currentState: RingState = RingState.READY

  override fun onCreateDrawableState(paramInt: Int): IntArray {
    // Also called from the super constructor, before currentState is set.
    val localRingState: RingState = this.currentState ?: RingState.READY
    // Asking for one extra slot leaves room for the single attribute merged below;
    // mergeDrawableStates writes it into that array in place.
    val arrayOfInt: IntArray? = super.onCreateDrawableState(paramInt + 1)
    // Checked in order: ringing, progressing, any error state, then READY for everything else.
    if (localRingState == RingState.RINGING) {
      View.mergeDrawableStates(arrayOfInt, RINGING_STATE)
    } else if (localRingState == RingState.PROGRESSING) {
      View.mergeDrawableStates(arrayOfInt, PROGRESSING_STATE)
    } else if (localRingState.isErrorState()) {
      View.mergeDrawableStates(arrayOfInt, ERROR_STATE)
    } else {
      View.mergeDrawableStates(arrayOfInt, READY_STATE)
    }
    return arrayOfInt!!
  }

  override fun setEnabled(enabled: Boolean) {
    super.setEnabled(enabled)
    val f: Float
    if (enabled) {
      f = 1.0F
    } else {
      f = 0.4F
    }
    setAlpha(f)
  }

  fun updateState(state: RingState, paramBoolean: Boolean) {
    this.currentState = state
    this.alternateLabel = paramBoolean
    // Rebuilds the drawable state from the new currentState through onCreateDrawableState.
    refreshDrawableState()
    when (this.currentState) {
      RingState.RINGING -> {
        // With alternateLabel true a ringing button shows the stop-alarm text; with false it shows
        // the find-phone label.
        text =
            if (this.alternateLabel) resources.getString(R.string.sec_find_stop_alarm_no_dot)
            else resources.getString(R.string.sec_find_find_phone)
        textColors.getColorForState(RINGING_STATE, R.color.sem_blue)
        return
      }
      RingState.PROGRESSING -> {
        text = ""
        textColors.getColorForState(PROGRESSING_STATE, R.color.sem_blue)
        return
      }
      else -> {
        if (this.currentState.isErrorState()) {
          text = resources.getString(R.string.sec_find_find_phone)
          textColors.getColorForState(ERROR_STATE, R.color.sem_blue)
          return
        }
      }
    }
    text = resources.getString(R.string.ring_action_ready)
    textColors.getColorForState(READY_STATE, R.color.sem_blue)
  }
}
