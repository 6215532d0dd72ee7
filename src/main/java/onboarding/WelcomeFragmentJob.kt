package onboarding

import app.find.home.WelcomeFragmentCoroutine
import com.samsung.android.app.find.ui.onboarding.WelcomeFragment
import kotlinx.coroutines.CoroutineScope

/**
 * The welcome fragment's coroutine block for [stage], as its view's scope launches it: the bodies
 * are [WelcomeFragmentCoroutine]'s (1 collects the screen state while started, 2 goes on to the
 * next onboarding step, 3 turns on "allow to be found", 4 runs the setup check). The second
 * argument is the continuation slot of the compiled lambda and is not used.
 */
class WelcomeFragmentJob(
    private val fragment: WelcomeFragment,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
    private val stage: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        WelcomeFragmentCoroutine(stage, fragment).run()
    }
}
