/*
 * Exposes the account holder that the dialog reads its region code from, and saves the chosen map
 * type without blocking the caller.
 */
package app.navigation.selector

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.account.AccountHolder
import app.data.prefs.AccountProvider as MapType
import app.sharing3.SessionToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class NavigationAppSelectorViewModel(
    private val settingsRepository: SessionToken,
    val getAccountRegionMccUseCase: AccountHolder
) : ViewModel() {
    fun setPreferredNavigationApp(mapType: MapType) {
        // Returns before the write finishes; viewModelScope cancels the launched job if the view
        // model is cleared first.
        viewModelScope.launch(Dispatchers.IO) {
            settingsRepository.setSelectedMapType(mapType)
        }
    }
}
