/*
 * Retrofit declaration that fetches the default notice list, wrapped in a Result.
 */
package app.find.network

import com.samsung.android.app.find.core.network.model.NoticeDto
import retrofit2.http.GET

interface NoticeApi {
    @GET("notice/list/default")
    suspend fun getNoticeList(): Result<List<NoticeDto>>
}
