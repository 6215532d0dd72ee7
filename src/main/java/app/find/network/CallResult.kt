package app.find.network

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Enqueues the call and hands its outcome on as a Result: success for a 2xx answer, otherwise a
 * failure whose message is the HTTP code (or the transport error).
 */
fun Call<ResponseBody>.enqueueResult(onResult: (Result<Unit>) -> Unit) {
    enqueue(object : Callback<ResponseBody> {
        override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
            onResult(if (response.isSuccessful) Result.success(Unit) else Result.failure(Exception(response.code().toString())))
        }

        override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
            onResult(Result.failure(t))
        }
    })
}
