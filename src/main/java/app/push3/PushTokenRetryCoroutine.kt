package app.push3

import account.SAManager
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Kind 0 waits until the account manager's token request has ended. Any other kind waits for that, then registers if a
 * token exists.
 */
final class PushTokenRetryCoroutine(
    private val kind: Int,
    private val useCase: RegisterPushTokenUseCase
) {
    suspend fun run() {
        if (kind == 0) {
            (useCase.settings as SAManager).launchSAInfoRequest().join()
        } else {
            // Gives the account manager up to three seconds before the token is checked
            withTimeoutOrNull(3000L) {
                PushTokenRetryCoroutine(0, useCase).run()
            }
            // When no access token exists after the wait or the timeout, registration and role
            // sync are skipped.
            if ((useCase.settings as SAManager).buildAccountInfo().accessToken.token.length <= 0) return
            useCase.registerPushToken()
            useCase.deferredWork.syncUserRoles()
        }
    }
}
