package app.find.network

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * Streaming keeps the body off the heap, so the caller must read and close it.
 */
interface DownloadApi {
    /**
     * Downloads a file from the given [url].
     * This function makes a suspension point and returns the full HTTP response.
     *
     * @param url The URL of the file to download.
     * @return A [Response] whose body is streamed.
     */
    @GET
    @Streaming
    suspend fun downloadFile(
        @Url
        url: String
    ): Response<ResponseBody>
}
