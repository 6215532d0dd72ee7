/*
 * Reduces each settings value to a list owner type and emits that type to the wrapped collector.
 */
package app.data.prefs

import com.samsung.android.app.find.core.model.type.ListOwnerType
import kotlinx.coroutines.flow.FlowCollector

 class ListOwnerTypeCollector(private val collector: FlowCollector<ListOwnerType>) :
    FlowCollector<UserSettings> {
    override suspend fun emit(value: UserSettings) {
        // Only MY and FAMILY keep their own type, and every other owner value is emitted as OTHER.
        collector.emit(
            when (value.itemListOwner) {
                ItemListOwner.MY -> ListOwnerType.MY
                ItemListOwner.FAMILY -> ListOwnerType.FAMILY
                else -> ListOwnerType.OTHER
            }
        )
    }
}
