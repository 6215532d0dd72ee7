package app.geofencing

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlin.coroutines.Continuation

/**
 * A row's check in the selection mode of a place list (PlaceActionHandler: a tap while selecting,
 * or the long press that starts it): sets the checked state of the rows of [placeId] in
 * [viewModel]'s list, as GeofenceListUpdater's flip case does. Absent from the tree; written from
 * its caller (the decompiled suspend lambda also took its completion, null there).
 */
class SetPlaceCheckedCoroutine(
    private val viewModel: GeofenceViewModel,
    private val placeId: String,
    private val checked: Boolean,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.geofenceFlow.update { items ->
            items.map { if (it.placeId == placeId) PlaceItem.copy(it, null, checked, 4) else it }
        }
    }
}
