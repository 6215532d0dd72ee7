package syvotor

import app.location.MultiTypeHandler

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class SyvoTorViewModel(
    val session: MultiTypeHandler,
    val scope: CoroutineScope
) : ViewModel() {
    val loadingState = MutableStateFlow(false)
    val loading: StateFlow<Boolean> = loadingState.asStateFlow()

    val errorState = MutableStateFlow(emptyList<String>())
    val error: StateFlow<List<String>> = errorState.asStateFlow()

    /**
     * The DI core hands a session holding the onboarding repository (MultiTypeHandler type 25), not
     * a catalog repository, so the flag is whether the session holds one; nothing reads it.
     */
    val isEnabled: Boolean = session.target is repository.OnboardingRepository
}
