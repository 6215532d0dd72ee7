/*
 * Repository over the Find API service. Most methods forward straight to suspend functions of the
 * holder's API. fetchDeviceInfo and operateShare instead enqueue a Call and suspend until their
 * callback resumes the coroutine. getApi() is called again on every request, and operateShare
 * hands the repository itself to its callback.
 */
package app.find.network

import app.e2ee.EventHandlerFunction
import app.geo.serialization.ShareDataCallback
import com.samsung.android.app.find.core.network.model.ObtaZoCall
import com.samsung.android.app.find.core.network.model.NetworkDeviceShareOperateData
import com.samsung.android.app.find.core.network.model.NetworkShareOperateData
import com.samsung.android.app.find.core.network.model.SocialIdRequest
import com.samsung.android.app.find.core.network.model.UserIdRequest
import kotlin.coroutines.suspendCoroutine
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder

class FindApiRepository(val findApi: ApiServiceHolder) {

    /**
     * Json configuration that starts from Json.Default's settings and then applies the
     * EventHandlerFunction(7) block as its builder.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val json = Json(Json.Default, EventHandlerFunction(7) as JsonBuilder.() -> Unit)

    suspend fun getSocialInfo(request: SocialIdRequest) = findApi.getApi().requestSocialId(request)

    suspend fun getUserInfo(request: UserIdRequest) = findApi.getApi().requestUserId(request)

    suspend fun fetchAppInfo(id: String) = findApi.getApi().getObtaZoConfigure(id)

    suspend fun callObtaZo(id: String, call: ObtaZoCall) = findApi.getApi().postObtaZoConfigure(id, call)

    suspend fun fetchShareList() = findApi.getApi().getFmmShares()

    /**
     * suspendCoroutine is not cancellable, so a cancelled caller still waits until
     * ShareDataCallback resumes the continuation.
     */
    suspend fun fetchDeviceInfo(id: String): Result<List<com.samsung.android.app.find.core.network.model.NetworkShareData>> = suspendCoroutine { continuation ->
        findApi.getApi().getShares(id).enqueue(ShareDataCallback(continuation))
    }

    suspend fun operateShare(id: String, data: NetworkShareOperateData): Result<Any?> = suspendCoroutine { continuation ->
        findApi.getApi().postShare(id, data).enqueue(ShareResponseCallback(continuation, this))
    }

    suspend fun operateDeviceShare(id: String, data: NetworkDeviceShareOperateData) = findApi.getApi().postDeviceShare(id, data)

}
