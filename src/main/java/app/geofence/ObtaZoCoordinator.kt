package app.geofence

import account2.GetAccountId
import account.AccountManager2
import app.data.prefs.AppPreferencesDataSource2
import app.data.prefs.NotifyTime
import app.devices2.DeleteObtaZoDevicesUseCase
import app.devices2.KidsDeviceModelSync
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
import app.sync2.TextBindingAdapter
import com.samsung.android.app.find.core.model.history.HistoryModel
import com.samsung.android.app.find.domain.model.ObtaZoActionModel
import com.samsung.android.app.find.ui.widget.SwitchItem
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.first
import sync.SyncHolder

class ObtaZoCoordinator {

    // The constructors share these slots; each one stores its own dependencies in them.
    @JvmField
    val accountIdProvider: Any?

    @JvmField
    var familyMemberRepository: Any? = null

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
        nearbyRepository: NearbyRepository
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
        private const val SHARE_NOTIFICATION_BASE = 100
    }

    suspend fun resolveDisplayName(): String {
        val saManager = locationSaveRepo as AccountManager2
        val info = saManager.buildAccountInfo().value
        return info.ifEmpty {
            saManager.waitForSAInfo().value
        }
    }

    suspend fun isNotifyEnabled(): Boolean {
        val notifyTime = (findSpotRepository as AppPreferencesDataSource2).getNotifyTime().first()
        return notifyTime == null || notifyTime == NotifyTime.Always
    }

    suspend fun acceptObtaZo(item: ObtaZoActionModel, familyId: String) {
        if (isCallerAuthorized(item.guardianUserId, item.childUserId, item.callFrom)) {
            val peopleName = (peopleRepository as PeopleSyncUseCase).fetchPeople(familyId, false)?.displayName.orEmpty()
            (localNotificationManager as FindNotificationManager).notifyPeopleShare(
                state = 1,
                peopleId = familyId,
                peopleName = peopleName
            )
            (historyRepository as HistoryUseCase).repository.saveHistoryModel(
                HistoryModel(
                    action = "FAMILY_SHARE_ACCEPT",
                    createAction = familyId,
                    peopleListStr = peopleName,
                    time = System.currentTimeMillis(),
                    type = "PEOPLE"
                )
            )
        }
        (familyMemberRepository as ObtaZoRepository).saveObtaZo(
            familyGroupId = item.familyGroupId,
            guardianUserId = item.guardianUserId,
            guardianShared = true,
            childUserId = item.childUserId,
            childShared = true
        )
        updatePeopleSync(familyId)

        if ((accountIdProvider as GetAccountId).getAccountId() == item.guardianUserId) {
            (geofenceClient as KidsDeviceModelSync).syncKidsDevices(familyId)
        }
    }

    suspend fun revokeObtaZo(item: ObtaZoActionModel, familyId: String) {
        (familyMemberRepository as ObtaZoRepository).saveObtaZo(
            familyGroupId = item.familyGroupId,
            guardianUserId = item.guardianUserId,
            guardianShared = false,
            childUserId = item.childUserId,
            childShared = false
        )
        (localNotificationManager as FindNotificationManager).cancelNotification(familyId.hashCode() + SHARE_NOTIFICATION_BASE)
        (locationSaveRepo as PeopleRepository).removeSharedPerson(familyId)
        (findSpotRepository as DeleteObtaZoDevicesUseCase).invoke(familyId)
    }

    suspend fun stopObtaZo(item: ObtaZoActionModel, peopleId: String) {
        (familyMemberRepository as ObtaZoRepository).saveObtaZo(
            familyGroupId = item.familyGroupId,
            guardianUserId = item.guardianUserId,
            guardianShared = false,
            childUserId = item.childUserId,
            childShared = false
        )
        (locationSaveRepo as PeopleRepository).removeSharedPerson(peopleId)
        (findSpotRepository as DeleteObtaZoDevicesUseCase).invoke(peopleId)
    }

    suspend fun rejectObtaZo(item: ObtaZoActionModel, familyId: String) {
        if (isCallerAuthorized(item.guardianUserId, item.childUserId, item.callFrom)) {
            val peopleName = (peopleRepository as PeopleSyncUseCase).fetchPeople(familyId, false)?.displayName.orEmpty()
            (localNotificationManager as FindNotificationManager).notifyPeopleShare(
                state = 0,
                peopleId = familyId,
                peopleName = peopleName
            )
            (historyRepository as HistoryUseCase).repository.saveHistoryModel(
                HistoryModel(
                    action = "FAMILY_SHARE_REJECT",
                    createAction = familyId,
                    peopleListStr = peopleName,
                    time = System.currentTimeMillis(),
                    type = "PEOPLE"
                )
            )
        }
        (familyMemberRepository as ObtaZoRepository).saveObtaZo(
            familyGroupId = item.familyGroupId,
            guardianUserId = item.guardianUserId,
            guardianShared = false,
            childUserId = item.childUserId,
            childShared = false
        )
        (locationSaveRepo as PeopleRepository).removeSharedPerson(familyId)
        (findSpotRepository as DeleteObtaZoDevicesUseCase).invoke(item.childUserId)
    }

    suspend fun showShareNotification(item: ObtaZoActionModel, familyId: String) {
        val people = peopleRepository as PeopleSyncUseCase
        (familyMemberRepository as ObtaZoRepository).saveObtaZo(
            familyGroupId = item.familyGroupId,
            guardianUserId = item.guardianUserId,
            guardianShared = item.callFrom.takeIf { it == "guardian" }?.let { true },
            childUserId = item.childUserId,
            childShared = item.callFrom.takeIf { it == "child" }?.let { true }
        )
        updatePeopleSync(familyId)

        if (!isCallerAuthorized(item.guardianUserId, item.childUserId, item.callFrom)) {
            return
        }

        val guardianName = people.fetchPeople(item.guardianUserId, false)?.displayName.orEmpty()
        val childName = people.fetchPeople(item.childUserId, false)?.displayName.orEmpty()

        val notificationManager = localNotificationManager as FindNotificationManager
        val notificationBuilder = notificationManager.notificationBuilder
        val guardianUserId = item.guardianUserId
        val childUserId = item.childUserId
        val callFrom = item.callFrom
        val notificationId = familyId.hashCode() + SHARE_NOTIFICATION_BASE
        // The message names the side that sent the request.
        val callFromName = notificationManager.formatName(
            when (callFrom) {
                "guardian" -> guardianName
                else -> childName
            }
        )
        val messageRes = if (callFrom == "guardian") 2131886776 else 2131886775
        val message = notificationBuilder.context.getString(messageRes, callFromName)
        val intent = notificationBuilder.createIntent()
        intent.putExtra("action_type", "com.samsung.android.app.find.action.FAMILY_SHARE_NOTIFICATION")
        intent.putExtra("extra_guardian", guardianUserId)
        intent.putExtra("extra_child", childUserId)
        intent.putExtra("extra_call_from", callFrom)
        intent.putExtra("extra_call_from_name", callFromName)
        intent.putExtra("share_notification_id", notificationId)
        val context = notificationBuilder.context
        notificationManager.notify(
            notificationId,
            notificationBuilder.buildNotification(
                context,
                notificationManager.channelId,
                notificationId,
                context.getString(2131886224),
                message,
                intent
            )
        )
    }

    fun isCallerAuthorized(guardianUserId: String, childUserId: String, callFrom: String): Boolean {
        val accountId = (accountIdProvider as GetAccountId).getAccountId()
        return accountId == guardianUserId && callFrom == "child"
                || accountId == childUserId && callFrom == "guardian"
    }

    suspend fun updatePeopleSync(peopleId: String) {
        (familyLocationRepo as DeviceOwnerRepository).fetchRepDevice(peopleId)
        (locationSaveRepo as PeopleRepository).refreshSharedPerson(peopleId)
    }
}
