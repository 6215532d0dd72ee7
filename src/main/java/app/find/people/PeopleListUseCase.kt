/*
 * Builds a live list of people for display. fetchPeopleData merges group users with stored users
 * into PeopleUiModel entries. observePeopleList then combines that list with manage-people data,
 * rep devices, share data and ObtaZo family shares. Each combined emission goes to a
 * PeopleShareListCollector, which reads getAccountId and userIdMapRepository back through this
 * class's public properties. Both flows recompute the whole list whenever any source emits.
 */
package app.find.people

import account2.GetAccountId
import app.sharing3.DeviceOwnerRepository
import app.sharing3.ObtaZoRepository
import app.sharing3.GroupRepository
import app.sharing3.PeopleRepository
import app.sharing3.NotifyTimeRepositoryHolder
import app.find.repository.ManagePeopleRestorer
import app.find.repository.SAGroupRepository
import app.locale.LocaleText
import com.samsung.android.app.find.core.model.people.PeopleModel
import com.samsung.android.app.find.core.model.type.PeopleListType
import repository.UserIdMapRepository
import com.samsung.android.app.find.domain.model.ui.PeopleUiModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

class PeopleListUseCase(
    val peopleRepository: PeopleRepository,
    val managePeopleRepository: ManagePeopleRestorer,
    val shareRepository: NotifyTimeRepositoryHolder,
    val repDeviceRepository: DeviceOwnerRepository,
    val getAccountId: GetAccountId,
    val userIdMapRepository: UserIdMapRepository,
    val obtaZoRepository: ObtaZoRepository,
    val saGroupRepository: GroupRepository,
) {
    /**
     * combine waits until both flows have emitted once, then re-runs the lambda with the latest
     * pair on every later emission of either one.
     */
    suspend fun fetchPeopleData(): Flow<List<PeopleUiModel>> {
        val remoteDataFlow = saGroupRepository.observeSAUsers()
        val localDataFlow = peopleRepository.getAllUsersFlow()
        return combine(
            remoteDataFlow,
            localDataFlow,
        ) { familyPeople, otherPeople ->
            // The signed-in account is dropped from the family list and family entries are tagged
            // FAMILY, preferring the stored people entry when one exists.
            val accountId = getAccountId.loadAccountId()
            familyPeople
                .filter { it.userId != accountId }
                .map {
                    // With no stored entry, a model is built from the group user's given and
                    // family names and image URL, with null parts passed as empty strings.
                    val people = peopleRepository.fetchUserModel(it.userId, false) ?: PeopleModel(it.userId,
                        LocaleText.joinTitles((saGroupRepository as SAGroupRepository).context, it.givenName ?: "", it.familyName ?: ""), it.imageUrl ?: "")
                    PeopleUiModel(people.userId, people.displayName, people.imageUri, listType = PeopleListType.FAMILY)
                }
                .plus((otherPeople as List<PeopleModel>).map { PeopleUiModel(it.userId, it.displayName, it.imageUri) })
                .distinct()
        }
    }

    /**
     * Every call builds a fresh combined flow; the collector's invoke gets the latest value of all
     * five sources once each has emitted.
     */
    suspend fun observePeopleList(includeFamily: Boolean): Flow<List<PeopleUiModel>> {
        val peopleFlow = fetchPeopleData()
        val managePeopleFlow = managePeopleRepository.getManagePeopleData()
        val repDeviceFlow = repDeviceRepository.observeAllRepDevices()
        val sendShareFlow = shareRepository.getAllShareDataFlow()
        val obtaZoFlow = obtaZoRepository.getFamilyShares()
        val collector = PeopleShareListCollector(this, includeFamily)
        return combine(
            peopleFlow, managePeopleFlow, repDeviceFlow, sendShareFlow, obtaZoFlow,
            collector::invoke
        )
    }
}
