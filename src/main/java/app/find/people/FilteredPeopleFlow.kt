package app.find.people

import kotlinx.coroutines.flow.FlowCollector
import account.SAManager
import app.pool.MarkerFilter
import app.sync2.TextBindingAdapter
import com.samsung.android.app.find.core.model.people.PeopleModel
import gc.w_2

// Drops the own account unless it is included, optionally reloads each person and emits the sorted list
internal class FilteredPeopleFlow(
    val downstream: i<List<PeopleModel>>,
    val includeSelf: Boolean,
    val sourceHolder: GroupPeopleUseCase,
    val enrichWithDetail: Boolean
) : i<List<PeopleModel>> {
    /**
     * Receives each upstream list and forwards one filtered, sorted list downstream per emission.
     */
    override suspend fun emit(value: List<PeopleModel>) {
        // The own account id is looked up for every element, so a sign-in change takes effect on
        // the next emission.
        val filteredUsers = value.filterNot { !includeSelf && it.userId == (sourceHolder.accountManager as SAManager).buildAccountInfo().accountId }
        val peopleModels = filteredUsers.map { peopleModel ->
            val model = if (enrichWithDetail) {
                // A null lookup result keeps the original model, so enrichment never drops a
                // person.
                TextBindingAdapter.getPeopleModel(sourceHolder.peopleRepository, peopleModel.userId)
            } else null
            w_2.b0(model ?: peopleModel)
        }
        // Sorting happens after filtering and enrichment, so the order reflects the reloaded
        // details.
        val finalResult = peopleModels.sortedWith(MarkerFilter(29))
        downstream.emit(finalResult)
    }
}
