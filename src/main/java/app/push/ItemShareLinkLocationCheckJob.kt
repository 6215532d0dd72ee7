package app.push

import app.data.local.DatabaseDataSource
import app.entity.HistoryEntry
import app.find.repository.HistoryRepositoryImpl
import com.samsung.android.app.find.core.model.push.SmpMessage

/**
 * 通知、履歴保存
 */
class ItemShareLinkLocationCheckJob(
    private val messageHandler: SmpMessageHandler,
    private val securedMessage: SmpMessage.ItemShareLinkLocationCheck
) {
    /**
     * Posts the settings history notification before the history row is written, so a failed
     * insert still leaves the notification shown.
     */
    suspend operator fun invoke() {
        val impl = messageHandler.historyRepository as HistoryRepositoryImpl
        impl.findNotificationManager.notifySettingsHistory()
        // Requester, device and message time from the message become one LOCATION_CHECK entry
        // under the ITEMS category.
        val entry = HistoryEntry(
            type = "LOCATION_CHECK",
            userId = securedMessage.requester.id,
            username = securedMessage.requester.name,
            deviceId = securedMessage.device.deviceId,
            timestamp = securedMessage.timeCurrent,
            category = "ITEMS"
        )
        (impl.localDataSource as DatabaseDataSource).insertHistory(entry)
    }
}
