package app.di3

import androidx.lifecycle.ViewModelProvider
import app.find.home.SplashViewModel
import app.log.Logger2
import com.samsung.android.app.find.MainActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * MainActivity's follow-up work, launched in its lifecycle scope (the decompiled app kept these as
 * one suspend lambda class with a kind selector; [completion] is its unused frame argument).
 *
 * Kind 7: the account service answered the access-token request with RESULT_OK
 * (MainActivityResultHandler). The account manager reads the new token info, then the splash view
 * model takes the signed-in state again, so the activity's isSignedIn collector moves on to
 * onboarding or the main screen.
 */
class MainActivityCoroutine(
    val activity: MainActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    val kind: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val info = activity.accountManager.waitForSAInfo()
        Logger2.logInfo("MainActivity", "requestAccessTokenResult", "account info received: ${info.userId.isNotEmpty()}")
        ViewModelProvider(activity)[SplashViewModel::class.java].refreshNetworkState()
    }
}
