package app.di3

import account.SAManager
import app.log.Logger2
import app.pki.PkiScspManager
import com.samsung.android.app.find.FindApplication
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filter

/**
 * The startup work FindApplication.onCreate launches (the decompiled app kept it as one suspend
 * lambda class with a kind selector; [completion] is its unused frame argument).
 *
 * Kind 0 runs in the application scope on the default dispatcher for the life of the process: each
 * account the account manager publishes with a token (user id, token) is handed to the PKI manager
 * for its SCSP product calls, and an SCSP client update that waits for an account is run then (the
 * collect block the decompiled CoroutineLambda kind 5 holds).
 *
 * Kind 1 runs on the main thread under its own job; its body is not in this tree (no frame of it
 * survives), so it only logs the start.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun FindApplicationCoroutine(app: FindApplication, completion: Continuation<*>?, kind: Int): suspend CoroutineScope.() -> Unit =
    when (kind) {
        0 -> {
            {
                val accountManager = app.findClient
                if (accountManager is SAManager) {
                    // An empty token means no account yet; nothing is handed over for it.
                    accountManager.accountWrapper.filter { it.token.isNotEmpty() }.collect { account ->
                        val pki = app.pkiManager as PkiScspManager
                        pki.setAccount(account.userId, account.token)
                        val supplier = pki.scspSupplier
                        // The pending flag is cleared before the client takes the account, so the
                        // update runs once per request.
                        if (supplier.ready) {
                            Logger2.logInfo("PkiScspManager", "update", ">> HIT <<")
                            supplier.ready = false
                            supplier.client.update()
                        }
                    }
                }
            }
        }
        else -> {
            {
                Logger2.logInfo("FindApplication", "onCreate", "main startup")
            }
        }
    }
