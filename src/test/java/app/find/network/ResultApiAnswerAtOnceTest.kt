/*
 * Builds FindApi over a Retrofit whose call factory returns AnsweredCall, which hands its fixed
 * response to the callback inside enqueue. The result adapter therefore gets the answer before the
 * coroutine can suspend. The test checks that a 200 body and a 404 failure still come back in the
 * same Result shape as over a real connection.
 */
package app.find.network

import com.samsung.android.app.find.core.network.model.ServerErrorResponse
import kotlinx.coroutines.runBlocking
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Timeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit

/**
 * A `suspend fun …(): Result<T>` of FindApi whose answer comes before the coroutine suspends (here always: the
 * transport answers inside enqueue) still reads as the answer, not as a success holding a boxed Result.
 */
@RunWith(RobolectricTestRunner::class)
class ResultApiAnswerAtOnceTest {
    /**
     * callFactory replaces the network, so the base URL's host is never contacted.
     */
    private fun apiAnswering(code: Int, body: String): FindApi = createResultApi(
        Retrofit.Builder().baseUrl("http://find.dev.example/")
            .callFactory { request -> AnsweredCall(request, code, body) }
            .addCallAdapterFactory(ResultCallAdapterFactory(1)).build(),
        FindApi::class.java
    )

    @Test
    fun answersGivenAtOnceReachTheCaller() = runBlocking {
        assertEquals("{\"deleted\":true}", apiAnswering(200, "{\"deleted\":true}").deleteDevice("dev-1").getOrThrow().string())
        val failure = apiAnswering(404, "{\"code\":\"FIND404N003\",\"message\":\"m\"}").deleteDevice("dev-2").exceptionOrNull()!!
        assertEquals("404", failure.message)
        assertSame(ServerErrorResponse.OptInNotFound, failure.cause)
    }

    /**
     * response() builds a fresh Response each time, so every execute or enqueue gets an unread
     * body. clone() copies the three arguments.
     */
    private class AnsweredCall(private val request: Request, private val code: Int, private val body: String) : Call {
        private fun response() = Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(code).message("m")
            .body(body.toResponseBody("application/json".toMediaType())).build()
        override fun request() = request
        override fun execute() = response()
        /**
         * onResponse runs on the caller's thread before enqueue returns.
         */
        override fun enqueue(responseCallback: Callback) = responseCallback.onResponse(this, response())
        override fun cancel() {}
        override fun isExecuted() = true
        override fun isCanceled() = false
        override fun timeout() = Timeout.NONE
        override fun clone() = AnsweredCall(request, code, body)
    }
}
