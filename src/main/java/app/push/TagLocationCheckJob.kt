package app.push

import app.find.repository.HistoryRepositoryImpl
import com.samsung.android.app.find.core.model.push.SmpMessage

/**
 * Hands the tag geolocation check to the history repository, which must be a HistoryRepositoryImpl
 * or the cast throws.
 */
class TagLocationCheckJob(
    private val messageHandler: SmpMessageHandler,
    private val securedMessage: SmpMessage.TagGelocationCheck
) {
    suspend operator fun invoke() {
        (messageHandler.historyRepository as HistoryRepositoryImpl).handleTagGeolocationCheck(securedMessage)
    }
}
