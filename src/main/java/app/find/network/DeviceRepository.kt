/*
 * Turns the callback-based device calls into suspend functions: each one enqueues the call it gets
 * from the API holder, then suspends while a callback object holds the continuation and resumes it
 * with a Result.
 */
package app.find.network

import app.geo.serialization.RepDeviceCallback
import com.samsung.android.app.find.core.network.model.NetworkRepDevice
import kotlin.coroutines.suspendCoroutine
import okhttp3.ResponseBody

class DeviceRepository(private val findApi: ApiServiceHolder) {

    suspend fun getRepDevices(lang: String) = suspendCoroutine<Result<List<NetworkRepDevice>>> { continuation ->
        findApi.getApi().getRepDevices(lang)
            ?.enqueue(RepDevicesCallback(continuation))
    }

    suspend fun registerDevice(lang: String, deviceId: String) = suspendCoroutine<Result<ResponseBody>> { continuation ->
        findApi.getApi().postRepDevice(NetworkRepDevice(lang, deviceId))
            ?.enqueue(RepDeviceCallback(continuation))
    }
}
