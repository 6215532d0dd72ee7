package common

import android.app.Activity
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.devices.SwitchCollector
import app.find.repository.WeltaTroRepositoryImpl
import app.jaldaza.JaldaZaManager
import app.log.Logger2
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.launch
import repository.SuspendTask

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
        val restricted = callbackFlow<Boolean> { SuspendTask(3, null, weltaTroRepository).invoke(this) }
        activity.lifecycleScope.launch {
            activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
                restricted.collect(SwitchCollector(10, this@ParentalCareBlockUtil, launcher))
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
