package handlers

import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.lifecycleScope
import app.log.Logger2
import app.nearby.ui.MultiStepSuspendLambda
import com.samsung.android.app.find.ui.main.detail.searchnearby2.ConnectionsActivity
import kotlinx.coroutines.launch

/**
 * Result of an activity's permission request; kind chooses whose. 5: ConnectionsActivity's
 * nearby permissions (Bluetooth connect, scan, advertise), as the merged result callback
 * (app/devicedetail/TaggedCallback, kind 5) handles it: an empty result (the request was
 * cancelled) closes the screen, a denied permission opens the permission dialog with the denied
 * ones, all granted goes on to the connection check.
 */
class ActivityResultHandler(private val target: Any, private val kind: Int) : ActivityResultCallback<Map<String, Boolean>> {

    override fun onActivityResult(result: Map<String, Boolean>) {
        when (kind) {
            5 -> {
                val activity = target as ConnectionsActivity
                val deniedPermissions = result.filterValues { !it }.keys.toList()
                if (result.isEmpty()) {
                    Logger2.warn("ConnectionsActivity", "onRequiredPermissionResult", "empty")
                    activity.finish()
                } else if (deniedPermissions.isNotEmpty()) {
                    activity.openPermissionDialog(ArrayList(deniedPermissions))
                } else {
                    activity.lifecycleScope.launch(block = MultiStepSuspendLambda(activity, null))
                }
            }
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
