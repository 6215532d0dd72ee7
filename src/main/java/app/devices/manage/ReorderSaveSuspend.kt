/*
 * Extension functions on ReorderItemViewModel. saveData writes the order shown on screen as
 * 1-based ranks through the marker holder, and setSavingTrue raises the saving flag that the
 * fragment copies into hasDataToSave.
 */
package app.devices.manage

import androidx.lifecycle.viewModelScope
import app.log.Logger2 as Logger
import com.samsung.android.app.find.core.model.items.ManageItemModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun ReorderItemViewModel.saveData() {
    viewModelScope.launch(Dispatchers.IO) {
        // Ranks follow the list position: shown rows [A, B, C] become userOrder 1, 2, 3, based on
        // items.value at the moment the IO coroutine reads it.
        val reorderData = items.value.mapIndexed { index, item ->
            ManageItemModel(
                deviceId = item.itemModel.deviceId,
                userId = item.manageItemModel.userId,
                userOrder = index + 1
            )
        }
        Logger.d(TAG, "saveData", "reorderData size: ${reorderData.size}")
        itemRepositoryHolder.markerHolder.updateItemUserOrderData(reorderData)
    }
}

fun ReorderItemViewModel.setSavingTrue() {
    viewModelScope.launch {
        // A StateFlow does not notify collectors again when it is set to true while already true.
        mutableSaving.emit(true)
    }
}
