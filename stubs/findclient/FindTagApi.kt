package findclient

import com.samsung.android.sdk.find.internal.entity.TagLostMode
import app.find.network.ApiServiceHolder
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import request.FindDataRequest
import result.DecryptFailure
import result.DecryptResult
import result.DecryptSuccess
import java.util.WeakHashMap

/*
 * Stand-in for the maker's Find SDK tag API (findclient, not served): the lost-mode update the
 * SDK's tag operations send to the maker's server for a tag (LostModeSender), with only the members
 * the app calls. The update goes to the Find server (PUT tag/devices/{id}/lostmode) through the SDK's
 * data request (request.FindDataRequest, made from the app's API holder at start), as
 * findclient.HistoryApi's clearing does; with no data request made it answers a failure.
 */
class TagApi {
    val lostModeOperations = LostModeOperations()
}

class LostModeOperations {
    suspend fun updateLostMode(deviceId: String, lostMode: TagLostMode): DecryptResult<Unit> {
        val api = (FindDataRequest.current?.apiHolder as? ApiServiceHolder)?.api
            ?: return DecryptFailure(UnsupportedOperationException("no Find server attached (tag $deviceId, lost mode ${lostMode.javaClass.simpleName})"))
        // Fields the app leaves unset (null) are not sent.
        val body = buildJsonObject {
            put("enabled", lostMode.enabled)
            lostMode.message?.let { put("message", it) }
            lostMode.messageType?.let { put("messageType", it) }
            lostMode.phoneNumber?.let { put("phoneNumber", it) }
            lostMode.email?.let { put("email", it) }
        }
        return api.patchTagLostMode(deviceId, body).fold({ DecryptSuccess(Unit) }, { DecryptFailure(it) })
    }
}

private val tagApis = WeakHashMap<FindClient, TagApi>()

/** The tag API of this client (one per client). */
fun FindClient.tagApi(): TagApi = synchronized(tagApis) { tagApis.getOrPut(this) { TagApi() } }
