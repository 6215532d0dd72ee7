package launcher

import com.samsung.android.app.find.core.model.type.GalaxyStoreResultType
import com.samsung.android.app.find.ui.settings.about.AboutFragment
import com.samsung.android.app.find.ui.settings.childlocationsharing.ObtaZoChildFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlin.coroutines.Continuation

/**
 * Coroutine bodies started from a fragment's view scope; kind 13: the child's family-sharing screen
 * follows the sharing state and closes once sharing is off (ObtaZoChildFragment.leaveWhenSharingStops);
 * kind 7: the About screen's store update
 * check. An available (or critical) update marks the screen pending, so that the title opens the
 * store's update page (AboutClickListener kind 4).
 */
class FragmentStateCollector(
    val fragment: Any,
    val continuation: Continuation<*>?,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            13 -> {
                val child = fragment as ObtaZoChildFragment
                child.viewModel.sharingEnabledFlow.collectLatest { child.leaveWhenSharingStops(it) }
            }
            else -> {
                val about = fragment as AboutFragment
                about.viewModel.galaxyStoreUpdateChecker.checkForUpdate().collect { result ->
                    about.pendingFlag = if (result == GalaxyStoreResultType.NOT_UPDATE) 0 else 1
                }
            }
        }
    }
}
