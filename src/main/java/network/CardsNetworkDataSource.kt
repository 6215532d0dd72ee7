package network

import com.samsung.android.app.find.core.network.model.CardsRequestBody
import com.samsung.android.app.find.core.network.model.WalletRequestBody

/**
 * The card calls of [CardsApi]: failures come back as Result values.
 */
class CardsNetworkDataSource(val cardsApi: CardsApi) {

    suspend fun fetchCards(accountId: String, cardToken: String) =
        cardsApi.postCards(CardsRequestBody(accountId, cardToken))

    suspend fun fetchWalletCardState(mobileCode: String) =
        cardsApi.postWallet(WalletRequestBody(listOf(mobileCode)))
}
