/*
 * Lists people waiting on the signed-in account. First come received shares not yet accepted,
 * matched to the given people list and tagged RECEIVE_SHARE_WAITING. Then come ObtaZo requests
 * where the account is child with the guardian setting on and the child setting off, each resolved
 * to the guardian's people entry. The combined list is ordered by userId.
 */
package app.find.people

import com.samsung.android.app.find.core.model.people.PeopleModel
import com.samsung.android.app.find.core.model.share.ObtaZo
import com.samsung.android.app.find.core.model.share.PeopleShareModel
import com.samsung.android.app.find.core.model.share.ShareInfoModel
import com.samsung.android.app.find.core.model.type.PeopleListType
import com.samsung.android.app.find.domain.model.ui.PeopleUiModel

/** The transform of [ResultCombiner.combineStates]: its account id and people lookup serve here. */
internal class ReceiveShareWaitingCollector(private val service: ResultCombiner) :
    suspend (List<PeopleModel>, List<PeopleShareModel>, List<ObtaZo>) -> List<PeopleUiModel> {
    /** The form ResultCombiner builds it in (a trailing null continuation slot). */
    constructor(service: ResultCombiner, @Suppress("UNUSED_PARAMETER") unused: Any?) : this(service)

    /**
     * Only the id, name and image are carried over; every other PeopleUiModel field keeps its
     * default until copy sets it.
     */
    private fun PeopleModel.toUiModel() = PeopleUiModel(userId = userId, displayName = displayName, imageUri = imageUri)

    override suspend operator fun invoke(
        people: List<PeopleModel>,
        allReceiveShares: List<PeopleShareModel>,
        obtaZo: List<ObtaZo>
    ): List<PeopleUiModel> {
        val selfAccountId = service.coroutineScope.loadAccountId()
        val receiveSharePeople = mutableListOf<PeopleUiModel>()
        // Keyed by sender, so a sender with several pending shares keeps only the last.
        val shareMap = allReceiveShares
            .filter { it.toUserId == selfAccountId && it.accepted != 1 }
            .associateBy { it.fromUserId }
        // People with no pending share are skipped, and shares from senders absent from the people
        // list are dropped.
        people.forEach { person ->
            shareMap[person.userId]
                ?.let { share ->
                    receiveSharePeople += person.toUiModel()
                        .copy(
                            shareInfo = ShareInfoModel(receiveShare = share),
                            listType = PeopleListType.RECEIVE_SHARE_WAITING,
                        )
                }
        }

        // These entries do not depend on the people list. A guardian that fetchPeople cannot find
        // becomes null and is removed by filterNotNull. Only obtaZoTime is set, not shareInfo.
        receiveSharePeople += obtaZo
            .filter { it.childId == selfAccountId && it.guardianSetting && !it.childSetting }
            .map { share ->
                service.stateHolder.fetchPeople(share.guardianId, false)?.let { people ->
                    people.toUiModel().copy(
                        listType = PeopleListType.RECEIVE_SHARE_WAITING,
                        obtaZoTime = share.requestTime
                    )
                }
            }
            .filterNotNull()

        // Both kinds are sorted together, so a guardian with both a pending share and an ObtaZo
        // request appears twice, side by side.
        return receiveSharePeople.sortedWith(compareBy { it.userId })
    }
}
