package repository

import android.content.Context
import app.find.network.NetworkDataSource
import app.log.Logger2
import app.repository.CardsRepository
import app.response.BaseResponse
import com.samsung.android.app.find.core.model.lostmode.CSInfo
import com.samsung.android.app.find.core.model.lostmode.CardData
import com.samsung.android.app.find.core.model.lostmode.CardImage
import com.samsung.android.app.find.core.model.lostmode.CardModel
import com.samsung.android.app.find.core.model.lostmode.CardStatus
import com.samsung.android.app.find.core.model.lostmode.ImageFormat
import com.samsung.android.app.find.core.network.model.Device
import network.CardsNetworkDataSource

/**
 * The payment cards registered on the signed-in account, and the wallet card state of a device,
 * from the find server (CardsNetworkDataSource). The account id is the one the find server's
 * requests are signed with.
 */
class CardsRepositoryImpl(
    private val context: Context,
    private val networkDataSource: NetworkDataSource,
    private val cardsNetworkDataSource: CardsNetworkDataSource,
) : CardsRepository {

    /** The wallet devices of the last card state fetch, by device id; the card token is the mobile code asked for. */
    @Volatile
    var walletDevices: Map<String, Device> = emptyMap()

    @Volatile
    private var cardToken: String = ""

    override suspend fun getRegisteredCards(): BaseResponse<List<Any>> {
        val accountId = networkDataSource.findApi.settings.accountManager.buildAccountInfo().userId ?: ""
        return cardsNetworkDataSource.fetchCards(accountId, cardToken).fold(
            onSuccess = { data ->
                BaseResponse.Success(
                    data.cards.orEmpty().map { card ->
                        val images = if (card.art.isEmpty()) emptyList() else listOf<CardImage>(CardImage.Url(card.art))
                        CardData(
                            CardModel(card.id, card.name, card.last4Digits, images, CardStatus.UNKNOWN, CSInfo("", "", "", "")),
                            null,
                            ImageFormat.UNKNOWN
                        )
                    }
                )
            },
            onFailure = {
                Logger2.error(TAG, "getRegisteredCards", it.toString())
                BaseResponse.Error(null, it.message)
            }
        )
    }

    override suspend fun fetchWalletCardState(deviceId: String, mobileCode: String) {
        cardToken = mobileCode
        cardsNetworkDataSource.fetchWalletCardState(mobileCode)
            .onSuccess { data -> walletDevices = data.deviceList.associateBy { it.deviceId } }
            .onFailure { Logger2.error(TAG, "fetchWalletCardState", it.toString()) }
    }

    companion object {
        private const val TAG = "CardsRepositoryImpl"
    }
}
