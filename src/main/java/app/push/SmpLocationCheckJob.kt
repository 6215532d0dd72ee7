package app.push

import app.find.repository.HistoryRepositoryImpl
import com.samsung.android.app.find.core.model.push.SmpMessage

/**
 * Delegates to handleLocationCheck; the cast throws ClassCastException for any other repository
 * type.
 */
class SmpLocationCheckJob(
    private val messageHandler: SmpMessageHandler,
    private val securedMessage: SmpMessage.SmpLocationCheck
) {
    suspend operator fun invoke() {
        (messageHandler.historyRepository as HistoryRepositoryImpl).handleLocationCheck(securedMessage)
    }
}
