/*
 * Privacy and consent calls: the use-of-location text, the notice list, the user's opt-in states
 * and a hidden-auth check. Results come back as a Result, a Boolean or a nullable String. Opt-in
 * updates accept only the LOCATION and PARENT_AGREEMENT types.
 */
package app.find.network

import com.samsung.android.app.find.core.network.model.NetworkOptInData
import com.samsung.android.app.find.core.network.model.NoticeDto
import com.samsung.android.app.find.core.network.model.NetworkOptInResponse

class FindPrivacyRepository(
    val findUseOfLocationApi: ServerConfig,
    val findApi: ApiServiceHolder,
    val findNoticeApi: ServerEnvHolder,
) {

    /** The use-of-location configuration (JSON text) from the server, or null when the call fails. */
    suspend fun getUseOfLocation(): String? =
        (findUseOfLocationApi.client.value as LocationUsageApi).getLocationUsageList().getOrNull()?.toString()

    /**
     * Notices come from findNoticeApi's NoticeApi. A success is returned as is, and a failure is
     * rewrapped with the same exception.
     */
    suspend fun fetchUseOfLocationList(): Result<List<NoticeDto>> {
        val api = findNoticeApi.lazyApi.value as NoticeApi
        val result = api.getNoticeList()
        return when (val failure = result.exceptionOrNull()) {
            null -> result
            else -> Result.failure(failure)
        }
    }

    suspend fun fetchOptInStates(): Result<Map<String, Boolean>> {
        val states = LinkedHashMap<String, Boolean>()
        // Each item maps its type to whether is_agreed equals 1, and the map keeps insertion
        // order. A later duplicate type overwrites an earlier one. For example, LOCATION with 1
        // and PARENT_AGREEMENT with 0 give {LOCATION=true, PARENT_AGREEMENT=false}.
        val result = findApi.getApi().getOptIn().mapCatching { list ->
            list.forEach { item: NetworkOptInResponse ->
                states[item.type] = item.is_agreed == 1
            }
            states
        }
        if (result.isSuccess) return result
        return when (val failure = result.exceptionOrNull()) {
            null -> Result.failure(Exception("Not called"))
            else -> Result.failure(failure)
        }
    }

    suspend fun setOptIn(id: String, type: String, agreed: Boolean): Boolean {
        // Only the field that matches type is set, to 1 or 0. Any other type returns false without
        // sending a request.
        val data = when (type) {
            "LOCATION" -> NetworkOptInData(
                location = if (agreed) 1 else 0,
                device_id = id,
            )
            "PARENT_AGREEMENT" -> NetworkOptInData(
                parent_agreement = if (agreed) 1 else 0,
                device_id = id,
            )
            else -> null
        } ?: return false
        val result = findApi.getApi().postOptIn(data)
        return result.isSuccess
    }

    suspend fun checkResultPassed(key: String): Result<Boolean> {
        val result = findApi.getApi().getHiddenAuth(key)
        // The match is case-sensitive, so a result text containing "pass" gives true, while one
        // containing only "PASS" gives false.
        return result.map { it.get("result").toString().contains("pass", false) }
    }

}
