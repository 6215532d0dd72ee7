package syvotor

import app.location.MultiTypeHandler

import app.find.repository.CatalogRepositoryImpl

import catalog.CatalogSettings

import kotlinx.coroutines.flow.StateFlow

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class SyvoTorViewModel(
    val session: MultiTypeHandler,
    val catalogSettings: CatalogSettings
) : ViewModel() {
    val loadingState = MutableStateFlow(false)
    val loading: StateFlow<Boolean> = loadingState.asStateFlow()

    val errorState = MutableStateFlow(emptyList<String>())
    val error: StateFlow<List<String>> = errorState.asStateFlow()

    /**
     * The cast fails at construction if the session's repository is another implementation; the
     * flag is read once and not refreshed.
     */
    val isEnabled: Boolean = (session.catalogRepository as CatalogRepositoryImpl).enabled
}
