/*
 * Repository behind the tag screens, built on the Find client from the provider, the account and
 * the local DAOs. Calling getItems or syncItems first starts monitoring, which happens once per
 * instance. Monitoring follows the owned tags in the item list and the nearby-state observer. It
 * also keeps a per-device connection-state map, whose snapshots go to a replaying shared flow.
 * Server sync waits for an access token and runs one at a time. Favourites and per-user order go
 * to the userPrefs DAOs. Encryption changes connect, update and disconnect in that order, and on
 * success the SDK's resource provider is updated.
 */
package app.item

import account.AccountManager2
import app.devicedetail2.DeviceManagerImpl
import findclient.itemApi
import app.history2.FindClientProvider
import app.history2.KeyPairData
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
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
import app.log.Logger2 as PlaceProvider
import app.finddevice.model.BatteryLevel
import app.finddevice.model.ConnectionState
import app.finddevice.model.FindDevice
import app.find.notification.FindNotificationManager
import app.util.DeviceIdMasker
import app.sharing3.Marker
import result.DecryptFailure
import result.DecryptResult
import result.DecryptSuccess
import findclient.FindClient
import findclient.deviceApi
import app.entity.ManageItemEntity
import app.entity.ItemUserOrderEntity
import kotlinx.coroutines.flow.first
import com.samsung.android.app.find.core.model.items.ManageItemModel
import kotlinx.coroutines.flow.map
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

    /**
     * Set by the first startMonitoring call and never cleared here, so monitoring starts at most
     * once per repository.
     */
    val monitoringStarted = AtomicBoolean(false)
    /**
     * Cached state per device id. updateMonitoring writes it from IO coroutines, and
     * getConnectionState writes it from its callers.
     */
    @JvmField val connectionStates = ConcurrentHashMap<String, ConnectionState>()
    /**
     * Replay 1 with one extra buffer slot and DROP_OLDEST, so tryEmit never fails and a new
     * collector gets the latest snapshot at once.
     */
    @JvmField val stateFlow: MutableSharedFlow<Map<String, ConnectionState>> =
        MutableSharedFlow(1, 1, BufferOverflow.DROP_OLDEST)

    /**
     * Lets only one sync coroutine run at a time. The finally block in syncItems clears it again.
     */
    val syncInProgress = AtomicBoolean(false)
    val userOrderFlow = MutableStateFlow<Any?>(null)

    init {
        // Starts the flow with the empty map, so observers get a value before any device is known.
        stateFlow.tryEmit(connectionStates.toMap())
    }

    /**
     * Makes up to three attempts, one second apart, and returns the first client obtained. For
     * example, two failures and then a success return after about two seconds.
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
        // After three failures, this rethrows the last attempt's exception.
        return res.getOrThrow()
    }

    fun startMonitoring() {
        // getAndSet lets exactly one caller through, even when several call at the same moment.
        if (monitoringStarted.getAndSet(true)) return

        PlaceProvider.info("ItemRepositoryImpl", "startMonitoring", ">> HIT <<")
        CoroutineScope(Dispatchers.IO).launch {
            // A failure here ends the collection and is only logged. The flag stays set, so
            // monitoring is not restarted.
            runCatching { getItems().collect { updateMonitoring(it as List<FindDevice>) } }
                .onFailure { PlaceProvider.error("ItemRepositoryImpl", "startMonitoring", "monitoring failed:$it") }
        }
        CoroutineScope(Dispatchers.IO).launch {
            // Registers connectionListener for nearby-state changes. It uses graph.client()
            // directly, without getFindClient's retries.
            runCatching { graph.client().deviceApi().connectionOperations.addNearbyStateObserver(connectionListener) }
                .onFailure { PlaceProvider.error("ItemRepositoryImpl", "startMonitoring", "add observer failed:$it") }
        }
    }

    /**
     * Only devices owned by the current account are monitored. New ids start from the client's
     * connection state, or OutOfRange when it has none, and the map snapshot is emitted only when
     * something was added; removals are not emitted.
     */
    private fun updateMonitoring(devices: List<FindDevice>) {
        // Keeps only tags whose owner is the signed-in account's userId. A shared tag owned by
        // someone else is never added.
        val ids = devices.filter { it.owner == tokenProvider.buildAccountInfo().userId }.map { it.id }
        val toAdd = ids.filter { !connectionStates.containsKey(it) }
        if (toAdd.isNotEmpty()) {
            for (id in toAdd) {
                val state = graph.client().deviceApi().connectionOperations.getConnectionState(id).getOrNull()
                    ?: ConnectionState.OutOfRange
                PlaceProvider.debug("ItemRepositoryImpl", "addMonitoring", "deviceId: ${DeviceIdMasker.mask(id, false)}, state:$state")
                connectionStates[id] = state
            }
            stateFlow.tryEmit(connectionStates.toMap())
        }
        // The filter copies the keys into a list before any removal. For example, with cached {a,
        // b} and owned ids [b, c]: c is added and {a, b, c} is emitted, then a is dropped from the
        // map, but the last snapshot still holds a.
        for (id in connectionStates.keys.filter { !ids.contains(it) }) {
            PlaceProvider.info("ItemRepositoryImpl", "removeMonitoring", "deviceId:" + DeviceIdMasker.mask(id, false))
            connectionStates.remove(id)
        }
    }

    /**
     * Built with this repository and handed to addNearbyStateObserver in startMonitoring.
     */
    val connectionListener = NearbyStateListener(this)

    /**
     * Asks the client each time rather than trusting the cache. A device the client reports
     * nothing for counts as OutOfRange.
     */
    override fun getConnectionState(deviceId: String): ConnectionState {
        val state = (
            graph.client().deviceApi()
                .connectionOperations.getConnectionState(deviceId).getOrNull()
            ?: ConnectionState.OutOfRange
        )
        val id = DeviceIdMasker.mask(deviceId, false)

        val lastState = connectionStates[deviceId]
        PlaceProvider.info("ItemRepositoryImpl", "getConnectionState", "$id => state:$state / prev:$lastState")
        // A device not yet cached reads as null, so its first query always stores the state and
        // emits. Repeated equal states emit nothing. Ids stored here may still be dropped by a
        // later updateMonitoring pass if they are not among the owned ids.
        if (connectionStates[deviceId] != state) {
            connectionStates[deviceId] = state
            stateFlow.tryEmit(connectionStates.toMap())
        }
        return state
    }

    /** The snapshot flow getConnectionState emits to; it replays the latest map. */
    override fun observeConnectionStates(): Flow<Map<String, ConnectionState>> = stateFlow

    /** The favourite flag and order of each tag, as the favourite DAO stores them. */
    @Suppress("UNCHECKED_CAST")
    override fun items(): Flow<List<ManageItemModel>> =
        (userPrefs.primaryKeys.getFavorite() as Flow<List<ManageItemEntity>>).map { list ->
            // The entity is reduced to deviceId, order and favorite.
            list.map { ManageItemModel(it.deviceId, it.order, it.favorite) }
        }

    /**
     * Spreads the list into the DAO's vararg saveFavorite.
     */
    override suspend fun updateManageItems(items: List<ManageItemEntity>) =
        userPrefs.primaryKeys.saveFavorite(*items.toTypedArray())

    /**
     * Returns at once. Monitoring is started first, and the sync itself runs in its own IO
     * coroutine.
     */
    override fun syncItems() {
        PlaceProvider.info("ItemRepositoryImpl", "fetchItemsAsync", ">> HIT <<")
        startMonitoring()

        PlaceProvider.info("ItemRepositoryImpl", "syncItems", ">> HIT <<")
        if (syncInProgress.getAndSet(true)) {
            PlaceProvider.info("ItemRepositoryImpl", "syncItems", "Syncing is already in progress")
            return
        }
        CoroutineScope(Dispatchers.IO).launch {
            try {
                // The server sync waits for the account token first.
                if (guarantee(this@ItemRepositoryImpl).isSuccess) {
                    // syncDevices reports failure as a Result, which is logged here and not
                    // thrown.
                    getFindClient().itemApi().deviceManager.syncDevices().exceptionOrNull()?.let {
                        PlaceProvider.error("ItemRepositoryImpl", "syncItems", "sync failed:$it")
                    }
                }
            } catch (e: Exception) {
                PlaceProvider.error("ItemRepositoryImpl", "syncItems", "sync failed:$e")
            } finally {
                syncInProgress.set(false)
            }
        }
    }

    companion object {

        /**
         * Polls the account's access token up to five times, one second apart, then checks it once
         * more. An empty token throughout gives failure after about five seconds. A token that
         * appears after the second wait gives success after about two seconds.
         */
        suspend fun guarantee(serverApi: ItemRepositoryImpl): Result<Unit> {
            var count = 0
            while (serverApi.tokenProvider.buildAccountInfo().accessToken.token.length == 0 && count < 5) {
                PlaceProvider.info("ItemRepositoryImpl", "guarantee", "Sever api call is not ready. token(${serverApi.tokenProvider.buildAccountInfo().accessToken.token.length > 0})")
                delay(1000)
                count++
            }
            if (serverApi.tokenProvider.buildAccountInfo().accessToken.token.length > 0) {
                return Result.success(Unit)
            } else {
                return Result.failure(Exception("token(${serverApi.tokenProvider.buildAccountInfo().accessToken.token.length > 0}"))
            }
        }
    }

    /**
     * Suspends while getFindClient runs and throws if it fails. The returned flow is cold, so each
     * collector collects devicesFlow anew.
     */
    override suspend fun getItems(): Flow<*> {

        PlaceProvider.info("ItemRepositoryImpl", "getItems", ">> HIT <<")
        startMonitoring()

        val client = getFindClient()
        val deviceManager: DeviceManagerImpl = client.itemApi().deviceManager

        // The SDK's tag list, without tags whose name is empty (a name made of spaces is kept).
        val source = flow { emitAll(deviceManager.devicesFlow) }
            .map { list -> list.filter { it.name.isNotEmpty() } }

        return source
    }

    /**
     * Turns the SDK's DecryptResult into a Result. The client comes straight from the provider,
     * with no retry.
     */
    override suspend fun fetchDeviceInfo(deviceId: String): Result<BatteryLevel> {
        val client = graph.client()
        val findApi = client.deviceApi()
        val r = findApi.settingsOperations.getBatteryLevel(deviceId)

        return when (r) {
            is DecryptFailure -> Result.failure(r.error)
            is DecryptSuccess<*> -> Result.success(r.value as BatteryLevel)
        }
    }

    override suspend fun getUserOrderFlow(): Flow<*> {
        // The stored order of each user whose tags are listed (null passes through when none is
        // stored).
        return userPrefs.secondaryKeys.getUserOrder().map { list ->
            list?.map { ManageItemModel(deviceId = "", userId = it.userId, userOrder = it.userOrder, updatedTime = it.updatedTime) }
        }
    }

    /**
     * The reorder screen's save: each person's userOrder replaces the stored orders (the DAO's
     * saveUserOrder empties the table first); a person keeps the updatedTime stored for them, which
     * newer shares compare against.
     */
    override suspend fun updateItemUserOrderData(items: List<ManageItemModel>) {
        // Reads the current stored orders once and keys them by userId. With nothing stored, this
        // gives an empty map.
        val stored = userPrefs.secondaryKeys.getUserOrder().first()?.associateBy { it.userId }.orEmpty()
        // distinctBy keeps the first entry per userId. Items for user A with orders 2 and then 5
        // save only order 2.
        userPrefs.secondaryKeys.saveUserOrder(*items.distinctBy { it.userId }.map {
            // If A is stored with updatedTime 100 and the item carries 200, 100 is saved. A user
            // not yet stored takes the item's own updatedTime.
            ItemUserOrderEntity(it.userId, it.userOrder, stored[it.userId]?.updatedTime ?: it.updatedTime)
        }.toTypedArray())
    }

    override suspend fun updateE2eEncryption(
        deviceId: String,
        state: Boolean
    ): DecryptResult<*> {
        PlaceProvider.info("ItemRepositoryImpl", "updateE2eEncryption", " state:$state")

        // The setting is changed only over a connection, so a failed connect becomes the result
        // without any update attempt.
        val maybeE2eFailure = graph.client().deviceApi().connectionOperations.connect(deviceId)

        val r = when (maybeE2eFailure) {
            is DecryptFailure -> maybeE2eFailure
            is DecryptSuccess<*> -> graph.client().deviceApi().settingsOperations.updateE2eEncryption(
                deviceId,
                state
            )
        }

        // Disconnects whether or not connect succeeded, and its outcome is ignored.
        graph.client().deviceApi().connectionOperations.disconnect(deviceId)

        // Only when r yields a value is the SDK's local resource record brought in line with the
        // new state.
        r.getOrNull()?.let {
            PlaceProvider.info(
                "ItemRepositoryImpl",
                "updateE2eEncryption",
                "update e2ee setting succeeded"
            )

            val deviceManager = graph.client().itemApi().deviceManager
            val provider = deviceManager.resourceProvider

            provider.updateE2eEncryption(deviceId, state)
        }

        // A failure is logged and still returned to the caller.
        r.exceptionOrNull()?.let {
            PlaceProvider.error("ItemRepositoryImpl", "updateE2eEncryption", "failed to update e2ee setting:$it")
        }

        return r
    }

    /**
     * true is sent as state 3, false as 1.
     */
    override suspend fun updateItemState(deviceId: String, state: Boolean) =
        graph.client().itemApi().deviceManager.resourceProvider
            .updateState(deviceId, if (state) 3 else 1)


    override fun notifyMeFound(device: FindDevice, fromNode: Boolean) {
        PlaceProvider.info("ItemRepositoryImpl", "performNotifyMeFoundNotification", "fromNode: $fromNode")

        val id = device.id
        val name = device.name
        // isOwner compares the device owner with the signed-in account's userId, as
        // updateMonitoring does.
        val isOwner = device.owner == tokenProvider.buildAccountInfo().userId

        // The type argument is always "TAG", and the last argument is always an empty string.
        notifier.notifyNotifyMe(id, name, "TAG", isOwner, fromNode, "")
        // The follow-up task launched here (an absent R8 lambda taking this, device and fromNode)
        // is not known, so none is run.
    }
}

/** The Find client the provider holds (it throws while none is published yet). */
private fun FindClientProvider.client(): FindClient = getFindClient()
