/*
 * Handles family location-share requests (accept, reject, revoke, stop, and the notification for
 * an incoming request) and reports this device's geofence crossings to the server. One class
 * carries both roles through a set of untyped slots. The first constructor fills them for the
 * share-request methods. The third fills them for notifyTransition, deleteGeofencing,
 * resolveDisplayName and isNotifyEnabled. Each method casts the slots back to the types it
 * expects. The share methods save both sides' settings, then either refresh the person through
 * updatePeopleSync or remove the person and their devices; notifyTransition filters a crossing
 * through the stored place, the share state and the last direction before posting it.
 */
package app.geofence

import account2.GetAccountId
import account.AccountManager2
import app.data.prefs.AppPreferencesDataSource2
import app.data.prefs.NotifyTime
import app.devices2.DeleteObtaZoDevicesUseCase
import app.devices2.KidsDeviceModelSync
import app.find.people.fetchPeople
import app.find.notification.NotificationBuilder
import app.find.notification.FindNotificationManager
import app.find.people.PeopleSyncUseCase
import app.find.prefs.NearbyRepository
import app.history.HistoryUseCase
import app.people.refreshSharedPerson
import app.people.removeSharedPerson
import app.sharing3.DeviceOwnerRepository
import app.sharing3.ObtaZoRepository
import app.sharing3.GeofenceClient
import app.sharing3.HistoryRepository
import app.sharing3.PeopleRepository
import app.find.prefs.NearbyRepository as TextBindingAdapter
import com.samsung.android.app.find.core.model.history.HistoryModel
import com.samsung.android.app.find.domain.model.ObtaZoActionModel
import com.samsung.android.app.find.ui.widget.SwitchItem
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import app.log.Logger2
import app.util.DeviceIdMasker
import com.samsung.android.app.find.core.model.geofence.GeofenceModel
import com.samsung.android.app.find.core.model.geofence.GeofenceType
import com.samsung.android.app.find.core.model.geofence.NotificationType
import com.samsung.android.app.find.core.model.geofence.TransitDirection
import com.samsung.android.app.find.core.model.geofence.TransitionEvent
import com.samsung.android.app.find.core.model.geofence.isNotifiedFromTo
import com.samsung.android.app.find.core.model.geofence.isSetBy
import sharing.SharingRole
import app.data2.GeofenceLocationHelper as SyncHolder
import app.sharing.SharingStopChecker
import com.samsung.android.app.find.R

class ObtaZoCoordinator {

    // The constructors share these slots; each one stores its own dependencies in them.
    @JvmField
    val accountIdProvider: Any?

    @JvmField
    var familyMemberRepository: Any? = null

    /**
     * The first constructor stores a KidsDeviceModelSync here, while the third stores a
     * TextBindingAdapter whose service notifyTransition and deleteGeofencing use for platform
     * geofence removal.
     */
    @JvmField
    var geofenceClient: Any? = null

    @JvmField
    var findSpotRepository: Any? = null

    @JvmField
    var familyLocationRepo: Any? = null

    @JvmField
    var locationSaveRepo: Any? = null

    @JvmField
    var historyRepository: Any? = null

    @JvmField
    var peopleRepository: Any? = null

    @JvmField
    var localNotificationManager: Any? = null

    @JvmField
    var ioDispatcher: Any? = null

    /**
     * This is the layout that acceptObtaZo, revokeObtaZo, stopObtaZo, rejectObtaZo,
     * showShareNotification, isCallerAuthorized and updatePeopleSync cast to. Slot names do not
     * match their contents here either, for example findSpotRepository holds the device-deleting
     * use case.
     */
    constructor(
        accountIdProvider: GetAccountId,
        familyMemberRepository: ObtaZoRepository,
        geofenceClient: KidsDeviceModelSync,
        findSpotRepository: DeleteObtaZoDevicesUseCase,
        familyLocationRepo: DeviceOwnerRepository,
        locationSaveRepo: PeopleRepository,
        historyRepository: HistoryUseCase,
        peopleRepository: PeopleSyncUseCase,
        localNotificationManager: FindNotificationManager,
        ioDispatcher: CoroutineDispatcher
    ) {
        this.accountIdProvider = accountIdProvider
        this.familyMemberRepository = familyMemberRepository
        this.geofenceClient = geofenceClient
        this.findSpotRepository = findSpotRepository
        this.familyLocationRepo = familyLocationRepo
        this.locationSaveRepo = locationSaveRepo
        this.historyRepository = historyRepository
        this.peopleRepository = peopleRepository
        this.localNotificationManager = localNotificationManager
        this.ioDispatcher = ioDispatcher
    }

    constructor(switchView: SwitchItem) {
        accountIdProvider = switchView
    }

    /**
     * Geofence-role layout: accountIdProvider holds the GeofenceClient, locationSaveRepo the
     * AccountManager2, findSpotRepository the preferences, familyLocationRepo the
     * HistoryRepository and historyRepository the SharingStopChecker. The methods that read those
     * slots cast them back by exactly these types.
     */
    constructor(
        geofenceClient: GeofenceClient,
        syncHolder: SyncHolder,
        peopleRepository: PeopleSyncUseCase,
        textBindingAdapter: TextBindingAdapter,
        preferencesRepository: AppPreferencesDataSource2,
        historyDataRepository: HistoryRepository,
        localNotificationManager: FindNotificationManager,
        ioDispatcher: CoroutineDispatcher,
        saManager: AccountManager2,
        nearbyRepository: SharingStopChecker
    ) {
        this.accountIdProvider = geofenceClient
        this.familyMemberRepository = syncHolder
        this.peopleRepository = peopleRepository
        this.geofenceClient = textBindingAdapter
        this.findSpotRepository = preferencesRepository
        this.familyLocationRepo = historyDataRepository
        this.localNotificationManager = localNotificationManager
        this.ioDispatcher = ioDispatcher
        this.locationSaveRepo = saManager
        this.historyRepository = nearbyRepository
    }

    companion object {
        /**
         * Share notification ids are familyId.hashCode() plus this offset, so "a" (hash 97) gives
         * 197. showShareNotification posts that id and revokeObtaZo cancels the same one. Int
         * addition wraps, so a hash near Int.MAX_VALUE gives a negative id.
         */
        private const val SHARE_NOTIFICATION_BASE = 100
    }

    /**
     * Returns a user id rather than a name: the one already in the built account info, or, when
     * that is empty, the one obtained by suspending in waitForSAInfo.
     */
    suspend fun resolveDisplayName(): String {
        val saManager = locationSaveRepo as AccountManager2
        val info = saManager.buildAccountInfo().userId
        return info.ifEmpty {
            saManager.waitForSAInfo().userId
        }
    }

    /**
     * Reads only the first emitted notify-time value; no stored value (null) counts as enabled, as
     * does Always, and any other setting disables.
     */
    suspend fun isNotifyEnabled(): Boolean {
        val notifyTime = (findSpotRepository as AppPreferencesDataSource2).getNotifyTime().first()
        return notifyTime == null || notifyTime == NotifyTime.Always
    }

    /**
     * Notification and history are written only on the receiving side, but the settings save, the
     * people sync and the device sync run for every caller. Both settings are saved as true, and
     * notifyPeopleShare gets 1 where rejectObtaZo passes 0.
     */
    suspend fun acceptObtaZo(item: ObtaZoActionModel, familyId: String) {
        if (isCallerAuthorized(item.guardianUserId, item.childUserId, item.callFrom)) {
            val peopleName = (peopleRepository as PeopleSyncUseCase).fetchPeople(familyId, false)?.displayName.orEmpty()
            (localNotificationManager as FindNotificationManager).notifyPeopleShare(
                1,
                familyId,
                peopleName
            )
            (historyRepository as HistoryUseCase).repository.saveHistoryModel(
                HistoryModel(
                    historyType = "FAMILY_SHARE_ACCEPT",
                    userId = familyId,
                    userName = peopleName,
                    timeStamp = System.currentTimeMillis(),
                    tabType = "PEOPLE"
                )
            )
        }
        (familyMemberRepository as ObtaZoRepository).saveObtaZo(
            familyGroupId = item.familyGroupId,
            guardianId = item.guardianUserId,
            guardianSetting = true,
            childId = item.childUserId,
            childSetting = true
        )
        // Runs after the save, refreshing the family member's representative device and their
        // shared-person entry.
        updatePeopleSync(familyId)

        // Only the guardian's account syncs the child devices; a child accepting skips this step.
        if ((accountIdProvider as GetAccountId).getAccountId() == item.guardianUserId) {
            (geofenceClient as KidsDeviceModelSync).syncKidsDevices(familyId)
        }
    }

    /**
     * Clears both settings and removes the person and their devices, and also cancels the pending
     * request notification by the same id showShareNotification used.
     */
    suspend fun revokeObtaZo(item: ObtaZoActionModel, familyId: String) {
        (familyMemberRepository as ObtaZoRepository).saveObtaZo(
            familyGroupId = item.familyGroupId,
            guardianId = item.guardianUserId,
            guardianSetting = false,
            childId = item.childUserId,
            childSetting = false
        )
        (localNotificationManager as FindNotificationManager).cancelNotification(familyId.hashCode() + SHARE_NOTIFICATION_BASE)
        (locationSaveRepo as PeopleRepository).removeSharedPerson(familyId)
        (findSpotRepository as DeleteObtaZoDevicesUseCase).invoke(familyId)
    }

    /**
     * Same teardown as revokeObtaZo without cancelling a notification, keyed by peopleId.
     */
    suspend fun stopObtaZo(item: ObtaZoActionModel, peopleId: String) {
        (familyMemberRepository as ObtaZoRepository).saveObtaZo(
            familyGroupId = item.familyGroupId,
            guardianId = item.guardianUserId,
            guardianSetting = false,
            childId = item.childUserId,
            childSetting = false
        )
        (locationSaveRepo as PeopleRepository).removeSharedPerson(peopleId)
        (findSpotRepository as DeleteObtaZoDevicesUseCase).invoke(peopleId)
    }

    /**
     * Mirrors acceptObtaZo with a reject history entry, but ends by removing the person and their
     * devices instead of syncing.
     */
    suspend fun rejectObtaZo(item: ObtaZoActionModel, familyId: String) {
        if (isCallerAuthorized(item.guardianUserId, item.childUserId, item.callFrom)) {
            val peopleName = (peopleRepository as PeopleSyncUseCase).fetchPeople(familyId, false)?.displayName.orEmpty()
            (localNotificationManager as FindNotificationManager).notifyPeopleShare(
                0,
                familyId,
                peopleName
            )
            (historyRepository as HistoryUseCase).repository.saveHistoryModel(
                HistoryModel(
                    historyType = "FAMILY_SHARE_REJECT",
                    userId = familyId,
                    userName = peopleName,
                    timeStamp = System.currentTimeMillis(),
                    tabType = "PEOPLE"
                )
            )
        }
        (familyMemberRepository as ObtaZoRepository).saveObtaZo(
            familyGroupId = item.familyGroupId,
            guardianId = item.guardianUserId,
            guardianSetting = false,
            childId = item.childUserId,
            childSetting = false
        )
        (locationSaveRepo as PeopleRepository).removeSharedPerson(familyId)
        (findSpotRepository as DeleteObtaZoDevicesUseCase).invoke(familyId)
    }

    /**
     * Only the sending side's setting is saved as true; the other is passed as null, e.g. callFrom
     * "child" gives guardianSetting null and childSetting true. Any callFrom other than "guardian"
     * is treated as the child side.
     */
    suspend fun showShareNotification(item: ObtaZoActionModel, familyId: String) {
        val people = peopleRepository as PeopleSyncUseCase
        (familyMemberRepository as ObtaZoRepository).saveObtaZo(
            familyGroupId = item.familyGroupId,
            guardianId = item.guardianUserId,
            guardianSetting = item.callFrom.takeIf { it == "guardian" }?.let { true },
            childId = item.childUserId,
            childSetting = item.callFrom.takeIf { it == "child" }?.let { true }
        )
        updatePeopleSync(familyId)

        // Saving and syncing happen for both parties, but only the receiving party, as decided by
        // isCallerAuthorized, gets the notification.
        if (!isCallerAuthorized(item.guardianUserId, item.childUserId, item.callFrom)) {
            return
        }

        val guardianName = people.fetchPeople(item.guardianUserId, false)?.displayName.orEmpty()
        val childName = people.fetchPeople(item.childUserId, false)?.displayName.orEmpty()

        val notificationManager = localNotificationManager as FindNotificationManager
        val notificationBuilder = notificationManager.builder
        val guardianUserId = item.guardianUserId
        val childUserId = item.childUserId
        val callFrom = item.callFrom
        // Must match the id revokeObtaZo cancels, so both compute familyId.hashCode() plus the
        // same offset.
        val notificationId = familyId.hashCode() + SHARE_NOTIFICATION_BASE
        // The message names the side that sent the request.
        val callFromName = notificationManager.nameOrDefault(
            when (callFrom) {
                "guardian" -> guardianName
                else -> childName
            }
        )
        // Picks one of two message texts by sender side, and callFromName fills the message's
        // argument.
        val messageRes = if (callFrom == "guardian") 2131886776 else 2131886775
        val message = notificationBuilder.context.getString(messageRes, callFromName)
        // The extras carry both parties, the sender's side and name, and the notification id into
        // the screen the notification opens.
        val intent = notificationBuilder.createMainIntent()
        intent.putExtra("action_type", "com.samsung.android.app.find.action.FAMILY_SHARE_NOTIFICATION")
        intent.putExtra("extra_guardian", guardianUserId)
        intent.putExtra("extra_child", childUserId)
        intent.putExtra("extra_call_from", callFrom)
        intent.putExtra("extra_call_from_name", callFromName)
        intent.putExtra("share_notification_id", notificationId)
        val context = notificationBuilder.context
        notificationManager.postNotification(
            notificationId,
            NotificationBuilder.buildNotificationWithDefaults(
                notificationBuilder,
                context,
                notificationManager.shareChannel,
                notificationId,
                context.getString(R.string.notification_people_share_title),
                message,
                intent,
                0L,
                64
            )
        )
    }

    /**
     * True when this account is the other party from the sender: account "g1" as guardian with
     * callFrom "child" passes, while callFrom "guardian" (the sender itself) fails. Any callFrom
     * besides the two sides always fails.
     */
    fun isCallerAuthorized(guardianUserId: String, childUserId: String, callFrom: String): Boolean {
        val accountId = (accountIdProvider as GetAccountId).getAccountId()
        return accountId == guardianUserId && callFrom == "child"
                || accountId == childUserId && callFrom == "guardian"
    }

    /**
     * Fetches the representative device before refreshing the shared person.
     */
    suspend fun updatePeopleSync(peopleId: String) {
        (familyLocationRepo as DeviceOwnerRepository).fetchRepDevice(peopleId)
        (locationSaveRepo as PeopleRepository).refreshSharedPerson(peopleId)
    }

    // ---- The geofence-transition notifier (the constructor the DI core gives SemGeofenceReceiver) ----

    /** Where SemGeofenceReceiver runs notifyTransition: the injected dispatcher. */
    val actionScope: CoroutineDispatcher
        get() = ioDispatcher as CoroutineDispatcher

    /**
     * This device crossed a geofence: checks the place and the share, keeps the direction, and on a
     * real change (not the first event, not a repeat) pushes it to the server, which tells the
     * person the geofence reports to; the transition goes to the history as sent. Server answers
     * that the share or account is gone remove the affected geofences.
     */
    suspend fun notifyTransition(event: TransitionEvent) {
        val tag = "NotifyGeofencingTransitionUseCase"
        val repository = accountIdProvider as GeofenceClient
        // The service may be null; every removeGeofences call goes through ?. and is skipped then.
        val service = (geofenceClient as TextBindingAdapter).service
        var geofence = repository.getGeofence(event.placeId)
        if (geofence == null) {
            // A platform geofence without a stored place is stale: it is removed.
            val removed = service?.removeGeofences(listOf(event.placeId))
            Logger2.logError(tag, "notifyGeofencingTransition", "removeGeofence - ${DeviceIdMasker.mask(event.placeId, false)} $removed")
            return
        }
        // The account id comes through the sync holder, and is used both to fill a blank sender
        // and as the poster in postGeofence.
        val myUserId = (familyMemberRepository as SyncHolder).getAccountId.getAccountId()
        // A blank sender is filled with this user's id.
        if (geofence.fromUserId.isBlank()) geofence = geofence.copy(fromUserId = myUserId)
        // A stopped share between sender and receiver ends processing before the direction is
        // stored.
        if ((historyRepository as SharingStopChecker).isSharingStopped(geofence.fromUserId, geofence.toUserId)) {
            Logger2.logError(tag, "notifyGeofencingTransition", "Location share state is invalid.")
            return
        }
        // An UNKNOWN direction has no notification type and returns before the stored direction
        // changes.
        val notiType = when (event.direction) {
            TransitDirection.ENTER -> NotificationType.ENTER
            TransitDirection.EXIT -> NotificationType.EXIT
            TransitDirection.UNKNOWN -> null
        }
        if (notiType == null) {
            Logger2.logError(tag, "notifyGeofencingTransition", DeviceIdMasker.mask(event.placeId, false) + " : unknown direction.")
            return
        }
        // The direction is stored first; the checks below compare against the previous one.
        repository.updateLastDirection(geofence, event.direction.name)
        // A geofence set to ALL matches both directions. Worked example: ENTER geofence, event
        // EXIT is ignored; ALL geofence with previous "ENTER" and event EXIT goes on; an empty
        // previous direction (the first event) or a repeat of ENTER is ignored.
        val matched = geofence.notiType == NotificationType.ALL || geofence.notiType == notiType
        if (!matched || geofence.lastDirection.isEmpty() || geofence.lastDirection == event.direction.name) {
            Logger2.logError(tag, "notifyGeofencingTransition",
                DeviceIdMasker.mask(event.placeId, false) + " : ignored (${geofence.notiType}, ${geofence.lastDirection} -> ${event.direction})")
            return
        }
        // The posted copy carries this crossing's own type, so an ALL geofence is posted as ENTER
        // or EXIT; the stored geofence keeps ALL.
        val updated = geofence.copy(notiType = notiType)
        val displayName = (peopleRepository as PeopleSyncUseCase).fetchPeople(updated.toUserId, false)?.displayName.orEmpty()
        // The history entry is saved only after the post succeeds, and records the receiver's
        // display name as fetched before posting.
        repository.postGeofence(SharingRole.PUSH, updated, repository.getRepDeviceId(), myUserId)
            .onSuccess {
                (familyLocationRepo as HistoryRepository).saveGeofenceHistory(updated, GeofenceType.SEND, displayName)
                Logger2.logInfo(tag, "notifyGeofencingTransition", DeviceIdMasker.mask(updated.placeId, false) + " success")
            }
            .onFailure { error ->
                Logger2.logError(tag, "notifyGeofencingTransition", DeviceIdMasker.mask(updated.placeId, false) + " - " + error.message)
                // Error messages choose the cleanup. The first two drop every geofence reporting
                // to the receiver, FIND400N103 drops only those between this sender and receiver,
                // and FIND400N104 removes every stored place from the platform while leaving the
                // store as is. Any other message is only logged.
                when (error.message) {
                    "withdrawal account", "FIND400N102" -> deleteGeofencing(updated.toUserId, null, myUserId)
                    "FIND400N103" -> deleteGeofencing(updated.toUserId, updated.fromUserId, myUserId)
                    "FIND400N104" -> service?.removeGeofences(repository.getAllGeofences().first().map { it.placeId })
                }
            }
    }

    /**
     * Removes the geofences reporting to [to] (from [from] only, when given): the ones this user set
     * are deleted as they are; the others go from the store and from the platform.
     */
    private suspend fun deleteGeofencing(to: String, from: String?, myUserId: String) {
        val repository = accountIdProvider as GeofenceClient
        // A store with no emission gives an empty list, so nothing is deleted.
        val geofences = repository.getAllGeofences().firstOrNull().orEmpty()
            .filter { if (from == null) it.toUserId == to else it.isNotifiedFromTo(from, to) }
        // Geofences this user set are deleted as whole models, while the rest go by place id from
        // both the store and the platform service.
        val (mine, others) = geofences.partition { it.isSetBy(myUserId) }
        if (mine.isNotEmpty()) repository.deleteGeofences(mine)
        val placeIds = others.map(GeofenceModel::placeId)
        // Returns early so neither the store nor the platform is called with an empty id list.
        if (placeIds.isEmpty()) return
        repository.deleteGeofencingByIds(placeIds)
        (geofenceClient as TextBindingAdapter).service?.removeGeofences(placeIds)
    }
}
