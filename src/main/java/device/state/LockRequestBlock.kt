package device.state

import app.find.repository.RequestRegistry
import app.find.repository.generateUUID
import androidx.datastore.core.DataStore
import app.data.prefs.UserSettings
import com.samsung.android.app.find.core.model.lostmode.LockModeModel
import com.samsung.android.app.find.core.model.lostmode.LockPushResult
import com.samsung.android.app.find.core.model.push.OperationPushData
import com.samsung.android.app.find.core.model.type.OperationType
import com.samsung.android.app.find.core.network.model.LockBodyData
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

/** The application's user settings store (FindApplication.preferenceManager). */
interface UserSettingsHolder {
    val preferenceManager: DataStore<UserSettings>
}

/**
 * The lock request that LockModeHandler.update launches on the IO scheduler: it posts a LOCK
 * operation with the model's message, number, PIN and reboot flag for the signed-in account (the
 * request comes from this device, the id the user settings hold), and keeps the waiting update's
 * callback in the registry under the operation id. The push handler (SuspendTask, Request_LOCK)
 * takes it from there and hands it the LockPushResult; a failed request, a reply without an
 * operation id or no push within the server operation's timeout resumes the update with a failure.
 * The result goes to the update's callback (ContinuationResumer kind 3), once, as a kotlin.Result.
 */
class LockRequestBlock(
    private val registry: RequestRegistry,
    private val model: LockModeModel,
    private val callback: (Any?) -> Unit,
) : suspend (CoroutineScope) -> Unit {
    private val done = AtomicBoolean(false)

    private fun finish(result: Result<LockPushResult>) {
        if (done.compareAndSet(false, true)) {
            callback(result)
        }
    }

    override suspend fun invoke(scope: CoroutineScope) {
        val network = registry.networkDataSource
        val result = runCatching {
            val accountManager = network.findApi.settings.accountManager
            check(accountManager.isSignedIn) { "not signed in" }
            val userId = accountManager.buildAccountInfo().userId
            val holder = network.findApi.context.applicationContext as? UserSettingsHolder
                ?: error("no user settings store")
            val savedId = holder.preferenceManager.data.first().currentDeviceId
            check(savedId.isNotEmpty()) { "no currentDeviceId" }
            network.requestOperation(
                deviceId = model.deviceId,
                accountId = userId,
                appId = "DEVICES",
                savedId = savedId,
                operationType = OperationType.LOCK.type,
                token = generateUUID(),
                ring = null, ringState = null,
                lock = LockBodyData(model.message, model.restrictionNumber, model.password, model.reboot),
                timeOutCallback = { finish(Result.failure(IllegalStateException("LOCK timed out"))) }
            ).getOrThrow()
        }
        val operationId = result.getOrNull()?.item?.operationId
        if (operationId == null) {
            finish(Result.failure(result.exceptionOrNull() ?: IllegalStateException("LOCK without operation id")))
            return
        }
        // The push job (app/push LockResponseJob) hands over the OperationPushData itself; it is
        // made into the LockPushResult here, as the decompiled handleLockPushResponse did.
        registry.putRequest(operationId) { reply ->
            @Suppress("UNCHECKED_CAST")
            finish(if (reply is OperationPushData) Result.success(LockPushResult(reply.deviceId, reply.result.name, reply.result.value,
                if (reply.updateTime == 0L) System.currentTimeMillis() else reply.updateTime)) else reply as Result<LockPushResult>)
        }
    }
}
