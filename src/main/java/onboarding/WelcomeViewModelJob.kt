package onboarding

import app.find.home.WelcomeViewModel
import app.find.home.WelcomeViewModelCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The welcome view model's block that the ready path launches in the view model's scope (kind 3,
 * WelcomeFragment.proceedIfReady): the account that goes on is bound to the app, as
 * [WelcomeViewModelCoroutine]'s sign-in update does it (a previous account's data reset, the user
 * id stored, the account info asked again, the screen's sign-in state updated). The second
 * argument is the compiled lambda's continuation slot.
 */
class WelcomeViewModelJob(
    private val viewModel: WelcomeViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // off the main thread: the reset of a previous account's data writes the database
        withContext(Dispatchers.IO) {
            WelcomeViewModelCoroutine(0, viewModel).run(viewModel.accountRepository.state)
        }
    }
}
