package app.item

import Rd.h0
import Rd.t_2
import account.AccountManager2
import com.google.android.gms.internal.measurement.c2_2
import app.connection.FindSuspendLambda
import app.devicedetail2.DeviceManagerImpl
import app.history2.FindClientProvider
import app.history2.KeyPairData
import app.devices.FlowOperator
import app.find.items.WrappedFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.data.local.LocalItemHistorySource
import app.data.local.MigrationMarker
import log.PlaceProvider
import app.finddevice.model.BatteryLevel
import app.finddevice.model.ConnectionState
import app.finddevice.model.FindDevice
import app.find.notification.FindNotificationManager
import app.linkshare.SuspendStateMachine
import app.util.DeviceIdMasker
import app.sharing3.Marker
import result.DecryptFailure
import result.DecryptResult
import result.DecryptSuccess
import sdk.FindClient
import app.family.SuspendTaskCoroutine
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean

class ItemRepositoryImpl(
    val graph: FindClientProvider,
    val userPrefs: KeyPairData,
    val deviceStore: LocalItemHistorySource,
    val settingsStore: MigrationMarker,
    val tokenProvider: AccountManager2,
    val notifier: FindNotificationManager
) : Marker {

    val monitoringStarted = AtomicBoolean(false)
    val connectionStates = ConcurrentHashMap<String, ConnectionState>()
    /**
     * Replay of one with DROP_OLDEST means tryEmit never suspends or fails, and a late subscriber
     * gets only the latest snapshot.
     */
    val stateFlow: MutableSharedFlow<Map<String, ConnectionState>> =
        MutableSharedFlow(1, 1, BufferOverflow.DROP_OLDEST)

    val syncInProgress = AtomicBoolean(false)
    val userOrderFlow = MutableStateFlow<Any?>(null)

    init {
        // Seeds the replay slot with an empty map so collectors get a value before any state is
        // known.
        stateFlow.tryEmit(connectionStates.toMap())
    }

    /**
     * Up to three attempts in total, each retry waiting one second. If the third attempt also
     * fails, getOrThrow rethrows its exception to the caller.
     */
    suspend fun getFindClient(): FindClient {
        var res = runCatching { graph.client() }
        // Retry up to 2 more times, one second apart
        if (res.exceptionOrNull() != null) {
            res = runCatching {
                PlaceProvider.warning("ItemRepositoryImpl", "getFindClient", "FindClient not initialized. retry in 1 second - first")
                delay(1000)
                graph.client()
            }
        }
        if (res.exceptionOrNull() != null) {
            res = runCatching {
                PlaceProvider.warning("ItemRepositoryImpl", "getFindClient", "FindClient not initialized. retry in 1 second - second")
                delay(1000)
                graph.client()
            }
        }
        return res.getOrThrow()
    }

    fun startMonitoring() {
        // getAndSet makes the two collectors start at most once per instance, even when getItems
        // and syncItems race. The flag is never cleared, so monitoring cannot be restarted.
        if (monitoringStarted.getAndSet(true)) return

        PlaceProvider.info("ItemRepositoryImpl", "startMonitoring", ">> HIT <<")
        CoroutineScope(Dispatchers.IO).launch(block = ItemModelMapper(this, null, 0))
        CoroutineScope(Dispatchers.IO).launch(block = ItemModelMapper(this, null, 1))
    }

    val connectionListener = ComponentEntry(this)

    override fun getConnectionState(deviceId: String): ConnectionState {
        // Falls back to OutOfRange when the client call result is not usable.
        val state = c2_2.l(
            graph.client().deviceApi()
                .connectionOperations.getConnectionState(deviceId),
            ConnectionState.OutOfRange
        ) as ConnectionState
        val id = DeviceIdMasker.mask(deviceId, false)

        val lastState = connectionStates[deviceId]
        PlaceProvider.info("ItemRepositoryImpl", "getConnectionState", "$id => state:$state / prev:$lastState")
        // Emits only on a change, and emits a copy of the map, so subscribers never see later
        // mutations or duplicate states.
        if (connectionStates[deviceId] != state) {
            connectionStates[deviceId] = state
            stateFlow.tryEmit(connectionStates.toMap())
        }
        return state
    }

    override fun syncItems() {
        PlaceProvider.info("ItemRepositoryImpl", "fetchItemsAsync", ">> HIT <<")
        // Sync also makes sure monitoring is running, because startMonitoring is idempotent.
        startMonitoring()

        PlaceProvider.info("ItemRepositoryImpl", "syncItems", ">> HIT <<")
        // Drops overlapping sync requests instead of queueing them. Whatever clears the flag lives
        // in the launched task, and until then every call returns here.
        if (syncInProgress.getAndSet(true)) {
            PlaceProvider.info("ItemRepositoryImpl", "syncItems", "Syncing is already in progress")
            return
        }
        CoroutineScope(Dispatchers.IO).launch(block = SuspendTaskCoroutine(this, null, 9))
    }

    companion object {

        suspend fun guarantee(serverApi: ItemRepositoryImpl): Result<Unit> {
            var count = 0
            // Polls for a non-empty access token at most five times, one second apart, so the wait
            // is roughly five seconds at most. The token is checked once more after the loop, so
            // it can still succeed on the last wait.
            while (serverApi.tokenProvider.buildAccountInfo().authInfo.accessToken.length == 0 && count < 5) {
                PlaceProvider.info("ItemRepositoryImpl", "guarantee", "Sever api call is not ready. token(${serverApi.tokenProvider.buildAccountInfo().authInfo.accessToken.length > 0})")
                delay(1000)
                count++
            }
            if (serverApi.tokenProvider.buildAccountInfo().authInfo.accessToken.length > 0) {
                return Result.success(Unit)
            } else {
                return Result.failure(Exception("token(${serverApi.tokenProvider.buildAccountInfo().authInfo.accessToken.length > 0}"))
            }
        }
    }

    override suspend fun getItems(): Flow<*> {

        PlaceProvider.info("ItemRepositoryImpl", "getItems", ">> HIT <<")
        startMonitoring()

        val client = getFindClient()
        val deviceManager: DeviceManagerImpl = client.itemApi().deviceManager

        val source = WrappedFlow(
            WrappedFlow(
                FindSuspendLambda(deviceManager, null, 11)
            ),
            4
        )

        return t_2(
            source,
            h0(2, null, 4),
            2
        )
    }

    suspend fun fetchDeviceInfo(deviceId: String): Result<BatteryLevel> {
        val client = graph.client()
        val findApi = client.deviceApi()
        val r = findApi.settingsOperations.getBatteryLevel(deviceId)

        return when (r) {
            is DecryptFailure -> Result.failure(r.error)
            is DecryptSuccess -> Result.success(r.value as BatteryLevel)
        }
    }

    override suspend fun getUserOrderFlow(): Flow<*> {
        return FlowOperator(8, userPrefs.secondaryKeys.getUserOrder(), this)
    }

    override suspend fun updateE2eEncryption(
        deviceId: String,
        state: Boolean
    ): DecryptResult {
        PlaceProvider.info("ItemRepositoryImpl", "updateE2eEncryption", " state:$state")

        // The setting is written over a live connection. If connecting fails, that failure becomes
        // the result and no write is attempted.
        val maybeE2eFailure = graph.client().deviceApi().connectionOperations.connect(deviceId)

        val r = when (maybeE2eFailure) {
            is DecryptFailure -> maybeE2eFailure
            is DecryptSuccess -> graph.client().deviceApi().settingsOperations.updateE2eEncryption(
                deviceId,
                state
            )
        }

        // Disconnects on both the success and failure paths, so a failed connect is still followed
        // by a disconnect.
        graph.client().deviceApi().connectionOperations.disconnect(deviceId)

        r.getOrNull()?.let {
            PlaceProvider.info(
                "ItemRepositoryImpl",
                "updateE2eEncryption",
                "update e2ee setting succeeded"
            )

            val deviceManager = graph.client().itemApi().deviceManager
            val provider = deviceManager.resourceProvider

            // The local record is changed only after the device write succeeded, which keeps the
            // cache from drifting ahead of the device.
            provider.updateE2eEncryption(deviceId, state)
        }

        r.exceptionOrNull()?.let {
            PlaceProvider.error("ItemRepositoryImpl", "updateE2eEncryption", "failed to update e2ee setting:$it")
        }

        return r
    }

    /**
     * Maps true to 3 and false to 1.
     */
    override suspend fun updateItemState(deviceId: String, state: Boolean) =
        graph.client().itemApi().deviceManager.resourceProvider
            .updateState(deviceId, if (state) 3 else 1)


    override fun notifyMeFound(device: FindDevice, fromNode: Boolean) {
        PlaceProvider.info("ItemRepositoryImpl", "performNotifyMeFoundNotification", "fromNode: $fromNode")

        val id = device.id
        val name = device.name
        // The notification marks ownership only when the device owner equals the signed-in user's
        // id.
        val isOwner = device.owner == tokenProvider.buildAccountInfo().userId

        notifier.showFoundNotification(id, name, "TAG", isOwner, fromNode, "")
        CoroutineScope(Dispatchers.IO).launch(block = SuspendStateMachine(this, device, fromNode, null))
    }
}
