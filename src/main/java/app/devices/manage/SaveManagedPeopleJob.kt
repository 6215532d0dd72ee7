/*
 * Carries out the view model's data steps, chosen by jobKind. Kind 0 maps each observed person
 * into a UI row. Kind 1 writes each person's list position as their order. Any other kind
 * renumbers the in-memory rows and raises hasChanges. The fragment triggers kind 2 after each drag
 * swap and kind 1 on done.
 */
package app.devices.manage

import app.entity.ManagePeopleEntity
import com.samsung.android.app.find.core.model.people.ManagePeopleModel
import kotlinx.coroutines.flow.collectLatest

/**
 * Coroutine bodies run for [ManagePeopleViewModel].
 *
 * kind --> 0 observe the people list
 * kind --> 1 store the current order of the people list
 * else --> renumber the people list and flag the change
 */
internal class SaveManagedPeopleJob(
    private val jobKind: Int,
    private val viewModel: ManagePeopleViewModel
) {

    suspend fun run() {
        when (jobKind) {
            0 -> {
                // Each emission replaces peopleList as a whole, so any reordering not yet saved is
                // overwritten when the source emits again.
                viewModel.getPeopleList.observePeopleList(false).collectLatest {
                    viewModel.peopleList.value = it.map { people -> ManagePeopleUiData(people.userId, people.displayName, people.imageUri, people.managePeopleModel.order) }
                }
            }

            1 -> {
                // Orders come from list position, not from the rows' order fields; a list swapped
                // to [B, A] is stored as B with order 0 and A with order 1.
                val value = viewModel.peopleListState.value
                val models = ArrayList<ManagePeopleModel>()
                var index = 0
                for (managePeopleUiData in value) {
                    models.add(
                        ManagePeopleModel(
                            managePeopleUiData.userId,
                            index
                        )
                    )
                    index++
                }
                val peopleDataSource = viewModel.setManagePeopleListUseCase.dataSource
                val entities = models.map {
                    ManagePeopleEntity(
                        userId = it.userId,
                        order = it.order
                    )
                }
                peopleDataSource.updateManagedPeopleData(entities)
            }

            else -> {
                val people = viewModel.peopleList.value
                var index = 0
                for (managePeopleUiData in people) {
                    // Changes order on the existing row objects in place; peopleList is not
                    // reassigned, so this renumbering produces no new list emission.
                    managePeopleUiData.order = index
                    index++
                }
                viewModel.hasChanges.emit(true)
            }
        }
    }
}
