/*
 * Builds the PeopleDetailUiData for one person and keeps it current in uiState. init resolves my
 * account id and the person's user id once. It then combines eight repository flows: shares,
 * family shares, both family roles, representative devices, locations, presences, active location
 * requests and not-found flags. It rebuilds the whole state with buildPeopleDetail on every
 * emission. buildPeopleDetail reads uiState's previous value to keep the last known location and
 * presence when new inputs lack them, so emissions must be handled one at a time, as collect does.
 */
package app.detail

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import account.AccountManager2
import account.isKoreaOrUsa
import account2.GetAccountId
import app.device.ui.PeopleDetailUiData
import app.device.ui.PeopleInfoUiData
import app.find.people.GroupPeopleUseCase
import app.find.repository.LocationRepository
import app.find.repository.PresenceRepositoryImpl
import app.location2.RequestLocationUseCase
import app.sharing3.DeviceOwnerRepository
import app.sharing3.GroupRepository
import app.sharing3.NotifyTimeRepositoryHolder
import app.sharing3.ObtaZoRepository
import app.sharing3.PeopleRepository
import app.sharing3.PresenceRepository
import app.sync.BuddyManager
import com.samsung.android.app.find.core.model.location.LocationModel
import com.samsung.android.app.find.core.model.people.PeopleModel
import com.samsung.android.app.find.core.model.people.RepDeviceModel
import com.samsung.android.app.find.core.model.people.SAUserRoleModel
import com.samsung.android.app.find.core.model.presence.PresenceModel
import com.samsung.android.app.find.core.model.share.ObtaZo
import com.samsung.android.app.find.core.model.share.PeopleShareModel
import com.samsung.android.app.find.core.model.type.PresenceType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import repository.UserIdMapRepository

/**
 * The detail of one person (PeopleDetailFragment, arguments "extra_user", "isSocialId" and
 * "extra_is_family_user"), built by the app's DI graph: who the person is, the location shares
 * between us both ways, the family share with them, and where their representative device is, with
 * its presence and whether a location request for it runs ([uiState], rebuilt on any change).
 */
class PeopleDetailViewModel(
    val getAccountId: GetAccountId,
    val groupPeopleUseCase: GroupPeopleUseCase,
    val regionSource: AccountManager2,
    val buddyManager: BuddyManager,
    val locationRepository: LocationRepository,
    val peopleRepository: PeopleRepository,
    val notifyTimeRepositoryHolder: NotifyTimeRepositoryHolder,
    val userIdMapRepository: UserIdMapRepository,
    val obtaZoRepository: ObtaZoRepository,
    val groupRepository: GroupRepository,
    val deviceOwnerRepository: DeviceOwnerRepository,
    val presenceRepository: PresenceRepository,
    val requestLocationUseCase: RequestLocationUseCase,
    val savedStateHandle: SavedStateHandle,
    val context: Context,
) : ViewModel() {

    /** The person: a user id, or a social id when isSocialId says so. */
    val targetId: String = savedStateHandle.get<String>("extra_user").orEmpty()

    /**
     * A missing argument means targetId is taken as a user id.
     */
    val isTargetSocialId: Boolean = savedStateHandle.get<Boolean>("isSocialId") ?: false

    /** The person's detail; null until it is first built. */
    val uiState = MutableStateFlow<PeopleDetailUiData?>(null)

    init {
        // When targetId is a social id, the user id is looked up once here and used for all later
        // matching, while targetId itself still goes into my-share matching and the UI data.
        viewModelScope.launch(Dispatchers.IO) {
            val myUserId = getAccountId.loadAccountId()
            val userId = if (!isTargetSocialId) targetId else userIdMapRepository.getUserId(targetId, false)
            // The roles of both of us in the account's family group.
            val roles: Flow<List<SAUserRoleModel>> =
                combine(groupRepository.getUserRole(myUserId), groupRepository.getUserRole(userId)) { mine, theirs -> listOfNotNull(mine, theirs) }
            // The list order fixes the indexes buildPeopleDetail reads: 0 shares, 1 family shares,
            // 2 roles, 3 representative devices, 4 locations (null mapped to an empty list), 5
            // presences, 6 active requests, 7 not-found flags. combine emits only after every flow
            // has emitted once, so uiState stays null until then.
            combine(
                listOf<Flow<Any?>>(
                    notifyTimeRepositoryHolder.getAllShareDataFlow(),
                    obtaZoRepository.getFamilyShares(),
                    roles,
                    deviceOwnerRepository.observeAllRepDevices(),
                    locationRepository.observeAllLocations().map { it.orEmpty() },
                    (presenceRepository as PresenceRepositoryImpl).presences,
                    requestLocationUseCase.activeSubscriptions,
                    requestLocationUseCase.deviceNotFoundState,
                )
            ) { it }.collect { uiState.value = buildPeopleDetail(myUserId, userId, it) }
        }
    }

    /** The person's detail from the share, family, role, device, location, presence and request states. */
    @Suppress("UNCHECKED_CAST")
    private suspend fun buildPeopleDetail(myUserId: String, userId: String, values: Array<Any?>): PeopleDetailUiData {
        val viewModel = this
        // For a user id target the social id is looked up on each rebuild; it is used only to
        // match my outgoing share.
        val socialId = if (viewModel.isTargetSocialId) {
            viewModel.targetId
        } else {
            userIdMapRepository.getSocialId(viewModel.targetId, true)
        }
        // Takes the first snapshot of all users and fetches the single user model when the person
        // is not in it.
        val people = (peopleRepository.getAllUsersFlow().firstOrNull() as List<PeopleModel>?)
            ?.firstOrNull { it.userId == userId }
            ?: peopleRepository.fetchUserModel(userId, false)

        val peopleShares = values[0] as List<PeopleShareModel>
        val familyShares = values[1] as List<ObtaZo>
        val userRoles = values[2] as List<SAUserRoleModel>
        // Only an accepted share (accepted == 1) from them to me counts.
        val isSharedToMe = peopleShares.any {
            it.fromUserId == userId && it.toUserId == myUserId && it.accepted == 1
        }
        // My outgoing share may name the person by either id form, so targetId is tried first,
        // then socialId.
        val myShare = peopleShares.firstOrNull {
            it.fromUserId == myUserId && it.toUserId == viewModel.targetId
        } ?: peopleShares.firstOrNull {
            it.fromUserId == myUserId && it.toUserId == socialId
        }
        // guardianShare has me as guardian and them as child; childShare is the reverse, and
        // obtaZo prefers guardianShare when both exist.
        val guardianShare = familyShares.firstOrNull { it.guardianId == myUserId && it.childId == userId }
        val childShare = familyShares.firstOrNull { it.guardianId == userId && it.childId == myUserId }
        val obtaZo = guardianShare ?: childShare
        val myRoles = userRoles.firstOrNull { it.userId == myUserId }?.roles ?: emptyList()
        val targetRoles = userRoles.firstOrNull { it.userId == userId }?.roles ?: emptyList()
        val canSeeLocation = isSharedToMe || (guardianShare != null && guardianShare.childSetting)

        val repDevices = values[3] as List<RepDeviceModel>
        // With no representative device the id is empty, so location and presence fall back to the
        // previous state.
        val deviceId = repDevices.firstOrNull { it.userId == userId }?.deviceId ?: ""
        // The location list is read only when the target is visible and has a device id; otherwise
        // the previous UI state's location is kept.
        val location = (if (canSeeLocation && deviceId.isNotBlank()) viewModelScope else null)?.let {
            (values[4] as List<LocationModel>).filter { it.deviceId == deviceId }.getOrNull(0)
        } ?: uiState.value?.info?.location

        val pendingRequests = values[6] as List<Pair<String, String>>
        // A request is pending when any active subscription's first element equals this device id.
        val isRequested = pendingRequests.any { it.first == deviceId }
        val presences = values[5] as List<PresenceModel>
        // First presence reported for the device, else the previous state's presence.
        val presence = presences.firstOrNull { it.deviceId == deviceId }?.presences?.getOrNull(0)
            ?: uiState.value?.info?.presence
        val deviceFlags = values[7] as Map<String, Boolean>
        // Devices absent from the map count as not flagged.
        val deviceFlag = deviceFlags.getOrDefault(deviceId, false)

        // Presence is forced to UNKNOWN when the location is not visible to me. A share of mine
        // with accepted == 0 counts as waiting. A guardian share with the guardian setting on and
        // the child setting off counts as pending.
        val info = PeopleInfoUiData.create(
            viewModel.targetId,
            people?.displayName ?: "",
            people?.imageUri ?: "",
            viewModel.savedStateHandle.get<Boolean>("extra_is_family_user") ?: false,
            isSharedToMe,
            myShare != null,
            guardianShare != null && guardianShare.guardianSetting,
            if (childShare != null) childShare.guardianSetting && childShare.childSetting else false,
            myShare != null && myShare.accepted == 0,
            if (guardianShare != null) guardianShare.guardianSetting && !guardianShare.childSetting else false,
            isRequested,
            deviceFlag,
            deviceId,
            location,
            presence.takeIf { canSeeLocation } ?: PresenceType.UNKNOWN
        )

        // Linked only when both the guardian and child settings of the chosen family share are on.
        val isFamilyLinked = if (obtaZo != null) obtaZo.guardianSetting && obtaZo.childSetting else false
        val isTargetOwner = targetRoles.contains("family_owner")
        val canManage = viewModel.regionSource.isKoreaOrUsa() && when {
            targetRoles.contains("family_member") && myRoles.contains("family_owner") ->
                obtaZo != null && obtaZo.guardianSetting && obtaZo.childSetting
            targetRoles.contains("family_owner") && myRoles.contains("family_minor_member") ->
                obtaZo != null && obtaZo.guardianSetting && obtaZo.childSetting
            else -> targetRoles.contains("family_minor_member") && myRoles.contains("family_owner")
        }

        val currentTimeMillis = System.currentTimeMillis()
        // With no share of mine this is now minus now, 0. An expireTime 90000 ms ahead gives
        // 90000, and a past one is clamped to 0.
        var remainingTime = myShare?.expireTime ?: currentTimeMillis
        // This value is kept as is instead of being turned into a remaining duration
        if (remainingTime != 30000000000000L) {
            remainingTime -= currentTimeMillis
            if (remainingTime < 0L) {
                remainingTime = 0L
            }
        }
        // Search nearby is offered for a person whose location I may see.
        val canRequestLocation = canSeeLocation

        // Argument order matters here: targetId, info, family link, target is owner, can manage,
        // remaining time, location visibility.
        return PeopleDetailUiData(
            viewModel.targetId,
            info,
            isFamilyLinked,
            isTargetOwner,
            canManage,
            remainingTime,
            canRequestLocation
        )
    }
}
