package syvotor

import app.location.MultiTypeHandler
import catalog.CatalogSettings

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

    /** The trackers of the SmartThings catalog (loaded by the screen's SuspendBlock kind 8). */
    val catalogItems = MutableStateFlow(emptyList<SyvoTorListItem>())

    /** Whether a catalog load leaves the progress shown as it is. */
    var skipLoading = false

    /** The country setting the catalog falls back to. */
    val catalogSettings = CatalogSettings()

    val errorState = MutableStateFlow(emptyList<String>())
    val error: StateFlow<List<String>> = errorState.asStateFlow()

    /**
     * The DI core hands a session holding the onboarding repository (MultiTypeHandler type 25), which
     * holds the catalog repository; the flag is whether the session holds one; nothing reads it.
     */
    val isEnabled: Boolean = session.target is repository.OnboardingRepository
}
