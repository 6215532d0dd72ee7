/*
 * Downloads a file through the client that ServerHolder exposes and returns its bytes with the
 * Content-Type header. It returns null for an unsuccessful response or a missing body, and throws
 * IOException for oversized or truncated bodies.
 */
package app.find.network

import com.samsung.android.app.find.core.network.model.NetworkImagePayload

import java.io.IOException

class NetworkImageLoader(
    private val api: ServerHolder
) {
    suspend fun fetchImage(url: String): NetworkImagePayload? {
        val downloadApi = api.client.value
        val response = downloadApi.downloadFile(url)

        if (!response.isSuccessful) return null

        val body = response.body() ?: return null

        val contentLength = body.contentLength()

        // contentLength가 Int 범위를 초과하는지 체크
        if (contentLength > Integer.MAX_VALUE) {
            throw IOException("Cannot buffer entire body for content length: $contentLength")
        }

        // Reads the whole body into memory and closes the source. A declared length of -1 means
        // unknown and skips the check below.
        val bytes = body.source().use { it.readByteArray() }
        val streamLength = bytes.size

        // 데이터 무결성 체크
        if (contentLength != -1L && contentLength != streamLength.toLong()) {
            throw IOException("Content-Length ($contentLength) and stream length ($streamLength) disagree")
        }

        // Content-Type 헤더 추출
        val contentType = response.headers()["Content-Type"]

        return NetworkImagePayload(
            bytes,
            contentType
        )
    }
}
