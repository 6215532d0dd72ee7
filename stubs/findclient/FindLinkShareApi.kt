package findclient

import app.device.mapping.RemoteEntityMapper
import app.finddevice.model.FindDevice
import app.finddevice.model.LinkShare
import app.find.network.ApiServiceHolder
import com.samsung.android.sdk.find.internal.base.rest.entity.RemoteLinkShare
import com.samsung.android.sdk.find.internal.entity.TagLinkShare
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import request.FindDataRequest
import result.DecryptFailure
import result.DecryptResult
import result.DecryptSuccess
import java.util.WeakHashMap

/*
 * Stand-in for the maker's Find SDK link-share API (findclient, not served): FindClient.linkShareApi,
 * i.e. making, reading and deleting the link that shares a tag's location (the SDK's
 * LinkShareResourceProviderImpl). Only the members the app calls. The calls go to the Find server
 * (tag/devices/{id}/link-share) through the SDK's data request (request.FindDataRequest, made from
 * the app's API holder at start); the server answers a link as {"item": RemoteLinkShare}, mapped as
 * the SDK maps it (RemoteEntityMapper.toLinkShare). As the SDK does, a link made or read is kept for
 * a minute and read from there meanwhile; a deleted one is dropped. A link made or deleted here is
 * also set on the tag's detail (RemoteDeviceManager.attached), as the SDK's tag detail takes its link
 * from this same provider. With no data request made every call fails.
 */
class LinkShareApi(private val devices: RemoteDeviceManager) {
    private class Cached(val link: TagLinkShare, val time: Long)

    private val cache = java.util.concurrent.ConcurrentHashMap<String, Cached>()

    private fun api() = (FindDataRequest.current?.apiHolder as? ApiServiceHolder)?.api

    /** Makes a link valid for periodInSeconds (POST tag/devices/{id}/link-share). */
    suspend fun create(deviceId: String, periodInSeconds: Long): DecryptResult<TagLinkShare> {
        val api = api() ?: return DecryptFailure(IllegalStateException("no Find server attached: no link for $deviceId"))
        val body = buildJsonObject { put("period", periodInSeconds) }
        return api.postTagLinkShare(deviceId, body).fold({ toLinkShare(deviceId, it) }, { DecryptFailure(it) })
            .also { made -> made.getOrNull()?.let { setOnDevice(deviceId, LinkShare(it.link, it.startTime, it.endTime, it.period, it.maxUsers, it.viewedUsers)) } }
    }

    /** The tag's current link (GET tag/devices/{id}/link-share). */
    suspend fun get(deviceId: String): DecryptResult<TagLinkShare> {
        cache[deviceId]?.takeIf { System.currentTimeMillis() - it.time < 60000L }?.let { return DecryptSuccess(it.link) }
        val api = api() ?: return DecryptFailure(IllegalStateException("no Find server attached: no link for $deviceId"))
        return api.getTagLinkShare(deviceId).fold({ toLinkShare(deviceId, it) }, { DecryptFailure(it) })
    }

    /** Deletes the tag's link (DELETE tag/devices/{id}/link-share). */
    suspend fun delete(deviceId: String): DecryptResult<Unit> {
        val api = api() ?: return DecryptFailure(IllegalStateException("no Find server attached: link of $deviceId not deleted"))
        return api.deleteTagLinkShare(deviceId).fold({ cache.remove(deviceId); setOnDevice(deviceId, null); DecryptSuccess(Unit) }, { DecryptFailure(it) })
    }

    /** The tag's detail with its link now (the link is all that changes). */
    private fun setOnDevice(deviceId: String, link: LinkShare?) {
        devices.attached.computeIfPresent(deviceId) { _, d -> FindDevice(d.id, d.name, d.owner, d.createdTime, d.icon, d.latestLocation,
            d.features, d.notifyWhenFound, d.e2eEncryption, d.powerSavingMode, d.battery, d.vendor, d.firmware, d.lostMode, link) }
    }

    private fun toLinkShare(deviceId: String, json: JsonObject): DecryptResult<TagLinkShare> {
        val item = json["item"]?.jsonObject ?: return DecryptFailure(IllegalStateException("no link share in the answer"))
        fun long(key: String) = item[key]?.jsonPrimitive?.contentOrNull?.toLongOrNull() ?: 0L
        val remote = RemoteLinkShare((item["link"] as? JsonPrimitive)?.contentOrNull, long("startTime"), long("endTime"),
            long("period"), long("maxUserCount").toInt(), long("viewedUserCount").toInt())
        val link = RemoteEntityMapper.toLinkShare(remote)
        cache[deviceId] = Cached(link, System.currentTimeMillis())
        return DecryptSuccess(link)
    }
}

private val linkShareApis = WeakHashMap<FindClient, LinkShareApi>()

val FindClient.linkShareApi: LinkShareApi
    get() = synchronized(linkShareApis) { linkShareApis.getOrPut(this) { LinkShareApi(dataSources().remote().deviceManager) } }
