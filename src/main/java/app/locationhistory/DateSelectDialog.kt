/*
 * Builds a dialog that lists up to seven days as tappable rows, each showing a date and weekday,
 * with days that have no history dimmed. onCreateDialog inflates the layout into binding and
 * rebuilds dateSyncStatus by pairing the two argument arrays stored under the companion keys. It
 * then calls update, which fills the rows from the end of the list backwards, attaches a
 * DateSelectClickListener to each row and sets a header showing the year or year range. update
 * reads binding, so it can only run after onCreateDialog has assigned it.
 */
package app.locationhistory

import android.app.Dialog
import android.content.DialogInterface
import android.icu.text.SimpleDateFormat
import android.icu.util.Calendar
import android.os.Bundle
import android.text.format.DateFormat
import android.view.Gravity
import android.widget.TextView
import com.samsung.android.app.find.R
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import app.ui.binding.SettingsRowsBinding
import app.find.sharing.autoCleared
import app.devicedetail.MultiComponentFragment
import app.log.Logger2
import app.permission.TimeUtil
import java.util.Date
import java.util.Locale

class DateSelectDialog : MultiComponentFragment(1) {
    /**
     * Each pair holds a date in epoch milliseconds and whether that date has history, in the order
     * the caller supplied them; onCreateDialog rebuilds the list each time it runs.
     */
    var dateSyncStatus: List<Pair<Long, Boolean>> = ArrayList()
        private set

    /**
     * Assigned in onCreateDialog; update and every row lookup depend on it being set first.
     */
    private var binding: SettingsRowsBinding by autoCleared()


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        Logger2.logDebug(TAG, "onCreateDialog", ">> HIT <<")
        // Without an attached context there is nothing to inflate, so the base dialog is returned
        // and no rows are filled.
        val context = context ?: return super.onCreateDialog(savedInstanceState)
        val builder = AlertDialog.Builder(context)
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.location_history_date_picker_layout, null, false)
        builder.setView(binding.root)
        val alertDialog = builder.create()

        if (context.resources.getBoolean(R.bool.large_screen)) {
            alertDialog.window?.setGravity(Gravity.CENTER)
        }
        // alertDialog.i(): an obfuscated OneUI (Sesl) call on the created dialog; stock appcompat has none.

        val dateScope = arguments?.getLongArray(ARG_LOCATION_HISTORY_DATE_SCOPE_LIST)?.toList()
        val hasHistory = arguments?.getBooleanArray(ARG_LOCATION_HISTORY_DATE_HAS_HISTORY)?.toList() ?: emptyList()

        // zip stops at the shorter list, so seven dates with five flags yield five pairs, and
        // missing date arguments yield an empty list.
        dateSyncStatus = dateScope.orEmpty().zip(hasHistory)

        Logger2.logInfo("DateSelectDialog", "onCreateDialog", "syncStatusOfWeekDialog: $dateSyncStatus")

        // With no pairs the dialog still opens, but update is skipped, so the rows and header keep
        // their layout defaults.
        if(dateSyncStatus.isEmpty()) return alertDialog

        update(dateSyncStatus)
        return alertDialog
    }


    fun update(syncStatusOfWeekDialog: List<Pair<Long, Boolean>>) {
        Logger2.logDebug("DateSelectDialog", "update", ">> HIT <<")

        val size = syncStatusOfWeekDialog.size
        val order = size - 1
        // These are sentinels for a running minimum and maximum year, and any real year replaces
        // both on the first row; the second element keeps the locale-formatted year text for the
        // header.
        var startYear = Pair(99999,"")
        var endYear = Pair(0,"")
        // Rows are filled in this list order, so the fifth filled row is mRowSeven. take(size)
        // leaves rows beyond the list size untouched, and with nine entries order is 8, so the
        // rows show entries 8 down to 2.
        val view = listOf(binding.mRowOne, binding.mRowTwo, binding.mRowThree, binding.mRowFour, binding.mRowSeven, binding.mRowFive, binding.mRowSix).take(size)

        // The first row shows the last entry of the list
        view.forEachIndexed { index, linearLayout ->
            var dateTime: Long
            var dateSyncStatus: Boolean
            syncStatusOfWeekDialog[order-index].apply {
                dateTime = first
                dateSyncStatus = second
            }
            Calendar.getInstance().apply {
                val currentYear = SimpleDateFormat(DateFormat.getBestDateTimePattern(Locale.getDefault(), "yyyy")).format(dateTime)
                // Only the first four characters are parsed, so this relies on the locale's year
                // text beginning with four digits; the number orders the years and the full text
                // is kept for display.
                val currentBuddleYear = currentYear.substring(0,4).toInt()

                if (currentBuddleYear < startYear.first) startYear = Pair(currentBuddleYear, currentYear)
                if (currentBuddleYear > endYear.first) endYear = Pair(currentBuddleYear, currentYear)

                // Days without history stay clickable but are drawn at 40% opacity.
                linearLayout.alpha = if (dateSyncStatus) 1F else 0.4F
                val date = linearLayout.getChildAt(0) as TextView
                val day = linearLayout.getChildAt(1) as TextView
                date.text = TimeUtil.formatTimePattern(dateTime, "MMdd", null)
                day.text = TimeUtil.formatTimePattern(dateTime, "EEE", null)
                val dateContentDescription = TimeUtil.formatTimePattern(dateTime, "MMMMd", null)
                val dayContentDescription = TimeUtil.formatTimePattern(dateTime, "EEEE", null)
                date.contentDescription = dateContentDescription
                day.contentDescription = dayContentDescription
                // The Calendar from apply is moved to this date so DAY_OF_WEEK can be read; 1 is
                // Calendar.SUNDAY, which gets the Sunday color on both labels.
                time = Date(dateTime)
                if (get(Calendar.DAY_OF_WEEK) == 1) {
                    date.setTextColor(resources.getColor(R.color.history_calendar_sunday_text, null))
                    day.setTextColor(resources.getColor(R.color.history_calendar_sunday_text, null))
                } else {
                    date.setTextColor(resources.getColor(R.color.history_calendar_date_text, null))
                    day.setTextColor(resources.getColor(R.color.history_calendar_day_text, null))
                }
                // Each row's listener receives the row index, this dialog, and that row's date and
                // history flag.
                view[index].setOnClickListener(DateSelectClickListener(index, this@DateSelectDialog, dateTime, dateSyncStatus))

            }

        }
        // Pair equality compares both the year number and its text, so rows within one year show a
        // single year, while rows that cross a year boundary show the earliest and latest years
        // joined by a dash. An empty list keeps the sentinels and yields only the separator.
        val monthTitle = if(startYear == endYear) startYear.second else  "${startYear.second} - ${endYear.second}"
        binding.mHeaderText.text = monthTitle
    }

    /**
     * Only logs after the base dismissal; no state is cleared here.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        Logger2.logInfo("DateSelectDialog", "onDismiss", ">> HIT <<")
    }

    /**
     * These argument keys are shared with LocationHistoryClickListener, which writes the two
     * parallel arrays that onCreateDialog reads.
     */
    companion object {
        private const val TAG = "DateSelectDialog"
        const val ARG_LOCATION_HISTORY_DATE_SCOPE_LIST = "lh_date_scope"
        const val ARG_LOCATION_HISTORY_DATE_HAS_HISTORY = "LH_DATE_HAS_HISTORY"
    }
}
