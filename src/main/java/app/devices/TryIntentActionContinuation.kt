/*
 * Runs a pending launch action on the item it targets: it first searches the given item snapshot,
 * and otherwise waits a bounded time for the target before reporting it missing. Lookup goes
 * through findIntentTarget, success goes to runIntentAction, and each failure path ends in
 * onIntentTargetNotFound. A loading flag is raised for the wait and cleared in the finally block.
 */
package app.devices

import account.ActionContinuation
import app.device.ui.DeviceTabUiData
import app.find.coroutine2.SuspendBlock
import app.log.Logger2
import app.privacy.Masking
import com.samsung.android.app.find.core.model.type.ListOwnerType
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import launch.action.LaunchActionState

/** Looks up the item targeted by the pending intent action and runs the action on it. */
internal suspend fun ItemListViewModel.tryIntentAction(
    action: LaunchActionState?,
    categoryName: String,
    itemsSnapshot: MutableList<CategoryItem>,
    launchSnapshot: DeviceTabUiData,
    listOwnerType: ListOwnerType,
) {
    try {
        val category = resolveCategory(action, categoryName)
        val item = ItemListViewModel.findIntentTarget(this, itemsSnapshot, category, action, categoryName)
        if (item != null) {
            ItemListViewModel.runIntentAction(this, item, launchSnapshot, action)
            // Returning here still runs the finally block, so the loading flag is cleared on this
            // fast path too.
            return
        }

        Logger2.logInfo(
            "DeviceListFragment", "tryIntentAction",
            "Fail to find - intentDid: " + Masking.mask(categoryName, false) +
                ", launchAction: " + action + ", ownerType: " + listOwnerType
        )
        loadingState().setLoading(true)
        // The pending action holds the launch action when there is one, otherwise the category
        // name.
        tabState().updateTabUiData(launchSnapshot.copy(pendingAction = if (action != null) action else categoryName), listOwnerType)

        if (listOwnerType == ListOwnerType.MY) {
            withContext(Dispatchers.IO, ActionContinuation(action, this))
        }

        // Give the target up to two seconds to show up before giving up.
        val found = withTimeoutOrNull(2000L, SuspendBlock(this, category, action, categoryName))
        if (found != null) {
            ItemListViewModel.runIntentAction(this, found, launchSnapshot, action)
        } else {
            ItemListViewModel.onIntentTargetNotFound(this, action, category)
        }
    } catch (ce: CancellationException) {
        Logger2.logInfo("DeviceListFragment", "tryIntentAction", "canceled")
        // Cancellation is logged and rethrown so it still propagates; a timeout inside
        // withTimeoutOrNull gives null and does not reach here.
        throw ce
    } catch (e: Exception) {
        Logger2.logError("DeviceListFragment", "tryIntentAction", "exception: ${e.message}")
        ItemListViewModel.onIntentTargetNotFound(this, action, "")
    } finally {
        loadingState().setLoading(false)
    }
}
