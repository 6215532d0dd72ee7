package app.devices.manage

import app.find.repository.LocationLogger
import com.samsung.android.app.find.core.model.type.ListType
import kotlinx.coroutines.flow.collectLatest

/**
 * The screen's collectors: [changes] follows whether anything changed (the fragment's Done
 * stores it); otherwise the shown list's rows are handed to the fragment's adapter, with the
 * empty text shown when there are none.
 */
internal suspend fun ManageDataViewModel.collectItemList(fragment: ManageDataFragment, changes: Boolean) {
    if (changes) {
        isChanged.collectLatest { LocationLogger.logValue("value = ", "ManageDataFragment", "isChanged", it) }
    } else if (deviceListTypeFlow.value == ListType.Items) {
        manageFlow.collectLatest { fragment.submitItemList(it) }
    } else {
        devicesFlow.collectLatest { fragment.submitDeviceList(it) }
    }
}

