/*
 * Forwards authorized item-share operations and default tag-share fetches to the API, which it
 * asks the holder for on each call.
 */
package app.find.network

import com.samsung.android.app.find.core.network.model.NetworkItemShareOperateData

class ShareOperateRepository(private val findApi: ApiServiceHolder) {

    suspend fun shareOperate(authorization: String, shareOperateData: NetworkItemShareOperateData) =
        findApi.getApi().postItemShare(authorization, shareOperateData)

    suspend fun fetchDefaultItems() =
        findApi.getApi().getTagShares()
}
