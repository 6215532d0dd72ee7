package app.find.network

import app.log.Logger2
import com.samsung.android.app.find.core.network.model.NetworkRepDevice
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * DeviceRepository.getRepDevices' callback (R8 merged it into app.find.support.RingStateCallback, role 4):
 * a 200 answer resumes with its list, any other answer or an empty body with an empty list, and only a
 * transport error with a failure.
 */
class RepDevicesCallback(
    private val continuation: Continuation<Result<List<NetworkRepDevice>>>,
) : Callback<List<NetworkRepDevice>> {

    override fun onResponse(call: Call<List<NetworkRepDevice>>, response: Response<List<NetworkRepDevice>>) {
        Logger2.logInfo("RepDeviceDataSource", "getRepDevice", "onResponse = $response")
        val list = if (response.code() == 200) response.body() else null
        continuation.resume(Result.success(list ?: emptyList()))
    }

    override fun onFailure(call: Call<List<NetworkRepDevice>>, t: Throwable) {
        continuation.resume(Result.failure(Exception(t.localizedMessage)))
    }
}
