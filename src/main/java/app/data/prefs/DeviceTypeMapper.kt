/*
 * Flow collector adapter that turns each settings value's list of displayed notify-me popups into
 * a list of device types and emits it downstream.
 */
package app.data.prefs

import com.samsung.android.app.find.core.model.type.DeviceType
import kotlinx.coroutines.flow.FlowCollector

class DeviceTypeMapper(
    private val downstream: FlowCollector<List<DeviceType?>>
) : FlowCollector<UserSettings> {
    override suspend fun emit(value: UserSettings) {
        // The output keeps the same size and order as the stored list, and any popup value not
        // matched below becomes PHONE.
        downstream.emit(value.notifyMeFoundPopupDisplayedList.map {
            when (it) {
                NotifyMeFoundPopup.TAB -> DeviceType.TAB
                NotifyMeFoundPopup.WATCH -> DeviceType.WATCH
                NotifyMeFoundPopup.BUDS -> DeviceType.BUDS
                NotifyMeFoundPopup.SPEN -> DeviceType.SPEN
                NotifyMeFoundPopup.PC -> DeviceType.PC
                else -> DeviceType.PHONE
            }
        }.toMutableList())
    }
}
