/*
 * Holds the registered-card result for the card list dialog as a StateFlow. It starts as Empty and
 * is replaced by the repository's response on an IO coroutine in viewModelScope. The region flags
 * come from the account's country code, read once at construction.
 */
package app.devicedetail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import account.AccountManager2 as AccountManager
import account.SAManager
import app.repository.CardsRepository
import app.response.BaseResponse
import app.response.Empty
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class CardsViewModel(
    private val cardsRepository: CardsRepository,
    accountManager: AccountManager,
) : ViewModel() {

    private val cardList = MutableStateFlow(emptyList<Any>())

    private val _cards = MutableStateFlow<BaseResponse<List<Any>>>(Empty)

    val cards: StateFlow<BaseResponse<List<Any>>> = _cards.asStateFlow()

    val isKorea = (accountManager as SAManager).buildAccountInfo().countryCode == "KOR"

    val isHongKong = (accountManager as SAManager).buildAccountInfo().countryCode == "HKG"

    fun fetchRegisteredCards(deviceId: String, mobileCode: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // Each call launches its own fetch. When calls overlap, whichever finishes last sets
            // the value.
            _cards.value = cardsRepository.getRegisteredCards()
        }
    }
}
