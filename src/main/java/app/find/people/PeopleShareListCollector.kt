/*
 * Turns the combined people and share data into the final people list. Manage-people entries, rep
 * devices, sent and received shares, and ObtaZo family shares are indexed by user id relative to
 * the signed-in account. They are attached to each person, and sortResult then filters and orders
 * the list. The account id is loaded once per emission, so every map in one pass uses the same
 * account.
 */
package app.find.people

import com.samsung.android.app.find.core.model.people.ManagePeopleModel
import com.samsung.android.app.find.core.model.people.RepDeviceModel
import com.samsung.android.app.find.core.model.share.ObtaZo
import com.samsung.android.app.find.core.model.share.PeopleShareModel
import com.samsung.android.app.find.core.model.share.ShareInfoModel
import com.samsung.android.app.find.core.model.type.PeopleListType
import com.samsung.android.app.find.domain.model.ui.PeopleUiModel

class PeopleShareListCollector(
    private val repositories: PeopleListUseCase,
    private val includeFamily: Boolean
) {
    suspend operator fun invoke(
        people: List<PeopleUiModel>,
        managePeople: List<ManagePeopleModel>,
        repDevices: List<RepDeviceModel>,
        sharesFrom: List<PeopleShareModel>,
        familyShares: List<ObtaZo>
    ): List<PeopleUiModel> {
        val selfAccountId = repositories.getAccountId.loadAccountId()
        // associateBy and associate keep the last entry for a repeated userId, so duplicates
        // silently overwrite earlier ones.
        val managePeopleMap = managePeople.associateBy { it.userId }
        val repDeviceMap = repDevices.associate { it.userId to it.deviceId }
        // Sent shares are keyed by recipient and received shares by sender, so each person can
        // match at most one of each.
        val sendShareMap = sharesFrom
            .filter { it.fromUserId == selfAccountId }
            .associateBy { it.toUserId }
        val receiveShareMap = sharesFrom
            .filter { it.toUserId == selfAccountId }
            .associateBy { it.fromUserId }
        // Regular shares need both settings on and the account on either side. Emergency shares
        // below need the guardian setting on, the child setting off and the account as guardian.
        val regularFamilyShares = familyShares.filter {
            it.guardianSetting &&
                    it.childSetting &&
                    (it.guardianId == selfAccountId || it.childId == selfAccountId)
        }
        val emergencyFamilyShares = familyShares.filter {
            it.guardianSetting &&
                    !it.childSetting &&
                    it.guardianId == selfAccountId
        }
        // The social id from userIdMapRepository is used only for the send-share lookup; the
        // receive share, manage entry, type and rep device use the original userId.
        return sortResult(people.map { people ->
            val userId = repositories.userIdMapRepository.getSocialId(people.userId, true)
            // Fall back to the original id when no send share is keyed by the resolved one
        val actualUserId = if (!sendShareMap.containsKey(userId)) {
                people.userId
            } else {
                userId
            }
            val receiveShare = receiveShareMap[people.userId]
            val sendShare = sendShareMap[actualUserId]
            // Any FAMILY person, and any person with no entry, gets ManagePeopleModel(userId,
            // Int.MAX_VALUE). Only a non-family person with an entry keeps it: if the entry exists
            // and listType is FAMILY, takeIf yields null and the default applies.
            val managePerson = managePeopleMap[people.userId]
                .takeIf { it == null || people.listType != PeopleListType.FAMILY }
                ?: ManagePeopleModel(people.userId, Int.MAX_VALUE)
            // Order matters here. A child in an emergency share is "family_owner_send" even if
            // also listed in a regular share, and a guardian match wins over a child match.
            val type = when {
                emergencyFamilyShares.any { it.childId == people.userId } ->
                    "family_owner_send"
                regularFamilyShares.any { it.guardianId == people.userId } ->
                    "family_owner"
                regularFamilyShares.any { it.childId == people.userId } ->
                    "family_minor_member"
                else -> null
            }
            people.copy(
                    shareInfo = ShareInfoModel(receiveShare, sendShare),
                    managePeopleModel = managePerson,
                    obtaZoType = type,
                    repDeviceId = repDeviceMap[people.userId] ?: ""
            )
        })
    }

    private fun sortResult(list: List<PeopleUiModel>): List<PeopleUiModel> {
        // A person stays in the list if any one of these holds. A null share makes its comparison
        // false, so a person with no shares, no type and no family tag is dropped.
        val filteredList = list.filter { people ->
            (people.shareInfo.sendShare?.isSocialId == 0 ||
                    people.shareInfo.receiveShare?.accepted == 1 ||
                    people.obtaZoType != null ||
                    (includeFamily &&
                            people.listType == PeopleListType.FAMILY))
        }
        // listType sorts by enum order. Within it, people with an obtaZoType come first (false
        // before true), then those with a send share, then by userId.
        val comparator = compareBy<PeopleUiModel>(
            { it.listType },
            { it.obtaZoType == null },
            { it.shareInfo.sendShare == null },
            { it.userId }
        )
        return filteredList.sortedWith(comparator)
    }
}
