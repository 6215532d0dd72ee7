/*
 * Handles an item share link location check push. It first asks the notification manager for a
 * settings history notification, then stores a LOCATION_CHECK history entry built from the
 * message's requester, device id and current time. Both steps go through the concrete
 * HistoryRepositoryImpl behind the handler's history repository.
 */
package app.push

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import app.entity.HistoryEntry
import app.find.repository.HistoryRepositoryImpl
import com.samsung.android.app.find.core.model.push.SmpMessage

/**
 * 通知、履歴保存
 */
class ItemShareLinkLocationCheckJob(
    private val messageHandler: SmpMessageHandler,
    private val securedMessage: SmpMessage.ItemShareLinkLocationCheck
    , @Suppress("UNUSED_PARAMETER") completion: Continuation<*>? = null
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        val impl = messageHandler.historyRepository as HistoryRepositoryImpl
        impl.findNotificationManager.notifySettingsHistory()
        val entry = HistoryEntry(
            0, "LOCATION_CHECK",
            securedMessage.requester.id,
            securedMessage.requester.name,
            securedMessage.device.deviceId, "", false,
            securedMessage.timeCurrent,
            "ITEMS", null, null, 0
        )
        impl.localDataSource.insertHistory(entry)
    }
}
