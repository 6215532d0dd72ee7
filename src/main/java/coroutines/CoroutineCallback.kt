package coroutines

import app.cleanup.ExpiredShareManager
import app.data.prefs.ConsentState
import app.entity.WeltaTroEntity
import app.log.Logger2

/**
 * What the expired-data use case does with the stored remote consents FindApplication reads at
 * launch ([kind] 3): a consent request whose expiry time has passed is marked expired, which removes
 * it from the store; the others are kept.
 */
class CoroutineCallback(val useCase: ExpiredShareManager, val kind: Int) : suspend (List<WeltaTroEntity>) -> Unit {
    override suspend fun invoke(consents: List<WeltaTroEntity>) {
        val now = System.currentTimeMillis()
        for (consent in consents) {
            if (consent.expireTime in 1..now) {
                Logger2.logInfo("RemoveExpireDataUseCase", "removeExpiredConsent", consent.contentId)
                useCase.weltaTroRepository.setPeopleShareWeltaTroState(consent.contentId, ConsentState.EXPIRED, consent.targetUserId)
            }
        }
    }
}
