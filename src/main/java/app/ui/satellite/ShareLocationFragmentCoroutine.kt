/*
 * Sends the current location to the share recipients from a fragment and marks sharing active for
 * the duration. It builds a comma-separated recipient list or a fallback string, and passes the
 * fetched location to shareLocationWith on the main dispatcher. The finally block clears the flag
 * on every exit, including cancellation.
 */
package app.ui.satellite

import app.log.Logger
import com.samsung.android.app.find.R
import com.samsung.android.app.find.ui.satellite.SatelliteShareLocationFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun CoroutineScope.shareLocation(fragment: SatelliteShareLocationFragment) {
    fragment.viewModel.setSharingActive(true)
    try {
    // ifEmpty { null } sends an empty list to the fallback name.
    val users = fragment.viewModel.loadShareUsers().ifEmpty { null }
    val friendsName = users?.joinToString { it.userName }
        ?: fragment.getString(R.string.event_unknown_people)
    fragment.viewModel.locationDataSource.getLocation(fragment.requireContext()).onSuccess { location ->
        withContext(Dispatchers.Main) {
            shareLocationWith(location, friendsName, fragment)
        }
    }.onFailure {
        Logger.e(
            "SatelliteShareLocationFragment",
            "getMessage",
            "onFailure, $it"
        )
    }
    } finally {
        fragment.viewModel.setSharingActive(false)
    }
}
