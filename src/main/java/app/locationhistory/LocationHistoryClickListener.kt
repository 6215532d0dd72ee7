/*
 * Handles clicks on the location history screen through one listener class whose tag picks the
 * action. Tag 0 opens the date selection dialog, 1 and 2 step the fragment's view model to the
 * next or previous date, and any other tag finishes the hosting activity. Accepted actions other
 * than finishing first dismiss and clear fragment.pendingTask and send an analytics event. The two
 * date-step tags share one debounce timestamp in UiUtil, so rapid taps on either button are
 * throttled together.
 */
package app.locationhistory

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import analytics.AnalyticsEvent
import analytics.AnalyticsLogger
import analytics.AnalyticsScreen
import app.locationhistory.DateSelectDialog.Companion.ARG_LOCATION_HISTORY_DATE_HAS_HISTORY
import app.locationhistory.DateSelectDialog.Companion.ARG_LOCATION_HISTORY_DATE_SCOPE_LIST
import app.log.Logger2
import app.permission.UiUtil

/**
 * The fragment is read at click time, so each click sees its current view model, dialog and
 * pending task rather than the values present when the listener was built.
 */
class LocationHistoryClickListener(private val fragment: LocationHistoryFragment, private val tag: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Reset on every click; it becomes true only when the click falls inside the debounce
        // window.
        var isDoubleClick = false
        when (tag) {
            0 -> {
                Logger2.logDebug("LocationHistoryFragment", "dateButton", "onClickListener")
                fragment.pendingTask?.dismiss()
                fragment.pendingTask = null
                
                AnalyticsLogger.sendEvent(AnalyticsScreen.ITEM_LOCATION_HISTORY, AnalyticsEvent.ITEM_CALENDAR_BUTTON, null, 4)
                // Any previous dialog is dismissed and replaced, so the fragment keeps a reference
                // only to the newest instance.
                if (fragment.dateDialog != null) {
                    fragment.dateDialog!!.dismiss()
                    fragment.dateDialog = null
                }
                fragment.dateDialog = DateSelectDialog()
                val supportFragmentManager = fragment.requireActivity().getSupportFragmentManager()
                val dateDialog = fragment.dateDialog as DialogFragment
                // Both arrays come from the same syncStatusList in the same order, so index i of
                // each describes the same day; DateSelectDialog zips them back into pairs.
                val baseDates = fragment.viewModel.syncStatusList.map{syncStatus -> syncStatus.date}
                val historyStatusBaseDates = fragment.viewModel.syncStatusList.map{syncStatus -> syncStatus.hasHistory}
                // The tag lookup keeps a second dialog from being added while one with the same
                // tag is still attached.
                if (supportFragmentManager.findFragmentByTag("DateSelectDialog") == null) {
                    // With no dates, no arguments are set, and the dialog opens with its rows
                    // unfilled.
                    if (baseDates.isNotEmpty()) {
                        val args = Bundle()
                        args.putLongArray(ARG_LOCATION_HISTORY_DATE_SCOPE_LIST,baseDates.toLongArray())
                        args.putBooleanArray(ARG_LOCATION_HISTORY_DATE_HAS_HISTORY,historyStatusBaseDates.toBooleanArray())
                        dateDialog.arguments = args
                    }
                    dateDialog.show(supportFragmentManager, "DateSelectDialog")
                }
            }

            1 -> {
                Logger2.logDebug("LocationHistoryFragment", "nextButton", "onClickListener")
                // Ignore clicks that come within 650 ms of the previous one
                val currentTime = System.currentTimeMillis()
                // The timestamp is shared with the previous-date branch and advances only on
                // accepted clicks, so the window counts from the last accepted tap on either
                // button. For example, if a tap is accepted at 1000 ms, a tap at 1500 ms is
                // ignored (500 < 650) and one at 1700 ms is accepted.
                if (currentTime - UiUtil.lastUpdateTime < 650) {
                    isDoubleClick = true
                }
                if (!isDoubleClick) {
                    UiUtil.lastUpdateTime = currentTime
                }
                if (!isDoubleClick) {
                    fragment.pendingTask?.dismiss()
                    fragment.pendingTask = null
                    // Analytics is sent before the date changes, and only for accepted clicks.
                    AnalyticsLogger.sendEvent(
                        AnalyticsScreen.ITEM_LOCATION_HISTORY,
                        AnalyticsEvent.ITEM_NEXT_DATE_BUTTON, null, 4
                    )
                    fragment.viewModel.selectNextDate()
                }
            }

            2 -> {
                Logger2.logDebug("LocationHistoryFragment", "prevButton", "onClickListener")
                // Ignore clicks that come within 650 ms of the previous one
                val currentTime = System.currentTimeMillis()
                // Mirrors the next-date branch, including the shared debounce timestamp, but moves
                // back one date.
                if (currentTime - UiUtil.lastUpdateTime < 650) {
                    isDoubleClick = true
                }
                if (!isDoubleClick) {
                    UiUtil.lastUpdateTime = currentTime
                }
                if (!isDoubleClick) {
                    fragment.pendingTask?.dismiss()
                    fragment.pendingTask = null
                    AnalyticsLogger.sendEvent(
                        AnalyticsScreen.ITEM_LOCATION_HISTORY,
                        AnalyticsEvent.ITEM_PREVIOUS_DATE_BUTTON, null, 4
                    )
                    fragment.viewModel.selectPrevDate()
                }
            }

            // the toolbar's navigation (tag 3) closes the screen
            else -> fragment.requireActivity().finish()
        }
    }
}
