package common

import android.app.Activity
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import android.net.Uri
import android.os.Handler
import android.os.Looper
import app.find.repository.WeltaTroRepositoryImpl
import app.jaldaza.JaldaZaManager
import app.log.Logger2
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.launch
import settings.observer.SettingsContentObserver

/**
 * Parental-care block of an activity (InjectedActivityBase, from API 36): while the activity is
 * started it follows the parental-care restriction state, and each time the app is restricted it
 * opens the parental-care block screen through the activity's launcher.
 */
class ParentalCareBlockUtil {
    /** Source of the restriction state (its content-provider observer). */
    lateinit var weltaTroRepository: WeltaTroRepositoryImpl

    lateinit var jaldaZaManager: JaldaZaManager

    fun startListen(activity: ComponentActivity, launcher: ActivityResultLauncher<Intent>) {
        // The repository's restriction flow: the state read at start, then each change the
        // parental-care provider reports, until the collector stops.
        val repo = weltaTroRepository
        val restricted = callbackFlow<Boolean> {
            val observer = SettingsContentObserver(this, repo, Handler(Looper.getMainLooper()))
            // A failed registration is only logged; the flow still emits the current state once
            // and stays open until closed.
            runCatching {
                repo.context.contentResolver.registerContentObserver(
                    Uri.parse("content://com.samsung.android.app.jaldaza.provider/careapps"), true, observer,
                )
                Logger2.logInfo("WeltaTroRepositoryImpl", "registerContentObserver", "registered")
            }.onFailure { e1 ->
                Logger2.logWarning("WeltaTroRepositoryImpl", "registerContentObserver", "failed : $e1")
            }
            trySend(repo.jaldaZaManager.isRestricted())
            awaitClose {
                repo.context.contentResolver.unregisterContentObserver(observer)
                Logger2.logInfo("WeltaTroRepositoryImpl", "unregisterContentObserver", "unregistered")
            }
        }
        activity.lifecycleScope.launch {
            activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
                restricted.collect { isRestricted ->
                    Logger2.logInfo("ParentalCareBlockUtil", "startListen", "restricted : $isRestricted")
                    // Only true launches the block screen.
                    if (isRestricted) {
                        Logger2.logInfo("ParentalCareBlockUtil", "launchBlockActivity", "show JaldaZa block activity ")
                        jaldaZaManager
                        val blockIntent = Intent("com.samsung.android.app.jaldaza.action.REQUEST_BLOCK")
                        blockIntent.addCategory("android.intent.category.DEFAULT")
                        blockIntent.putExtra("applicationId", activity.packageName)
                        launcher.launch(blockIntent)
                    }
                }
            }
        }
    }

    /** The block screen came back: the activity stays closed while the app is still restricted. */
    fun onBlockResult(activity: Activity, result: ActivityResult) {
        val restricted = jaldaZaManager.isRestricted()
        Logger2.logInfo("ParentalCareBlockUtil", "onBlockResult", "resultCode : ${result.resultCode}, restricted : $restricted")
        if (restricted) {
            activity.finish()
        }
    }
}
