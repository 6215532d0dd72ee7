package onboarding

import app.find.home.WelcomeSuspendLambda
import com.samsung.android.app.find.ui.onboarding.WelcomeFragment
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * The welcome fragment's main-thread block of [kind], run with `withContext(Dispatchers.Main)`:
 * its body is [WelcomeSuspendLambda] (0 goes on to the terms and conditions, 1 tells the user that
 * the step cannot go on yet). The second argument is the compiled lambda's continuation slot.
 */
class WelcomeMainThreadJob(
    private val fragment: WelcomeFragment,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        suspendCoroutineUninterceptedOrReturn<Any?> { cont ->
            WelcomeSuspendLambda(fragment, cont, kind).invoke(scope, cont)
        }
    }
}
