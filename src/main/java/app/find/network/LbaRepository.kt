/*
 * Passes safe-place reads and token-authorized updates straight to the API, asking the holder for
 * it on every call.
 */
package app.find.network

import com.samsung.android.app.find.core.network.model.LbaInfo

class LbaRepository(private val findApi: ApiServiceHolder) {

    suspend fun getLbaInfo() = findApi.getApi().getSafePlaces()

    suspend fun updateLbaInfo(authToken: String, lbaInfo: LbaInfo) =
        findApi.getApi().postSafePlaces(authToken, lbaInfo)
}
