/*
 * Saves the row's three values through the request's repository only when the result reports
 * success, with both flags false.
 */
package app.find.repository

import com.samsung.android.app.find.core.model.type.ObtaZoType

class ShareSyncContinuation(
    private val result: ObtaZoType.Result,
    private val request: ShareSyncRequest,
    private val row: Triple<String, String, String>
) {

    suspend fun invoke() {
        if (result.isSuccess()) {
            request.obtaZoRepository.saveObtaZo(row.first, row.second, false, row.third, false)
        }
    }
}
