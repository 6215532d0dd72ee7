package app.repository

import app.response.BaseResponse

/**
 * The payment cards registered on the account (shown in lost mode), and the wallet card state of a
 * device that the lock check asks the server for.
 */
interface CardsRepository {
    suspend fun getRegisteredCards(): BaseResponse<List<Any>>

    suspend fun fetchWalletCardState(deviceId: String, mobileCode: String)
}
