package app.locationhistory

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentResultListener
import app.log.Logger2
import app.permission.WindowUtils
import com.samsung.android.app.find.R

/**
 * The day picked in the date picker (DateSelectClickListener's result lh_date_select_result), which
 * LocationHistoryFragment listens for on its activity's fragment manager: a day with history is
 * shown, any other gets a note on [view]. The body of the R8 merge host
 * app.geo.serialization.TaskDispatcher's f(bundle, key) for this fragment (that host stays out).
 */
class DateSelectResultListener(
    private val fragment: LocationHistoryFragment,
    private val view: View,
) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        val selectedDate = result.getLong("lh_date_selected_key")
        val hasHistory = result.getBoolean("lh_selected_date_has_history")
        Logger2.logDebug("LocationHistoryFragment", "onViewCreated", "result listener. date: $selectedDate")
        if (hasHistory) {
            fragment.viewModel.showSelectedDateByDialog(selectedDate)
            return
        }
        fragment.pendingTask = WindowUtils.showLongSnackbar(view, fragment.getString(R.string.msg_no_location_history), null, 12)
    }
}
