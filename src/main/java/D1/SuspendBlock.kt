/*
 * Runs one of twenty-nine suspending routines picked by a fixed case index, or a further fallback
 * routine for any other index, each reading its inputs by casting four untyped mutable slots
 * (state, firstArg, secondArg, thirdArg). invokeSuspend first copies its receiver into one slot
 * for certain cases, then dispatches. The routines cover several separate areas: worker
 * notifications, nearby-device actions, item and people sharing, location history, geofencing
 * messages, flow sharing, database transactions, UWB commands and history lists. Every routine
 * assumes the slots already hold the expected types, and a mismatch fails with a cast exception.
 * collectWithMode builds a fresh case-14 block for each sharing command, so the two routines work
 * as a pair.
 */
package D1

import E8.SearchNearbyViewModel2Impl
import F8.DeviceListFragment
import G8.ItemsDetailViewModel
import H8.LocationHistoryFragment
import H8.LocationHistoryViewModel
import H9.SdkResult
import H9.SdkSuccess
import I8.MileBexViewerViewModel
import J8.CatalogItem
import J8.SyvoTorViewModel
import O8.GeofenceUserFragment
import O9.SdkLog
import Rd.J_2
import Rd.Z_2
import android.content.Context
import android.os.Bundle
import android.util.Log
import app.find.settings.DeviceSharingViewModel
import com.google.android.gms.internal.measurement.A1_2
import com.google.android.gms.internal.measurement.c2_2
import com.samsung.android.app.find.core.model.geofence.GeofenceMessage
import com.samsung.android.app.find.core.model.geofence.GeofenceModel
import com.samsung.android.app.find.core.model.geofence.GeofencePlace
import com.samsung.android.app.find.core.model.geofence.PushType
import com.samsung.android.app.find.core.model.history.HistoryModel
import com.samsung.android.app.find.core.model.items.ItemsCatalogModel
import com.samsung.android.app.find.core.model.type.RoleType
import com.samsung.android.app.find.domain.model.ItemModel
import com.samsung.android.app.find.domain.model.pathfinder.FindingDeviceModel
import com.samsung.android.sdk.find.internal.resource.geolocation.GeolocationResourceProviderImpl
import com.samsung.android.sdk.find.internal.resource.geolocation.d_2
import app.pathfinder.UwbConnector
import app.command.CommandManagerImpl
import app.device.ui.HistoryItem
import app.device.ui.ShareFailure
import app.device.ui.ShareSuccess
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutionException
import kotlin.coroutines.ContinuationInterceptor
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.asContextElement
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import app.find.history.HistoryViewModel
import r5.LogMask
import app.log.FindLog
import app.sync2.D_2
import w4.IdMasker
import app.find.repository.GeofenceRepositoryImpl
import app.find.repository.ShareRepositoryImpl

/**
 * The unchecked-cast suppression covers the generic casts of the slots to flows, collectors,
 * lambdas and lists. caseIndex is fixed at construction, while the four slots stay writable so
 * invokeSuspend can overwrite one per call.
 */
@Suppress("UNCHECKED_CAST")
class SuspendBlock(
    val caseIndex: Int,
    var state: Any?,
    var firstArg: Any?,
    var secondArg: Any?,
    var thirdArg: Any?
) {

    /** Runs the block chosen by [caseIndex]; [o] is the block's receiver, kept where that block reads it. */
    suspend fun invokeSuspend(o: Any?): Any? {
        // Only the listed cases take the receiver into a slot. For example, case 14 stores the
        // incoming SharingCommand in state, cases 9 and 22 store the downstream FlowCollector in
        // firstArg, and case 21 stores the device list in secondArg. Every other case ignores o,
        // so its slots must be filled through the constructor.
        when (caseIndex) {
            3, 5, 14, 17, 18, 20 -> state = o
            9, 22, 28 -> firstArg = o
            21 -> secondArg = o
        }
        // Any index outside 0–28, negatives included, falls through to createNearbyDevice.
        return when (caseIndex) {
            0 -> updateForeground()
            1 -> doNearbyAction()
            2 -> findFirstMatch()
            3 -> finishTagShare()
            4 -> startTagShare()
            5 -> sendLocation()
            6 -> deleteHistory()
            7 -> getLostMode()
            8 -> loadCatalog()
            9 -> respondToRequest()
            10 -> onReceivedGeofencing()
            11 -> requestGeofencing()
            12 -> showRepresentativeDevice()
            13 -> hasShare()
            14 -> dispatchByOrdinal()
            15 -> collectWithMode()
            16 -> needToShowSharingDialog()
            17 -> runInTransaction()
            18 -> observeTables()
            19 -> awaitAndRelease()
            20 -> runOnMainImmediate()
            21 -> emitRoleState()
            22 -> refreshGeolocation()
            23 -> connectUwb()
            24 -> updateDeviceList()
            25 -> requestUwb()
            26 -> updateEncryption()
            27 -> updateLists()
            28 -> splitHistory()
            else -> createNearbyDevice()
        }
    }

    private suspend fun updateForeground(): Any? {
        val workerClassName = (firstArg as C1.p_2).c
        val worker = state as t1.s_2
        // A null result ends the routine with an IllegalStateException naming the worker class,
        // before any update is attempted.
        val foregroundInfo = D_2.a(worker.a(), worker) as t1.l_2?
            ?: throw IllegalStateException("Worker was marked important ($workerClassName) but did not provide ForegroundInfo")
        t1.t_2.d().a(s_2.a, "Updating notification for $workerClassName")
        val updater = secondArg as u_2
        val context = thirdArg as Context
        val future = Ya.b_2.x(G2.a(updater.a.a, "setForegroundAsync", t_2(updater, worker.b.a, foregroundInfo, context, 0), 9))
        // Await the future: read it directly when done, else suspend until its listener fires.
        if (future.isDone) {
            // A future that is already complete is read synchronously, without suspending. The
            // ExecutionException is unwrapped so the caller sees the original cause rather than
            // the wrapper.
            try {
                return z.h_2.g(future)
            } catch (e: ExecutionException) {
                throw e.cause!!
            }
        }
        // Otherwise the coroutine suspends. A listener registered on the future resumes the
        // continuation, and a cancellation handler built from the future is registered for when
        // the coroutine is cancelled.
        return suspendCancellableCoroutine<Any?> { continuation ->
            future.b(u1.i(future, continuation, 1), z.m_2.INSTANCE)
            continuation.invokeOnCancellation(wb.j(future, 4))
        }
    }

    /**
     * The action's block runs to completion before the action leaves the queue. If the block
     * throws, the action stays queued and CloseFinder is not considered.
     */
    private suspend fun doNearbyAction(): Any? {
        (state as suspend (app.find.nearby.NearbyDevice) -> Any?).invoke(firstArg as app.find.nearby.NearbyDevice)
        val action = secondArg as C8.NearbyAction
        FindLog.d("SearchNearbyViewModel2Impl", "doNearbyAction", "$action finished.")
        val viewModel = thirdArg as SearchNearbyViewModel2Impl
        val queue = viewModel.actionQueue
        val actions = queue.actions
        // The list is edited in place and then written back through setActions.
        actions.remove(action)
        queue.setActions(actions)
        // The finder closes only when exactly one entry remains and it is CloseFinder. For
        // example, with [X, CloseFinder], finishing X leaves [CloseFinder] and triggers
        // closeFinder for the current target. The check runs under the queue's lock, but the
        // removal above does not.
        var onlyCloseFinderLeft = false
        synchronized(viewModel.actionQueue) {
            if (viewModel.actionQueue.actions.size == 1 &&
                viewModel.actionQueue.actions.contains(C8.NearbyAction.CloseFinder)
            ) {
                onlyCloseFinderLeft = true
            }
        }
        if (onlyCloseFinderLeft) {
            viewModel.closeFinder(viewModel.currentTarget)
        }
        return Unit
    }

    /**
     * Returns the first element of the derived flow, or null if that flow completes without
     * emitting.
     */
    private suspend fun findFirstMatch(): Any? {
        val fragment = state as DeviceListFragment
        return F8.E_2(
            fragment.viewModel().deviceFlow,
            fragment,
            firstArg as String,
            secondArg as launch.action.DeviceFilter,
            thirdArg as String
        ).firstOrNull()
    }

    /**
     * Reports through onResult in every path. The second argument is false only on success; both
     * failure paths pass true.
     */
    private suspend fun finishTagShare(): Any? {
        val onResult = thirdArg as G8.b0_2
        val people = (firstArg as K8.ItemShareState).people
        // Without a people entry the use case is never called, and the failure message is fixed.
        if (people == null) {
            FindLog.e("ItemsDetailViewModel", "finishTagShare", "people is null.")
            val failure = ShareFailure()
            failure.message = "people is null."
            onResult.invoke(failure, true)
            return Unit
        }
        // userId.value is cast to a non-null String, so a null current user id fails here with an
        // exception.
        val viewModel = secondArg as ItemsDetailViewModel
        viewModel.finishTagShareUseCase(viewModel.itemId, viewModel.userState.userId.value as String, people.userId)
            .onSuccess {
                onResult.invoke(ShareSuccess, false)
            }
            .onFailure { e ->
                val failure = ShareFailure()
                failure.message = e.message ?: "finish item share fail."
                onResult.invoke(failure, true)
            }
        return Unit
    }

    /**
     * Unlike finishTagShare, a successful start passes true as the callback's second argument.
     */
    private suspend fun startTagShare(): Any? {
        val targetUserId = secondArg as String
        val onResult = thirdArg as G8.b0_2
        val viewModel = firstArg as ItemsDetailViewModel
        viewModel.startTagShareUseCase(viewModel.itemId, viewModel.userState.userId.value as String, targetUserId)
            .onSuccess {
                FindLog.d("ItemsDetailViewModel", "startTagShare", "onSuccess")
                onResult.invoke(ShareSuccess, true)
            }
            .onFailure { e ->
                if (e.message == "404") {
                    // A failure whose message is exactly "404" is still reported as ShareSuccess,
                    // and the local share for targetUserId is then removed. Any other message,
                    // null included, becomes a ShareFailure with a fallback text.
                    FindLog.w("ItemsDetailViewModel", "startTagShare", "onFailure(404 NOT_FOUND) - " + e.message)
                    onResult.invoke(ShareSuccess, true)
                    viewModel.removeShareUseCase(targetUserId)
                } else {
                    FindLog.e("ItemsDetailViewModel", "startTagShare", "onFailure - " + e.message)
                    val failure = ShareFailure()
                    failure.message = e.message ?: "start item share fail."
                    onResult.invoke(failure, true)
                }
            }
        return Unit
    }

    /**
     * Produces a Boolean only by suspending until something resumes the continuation.
     */
    private suspend fun sendLocation(): Any? {
        val deviceId = state as String?
        val handler = firstArg as app.e2ee.LocationRequestHandler
        val fragment = secondArg as LocationHistoryFragment
        val location = thirdArg as L9.LocationPoint
        // Both callbacks receive the continuation, so the result depends on whichever of them
        // resumes it. The launched coroutine is not awaited here.
        return suspendCancellableCoroutine<Boolean> { continuation ->
            if (deviceId != null) {
                val viewModel = fragment.viewModel()
                val onSuccess = G8.C0_2(fragment, continuation, 1)
                val onFailure = G8.C0_2(handler, continuation, 2)
                androidx.lifecycle.a0_2.i(viewModel).launch(
                    block = A5.c_2(viewModel, location, deviceId, onSuccess, onFailure, null, 6) as suspend CoroutineScope.() -> Unit
                )
            } else {
                // With no device id nothing is launched, and the routine resumes immediately with
                // false.
                continuation.resumeWith(Result.success(false))
            }
        }
    }

    /**
     * progress is reset to 0 on both paths. historyDeleted is emitted only on success, and always
     * before the progress reset.
     */
    private suspend fun deleteHistory(): Any? {
        val viewModel = secondArg as LocationHistoryViewModel
        viewModel.historyRepository.deleteHistory(thirdArg as String)
            .onSuccess {
                FindLog.i("LocationHistoryViewModel", "deleteHistory", "Delete history succeeded")
                viewModel.historyDeleted.emit(true)
                viewModel.progress.emit(0)
            }
            .onFailure {
                FindLog.e("LocationHistoryViewModel", "deleteHistory", "Delete history failed")
                viewModel.progress.emit(0)
            }
        return Unit
    }

    private suspend fun getLostMode(): Any? {
        val viewModel = thirdArg as MileBexViewerViewModel
        val loading = viewModel.loading
        loading.i(true)
        val dataSource = viewModel.lostModeUseCase.dataSource as app.item.LostModeDataSource
        val result = dataSource.provider.get().api().service.getLostMode(viewModel.deviceId) as SdkResult
        // A result that unwraps to null ends the routine after clearing loading, with nothing
        // emitted.
        val lostMode = c2_2.m(result) as L9.LostModeInfo?
        if (lostMode == null) {
            loading.i(false)
            return Unit
        }
        FindLog.i("MileBexViewerViewModel", "getLostMode", "lostMode: $lostMode")
        viewModel.lostMode.emit(lostMode)
        // The lost-mode screen is shown when the mode is disabled or has a non-empty message. For
        // example, enabled with message "" gives false, and disabled with any message gives true.
        viewModel.showLostMode.emit(!lostMode.enabled || lostMode.message.length != 0)
        loading.i(false)
        return Unit
    }

    /**
     * The loading flag is cleared after the use case returns, whether it succeeds or fails.
     */
    private suspend fun loadCatalog(): Any? {
        val viewModel = firstArg as SyvoTorViewModel
        val loading = viewModel.loading
        // With skipLoading set, no true is emitted, but the final false is still emitted.
        if (!viewModel.skipLoading) {
            loading.emit(true)
        }
        viewModel.catalogUseCase.getCatalog(secondArg as String, thirdArg as String)
            .onSuccess { catalog ->
                val items = (catalog as List<ItemsCatalogModel>).map { model ->
                    val name = model.name ?: ""
                    val iconUrl = model.iconUrl
                    // An empty or null iconUrl falls back to categoryIconUrl. For example, iconUrl
                    // "" with categoryIconUrl "c" yields "c". Null name, mnId and setupId become
                    // empty strings.
                    val icon = if (iconUrl != null && iconUrl.length > 0) model.iconUrl else model.categoryIconUrl
                    val mnId = model.mnId ?: ""
                    val setupId = model.setupId ?: ""
                    val item = CatalogItem()
                    item.name = name
                    item.iconUrl = icon
                    item.mnId = mnId
                    item.setupId = setupId
                    item
                }
                viewModel.catalogItems.emit(items)
            }
            .onFailure {
                FindLog.w("SyvoTorViewModel", "init", "getSmartThingsCatalogUseCase failed")
            }
        loading.emit(false)
        return Unit
    }

    /**
     * Emits the respond result downstream whether it succeeded or failed.
     */
    private suspend fun respondToRequest(): Any? {
        val collector = firstArg as FlowCollector<Any?>
        val useCase = secondArg as L5.ShareRequestUseCase
        val requestId = thirdArg as String
        val result = (useCase.repository as app.find.repository.ShareRequestRepositoryImpl).respond(requestId)
        // On success, a coroutine is launched in a new scope on the use case's dispatcher and is
        // not joined. The sync call then runs, so the emit below can happen before the launched
        // work finishes.
        result.onSuccess {
            CoroutineScope(useCase.dispatcher).launch(block = H8.N_2(useCase, requestId, null, 6) as suspend CoroutineScope.() -> Unit)
            app.sharing3.SyncRequests.sync(useCase.syncRepository)
        }
        collector.emit(result)
        return Unit
    }

    /**
     * Every push type's handler receives the same place list, built either from the message or
     * from a fetch.
     */
    private suspend fun onReceivedGeofencing(): Any? {
        val useCase = thirdArg as M6.OnReceiveGeofencingMessageUseCase
        val message = secondArg as GeofenceMessage
        var places = message.places
        // Places are fetched only when the message carries none. All geofences are requested and
        // filtered to the message's placeIds. For example, placeIds [p1] against stored p1 and p2
        // keeps only p1.
        if (places.isEmpty()) {
            places = (useCase.geofenceRepository as GeofenceRepositoryImpl).fetchGeofencing("ALL")
                .mapCatching { geofences ->
                    (geofences as List<GeofenceModel>)
                        .filter { message.placeIds.contains(it.placeId) }
                        .map { model ->
                            GeofencePlace(
                                model.placeId,
                                model.placeName,
                                model.lat,
                                model.lng,
                                model.radius,
                                model.cycle,
                                model.ssid,
                                model.bssids
                            )
                        }
                }
                .getOrElse { e ->
                    FindLog.e("OnReceiveGeofencingMessageUseCase", "fetchGeofencing", "failed. $e")
                    // Because of mapCatching, an exception thrown while filtering or converting
                    // also ends up here, so the handlers see an empty list.
                    emptyList()
                }
        }
        FindLog.d(
            "OnReceiveGeofencingMessageUseCase",
            "onReceivedGeofencing",
            message.pushType.toString() + "(" + places.size + ") from " + LogMask.mask(message.userId, false)
        )
        // Each handler is a static call on the use case, taking the use case, the message and the
        // resolved places.
        when (message.pushType) {
            PushType.REQUEST -> M6.OnReceiveGeofencingMessageUseCase.handleRequest(useCase, message, places)
            PushType.DELETE -> M6.OnReceiveGeofencingMessageUseCase.handleDelete(useCase, message, places)
            PushType.PUSH -> M6.OnReceiveGeofencingMessageUseCase.handlePush(useCase, message, places)
            PushType.FAIL -> M6.OnReceiveGeofencingMessageUseCase.handleFail(useCase, message, places)
            PushType.SEND -> M6.OnReceiveGeofencingMessageUseCase.handleSend(useCase, message, places)
        }
        return Unit
    }

    /**
     * Returns Result.success(true) or a Result.failure carrying the send exception. No local write
     * happens on failure.
     */
    private suspend fun requestGeofencing(): Any? {
        val model = thirdArg as GeofenceModel
        val repository = (secondArg as jb.RequestGeofencingUseCase).geofenceRepository as app.sharing3.GeofenceRepository
        // The stored entry is read before sending, so the decision below reflects the local record
        // as it was before the request.
        val existing = (repository as GeofenceRepositoryImpl).getGeofencing(model.placeId) as GeofenceModel?
        val result = app.dagger.check.GeofenceRequests.sendGeofencing(repository, app.sharing3.GeofenceRequestType.REQUEST, model)
        result.onSuccess { value ->
            val requestId = value as String
            var insertedId: Long? = null
            // An existing entry is updated with the new requestId but keeps its own
            // notificationBlocking flag. A missing entry is inserted, and only in that case is the
            // row id captured for the log.
            if (existing != null) {
                repository.updateGeofencing(
                    model.copy(requestId = requestId, notificationBlocking = existing.notificationBlocking)
                )
            } else {
                insertedId = repository.geofenceDao.insertGeofencing(
                    GeofenceRepositoryImpl.toEntity(model.copy(requestId = requestId), null)
                ) as Long
            }
            FindLog.d(
                "RequestGeofencingUseCase",
                "requestGeofencing",
                "onSuccess - " + LogMask.mask(model.placeId, false) + " : " + insertedId
            )
        }
        // The failure check runs after onSuccess, on the same result.
        val e = result.exceptionOrNull()
        if (e != null) {
            FindLog.e(
                "RequestGeofencingUseCase",
                "requestGeofencing",
                "onFailure - " + LogMask.mask(model.placeId, false) + " : " + e
            )
            return Result.failure<Boolean>(e)
        }
        return Result.success(true)
    }

    /**
     * Shows the member dialog when it applies, and always clears the dismiss listener afterwards.
     */
    private suspend fun showRepresentativeDevice(): Any? {
        val fragment = thirdArg as GeofenceUserFragment
        var userId = (secondArg as Bundle).getString("extra_geofencing_user")
        // A missing or blank extra becomes null, so only a member whose own userId is null can
        // match below.
        if (userId == null || userId.isBlank()) {
            userId = null
        }
        val members = fragment.viewModel().members.firstOrNull() as List<app.device.ui.MemberEntry>?
        if (members != null) {
            // The first matching member wins. No dialog appears when the member flow yields null
            // or no match.
            val member = members.firstOrNull { it.userId == userId }
            if (member != null) {
                // isDialogShown(true) returning true suppresses a second dialog.
                if (!fragment.viewModel().isDialogShown(true)) {
                    GeofenceUserFragment.showMember(fragment, member)
                }
            }
        }
        // Drop the result listener registered for the dialog dismissal.
        val listener = fragment.q().n.remove("rep_device_dialog_dismiss") as androidx.fragment.app.U_2?
        if (listener != null) {
            listener.a.b(listener.c)
        }
        if (androidx.fragment.app.a0_2.M(2)) {
            Log.v("FragmentManager", "Clearing FragmentResultListener for key rep_device_dialog_dismiss")
        }
        return Unit
    }

    /**
     * Answers whether a share exists, using at most two repository reads.
     */
    private suspend fun hasShare(): Any? {
        val targetUserId = thirdArg as String
        val viewModel = secondArg as P8.PeopleShareViewModel
        val account = viewModel.account
        val shareRepository = viewModel.shareRepository
        if ((shareRepository as ShareRepositoryImpl).getShare(account.getUserId(), targetUserId) != null) {
            return true
        }
        // The second lookup uses the target id as resolved through the user repository. It runs
        // only when the direct lookup found nothing.
        val ownerId = account.getUserId()
        val userId = Db.UserIdResolver.resolve(viewModel.userRepository, targetUserId)
        return shareRepository.getShare(ownerId, userId) != null
    }

    /**
     * The ordinals follow kotlinx SharingCommand: 0 is START, 1 is STOP and 2 is
     * STOP_AND_RESET_REPLAY_CACHE. Because collectWithMode calls this under collectLatest, a newer
     * command cancels a running START collection, and that cancellation is what stops sharing.
     */
    private suspend fun dispatchByOrdinal(): Any? {
        val shared = secondArg as MutableSharedFlow<Any?>
        when ((state as SharingCommand).ordinal) {
            0 -> (firstArg as Flow<Any?>).collect(shared)
            1 -> Unit
            2 -> {
                val initialValue = thirdArg
                // When thirdArg is the very object Z_2.a_2, the replay cache is cleared. Any other
                // value, null included, is offered with tryEmit, which does not suspend.
                if (initialValue === Z_2.a_2) {
                    shared.resetReplayCache()
                } else {
                    shared.tryEmit(initialValue)
                }
            }
            else -> {
                throw NoWhenBranchMatchedException()
            }
        }
        return Unit
    }

    /**
     * Mirrors how the kotlinx SharingStarted modes drive an upstream into a shared flow.
     */
    private suspend fun collectWithMode(): Any? {
        val upstream = firstArg as Flow<Any?>
        val shared = secondArg as MutableSharedFlow<Any?>
        val mode = state as SharingStarted
        // Eagerly collects at once and never reacts to subscriber counts.
        if (mode === SharingStarted.Eagerly) {
            upstream.collect(shared)
            return Unit
        }
        // Any mode other than Eagerly or Lazily is driven by its command flow. Repeated equal
        // commands are dropped, and each distinct command runs in a new case-14 block carrying
        // upstream, shared and thirdArg as the initial value.
        if (mode !== SharingStarted.Lazily) {
            mode.command(shared.subscriptionCount).distinctUntilChanged().collectLatest { command ->
                SuspendBlock(14, null, upstream, shared, thirdArg).invokeSuspend(command)
            }
            return Unit
        }
        // Lazily: wait for the first subscriber before collecting.
        shared.subscriptionCount.first(J_2(2, null) as suspend (Int) -> Boolean)
        // For Lazily, once started, collection continues regardless of later subscriber counts.
        upstream.collect(shared)
        return Unit
    }

    /**
     * Returns true only when location sharing is allowed, the target is not the owner, and no
     * share exists under either id.
     */
    private suspend fun needToShowSharingDialog(): Any? {
        val targetUserId = thirdArg as String
        val viewModel = secondArg as V8.NotificationListViewModel
        val shareRepository = viewModel.shareRepository
        // The resolved id is looked up only when A1_2.n accepts the current config value;
        // otherwise only the raw target id is checked.
        val resolvedUserId: String? = if (!A1_2.n(viewModel.config.value)) {
            null
        } else {
            Db.UserIdResolver.resolveOrNull(viewModel.userRepository, targetUserId)
        }
        val ownerId = viewModel.account.getUserId()
        var share = (shareRepository as ShareRepositoryImpl).getShare(ownerId, targetUserId)
        if (share == null && resolvedUserId != null) {
            share = shareRepository.getShare(ownerId, resolvedUserId)
        }
        val locationAllowed = (viewModel.locationSettings as G5.LocationSettingsImpl).getLocationAllow().firstOrNull()
        // A null or false location setting gives false. For example, owner "a" and target "a" give
        // false even with no share.
        val ret = locationAllowed == true && ownerId != targetUserId && share == null
        FindLog.d("NotificationListViewModel", "needToShowSharingDialog", "ret = $ret")
        return ret
    }

    /**
     * Runs the caller's block inside a transaction context and hands its result to the waiting
     * continuation in secondArg.
     */
    private suspend fun runInTransaction(): Any? {
        val dispatcher = (state as CoroutineScope).coroutineContext[ContinuationInterceptor]!!
        val database = firstArg as W0.H_2
        // The `!!` above requires the scope to carry a ContinuationInterceptor. The same
        // dispatcher is both reused and wrapped into W0.V_2.
        val transactionContext = dispatcher + W0.V_2(dispatcher)
        val context = transactionContext + database.suspendingTransactionContext.asContextElement(transactionContext)
        // The database's suspendingTransactionContext thread-local is set to transactionContext
        // while the block runs. If the block throws, the exception propagates and the continuation
        // is not resumed here.
        val result = withContext(context, thirdArg as suspend CoroutineScope.() -> Any?)
        (secondArg as CancellableContinuation<Any?>).resumeWith(Result.success(result))
        return Unit
    }

    /**
     * Declared Nothing, so this routine ends only by an exception or cancellation.
     */
    private suspend fun observeTables(): Nothing {
        val collector = state as FlowCollector<Any?>
        val tracker = firstArg as W0.g0
        val tableIds = secondArg as IntArray
        if (tracker.h.a(tableIds)) {
            withContext(kb.e_2.k(tracker.a_2), A7.l_2(tracker, null, 22) as suspend CoroutineScope.() -> Any?)
        }
        // The finally block pairs tracker.h.b with the earlier tracker.h.a call on the same table
        // ids, whether observation ends by error or cancellation.
        try {
            tracker.i_2.w(G8.h_2(uc.t_2(), collector, thirdArg as Array<String>, tableIds))
        } finally {
            tracker.h.b(tableIds)
        }
    }

    /**
     * Callers sharing this mutex run their blocks one at a time.
     */
    private suspend fun awaitAndRelease(): Any? {
        val mutex = secondArg as Mutex
        // coroutineScope waits for every child of the block before the lock is released. The lock
        // is also released if the block throws.
        mutex.withLock {
            coroutineScope(W0.I_2(thirdArg, null, 18) as suspend CoroutineScope.() -> Any?)
        }
        return Unit
    }

    /**
     * Main.immediate skips a re-dispatch when the caller is already on the main thread, so the
     * block can start without waiting for a queue turn.
     */
    private suspend fun runOnMainImmediate(): Any? {
        val scope = state as CoroutineScope
        withContext(
            Dispatchers.Main.immediate,
            A5.d_2(
                firstArg as androidx.lifecycle.t_2,
                secondArg as androidx.lifecycle.s_2,
                scope,
                thirdArg as suspend CoroutineScope.() -> Unit,
                null
            ) as suspend CoroutineScope.() -> Any?
        )
        return Unit
    }

    /**
     * Recomputes whether the sharing entry should be shown, then emits the result.
     */
    private suspend fun emitRoleState(): Any? {
        val viewModel = thirdArg as DeviceSharingViewModel
        val devices = secondArg as List<*>
        val role = viewModel.getRoleType() as RoleType
        // isSharing is refreshed before the decision so the MEMBER branch reads the current value.
        // A null result would make the `!!` below throw.
        viewModel.isSharing = DeviceSharingViewModel.loadSharingState(viewModel)
        // With the feature off, the result is always false. OWNER and CHILD need at least one
        // device, so an owner with zero devices gives false, while MEMBER follows isSharing.
        val show = if (viewModel.featureChecker.isEnabled()) {
            when (role) {
                RoleType.OWNER, RoleType.CHILD -> devices.size > 0
                RoleType.MEMBER -> viewModel.isSharing!!
            }
        } else {
            false
        }
        viewModel.showSharing.emit(show)
        return Unit
    }

    /**
     * Emits location results for the requested ids through firstArg's collector.
     */
    private suspend fun refreshGeolocation(): Any? {
        val provider = thirdArg as GeolocationResourceProviderImpl
        val deviceIds = secondArg as List<String>
        val collector = firstArg as FlowCollector<Any?>
        SdkLog.d(
            "GeolocationResourceProviderImpl",
            "refresh",
            "onDemand: false, deviceIds(" + deviceIds.size + ") : " + deviceIds.map { IdMasker.mask(it) }
        )
        // An empty id list returns without emitting, fetching or registering anything.
        if (deviceIds.isEmpty()) {
            SdkLog.w("GeolocationResourceProviderImpl", "refresh", "empty did list.")
            return Unit
        }
        val requested = ConcurrentHashMap.newKeySet<String>()
        requested.addAll(deviceIds)
        // Mark the requested ids as under processing; the first ones also register the push observer.
        val processing = provider.processingIds
        // The observer flag is computed before the ids are added, so only a batch that finds the
        // processing set empty registers the push observer.
        val addObserver = processing.isEmpty() && !requested.isEmpty()
        val newIds = requested.filter { !processing.contains(it) }
        processing.addAll(newIds)
        if (addObserver) {
            SdkLog.d("GeolocationResourceProviderImpl", "markAsUnderProcessing", "add push event observer.")
            GeolocationResourceProviderImpl.runSafely("markAsProcessing", "pushSupplier.addObserver", d_2(provider, 2))
        }
        // Earlier results for all requested ids are dropped, including ids already in processing,
        // so the collection below sees only fresh ones.
        provider.locationResults.update { results -> results - requested }
        val newRequests = newIds.toSet()
        SdkLog.d(
            "GeolocationResourceProviderImpl",
            "startFetchLocationsJob",
            "new requests(" + newRequests.size + ") / request(" + requested.size + ")"
        )
        // A fetch job starts only for ids that were not already processing. For example, with
        // processing {a} and a request [a, b], only b is fetched, yet both a and b are awaited
        // below.
        val job: Job? = if (newRequests.isEmpty()) {
            null
        } else {
            coroutineScope(Ca.i(provider, newRequests, null, 6) as suspend CoroutineScope.() -> Job)
        }
        // The collector built here is given the full requested set, the possibly null job and the
        // downstream collector.
        provider.locationResults.collect(F8.n0(8, A8.Q(requested, job, collector, 7), requested))
    }

    /**
     * The result arrives only when something resumes the continuation stored on the connector.
     */
    private suspend fun connectUwb(): Any? {
        val connector = state as UwbConnector
        return suspendCancellableCoroutine<Any?> { continuation ->
            FindLog.i("ConnectUwb", "connect", ">> HIT <<")
            // While a previous continuation is still stored, every further call fails at once and
            // starts nothing.
            if (connector.waitingConsequence != null) {
                continuation.resumeWith(Result.failure(Exception("waitingConsequence is not completed, ignore activate.")))
            } else {
                // The callbacks and continuation are stored before the launch, so the launched
                // work can find them. That work runs on IO in a new scope that has no parent.
                connector.onSuccess = firstArg as (Any?) -> Unit
                connector.onFailure = secondArg as (Any?) -> Unit
                connector.waitingConsequence = continuation
                CoroutineScope(Dispatchers.IO).launch(
                    block = W0.I_2(connector, thirdArg as FindingDeviceModel, null, 27) as suspend CoroutineScope.() -> Unit
                )
            }
        }
    }

    /**
     * Sends one snapshot of the current devices to the registry, then reports the setting state.
     */
    private suspend fun updateDeviceList(): Any? {
        val viewModel = secondArg as app.e2ee.DeviceSettingsViewModel
        val hashIds = ArrayList<Any?>()
        val deviceTypes = ArrayList<Any?>()
        // Both lists are filled in the same loop, so index i in hashIds and index i in deviceTypes
        // describe the same device.
        for (entry in viewModel.devices.first() as Iterable<app.device.ui.DeviceEntry>) {
            hashIds.add(entry.device.hashId)
            deviceTypes.add(entry.device.deviceType)
        }
        (viewModel.deviceRegistry as app.find.repository.DeviceRegistryImpl).updateDevices(hashIds, deviceTypes)
        val listener = thirdArg as app.allowdevice.ToggleListener
        // The listener receives true for any setting state other than Off.
        listener.onChanged(viewModel.getSettingUseCase("") != b6.SettingState.Off)
        return Unit
    }

    /**
     * Suspends until the callback resumes the continuation, or fails at once if the command cannot
     * be issued.
     */
    private suspend fun requestUwb(): Any? {
        val manager = thirdArg as CommandManagerImpl
        val deviceId = state as String
        val command = firstArg as String
        val characteristicId = secondArg as String
        return suspendCancellableCoroutine<Any?> { continuation ->
            SdkLog.d(
                "CommandManagerImpl",
                "requestUwb",
                "deviceId: " + IdMasker.mask(deviceId) + ", command: " + command + ", characteristicId: " + characteristicId
            )
            val callback = ea.o_2(manager, continuation, deviceId, command, characteristicId)
            // When executeCommand returns false, commandState is reset to 0 and the caller gets
            // SdkException(4). When it returns true, resumption is left to the callback.
            if (!manager.coreAdapter.executeCommand(deviceId, characteristicId, command, callback)) {
                manager.commandState = 0
                SdkLog.e("CommandManagerImpl", "requestUwbCommand", "coreAdapter.executeCommand fail")
                continuation.resumeWith(Result.failure(G9.SdkException(4)))
            }
        }
    }

    /**
     * Copies each item's e2eEncryption flag onto its tracked state, fetching the items one after
     * another.
     */
    private suspend fun updateEncryption(): Any? {
        val viewModel = thirdArg as app.e2ee.ItemListViewModel
        // A null snapshot returns at once. Entries without a fetched item or without a tracked
        // state are skipped silently.
        val entries = viewModel.itemEntries.firstOrNull() as List<app.device.ui.ItemEntry>? ?: return Unit
        for (entry in entries) {
            val item = c2_2.m(viewModel.getItemUseCase(entry.id) as SdkResult) as ItemModel?
            if (item != null) {
                val itemState = viewModel.itemStates[entry.id] as app.device.ui.ItemState?
                if (itemState != null) {
                    itemState.setE2eEncryption(item.e2eEncryption)
                }
            }
        }
        return Unit
    }

    /**
     * The lists are applied in a fixed order: members first, then devices, then items.
     */
    private suspend fun updateLists(): Any? {
        val viewModel = state as HistoryViewModel
        HistoryViewModel.updateMembers(viewModel, firstArg as List<*>)
        HistoryViewModel.updateDevices(viewModel, secondArg as List<*>)
        HistoryViewModel.updateItems(viewModel, thirdArg as List<*>)
        return Unit
    }

    /**
     * A null history list returns with nothing emitted.
     */
    private suspend fun splitHistory(): Any? {
        val histories = firstArg as List<HistoryModel>? ?: return Unit
        val viewModel = thirdArg as HistoryViewModel
        (secondArg as CoroutineScope).launch(
            block = d9.g_2(histories, viewModel, null, 27) as suspend CoroutineScope.() -> Unit
        ).join()
        // The join above makes this mapping start only after the launched coroutine finishes, so
        // the name maps are read after that coroutine completes.
        val items = histories.map { model ->
            val userId = model.userId
            val deviceId = model.deviceId
            val tabType = model.tabType
            val item = HistoryItem(
                model.historyType,
                userId,
                deviceId,
                model.timeStamp,
                tabType,
                model.fromNode,
                model.userName,
                model.deviceName,
                model.units,
                model.geofenceLocation
            )
            // A blank or missing user name leaves the item's userDisplayName unset.
            val userName = viewModel.userNames[userId] as String?
            if (userName != null && !userName.isBlank()) {
                item.userDisplayName = userName
            }
            // Only the "DEVICES" tab reads deviceNames. Every other tab value, null included,
            // reads itemNames, with both lookups keyed by deviceId.
            if (tabType == "DEVICES") {
                val deviceName = viewModel.deviceNames[deviceId] as String?
                if (deviceName != null && !deviceName.isBlank()) {
                    item.deviceDisplayName = deviceName
                }
            } else {
                val itemName = viewModel.itemNames[deviceId] as String?
                if (itemName != null && !itemName.isBlank()) {
                    item.itemDisplayName = itemName
                }
            }
            item
        }.sortedWith(f7.r_2(4) as Comparator<HistoryItem>)
        // Each item goes to exactly one list, depending on whether its historyType is in
        // primaryTypes.
        viewModel.primaryHistory.emit(items.filter { viewModel.primaryTypes.contains(it.historyType) })
        viewModel.otherHistory.emit(items.filter { !viewModel.primaryTypes.contains(it.historyType) })
        return Unit
    }

    /**
     * Builds a nearby device from four providers on the manager's component and registers it under
     * its id.
     */
    private suspend fun createNearbyDevice(): Any? {
        val manager = state as Xa.NearbyDeviceManager
        val component = (manager.component as gd.ComponentHolder).component as Wa.NearbyComponent
        val device = app.find.nearby.NearbyDeviceImpl(
            firstArg as String,
            secondArg as Set<*>,
            (component.connectionProvider as dc.d_2).get() as app.connection2.ConnectionManager,
            (component.commandProvider as dc.d_2).get() as CommandManagerImpl,
            (component.scannerProvider as dc.d_2).get() as ia.NearbyScanner,
            (component.storeProvider as dc.d_2).get() as app.find.nearby.NearbyDeviceStore,
            C1.v_2()
        )
        val deviceId = firstArg as String
        SdkLog.i("NearbyDeviceManager", "create", "create nearby device (did: " + IdMasker.mask(deviceId) + ")")
        (manager.devices as ConcurrentHashMap<String, Any>).put(deviceId, device)
        // put replaces any earlier device stored under the same id. The new device is then started
        // with the listener from thirdArg, and the routine returns SdkSuccess(Unit).
        manager.startDevice(device, thirdArg as E9.NearbyDeviceListener)
        return SdkSuccess(Unit)
    }
}
