package findclient

import com.samsung.android.sdk.find.internal.entity.TagLostMode
import result.DecryptFailure
import result.DecryptResult
import java.util.WeakHashMap

/*
 * Stand-in for the maker's Find SDK tag API (findclient, not served): the lost-mode update the
 * SDK's tag operations send to the maker's server for a tag (LostModeSender), with only the members
 * the app calls. The server is the maker's: with none attached the update answers a failure.
 */
class TagApi {
    val lostModeOperations = LostModeOperations()
}

class LostModeOperations {
    suspend fun updateLostMode(deviceId: String, lostMode: TagLostMode): DecryptResult<Unit> =
        DecryptFailure(UnsupportedOperationException("no Find server attached (tag $deviceId, lost mode ${lostMode.javaClass.simpleName})"))
}

private val tagApis = WeakHashMap<FindClient, TagApi>()

/** The tag API of this client (one per client). */
fun FindClient.tagApi(): TagApi = synchronized(tagApis) { tagApis.getOrPut(this) { TagApi() } }
