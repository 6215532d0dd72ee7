/*
 * Collector adapter that turns each settings value's selected tab into a ListType and emits it
 * downstream.
 */
package app.data.prefs

import com.samsung.android.app.find.core.model.type.ListType
import kotlinx.coroutines.flow.FlowCollector

class ListTypeMapper(private val downstream: FlowCollector<ListType>) :
    FlowCollector<UserSettings> {
    override suspend fun emit(value: UserSettings) {
        val it = ListType.Devices
        // The tab's ordinal is looked up in a switch-mapping table: 1 gives People, 2 gives Items,
        // and a null tab or any other value falls back to Devices.
        val result = when (value.selectedTab?.ordinal?.let { DeviceSwitchMappings.`$EnumSwitchMapping$0`[it] }) {
            1 -> ListType.People
            2 -> ListType.Items
            else -> it
        }
        downstream.emit(result)
    }
}
