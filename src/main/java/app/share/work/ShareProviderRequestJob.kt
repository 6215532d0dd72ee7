/*
 * Sends the query to a provider call picked by index: 0 lists locations, and any other index
 * requests a location result.
 */
package app.share.work

import com.samsung.android.app.find.provider.FindShareProvider

class ShareProviderRequestJob(
    private val provider: FindShareProvider,
    private val query: String,
    private val index: Int
) {
    suspend fun run(): Any? = when (index) {
        0 -> provider.queryLocationList(query)
        else -> provider.requestLocationResult(query)
    }
}
