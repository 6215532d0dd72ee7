/*
 * Collector adapter that turns each settings value's list owner into a ListOwnerType and emits it
 * downstream.
 */
package app.data.prefs

import com.samsung.android.app.find.core.model.type.ListOwnerType
import kotlinx.coroutines.flow.FlowCollector

class ListOwnerTypeMapper(private val downstream: FlowCollector<ListOwnerType>) :
    FlowCollector<UserSettings> {
    override suspend fun emit(value: UserSettings) {
        val it = ListOwnerType.OTHER
        // The owner's ordinal is looked up in a switch-mapping table: 1 gives MY, 2 gives FAMILY,
        // and a null owner or any other value falls back to OTHER.
        val result = when (value.listOwner?.ordinal?.let { DeviceSwitchMappings.`$EnumSwitchMapping$2`[it] }) {
            1 -> ListOwnerType.MY
            2 -> ListOwnerType.FAMILY
            else -> it
        }
        downstream.emit(result)
    }
}
