/*
 * Loads the SmartThings item catalog for the onboarding list when kind is 8; any other kind
 * returns without doing anything. The view model's loading flag goes up unless skipLoading is set,
 * and the catalog repository behind the view model's onboarding repository is asked for the
 * catalog. Each catalog model becomes a SyvoTorListItem, and the list is emitted to catalogItems.
 * The loading flag then goes down whether the fetch worked or failed.
 */
package app.find.coroutine2

import app.log.Logger2
import com.samsung.android.app.find.core.model.items.ItemsCatalogModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import repository.OnboardingRepository
import syvotor.SyvoTorListItem
import syvotor.SyvoTorViewModel

/**
 * Suspend block of the items onboarding screen, chosen by [kind]: kind 8 loads the SmartThings
 * catalog for SyvoTorViewModel ([firstArg]) with the Accept-Language header ([secondArg]) and the
 * country ([thirdArg]) (the R8 group's other kinds are D1/SuspendBlock's).
 */
class SuspendBlock(
    val firstArg: Any?,
    val secondArg: Any?,
    val thirdArg: Any?,
    val completion: Continuation<*>?,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (kind == 8) loadCatalog()
    }

    private suspend fun loadCatalog() {
        val viewModel = firstArg as SyvoTorViewModel
        val loading = viewModel.loadingState
        // Only the raise is skipped when skipLoading is true; the lowering at the end still emits
        // false.
        if (!viewModel.skipLoading) {
            loading.emit(true)
        }
        val repository = (viewModel.session.target as OnboardingRepository).catalogRepository
        // runCatching turns a thrown fetch or a failed argument cast into the logged failure, so
        // no items are emitted.
        runCatching { repository.fetchCatalog(secondArg as String, thirdArg as String) }
            .onSuccess { catalog ->
                @Suppress("UNCHECKED_CAST")
                val items = (catalog as List<ItemsCatalogModel>).map { model ->
                    val iconUrl = model.iconUrl
                    val item = SyvoTorListItem()
                    item.title = model.name ?: ""
                    // A null or empty icon URL falls back to the category icon, so "" gives
                    // categoryIconUrl.
                    item.iconUrl = if (iconUrl != null && iconUrl.length > 0) iconUrl else model.categoryIconUrl
                    item.mnId = model.mnId ?: ""
                    item.setupId = model.setupId ?: ""
                    item
                }
                viewModel.catalogItems.emit(items)
            }
            .onFailure {
                Logger2.logWarning("SyvoTorViewModel", "init", "getSmartThingsCatalogUseCase failed")
            }
        // Reached after success and after failure alike, so the flag always ends false.
        loading.emit(false)
    }
}
