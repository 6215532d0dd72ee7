package callbacks

import account.SAManager
import app.log.Logger2
import com.samsung.android.app.find.FindApplication

/**
 * FindApplication's callbacks. Kind 3: the SCSP SDK needs the account for the PKI product calls
 * and none is set yet; the account info is asked for again, and the account collector of the
 * startup work (FindApplicationCoroutine kind 0) hands it to the PKI manager and runs the
 * pending SCSP update.
 */
class ApplicationCallback(val app: FindApplication, val kind: Int) : () -> Unit {
    override fun invoke() {
        Logger2.logInfo("FindApplication", "onScspAccountRequired", "kind=$kind")
        (app.findClient as? SAManager)?.launchSAInfoRequest()
    }
}
