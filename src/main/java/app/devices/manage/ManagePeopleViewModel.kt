/*
 * Holds the editable people list and a changed flag as state flows, exposing read-only views of
 * both. Its init starts SaveManagedPeopleJob kind 0, which keeps peopleList in step with the use
 * case's list for as long as viewModelScope lives.
 */
package app.devices.manage

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.find.people.PeopleDataHolder
import app.find.people.PeopleListUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class ManagePeopleViewModel(
    val setManagePeopleListUseCase: PeopleDataHolder,
    val getPeopleList: PeopleListUseCase
) : ViewModel() {

    val peopleList = MutableStateFlow<List<ManagePeopleUiData>>(listOf())
    val peopleListState = peopleList.asStateFlow()

    val hasChanges = MutableStateFlow(false)
    val hasChangesState = hasChanges.asStateFlow()

    init {
        viewModelScope.launch {
            SaveManagedPeopleJob(
                0,
                this@ManagePeopleViewModel
            ).run()
        }
    }
}
