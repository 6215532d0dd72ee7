package app.hidden.listeners

import androidx.lifecycle.lifecycleScope
import com.samsung.android.app.find.ui.hidden.HiddenActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The hidden screen's server switch (the step RadioCheckListener kind 0 launches, ContinuationLambda 26, absent):
 * stores the chosen server where the app reads it (domain_url.dat for DomainUrlLoader, its name in server_env.dat),
 * deletes the data kept for the old server, then asks for a restart (PasscodeVerifyTask's restart step).
 */
class ServerSwitchTask(
    private val activity: HiddenActivity,
    private val serverUrl: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val context = activity.applicationContext
        context.openFileOutput("domain_url.dat", 0).bufferedWriter().use { it.write(serverUrl) }
        context.openFileOutput("server_env.dat", 0).bufferedWriter().use { it.write(HiddenActivity.getServerName(activity, serverUrl)) }
        activity.repository.deleteAll {
            activity.lifecycleScope.launch(Dispatchers.Main, block = PasscodeVerifyTask(activity, 3))
        }
    }
}
