package app.find.coroutine3

import android.app.Activity
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.FragmentResultListener
import app.log.Logger2

/**
 * PeopleFragment's result handlers (written from its calls); kind chooses which. 0: the search
 * nearby screen (ConnectionsActivity) closed: its notification is removed and the id forgotten.
 * 1, 2: the share and place screens closed with RESULT_OK: the list is loaded again. 3: the
 * person detail screen closed ("people_detail_fragment_dismiss") and 4: the representative device
 * dialog closed ("rep_device_dialog_dismiss"): the list is loaded again, as the person or the
 * representative device may have changed.
 */
class DialogResultListener(private val fragment: PeopleFragment, private val kind: Int) :
    ActivityResultCallback<ActivityResult>, FragmentResultListener {

    override fun onActivityResult(result: ActivityResult) {
        Logger2.logInfo("PeopleFragment", "onActivityResult", "kind = $kind, resultCode = ${result.resultCode}")
        when (kind) {
            0 -> {
                val id = fragment.searchNotificationId
                if (id != -1) {
                    fragment.context?.let { NotificationManagerCompat.from(it).cancel(id) }
                    fragment.searchNotificationId = -1
                }
            }
            else -> if (result.resultCode == Activity.RESULT_OK) fragment.viewModel.loadPeople()
        }
    }

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        Logger2.logInfo("PeopleFragment", "onFragmentResult", requestKey)
        fragment.viewModel.loadPeople()
    }
}
