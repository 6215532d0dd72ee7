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
 * setting for as long as the view model lives. It reads true until the stored value is read, so
 * the screens that open the location-allow dialog on false open it only for a stored false.
 */
class AppPreferencesViewModel(private val appPreferencesDataSource: AppPreferencesDataSource2) : ViewModel() {
    val locationAllow = MutableStateFlow(true)

    init {
        viewModelScope.launch {
            appPreferencesDataSource.getLocationAllow().collectLatest { allow ->
                Logger2.logInfo("LocationAllowViewModel", "getLocationAllow", allow.toString())
                locationAllow.value = allow
            }
        }
    }
}
