package account

import app.find.home.WelcomeViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * What the welcome step does in its view model's scope while it opens the account sign-in
 * (WelcomeFragment.requestSignIn, kind 5): it asks the account service for the account info
 * again, so the token and its error code (SAC_0402: token expired) are current when the sign-in
 * window returns. The second argument is the compiled lambda's continuation slot.
 */
class SignInPreparationJob(
    private val viewModel: WelcomeViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.refreshAccountData()
    }
}
