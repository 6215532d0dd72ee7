/*
 * Handles the result returned from a picker activity. It takes a user id from the result and stops
 * early if there is no active network, opening NoNetworkDialog, or if the id is missing. Otherwise
 * it runs ShareRepCoroutine on the IO dispatcher. A true result opens ShareLocationFragment as a
 * dialog, and a false result shows a snackbar with the person's name.
 */
package app.find.coroutine3

import android.content.Intent
import android.net.ConnectivityManager
import androidx.activity.result.ActivityResult
import app.cache2.StringFormatter
import app.consent.ShareLocationFragment
import app.log.Logger2
import app.permission.FragmentNavigator
import app.util.DeviceIdMasker
import com.google.android.gms.internal.measurement.ServiceChecks
import com.samsung.android.app.find.ui.dialog.NoNetworkDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SesPickerResultHandler(
    private val host: PeopleFragment,
    private val result: ActivityResult
) {
    suspend fun run() {
        val userId = host.buddyManager.buddyManagerCore.extractUserId(result)
        val context = host.requireContext()

        // The network is checked before the user id, so with no network the dialog opens even when
        // the id is blank.
        val cm = context.getSystemService("connectivity") as ConnectivityManager
        val network = cm.activeNetwork
        // activeNetwork is null when there is no default network. Only whether a network exists is
        // checked here.
        if (network == null) {
            var intent = Intent(context, NoNetworkDialog::class.java)
            StringFormatter.startActivitySafely(context, intent, intent)
            return Unit
        }

        // Null, empty and whitespace-only ids are all rejected after logging.
        if (userId == null || userId.isBlank()) {
            Logger2.logError("PeopleFragment", "sesPickerResult", "invalid userId")
            return Unit
        }

        // The id is masked before it reaches the debug log.
        val masked = DeviceIdMasker.mask(userId, false)
        Logger2.logDebug("PeopleFragment", "sesPickerResult", "userId - $masked")
        // The same shared flag goes to the IO check, to getPeopleName and to the dialog arguments,
        // so all three see the same value.
        val shared = ServiceChecks.isEnabled(host.buddyManager.buddyManagerCore)
        val viewModel = host.viewModel
        // withContext runs the check off the calling thread and resumes here with its Boolean
        // result.
        val inList = withContext(Dispatchers.IO, ShareRepCoroutine(shared, viewModel, userId, null))
        if (inList) {
            val fragmentManager = host.requireActivity().supportFragmentManager
            val fragment = ShareLocationFragment()
            val name = viewModel.getPeopleName(userId, shared)
            FragmentNavigator.showDefaultDialog(
                fragmentManager,
                fragment,
                "ShareLocationFragment",
                userId,
                "sendShare",
                false,
                shared,
                name
            )
            return Unit
        }

        val name0 = viewModel.getPeopleName(userId, shared)
        // The person's name fills the format argument of the string resource.
        val formatted = host.getString(2131886408, name0)
        host.showSnackBar(formatted)
        return Unit
    }
}
