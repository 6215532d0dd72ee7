/*
 * Two suspend helpers turn an item's location into a true/false callback: one asks the view
 * model's location store for a new location, and the other watches the shared locations flow.
 */
package app.find.items

import com.samsung.android.app.find.domain.model.ui.ItemUiModel
import kotlinx.coroutines.flow.collectLatest

internal object ItemLocationCoroutine{
    suspend fun requestLocation(viewModel: ItemListViewModel, item: ItemUiModel, onResult: (Boolean) -> Unit) {
        val store = viewModel.itemLocationStore
        store.requestLocation(item) { _, success ->
            onResult(success)
        }
    }

    suspend fun collectLocations(viewModel: ItemListViewModel, item: ItemUiModel, onResult: (Boolean) -> Unit) {
        viewModel.itemLocationsFlow.collectLatest { list ->
            val idx = list.indexOfFirst { it.deviceId == item.deviceId }
            // A list without this device id calls nothing back, and a null location reports false.
            if (idx < 0) return@collectLatest
            val loc = list[idx].location
            onResult(loc?.hasValidLocation ?: false)
        }
    }
}
