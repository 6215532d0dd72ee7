/*
 * Runs one of twelve coroutine bodies chosen by caseId, casting owner and payload to the types
 * that case expects. The cases work on different repositories: one fetches account state and
 * completes a deferred, one logs stored consent state histories, one collects consents, one
 * bridges a content observer into a producer flow, and others emit ring state, look up or delete
 * devices, or send search requests. Callers must pair each caseId with matching owner and payload
 * types, because a mismatch throws ClassCastException. Most cases return Unit, but case 6 and the
 * fallback return their call's result.
 */
package repository

import android.bluetooth.BluetoothDevice
import android.content.ContentResolver
import android.net.Uri
import android.os.Handler
import android.os.Looper
import app.nearby.ui.SwitchRunnable
import com.samsung.android.app.find.core.model.device.D2dDeviceModel
import com.samsung.android.app.find.core.model.device.DeviceModel
import com.samsung.android.app.find.core.model.push.OperationPushData
import consent.RemoteConsentType
import remote.dispatch.RemoteDispatchHolder
import app.entity.UserIdMapEntity
import format.IdFormatter
import function.SwitchFunction
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref
import log.Logger2
import logging.AppLogger
import app.find.uwb.MessagingClient
import app.find.pathfinder.FindingDeviceState
import app.find.pathfinder.NearbyDeviceFmeGatt
import app.find.pathfinder.NearbyScanner
import settings.observer.SettingsContentObserver
import privacy.DeviceIdMasker
import tasks.BleSuspendTask
import app.locale.WaitingUtil

/**
 * Suspend block dispatched by [caseId]; each case is the body of one coroutine.
 */
class SuspendTask(
    private val caseId: Int,
    private val owner: Any?,
    private val payload: Any?,
) : suspend (CoroutineScope) -> Any? {

    /**
     * Generic casts such as CompletableDeferred<Set<*>> and ProducerScope<Boolean> check only the
     * raw class at runtime, not the type argument.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope): Any? {
        // Any caseId outside 0 to 11 falls to the else branch, which deletes a device.
        return when (caseId) {
            0 -> {
                val completable = payload as CompletableDeferred<Set<*>>
                val cardRepo = owner as CardRepository
                // A failed fetch falls back to an empty set.
                val set: Set<*> = cardRepo.networkDataSource.fetchAccountState()
                    .map { it.fmmDevices.asSequence().map(SwitchFunction(cardRepo, 19)).toSet() }
                    .getOrDefault(emptySet<Any?>())
                // The set is stored on the repository before the deferred completes, so anything
                // resumed by the completion already finds it in place.
                cardRepo.pendingSet = set
                // complete would return false on an already finished deferred; the check keeps the
                // first result and drops later ones.
                if (!completable.isCompleted) {
                    completable.complete(set)
                }
                // cardState is cleared only after the set has been published.
                cardRepo.cardState = null
                Unit
            }
            1 -> {
                val repo = payload as WeltaTroRepositoryImpl
                val dataSource = repo.appPreferencesDataSource
                // Startup waiting and consent preparation both finish before either log is read.
                repo.waitForStartup()
                repo.prepareConsents()
                // Each entry appends "type[, targetId : masked]={time value},"; for example, key
                // "x:7" splits into ["x", "7"] and adds a masked target, while key "x" yields a
                // null targetId and no target part.
                var log = ""
                // first() takes a single snapshot, suspending until the stored flow emits once.
                val stateLog = dataSource.getAllWeltaTroStateLog().first()
                // Keys have the form "type" or "type:targetId".
                stateLog.map { entry ->
                    val parts = entry.key.split(":")
                    // split always returns at least one element, so parts[0] exists; pieces after
                    // a second colon are ignored.
                    val typeKey = parts[0]
                    val targetId = parts.getOrNull(1)
                    val type = RemoteConsentType.fromKey(typeKey)
                    val previous = log
                    val target = targetId?.let { ", targetId : " + DeviceIdMasker.mask(it, false) } ?: ""
                    val time = repo.formatTime(entry.value.time)
                    val state = entry.value.state
                    log = "$previous$type$target={$time $state},"
                    type
                }
                Logger2.logInfo("WeltaTroRepositoryImpl", "init", "getAllWeltaTroStateLog: {$log}")
                // Reset so the error log starts empty instead of repeating the state entries.
                log = ""
                val errorLog = dataSource.getAllWeltaTroStateErrorLog().first()
                // The mapped list is discarded; the lambda runs only to build log.
                errorLog.map { entry ->
                    val parts = entry.key.split(":")
                    val typeKey = parts[0]
                    val targetId = parts.getOrNull(1)
                    val type = RemoteConsentType.fromKey(typeKey)
                    val previous = log
                    val target = targetId?.let { ", targetId : " + DeviceIdMasker.mask(it, false) } ?: ""
                    val time = repo.formatTime(entry.value.time)
                    val message = entry.value.message
                    log = "$previous$type$target={$time $message},"
                    type
                }
                Logger2.logInfo("WeltaTroRepositoryImpl", "init", "getAllWeltaTroStateErrorLog: {$log}")
                // Runs after both histories are logged.
                repo.jaldaZaManager.refresh()
                Unit
            }
            2 -> {
                val repo = owner as WeltaTroRepositoryImpl
                val consents = repo.localDataSource.getRemoteConsents()
                // Equal consecutive consent values are skipped, and collectLatest cancels work on
                // an older value when a newer one arrives; this suspends until the flow ends or
                // the scope is cancelled.
                consents.distinctUntilChanged()
                    .collectLatest(RemoteConsentsCollector(payload as CancellableContinuation<*>, repo, null))
                Unit
            }
            3 -> {
                val repo = payload as WeltaTroRepositoryImpl
                val manager = repo.jaldaZaManager
                // The scope must come from a producer builder such as callbackFlow, or this cast
                // fails.
                val flow = scope as ProducerScope<Boolean>
                // The main-looper handler makes the observer's callbacks arrive on the main
                // thread.
                val handler = Handler(Looper.getMainLooper())
                val observer = SettingsContentObserver(flow, repo, handler)
                // A registration failure is only logged; the initial value is still sent and the
                // flow stays open.
                runCatching {
                    val resolver: ContentResolver = repo.context.getContentResolver()
                    resolver.registerContentObserver(
                        Uri.parse("content://com.samsung.android.app.jaldaza.provider/careapps"),
                        true, observer,
                    )
                    Logger2.logInfo("WeltaTroRepositoryImpl", "registerContentObserver", "registered")
                }.onFailure { e1 ->
                    Logger2.logWarning("WeltaTroRepositoryImpl", "registerContentObserver", "failed : $e1")
                }
                val enabled = manager.isRestricted()
                // trySend does not suspend, so it sends the current restriction state without
                // waiting for a settings change.
                flow.trySend(enabled)
                val switchRunnable = SwitchRunnable(18, repo, observer)
                // Suspends until the flow is closed or cancelled, then runs switchRunnable, which
                // was built with the repository and observer.
                flow.awaitClose(switchRunnable)
                Unit
            }
            4 -> {
                val flow = (owner as RingRepositoryImpl).ringState
                // The ref's element is read when this runs, so the value last assigned before that
                // moment is emitted.
                val value = (payload as Ref.ObjectRef<*>).element
                flow.emit(value)
                Unit
            }
            5 -> {
                val push = owner as OperationPushData
                // Waiting ends for the operation before the device check, so it ends even when no
                // device is current.
                WaitingUtil.endWaiting(push.operationId)
                Logger2.logInfo(
                    "RingRepositoryImpl", "onSmpResponse",
                    "[Request_RING] - ${push.result}, opId : ${push.operationId}, " +
                        "deviceId : ${DeviceIdMasker.mask(push.deviceId, false)}",
                )
                val ring = payload as RingRepositoryImpl
                // With no current device the task returns early and ring status is not fetched.
                val device: DeviceModel = ring.currentDevice ?: return Unit
                ring.fetchRingStatus(device.deviceId, device.userId, push.result, push.result.value)
                Unit
            }
            6 -> {
                // The lookup result becomes the task's return value.
                val model = payload as DeviceModel
                (owner as RingRepositoryImpl).d2dRepository.getD2dDevice(model.hashId, model.deviceType)
            }
            7 -> {
                val source = (owner as UserIdMapRepository).localDataSource
                source.updateUserIdMap(payload as UserIdMapEntity)
                Unit
            }
            8 -> {
                val controller = (owner as NearbyDeviceFmeGatt).fmmSearchService
                val device = payload as BluetoothDevice
                // Suspends on the controller's IO dispatcher until the BLE task finishes.
                withContext(controller.ioDispatcher, BleSuspendTask(controller, device, null, 6))
                Unit
            }
            9 -> {
                val scanner = payload as NearbyScanner
                val client: MessagingClient = scanner.mcfMessagingClient
                // Availability is cached on the scanner for later reads.
                scanner.mcfAvailable = client.isNetworkEnabled2()
                Unit
            }
            10 -> {
                Logger2.logInfo("NearbyScannerFmeGatt", "d2dDeviceListener", "connected device is under scanning! stop it")
                val controller = (owner as NearbyScanner).fmmSearchService
                val hashId = (payload as D2dDeviceModel).hashId
                controller.sendSearchRequest(hashId, "")
                Unit
            }
            11 -> {
                val scanner = owner as NearbyScanner
                // The flag is only ever cleared here, never set.
                if (scanner.isForeground) {
                    scanner.isForeground = false
                }
                val controller = scanner.fmmSearchService
                val id = (payload as FindingDeviceState).getStableId()
                controller.sendSearchRequest(id, "")
                Unit
            }
            else -> {
                // Here owner is the device id string rather than a repository.
                val deviceId = owner as String
                AppLogger.logInfo("HistoryResourceProviderImpl", "deleteHistory", "did: ${IdFormatter.mask(deviceId)}")
                val remote = (payload as RemoteDispatchHolder).remoteInterface
                // The deletion call's result is returned as the task result.
                remote.deleteDevice(deviceId)
            }
        }
    }
}
