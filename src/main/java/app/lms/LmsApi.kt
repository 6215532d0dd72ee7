/*
 * Declares one Retrofit call that POSTs a message request for a user id and returns the raw
 * response with no body.
 */
package app.lms

import com.samsung.android.app.find.external.account_sa.lms.LmsRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface LmsApi {

    @POST("/v2/profile/user/user/{userID}/parent/message")
    suspend fun sendMessage(
        @Path("userID") userId: String,
        @Body request: LmsRequest
    ): Response<Unit>

}
