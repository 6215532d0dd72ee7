/*
 * Runs one long-lived collection for the view model: 0 loads sorted items, 1 follows shared items,
 * and any other value follows settings updates. collectLatest cancels a handler still running when
 * a newer value arrives.
 */
package app.find.items

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

/**
 * Collects the item list, shared item and settings updates for [ItemListViewModel], chosen by [caseId].
 */
class ItemListLoadCoroutine(
    private val caseId: Int,
    private val viewModel: ItemListViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (caseId) {
            // The StateFlow is kept in viewModelScope rather than the passed scope, so it lives as
            // long as the view model.
            0 -> viewModel.itemListDataStore.loadItems(viewModel.viewModelScope)
                .collectLatest { items -> viewModel.onItemsLoaded(items) }
            1 -> viewModel.sharingRepository.sharedItems
                .collectLatest { sharedItems -> viewModel.onSharedItemsChanged(sharedItems) }
            else -> viewModel.settingsRepository.source.getStore().getSettings().state.updates
                .collectLatest { settings -> viewModel.onSettingsChanged(settings) }
        }
    }
}
