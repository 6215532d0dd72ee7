package app.find.people

import app.find.repository.ObtaZoRepositoryImpl
import app.find.repository.PeopleShareRepository
import repository.UserIdMapRepository
import app.sharing3.ObtaZoRepository
import app.sharing3.NotifyTimeRepositoryHolder
import account.AccountManager2
import com.samsung.android.app.find.core.model.share.ObtaZo
import com.samsung.android.app.find.core.model.share.PeopleShareModel
import com.samsung.android.app.find.core.model.share.ShareInfoModel
import com.samsung.android.app.find.core.model.type.PeopleListType
import com.samsung.android.app.find.domain.model.ui.PeopleUiModel
import kotlinx.coroutines.flow.combine

/**
 * firstSource and thirdStage must be the concrete repository implementations, or the casts in
 * combinePair fail.
 */
internal class PairFlowCombiner(
    val firstSource: NotifyTimeRepositoryHolder,
    val helper: PeopleSyncUseCase,
    val uiMapper: AccountManager2,
    val stageSource: UserIdMapRepository,
    val thirdStage: ObtaZoRepository
) {
    /**
     * Only share data and family shares are combined here; a change in either one produces a new
     * pair result.
     */
    public final suspend fun combinePair() = combine(
        (firstSource as PeopleShareRepository).getAllShareDataFlow(),
        (thirdStage as ObtaZoRepositoryImpl).observeFamilyShares(),
    ) { peopleShares, familyShares -> combineShares(peopleShares, familyShares) }

    /**
     * The pending outgoing requests addressed by social id: requests from this account to a
     * social id that is not already sharing with it (a child it guards, a guardian with both
     * settings on, or a user whose share to it was accepted).
     */
    private suspend fun combineShares(
        peopleShares: List<PeopleShareModel>,
        familyShares: List<ObtaZo>
    ): List<PeopleUiModel> {
        val myId = uiMapper.buildAccountInfo().userId
        val sharedIds = arrayListOf<String>()
        sharedIds.addAll(familyShares.filter { it.guardianSetting && it.guardianId == myId }.map { it.childId })
        sharedIds.addAll(familyShares.filter { it.childSetting && it.guardianSetting && it.childId == myId }.map { it.guardianId })
        sharedIds.addAll(peopleShares.filter { it.toUserId == myId && it.accepted == 1 }.map { it.fromUserId })
        // Ids are compared with request targets as social ids (looked up locally, no fetch).
        val sharedSocialIds = sharedIds.map { stageSource.getSocialId(it, true) }
        return peopleShares
            .filter { share ->
                share.isSocialId == 1 && share.fromUserId == myId && sharedSocialIds.none { it == share.toUserId }
            }
            .map { share ->
                // A missing people record yields an empty name and image rather than dropping the
                // request.
                val people = helper.fetchPeople(share.toUserId, true)
                PeopleUiModel(
                    userId = share.toUserId,
                    displayName = people?.displayName ?: "",
                    imageUri = people?.imageUri ?: "",
                    listType = PeopleListType.SEND_SHARE_WAITING,
                    shareInfo = ShareInfoModel(sendShare = share),
                    isSocialId = true
                )
            }
            .sortedWith(compareBy { it.userId })
    }
}
