/*
 * Builds a flow of the list owner type and the item list by combining seven repository flows and
 * re-mapping them through ItemListMapper whenever any one emits. load keeps only the list and
 * drops the owner type.
 */
package app.tagsettings

import account.AccountManager2
import app.data.prefs.AppPreferencesDataSource2
import app.sharing3.ItemShareRepository
import app.sharing3.Marker
import com.samsung.android.app.find.core.model.type.ListOwnerType
import com.samsung.android.app.find.domain.model.ItemModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combineTransform
import kotlinx.coroutines.flow.map

// Combines the item, state, share and owner flows into the item list
class ItemListLoader(
    val client: Marker,
    val prefs: AccountManager2,
    val deviceRepo: ItemShareRepository,
    val shareRepo: ItemShareRepository,
    val listOwnerRepo: AppPreferencesDataSource2,
) {

    suspend fun loadAll(filter: Boolean): Flow<Pair<ListOwnerType, List<ItemModel>>> {
        // The args array follows the order of the flows below, and ItemListMapper reads it by
        // index 0 to 6, so reordering these breaks its casts.
        return combineTransform<Any?, Pair<ListOwnerType, List<ItemModel>>>(
            client.getItems(),
            client.observeConnectionStates(),
            client.items(),
            shareRepo.getItemShareDataToMe(),
            deviceRepo.getItemShareDataFromMe(),
            listOwnerRepo.getItemListOwner(),
            client.getUserOrderFlow()
        ) { args ->
            ItemListMapper(filter, this@ItemListLoader).emitItems(this, args)
        }
    }

    suspend fun load(filter: Boolean) = loadAll(filter).map { it.second }
}
