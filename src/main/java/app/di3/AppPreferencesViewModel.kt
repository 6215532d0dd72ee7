package app.di3

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.prefs.AppPreferencesDataSource2
import app.log.Logger2
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * The user's "allow location" choice (LocationAllowViewModel in the logs): follows the stored
 * setting for as long as the view model lives.
 */
class AppPreferencesViewModel(private val appPreferencesDataSource: AppPreferencesDataSource2) : ViewModel() {
    val locationAllow = MutableStateFlow(false)

    init {
        viewModelScope.launch {
            appPreferencesDataSource.getLocationAllow().collectLatest { allow ->
                Logger2.logInfo("LocationAllowViewModel", "getLocationAllow", allow.toString())
                locationAllow.value = allow
            }
        }
    }
}
