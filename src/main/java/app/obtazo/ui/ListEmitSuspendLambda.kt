/*
 * Relays each collected value into one MainViewModel flow picked by caseIndex, casting it to that
 * flow's list type first; a null value or one of another type makes the cast throw.
 */
package app.obtazo.ui

import com.samsung.android.app.find.core.model.type.ListOwnerType
import com.samsung.android.app.find.core.model.type.ListType

class ListEmitSuspendLambda(
    private val viewModel: MainViewModel,
    caseIndex: Int
) : suspend (Any?) -> Unit {
    private var caseIndex = caseIndex
    override suspend fun invoke(value: Any?) {

        when (caseIndex) {
            0 -> {
                viewModel.deviceListFlowSource.emit(value as ListType)
            }

            1 -> {
                viewModel.ownerTypeFlowSource.emit(value as ListOwnerType)
            }

            else -> {
                // Any index other than 0 or 1 lands here, so index 2 from ListLoadSuspendLambda
                // updates currentOwnerType.
                viewModel.currentOwnerType.emit(value as ListOwnerType)
            }
        }
    }
}
