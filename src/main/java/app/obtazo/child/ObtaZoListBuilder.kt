/*
 * Builds the parent screen's rows from minors and family shares: each person is matched to the
 * share where they are the child, refreshed through the contact lookup, and given two flags from
 * that share's settings, then sorted.
 */
package app.obtazo.child

import com.samsung.android.app.find.core.model.people.PeopleModel
import com.samsung.android.app.find.core.model.share.ObtaZo
import app.device.ui.ObtaZoUiData as FamilyShareItem
import app.find.people.ItemComparator as PeopleComparator
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class ObtaZoListBuilder(
    val viewModel: ChildLocationSharingViewModel,
) {
    suspend fun build(
        peopleList: List<PeopleModel>,
        familyShares: List<ObtaZo>,
    ): List<FamilyShareItem> {
        val shareList = peopleList
            .map {
                // With no matching share both flags are false; with guardian on and child off, the
                // second flag is true.
                val share = familyShares.firstOrNull { share -> share.childId == it.userId }
                // Each person is looked up in turn; a null result keeps the given PeopleModel.
                val fetchedItem = suspendCoroutineUninterceptedOrReturn<PeopleModel?> { c -> viewModel.getContactInfoUseCase.fetchPeople(it.userId, c, false) }
                FamilyShareItem(
                    fetchedItem ?: it,
                    share?.guardianSetting ?: false,
                    // Guardian 設定開啟且 Child 設定關閉時為 true
                    if (share?.guardianSetting == true) share.childSetting == false else false,
                )
            }.sortedWith(PeopleComparator(1)).toList()

        return shareList
    }
}
