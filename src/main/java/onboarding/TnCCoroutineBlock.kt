package onboarding

import com.samsung.android.app.find.ui.onboarding.TnCFragment
import kotlinx.coroutines.CoroutineScope

/**
 * The terms-and-conditions step's check, run in its view's scope when the view is made and again
 * when the account app returns: the account's required consent, asked of the account service.
 * The second argument is the compiled lambda's continuation slot.
 */
class TnCCoroutineBlock(
    private val fragment: TnCFragment,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.checkRequiredConsent()
    }
}
