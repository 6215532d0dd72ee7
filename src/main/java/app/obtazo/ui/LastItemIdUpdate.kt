/*
 * Suspend function object that saves an item id as the last one in app preferences, but only while
 * the map view model still shows the matching list for the matching owner. Kind 0 checks the
 * Devices list against ownerType, and every other kind checks the Items list against
 * secondaryOwnerType. So kind 1 with a Devices list writes nothing.
 */
package app.obtazo.ui

import app.data.prefs.AppPreferencesDataSource
import com.samsung.android.app.find.core.model.type.ListOwnerType
import com.samsung.android.app.find.core.model.type.ListType
import kotlinx.coroutines.CoroutineScope

class LastItemIdUpdate(
    val viewModel: MapViewModel,
    val ownerType_: ListOwnerType,
    val itemId_: String,
    val kind: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> {
                if (viewModel.currentListType == ListType.Devices && ownerType_ == viewModel.ownerType) {
                    viewModel.appPreferencesDataSource.setLastItemId(itemId_)
                }
            }
            else -> {
                if (viewModel.currentListType == ListType.Items && ownerType_ == viewModel.secondaryOwnerType) {
                    viewModel.appPreferencesDataSource.setLastItemId(itemId_)
                }
            }
        }
    }
}
