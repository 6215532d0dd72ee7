package app.geofencing

import com.samsung.android.app.find.ui.data.PlaceResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * GeofencingAddFragment's collectors (absent from the tree; written from its caller
 * app/geofencing/GeofencingCollectorLambda): kind 0 takes each place the view model holds (the place
 * picked, or the edited notification's) into the place row and lets Done follow it; kind 1 is the block
 * run while the view is started, which starts the place and save-state collectors
 * (GeofencingCollectorLambda modes 0 and 1).
 */
class FragmentCollector(
    private val fragment: GeofencingAddFragment,
    private val unused: Any?,
    private val kind: Int,
) : suspend (Any?) -> Unit {

    override suspend fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val binding = fragment.binding ?: return
                binding.place = value as PlaceResult?
                binding.invalidateAll()
                binding.executePendingBindings()
                fragment.updateDoneButton()
            }
            else -> {
                val scope = value as CoroutineScope
                scope.launch(block = GeofencingCollectorLambda(fragment, 0))
                scope.launch(block = GeofencingCollectorLambda(fragment, 1))
            }
        }
    }
}
