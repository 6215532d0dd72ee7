/*
 * Acts as one suspend callable whose integer variant picks one of three jobs. Variant 0 merges
 * family and other people into UI models. Variant 1 lists outgoing social-id share requests,
 * tagged as waiting. Any other variant builds a people-detail UI state from eight source values
 * and emits it. The constructor holds the dependencies of all three jobs as nullable fields, and
 * each job checks for only its own when it runs.
 */
package app.find.people

import androidx.lifecycle.viewModelScope
import com.samsung.android.app.find.core.model.location.LocationModel
import com.samsung.android.app.find.core.model.people.PeopleModel
import com.samsung.android.app.find.core.model.people.RepDeviceModel
import com.samsung.android.app.find.core.model.people.SAUserRoleModel
import com.samsung.android.app.find.core.model.presence.PresenceModel
import com.samsung.android.app.find.core.model.share.ObtaZo
import com.samsung.android.app.find.core.model.share.PeopleShareModel
import com.samsung.android.app.find.core.model.share.ShareInfoModel
import com.samsung.android.app.find.core.model.type.PeopleListType
import com.samsung.android.app.find.core.model.type.PresenceType
import com.samsung.android.app.find.domain.model.ui.PeopleUiModel
import app.detail.PeopleDetailViewModel
import app.device.ui.PeopleDetailUiData
import app.device.ui.PeopleInfoUiData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import mapper.toPeopleUiModel
import mapping.toSocialId
import mapping.toUserId
import repository.loadPeople

/**
 * Only the dependency matching variant needs to be set: owner for 0, pairOwner for 1, and
 * detailViewModel (with scope, optionally) for the rest.
 */
class PeopleSuspendLambda(
    private val variant: Int,
    private val owner: PeopleListUseCase? = null,
    private val pairOwner: PairFlowCombiner? = null,
    private val detailViewModel: PeopleDetailViewModel? = null,
    private val scope: CoroutineScope? = null
) {

    /**
     * The casts are unchecked, so the caller must pass the argument shapes the chosen variant
     * expects. Any variant other than 0 or 1 falls through to the detail builder.
     */
    @Suppress("UNCHECKED_CAST")
    suspend operator fun invoke(first: Any?, second: Any?): Any? =
        when (variant) {
            0 -> fetchFamilyPeople(
                first as List<PeopleModel>,
                second as List<PeopleModel>
            )
            1 -> combineShares(
                first as List<PeopleShareModel>,
                second as List<ObtaZo>
            )
            else -> buildPeopleDetail(
                first as FlowCollector<PeopleDetailUiData>,
                second as Array<Any?>
            )
        }

    private suspend fun fetchFamilyPeople(
        familyPeople: List<PeopleModel>,
        otherPeople: List<PeopleModel>
    ): List<PeopleUiModel> {
        // Throws IllegalStateException when this instance was built without a PeopleListUseCase.
        val useCase = checkNotNull(owner)
        // The caller's own account is dropped from the family list, and loadAccountId is called
        // again for each element. Family entries get the FAMILY list type, and otherPeople are
        // appended after them. distinct keeps the first of any equal models, so a family entry
        // outranks an equal one from otherPeople.
        return familyPeople
            .filter { it.userId != useCase.getAccountId.loadAccountId() }
            .map {
                // Prefer the stored people entry when one exists
                (useCase.peopleRepository.loadPeople(it.userId) ?: it).toPeopleUiModel()
                    .copy(peopleListType = PeopleListType.FAMILY)
            }
            .plus(otherPeople.map { it.toPeopleUiModel() })
            .distinct()
    }

    private suspend fun combineShares(
        peopleShares: List<PeopleShareModel>,
        familyShares: List<ObtaZo>
    ): List<PeopleUiModel> {
        // Throws IllegalStateException when no PairFlowCombiner was supplied.
        val zip = checkNotNull(pairOwner)
        val myId = zip.uiMapper.getAccount().firstSource
        val childIds = familyShares
            .filter { it.guardianSetting && it.guardianId == myId }
            .map { it.childId }
        // These are my guardians, and both the child and guardian settings must be on.
        val guardianIds = familyShares
            .filter { it.childSetting && it.guardianSetting && it.childId == myId }
            .map { it.guardianId }
        // These are users whose share to me has been accepted (accepted == 1).
        val sharingUserIds = peopleShares
            .filter { it.toUserId == myId && it.accepted == 1 }
            .map { it.fromUserId }
        val sharedIds = arrayListOf<String>()
        sharedIds.addAll(childIds)
        sharedIds.addAll(guardianIds)
        sharedIds.addAll(sharingUserIds)
        // The ids are compared as social ids because the outgoing requests below address social
        // ids. For example, if user U accepted a share to me and U maps to social id S, my pending
        // request to S is left out.
        val sharedSocialIds = sharedIds.map { zip.peopleRepository.toSocialId(it) }
        // Outgoing requests to social ids that are not already sharing with us
        return peopleShares
            .filter { share ->
                share.isSocialId == 1 && share.fromUserId == myId &&
                    sharedSocialIds.none { it == share.toUserId }
            }
            .map { share ->
                val people = zip.peopleLoader.getPeople(share.toUserId, true)
                // A person the loader cannot find still gets a row, with an empty display name and
                // image.
                PeopleUiModel(
                    userId = share.toUserId,
                    displayName = people?.displayName ?: "",
                    imageUri = people?.imageUri ?: "",
                    peopleListType = PeopleListType.SEND_SHARE_WAITING,
                    shareInfo = ShareInfoModel(peopleShareModel = share),
                    isShareRequest = true
                )
            }
            .sortedWith(PeopleUiModelComparator(0))
    }

    /**
     * Reads values by position. The order is 0 people shares, 1 family shares, 2 user roles, 3
     * representative devices, 4 locations, 5 presences, 6 pending request pairs and 7 device
     * flags. It emits exactly one PeopleDetailUiData.
     */
    @Suppress("UNCHECKED_CAST")
    private suspend fun buildPeopleDetail(
        collector: FlowCollector<PeopleDetailUiData>,
        values: Array<Any?>
    ) {
        val viewModel = checkNotNull(detailViewModel)
        val peopleRepository = viewModel.peopleRepository
        val userIdMapRepository = viewModel.userIdMapRepository
        val uiState = viewModel.uiState
        val myUserId = viewModel.accountProvider.getUserId()
        // targetId can be either kind of id, so both forms are derived here for matching against
        // records that use one form or the other.
        val socialId = if (viewModel.isTargetSocialId) {
            viewModel.targetId
        } else {
            userIdMapRepository.toSocialId(viewModel.targetId)
        }
        val userId = if (!viewModel.isTargetSocialId) {
            viewModel.targetId
        } else {
            userIdMapRepository.toUserId(viewModel.targetId)
        }
        // The current snapshot of the people list is tried first. The repository lookup by the raw
        // target id is used only when the snapshot is empty or lacks this user.
        val people = peopleRepository.getPeopleListFlow().firstOrNull()
            ?.firstOrNull { it.userId == userId }
            ?: peopleRepository.getPeople(viewModel.targetId, viewModel.isTargetSocialId)

        val peopleShares = values[0] as List<PeopleShareModel>
        val familyShares = values[1] as List<ObtaZo>
        val userRoles = values[2] as List<SAUserRoleModel>
        val isSharedToMe = peopleShares.any {
            it.fromUserId == userId && it.toUserId == myUserId && it.accepted == 1
        }
        // My outgoing share may be addressed to the target's plain id or its social id, and the
        // plain id is tried first.
        val myShare = peopleShares.firstOrNull {
            it.fromUserId == myUserId && it.toUserId == viewModel.targetId
        } ?: peopleShares.firstOrNull {
            it.fromUserId == myUserId && it.toUserId == socialId
        }
        val guardianShare = familyShares.firstOrNull { it.guardianId == myUserId && it.childId == userId }
        val childShare = familyShares.firstOrNull { it.guardianId == userId && it.childId == myUserId }
        val obtaZo = guardianShare ?: childShare
        val myRoles = userRoles.firstOrNull { it.userId == myUserId }?.roles ?: emptyList()
        val targetRoles = userRoles.firstOrNull { it.userId == userId }?.roles ?: emptyList()
        val canSeeLocation = isSharedToMe || (guardianShare != null && guardianShare.childSetting)

        val repDevices = values[3] as List<RepDeviceModel>
        val deviceId = repDevices.firstOrNull { it.userId == userId }?.deviceId ?: ""
        // The location observer is started once. A non-null locationJob means one is already
        // running.
        if (canSeeLocation && viewModel.locationJob == null) {
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                viewModel.observeLocation()
            }
        }
        // A fresh location is taken only when it is visible, a device is known and a scope was
        // supplied. Otherwise the previously shown location is kept.
        val location = (if (canSeeLocation && deviceId.isNotBlank()) scope else null)?.let {
            (values[4] as List<LocationModel>).filter { it.deviceId == deviceId }.getOrNull(0)
        } ?: uiState.value?.info?.location

        val pendingRequests = values[6] as List<Pair<String, String>>
        // A request is pending when any pair's first element equals the target's device id.
        val isRequested = pendingRequests.any { it.first == deviceId }
        val presences = values[5] as List<PresenceModel>
        val presence = presences.firstOrNull { it.deviceId == deviceId }?.presences?.getOrNull(0)
            ?: uiState.value?.info?.presence
        val deviceFlags = values[7] as Map<String, Boolean>
        // Devices missing from the map count as false, and that includes the empty id used when no
        // device is known.
        val deviceFlag = deviceFlags.getOrDefault(deviceId, false)

        // The copy arguments are positional, so their order must match PeopleInfoUiData's
        // parameter order. Presence is forced to UNKNOWN whenever location is not visible, even if
        // an older presence was cached.
        val info = (uiState.value?.info ?: PeopleInfoUiData()).copy(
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

        val isFamilyLinked = if (obtaZo != null) obtaZo.guardianSetting && obtaZo.childSetting else false
        val isTargetOwner = targetRoles.contains("family_owner")
        // Management requires family support plus one of three role pairings. An owner may manage
        // a member, and a minor member may manage an owner, but only when the family link has both
        // settings on. An owner may manage a minor member with no link check.
        val canManage = viewModel.featureProvider.isFamilyEnabled() && when {
            targetRoles.contains("family_member") && myRoles.contains("family_owner") ->
                obtaZo != null && obtaZo.guardianSetting && obtaZo.childSetting
            targetRoles.contains("family_owner") && myRoles.contains("family_minor_member") ->
                obtaZo != null && obtaZo.guardianSetting && obtaZo.childSetting
            else -> targetRoles.contains("family_minor_member") && myRoles.contains("family_owner")
        }

        val currentTimeMillis = System.currentTimeMillis()
        // Without my share, expireTime defaults to now, which yields a remaining time of 0.
        var remainingTime = myShare?.expireTime ?: currentTimeMillis
        // This value is kept as is instead of being turned into a remaining duration
        if (remainingTime != 30000000000000L) {
            // For example, an expiry 5000 ms ahead yields 5000, and one already 100 ms past is
            // clamped to 0.
            remainingTime -= currentTimeMillis
            if (remainingTime < 0L) {
                remainingTime = 0L
            }
        }
        // Requesting location also needs the view model's own permission check on top of
        // visibility.
        val canRequestLocation = canSeeLocation && viewModel.canRequestLocation()

        collector.emit(
            PeopleDetailUiData(
                viewModel.targetId,
                info,
                isFamilyLinked,
                isTargetOwner,
                canManage,
                remainingTime,
                canRequestLocation
            )
        )
    }
}
