/*
 * Looks up the guardian's name and sends consent requests for the guardian consent dialogs.
 * fetchGuardianName takes one snapshot of the group roles, then one of the people list.
 * requestWeltaTro picks a request kind and runs WeltaTroRequest on the IO dispatcher, waiting for
 * its Result. WeltaTroRequest reads savedStateHandle and weltaTroRepository back through this
 * object.
 */
package app.consent2

import app.sharing2.AppComponents as WeltaTroType
import app.jaldaza.JaldaZaManager
import app.find.people.GroupPeopleUseCase as GetSAPeopleListUseCase
import app.find.people.loadGroupPeople
import app.sharing3.WeltaTroRepository
import app.find.repository.SAGroupRepository
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first

class ActionForChildDialogViewModel(
    val jaldaZaManager: JaldaZaManager,
    val getSAPeopleListUseCase: GetSAPeopleListUseCase,
    val saGroupRepository: SAGroupRepository,
    val savedStateHandle: SavedStateHandle,
    val weltaTroRepository: WeltaTroRepository,
) : ViewModel() {
    private val _state = MutableStateFlow(RequestState(false, false))
    val state: StateFlow<RequestState> = _state.asStateFlow()

    /**
     * A missing "targetId" entry becomes an empty string, which is then passed on as the target
     * id.
     */
    fun getTargetId(): String {
        return savedStateHandle.get<String>("targetId") ?: ""
    }

    // Looks up the display name of the family owner of the group
    suspend fun fetchGuardianName(): String {
        var guardianId = ""
        // first() takes only the current emission, so roles that arrive later are not seen.
        val userRoles = saGroupRepository.observeRoles().first()
        if (userRoles != null) {
            guardianId = userRoles.firstOrNull { it.roles.contains("family_owner") }?.userId ?: ""
        }
        // No roles, or no user holding "family_owner", ends the lookup here without loading the
        // people list.
        if (guardianId.isEmpty()) return ""

        val people = getSAPeopleListUseCase.loadGroupPeople().first()
        if (people != null) {
            return people.firstOrNull { it.userId == guardianId }?.displayName ?: ""
        }
        return ""
    }

    suspend fun requestWeltaTro(type: WeltaTroType): Result<Any?> {
        if (WeltaTroType.isDeviceConsent(type.value)) {
            // Device consent types use kind 0, which calls requestDeviceConsent with a
            // SharingDuration; all other types use kind 1, which calls requestWeltaTro with a
            // Bundle.
            return viewModelScope.async(Dispatchers.IO) {
                WeltaTroRequest(this@ActionForChildDialogViewModel, type, 0).run()
            }.await()
        }
        return viewModelScope.async(Dispatchers.IO) {
            WeltaTroRequest(this@ActionForChildDialogViewModel, type, 1).run()
        }.await()
    }
}
