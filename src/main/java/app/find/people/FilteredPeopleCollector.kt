/*
 * Maps each emitted list of group users to people models, sorted by display name, and emits it
 * downstream. With enrichWithDetail set, each user is fetched from the people repository;
 * otherwise, or when that fetch returns null, the model is built from the joined given and family
 * names, with any missing part becoming an empty string.
 */
package app.find.people

import kotlinx.coroutines.flow.FlowCollector
import app.entity.GroupUserEntity
import app.find.repository.SAGroupRepository
import app.locale.LocaleText
import com.samsung.android.app.find.core.model.people.PeopleModel

// Drops the own account unless it is included, optionally reloads each person and emits the sorted list
internal class FilteredPeopleCollector(
    val downstream: FlowCollector<List<PeopleModel>>,
    val includeSelf: Boolean,
    val sourceHolder: GroupPeopleUseCase,
    val enrichWithDetail: Boolean
) : FlowCollector<List<GroupUserEntity>> {
    override suspend fun emit(value: List<GroupUserEntity>) {
        // When includeSelf is true the predicate is always false, so every user is kept.
        val filteredUsers = value.filterNot { !includeSelf && it.userId == sourceHolder.accountManager.buildAccountInfo().userId }
        val peopleModels = filteredUsers.map { peopleModel ->
            val model = if (enrichWithDetail) {
                sourceHolder.peopleRepository.fetchUserModel(peopleModel.userId, false)
            } else null
            model ?: PeopleModel(peopleModel.userId, LocaleText.joinTitles((sourceHolder.saGroupRepository as SAGroupRepository).context, peopleModel.givenName ?: "", peopleModel.familyName ?: ""), peopleModel.imageUrl ?: "")
        }
        val finalResult = peopleModels.sortedBy { it.displayName }
        downstream.emit(finalResult)
    }
}
