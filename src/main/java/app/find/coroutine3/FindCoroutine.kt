/*
 * Bundles six unrelated suspend bodies into one function object, and the constructor used decides
 * which body runs. Each constructor fills only its own nullable fields, sets kind to a number from
 * 0 to 5, and stores its boolean argument in flag. invoke dispatches on kind, casting the receiver
 * to a WriteScope for kind 2 or a CoroutineScope for kind 4 and ignoring it otherwise. The bodies
 * cover a sharing-dialog check, an E2ee setting request, a versioned storage write, rebuilding map
 * items and focus, fanning a command out per component, and resolving a contact name through
 * fallbacks.
 */
package app.find.coroutine3

import app.device.model.DeviceData
import app.device.model.DeviceGroup
import app.device.model.E2eeDeviceItem
import app.e2ee.DeviceSettingsViewModel
import app.obtazo.ui.MapViewModel
import app.log.Logger2
import app.map.MapItem
import app.map.isDisplayable
import app.map.isSameDevice
import app.map.toMapItem
import app.sharing3.DeviceDetailRepository
import app.find.repository.PeopleRepositoryImpl
import app.storage.StorageData
import app.storage.StorageImpl
import app.storage.WriteScope
import app.sync.DeviceIdMasker
import app.useridmap.toHashId
import app.useridmap.toUserId
import app.util.formatFullName
import com.samsung.android.app.find.core.model.device.ComponentType
import com.samsung.android.app.find.core.model.people.PeopleModel
import com.samsung.android.app.find.core.model.type.DeviceType
import com.samsung.android.app.find.core.model.type.ListOwnerType
import com.samsung.android.app.find.core.model.type.ListType
import com.samsung.android.app.find.core.model.type.PresenceType
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

/**
 * Suspend block shared by several callers; [kind] selects which body runs.
 */
class ListResolver : suspend (Any?) -> Any? {
    /**
     * Fixed by the constructor and the only input to invoke's dispatch, so a body's fields are set
     * only when kind matches that body.
     */
    private val kind: Int
    /**
     * One boolean with a different meaning per kind: whether the id is a hash id for kinds 0 and
     * 5, the requested E2ee state for 1, whether to refresh the cache for 2, and forced sending
     * for 4; kind 3 sets it false and never reads it.
     */
    private val flag: Boolean

    private var peopleListViewModel: PeopleListViewModel? = null
    private var peopleId: String? = null

    private var settingsViewModel: DeviceSettingsViewModel? = null
    private var deviceItem: E2eeDeviceItem? = null

    /**
     * Shared with the caller, who reads the version that writeData assigned to this write through
     * the same IntRef.
     */
    private var versionRef: Ref.IntRef? = null
    private var storage: StorageImpl<Any?>? = null
    private var newData: Any? = null

    private var deviceGroups: List<DeviceGroup>? = null
    private var mapViewModel: MapViewModel? = null
    /**
     * Device id and component type; when the focused item has this id, updateDeviceList moves
     * focus to that component's item.
     */
    private var pendingSelection: Pair<String, ComponentType>? = null

    private var componentType: ComponentType? = null
    private var detailRepository: DeviceDetailRepository? = null
    private var targetDeviceId: String? = null
    private var command: String? = null

    private var contactUserId: String? = null
    private var peopleRepository: PeopleRepositoryImpl? = null

    constructor(type: ComponentType, repository: DeviceDetailRepository, deviceId: String, command: String, isForced: Boolean) {
        kind = 4
        componentType = type
        detailRepository = repository
        targetDeviceId = deviceId
        this.command = command
        flag = isForced
    }

    constructor(viewModel: DeviceSettingsViewModel, item: E2eeDeviceItem, enable: Boolean) {
        kind = 1
        settingsViewModel = viewModel
        deviceItem = item
        flag = enable
    }

    constructor(userId: String, isHashId: Boolean, repository: PeopleRepositoryImpl) {
        kind = 5
        contactUserId = userId
        flag = isHashId
        peopleRepository = repository
    }

    constructor(groups: List<DeviceGroup>, viewModel: MapViewModel, selection: Pair<String, ComponentType>?) {
        kind = 3
        deviceGroups = groups
        mapViewModel = viewModel
        pendingSelection = selection
        flag = false
    }

    constructor(version: Ref.IntRef, storage: StorageImpl<Any?>, newData: Any?, updateCache: Boolean) {
        kind = 2
        versionRef = version
        this.storage = storage
        this.newData = newData
        flag = updateCache
    }

    constructor(isHashId: Boolean, viewModel: PeopleListViewModel, id: String) {
        kind = 0
        flag = isHashId
        peopleListViewModel = viewModel
        peopleId = id
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(receiver: Any?): Any? = when (kind) {
        0 -> needToShowSharingDialog()
        1 -> applyE2eeSetting()
        // Only kinds 2 and 4 use the receiver, and the cast expects the caller to pass the scope
        // type that matches the constructor it used.
        2 -> writeData(receiver as WriteScope<Any?>)
        3 -> updateDeviceList()
        4 -> requestComponents(receiver as CoroutineScope)
        else -> getContact()
    }

    /**
     * Returns true only when location is allowed, the person is not the current account, and no
     * share exists under either the hash id or the user id.
     */
    private suspend fun needToShowSharingDialog(): Boolean {
        val viewModel = peopleListViewModel!!
        var hashId = peopleId!!
        val isHashId = flag
        val shareRepository = viewModel.shareRepository
        val userIdMapRepository = viewModel.userIdMapRepository
        // Derives both id forms. When isHashId is true, peopleId is the hash and the user id is
        // looked up. Otherwise peopleId is the user id and the hash is looked up.
        val userId = if (isHashId) toUserId(userIdMapRepository, hashId) else hashId
        if (!isHashId) {
            hashId = toHashId(userIdMapRepository, hashId)
        }
        val myId = viewModel.accountRepository.getUserId()
        // A share may be stored under either key, so the hash id is tried first and the user id
        // only when that returns null.
        val share = shareRepository.getPeopleShare(myId, hashId)
            ?: shareRepository.getPeopleShare(myId, userId)
        val isLocationAllowed = viewModel.locationSettings.getLocationAllow().firstOrNull()
        // A false setting gives false, and so does null, which an empty flow yields through
        // firstOrNull.
        val ret = isLocationAllowed == true && myId != userId && share == null
        Logger2.logDebug("PeopleListViewModel", "needToShowSharingDialog", "ret = $ret")
        return ret
    }

    /**
     * Disables the item and raises isProcessing while the request runs. Both are restored after
     * the success and failure handlers, whichever outcome occurred.
     */
    private suspend fun applyE2eeSetting() {
        val viewModel = settingsViewModel!!
        val item = deviceItem!!
        viewModel.updateItemState(item.deviceId, isEnabled = false)
        viewModel.isProcessing.update { true }
        val device = item.device
        val result = viewModel.e2eeRepository.requestE2eeSetting(
            device.hashId,
            device.deviceType.type,
            3,
            flag,
            viewModel.callbackState
        )
        // On success the list is re-read, and the refresh runs only if this device is still
        // present with its switch on.
        result.onSuccess { _ ->
            val current = viewModel.deviceItems.first().firstOrNull { it.device.deviceId == item.deviceId }
            if (current != null && current.isSwitchOn) {
                viewModel.refreshDeviceItems()
            }
            Logger2.logDebug(
                "E2eeSettingsViewModel", "onSuccess",
                "E2ee Settings FMM CallBack Success : deviceId = ".plus(DeviceIdMasker.mask(item.deviceId))
            )
        }
        result.exceptionOrNull()?.let { error ->
            Logger2.logError(
                "E2eeSettingsViewModel", "onFail",
                "E2ee Settings FMM CallBack Fail : errorCode : ${error.message}, deviceId = ${DeviceIdMasker.mask(item.deviceId)}"
            )
        }
        viewModel.updateItemState(item.deviceId, isEnabled = true)
        viewModel.isProcessing.update { false }
    }

    /**
     * Takes a fresh version from the coordinator's shared counter before writing, so writes get
     * rising versions in call order. If the counter is 5, this write gets 6, stored both in
     * versionRef and in the cache entry.
     */
    private suspend fun writeData(writeScope: WriteScope<Any?>) {
        val storage = storage!!
        val version = versionRef!!
        version.element = storage.coordinator.version.counter.incrementAndGet()
        writeScope.writeData(newData)
        if (flag) {
            // The cache entry holds the data, its hash code (0 for null data) and the same version
            // recorded above.
            storage.cache.tryUpdate(StorageData(newData, newData?.hashCode() ?: 0, version.element))
        }
    }

    /**
     * Returns Unit only when a pending focus request moved the map to a device, otherwise null.
     * Listeners are notified only when the owner type or the focus changed.
     */
    private suspend fun updateDeviceList(): Any? {
        val viewModel = mapViewModel!!
        val mapState = viewModel.mapState
        var changed = false
        val items = ArrayList<MapItem>()
        for (group in deviceGroups!!) {
            val owner = DeviceIdMasker.maskUserId(group.owner.id, false)
            Logger2.logDebug("MapViewModel", "setDeviceList", "$owner - ${group.members.map { it.name }}")
            for (device in group.devices) {
                if (!device.state.isHidden) {
                    items.add(device.toMapItem(viewModel.context))
                }
            }
        }
        // Indexes are assigned after filtering, so they count displayable items only. With A, B
        // and C where B is not displayable, A gets 0 and C gets 1.
        val visibleItems = items.filter { isDisplayable(it.key) }
        visibleItems.forEachIndexed { index, item -> item.index = index }

        // Ownership is judged from the first visible item alone. An empty list yields a null
        // owner, which counts as FAMILY unless the account id is also null.
        val isMine = visibleItems.firstOrNull()?.ownerId == viewModel.accountRepository.getAccount().userId
        val ownerType = if (isMine) ListOwnerType.MY else ListOwnerType.FAMILY
        // When the owner type flips, the stored focus for the new type is set again and the change
        // is flagged.
        if (viewModel.ownerType != ownerType) {
            viewModel.ownerType = ownerType
            viewModel.setFocusedItem(isMine, viewModel.getFocusedItem(isMine))
            changed = true
        }

        // Keep the current focus if it is still listed, otherwise pick a replacement
        val focusedDevice = viewModel.getFocusedItem(isMine)?.device() as DeviceData?
        if (visibleItems.none { it.isSameDevice(focusedDevice) }) {
            // For BUDS, prefer a visible entry with the same device id that is ONLINE, then any
            // entry with that id, then the first visible item. Other types take the first visible
            // item, and an empty list gives null focus.
            val newFocus = if (focusedDevice != null) {
                val info = focusedDevice.info
                val candidate = if (info.deviceType == DeviceType.BUDS) {
                    val sameDevice = visibleItems.filter { it.deviceId == info.deviceId }
                    sameDevice.firstOrNull { it.presence == PresenceType.ONLINE }
                        ?: sameDevice.firstOrNull()
                        ?: visibleItems.firstOrNull()
                } else {
                    visibleItems.firstOrNull()
                }
                candidate ?: visibleItems.firstOrNull()
            } else {
                visibleItems.firstOrNull()
            }
            viewModel.setFocusedItem(isMine, newFocus)
            changed = true
        }

        val focusedItem = viewModel.getFocusedItem(isMine)
        if (focusedItem != null) {
            val focusedId = focusedItem.deviceId
            val selection = pendingSelection
            // Applies only when the pending selection names the focused device. The component is
            // matched by a prefix of the type's name, falling back to the entry whose component is
            // exactly "Normal".
            if (focusedId == selection?.first) {
                val match = visibleItems.firstOrNull {
                    focusedId == it.deviceId && it.component.startsWith(selection!!.second.name)
                } ?: visibleItems.firstOrNull {
                    focusedId == it.deviceId && it.component == "Normal"
                }
                // Focus moves only to a different item, so a focus that is already correct does
                // not mark the list changed.
                if (match != null && focusedItem.key != match.key) {
                    viewModel.setFocusedItem(isMine, match)
                    changed = true
                }
            }
        }

        // The item flagged isSelected in its device info is handed to createMarkers; null when
        // none is.
        val selectedItem = visibleItems.firstOrNull { (it.device() as DeviceData).info.isSelected }
        val markers = mapState.createMarkers(visibleItems, viewModel.mapWidth, viewModel.mapHeight, selectedItem)
        // Markers are emitted on every call, even when nothing changed.
        mapState.markers.emit(markers)

        // The callback runs on the Main dispatcher and only while the Devices list type is shown.
        if (changed && viewModel.listType == ListType.Devices) {
            withContext(Dispatchers.Main) {
                viewModel.onDeviceListChanged(markers, isMine)
            }
        }

        // getAndSet(null) consumes the pending request so it is applied once; with no request the
        // function returns null here.
        val request = viewModel.pendingFocus.getAndSet(null) ?: return null
        viewModel.applyFocus(request, true)
        val device = viewModel.getFocusedItem(isMine)?.device() as DeviceData? ?: return null
        withContext(Dispatchers.Main) {
            viewModel.moveToDevice(device)
        }
        return Unit
    }

    /**
     * Splits componentType with decompose and sends one command per part concurrently in the given
     * scope. Normal is sent with a null component and other parts with their name. awaitAll
     * returns the results in the order of the parts and throws if any request fails.
     */
    private suspend fun requestComponents(scope: CoroutineScope): Any? {
        val repository = detailRepository!!
        val deviceId = targetDeviceId
        val command = command
        val isForced = flag
        val requests = componentType!!.decompose().map { type ->
            val component = if (type == ComponentType.Normal) null else type.name
            scope.async { repository.sendCommand(deviceId, command, isForced, component) }
        }
        return requests.awaitAll()
    }

    /**
     * Tries name sources in order: buddy contact, then the profile fetched on IO, then sharing
     * info with the current account, then the user record. Each later source is consulted only
     * while the name is still blank, and a blank id or a name still blank at the end returns null.
     */
    private suspend fun getContact(): PeopleModel? {
        val isHashId = flag
        val id = contactUserId!!
        val repository = peopleRepository!!
        val buddyDataSource = repository.buddyDataSource
        if (id.isBlank()) {
            Logger2.logDebug("PeopleRepositoryImpl", "getContact", "userId is empty.")
            return null
        }
        // For a hash id, the user id is mapped for the later lookups, but the buddy contact is
        // fetched by the hash id directly.
        val userId = if (!isHashId) id else toUserId(repository.userIdMapRepository, id)
        val contact = if (!isHashId) {
            buddyDataSource.getContactByUserId(userId)
        } else {
            buddyDataSource.getContactByHashId(id)
        }
        var userName = contact.name
        var imageUrl = contact.imageUrl
        if (!userName.isBlank()) {
            Logger2.logInfo(
                "PeopleRepositoryImpl", "Buddy getContact",
                "userId = " + contact.userId + ", userName = " + userName
            )
        } else {
            val profile = withContext(Dispatchers.IO) { repository.getProfile(userId) }
            if (profile != null) {
                userName = formatFullName(repository.context, profile.givenName ?: "", profile.familyName ?: "")
                // The profile image replaces the contact's image only when it is non-blank, and
                // missing name parts are formatted as empty strings.
                imageUrl = profile.imageUrl?.takeIf { it.isNotBlank() } ?: imageUrl
                Logger2.logInfo(
                    "PeopleRepositoryImpl", "SA getContact",
                    "userId = $userId, userName = $userName"
                )
            }
        }
        if (userName.isBlank()) {
            val sharing = repository.getSharingInfo(userId, repository.accountRepository.getUserId())
            if (sharing != null) {
                userName = sharing.fromUserName
                Logger2.logInfo(
                    "PeopleRepositoryImpl", "Sharing getContact",
                    "userId = $userId, userName = $userName"
                )
            }
        }
        if (userName.isBlank()) {
            val user = repository.userRepository.getUser(userId)
            if (user != null) {
                userName = user.displayName
                Logger2.logInfo(
                    "PeopleRepositoryImpl", "User getContact",
                    "userId = $userId, userName = $userName"
                )
            }
        }
        if (!userName.isBlank()) {
            // The model keeps the id exactly as passed in, which is the hash id when flag is set.
            return PeopleModel(id, userName, imageUrl)
        }
        return null
    }
}
