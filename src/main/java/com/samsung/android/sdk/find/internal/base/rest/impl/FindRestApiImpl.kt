/*
 * Each call to the app's FindApi is wrapped as a DecryptResult: the API's Result is folded so that
 * a value becomes DecryptSuccess and an exception becomes DecryptFailure, with Gson reading the
 * JSON answer into the entity class. Every override runs inside signedIn first, so no request is
 * made while the account manager reports no signed-in account. The API and the account manager are
 * read from the data request on every access. Request bodies are built by serializing an entity
 * with Gson and parsing it again as a kotlinx JsonObject.
 */
package com.samsung.android.sdk.find.internal.base.rest.impl

import account.AccountManager2
import app.find.network.ApiServiceHolder
import app.find.network.FindApi
import app.remote.RemoteFindService
import com.google.gson.Gson
import com.samsung.android.sdk.find.internal.base.rest.entity.RemoteDevice
import com.samsung.android.sdk.find.internal.base.rest.entity.RemoteGeolocationReport
import com.samsung.android.sdk.find.internal.base.rest.entity.RemoteLinkShare
import com.samsung.android.sdk.find.internal.base.rest.entity.RemoteLostMode
import com.samsung.android.sdk.find.internal.base.rest.entity.RemoteNewGeolocation
import com.samsung.android.sdk.find.internal.base.rest.entity.RemoteUserKey
import com.samsung.android.sdk.find.internal.base.rest.entity.RemoteVendorFirmwareMetadata
import com.samsung.android.sdk.find.internal.base.rest.service.pojo.RspStClientGetDevices
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import errors.InvalidResponseError
import request.FindDataRequest
import result.DecryptFailure
import result.DecryptResult
import result.DecryptSuccess

/**
 * The Find SDK's REST client (written from its callers, the SDK's resource providers through
 * [RemoteFindService]): each call goes to the Find server through the app's server API (the data
 * request's API holder), and the answer's item is read as the SDK's entity. An answer without its
 * item is a failure.
 */
internal class FindRestApiImpl(private val request: FindDataRequest) : RemoteFindService {
    /**
     * One Gson instance works in both directions: it reads answers into entities in item,
     * updateDeviceList, getLastKnownLocations and fetchHistory, and it writes entities out in
     * json.
     */
    private val gson = Gson()

    /**
     * This is a getter, so each access casts the request's holder and fetches the API again; a
     * holder of another type throws ClassCastException at the call.
     */
    private val api: FindApi get() = (request.apiHolder as ApiServiceHolder).getApi()

    /**
     * This is also a getter, so each signedIn check and each getLastKnownLocations call casts the
     * request's account manager again.
     */
    private val accountManager: AccountManager2 get() = request.accountManager as AccountManager2

    /**
     * Reads the answer's member named key ("item" by default) by turning that element back into a
     * string and parsing it with Gson. For example, {"item": {...}} gives DecryptSuccess of the
     * parsed entity, while an answer holding only "items" gives DecryptFailure with "no item in
     * the answer". A failed Result passes its exception through unchanged.
     */
    private fun <T> Result<JsonObject>.item(type: Class<T>, key: String = "item"): DecryptResult<T> = fold(
        { json ->
            json[key]?.let { DecryptSuccess(gson.fromJson(it.toString(), type)) }
                ?: DecryptFailure(InvalidResponseError("no $key in the answer"))
        },
        { DecryptFailure(it) },
    )

    /**
     * Used for calls whose answer carries nothing needed: any success becomes
     * DecryptSuccess(Unit), whatever the server sent.
     */
    private fun Result<Unit>.done(): DecryptResult<Unit> = fold({ DecryptSuccess(Unit) }, { DecryptFailure(it) })

    /**
     * The call, made only for a signed-in account (the server answers no one else): without one it
     * fails at once, without reaching the server.
     */
    private inline fun <T> signedIn(call: () -> DecryptResult<T>): DecryptResult<T> =
        if (accountManager.isSignedIn) call() else DecryptFailure(IllegalStateException("no account is signed in"))

    /**
     * The cast assumes the value serializes to a JSON object; an array or a primitive throws
     * ClassCastException here.
     */
    private fun json(value: Any): JsonObject = Json.parseToJsonElement(gson.toJson(value)) as JsonObject

    override suspend fun fetchStatus(id: String): DecryptResult<RemoteDevice> = signedIn {
        api.getTagDevice(id).item(RemoteDevice::class.java)
    }

    /**
     * The whole answer is parsed as RspStClientGetDevices and its items are returned; a missing
     * items field gives an empty list, not a failure.
     */
    override suspend fun updateDeviceList(id: String, list: List<RemoteDevice>): DecryptResult<List<RemoteDevice>> = signedIn {
        api.getTagDevices(id).fold(
            { DecryptSuccess(gson.fromJson(it.toString(), RspStClientGetDevices::class.java).items.orEmpty()) },
            { DecryptFailure(it) },
        )
    }

    override suspend fun fetchAlerts(id: String): DecryptResult<RemoteLinkShare> = signedIn {
        api.getTagLinkShare(id).item(RemoteLinkShare::class.java)
    }

    override suspend fun setTimeout(id: String, timeout: Long): DecryptResult<RemoteLinkShare> = signedIn {
        // The timeout goes into the request body as the number field "period".
        api.postTagLinkShare(id, buildJsonObject { put("period", timeout) }).item(RemoteLinkShare::class.java)
    }

    override suspend fun deleteLinkShare(id: String): DecryptResult<Unit> = signedIn {
        api.deleteTagLinkShare(id).done()
    }

    override suspend fun cancelLostMode(id: String?): DecryptResult<RemoteLostMode> = signedIn {
        api.getTagLostMode(id.orEmpty()).item(RemoteLostMode::class.java)
    }

    override suspend fun setLostMode(id: String, remoteLostMode: RemoteLostMode): DecryptResult<Unit> = signedIn {
        api.patchTagLostMode(id, json(remoteLostMode)).done()
    }

    override suspend fun deleteDevice(id: String): DecryptResult<RemoteUserKey> = signedIn {
        api.getUserKey(id).fold(
            { answer -> answer.item?.let { DecryptSuccess(RemoteUserKey(it.privateKey, it.publicKey, it.iv, it.timeUpdated)) } ?: DecryptFailure(IllegalStateException("no key in the answer")) },
            { DecryptFailure(it) },
        )
    }

    /**
     * The account's user id and profile name are sent along with the ids. The whole answer, not an
     * "item" member, is parsed as the report.
     */
    override suspend fun getLastKnownLocations(ids: Set<String>, summary: Boolean): DecryptResult<RemoteGeolocationReport> = signedIn {
        api.getTagGeolocationsByDevices(ids.toList(), accountManager.buildAccountInfo().userId, accountManager.getProfileName()).fold(
            { DecryptSuccess(gson.fromJson(it.toString(), RemoteGeolocationReport::class.java)) },
            { DecryptFailure(it) },
        )
    }

    override suspend fun sendGeolocation(id: String, remoteNewGeolocation: RemoteNewGeolocation): DecryptResult<Unit> = signedIn {
        api.postTagGeolocations(id, json(remoteNewGeolocation)).done()
    }

    override suspend fun fetchFirmwareMetadata(mnId: String, setupId: String, firmwareVersion: String): DecryptResult<RemoteVendorFirmwareMetadata> = signedIn {
        api.getFirmwareMetadata(mnId, setupId, firmwareVersion).item(RemoteVendorFirmwareMetadata::class.java)
    }

    /**
     * The paging arguments go to the API as named parameters, including nulls. The answer's items
     * are mapped to tag geolocations, a null list becomes empty, and nextOffset is returned for
     * fetching the next page.
     */
    override suspend fun fetchHistory(id: String, limit: Int?, startTime: Long?, endTime: Long?, offset: String?): DecryptResult<history.GeolocationHistory> = signedIn {
        api.getDeviceGeolocations(id, limit = limit, offset = offset, startTime = startTime, endTime = endTime).fold(
            { json ->
                val report = gson.fromJson(json.toString(), HistoryPage::class.java)
                // The cast is unchecked, so a list of another element type fails only later, where
                // an element is used.
                @Suppress("UNCHECKED_CAST")
                val tags = app.device.mapping.RemoteEntityMapper.toGeolocations(report.items) as List<com.samsung.android.sdk.find.internal.entity.TagGeolocation>?
                DecryptSuccess(history.GeolocationHistory(tags.orEmpty(), report.nextOffset))
            },
            { DecryptFailure(it) },
        )
    }

    /** A page of a tag's history as the server answers it. */
    private class HistoryPage(val items: List<com.samsung.android.sdk.find.internal.base.rest.entity.RemoteGeolocation>?, val nextOffset: String?)

    override suspend fun deleteHistory(id: String): DecryptResult<Unit> = signedIn {
        api.deleteTagGeolocations(id).done()
    }

    override suspend fun updateE2eEncryption(id: String, request: JsonObject): DecryptResult<Unit> = signedIn {
        api.patchE2eEncryption(id, request).done()
    }
}
