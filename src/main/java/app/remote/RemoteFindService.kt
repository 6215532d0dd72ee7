package app.remote

import com.samsung.android.sdk.find.internal.base.rest.entity.RemoteDevice
import com.samsung.android.sdk.find.internal.base.rest.entity.RemoteGeolocationReport
import com.samsung.android.sdk.find.internal.base.rest.entity.RemoteLinkShare
import com.samsung.android.sdk.find.internal.base.rest.entity.RemoteLostMode
import com.samsung.android.sdk.find.internal.base.rest.entity.RemoteNewGeolocation
import com.samsung.android.sdk.find.internal.base.rest.entity.RemoteUserKey
import com.samsung.android.sdk.find.internal.base.rest.entity.RemoteVendorFirmwareMetadata
import kotlinx.serialization.json.JsonObject
import result.DecryptResult

/**
 * The Find SDK's calls to the Find server (implemented by FindRestApiImpl), as its Kotlin callers
 * make them: each suspends until the server answers and gives the answer's entity or the error.
 * RemoteFindService.java beside this file is the decompiled (Continuation-taking) form of this
 * interface and stays out.
 */
interface RemoteFindService {
    /** A tag's detail (StDeviceResourceProvider.fetchDevice). */
    suspend fun fetchStatus(id: String): DecryptResult<RemoteDevice>

    /** The tags of the user [id] (StDeviceResourceProvider.refreshDevices). */
    suspend fun updateDeviceList(id: String, list: List<RemoteDevice>): DecryptResult<List<RemoteDevice>>

    /** A tag's share link (LinkShareResourceProvider.fetch). */
    suspend fun fetchAlerts(id: String): DecryptResult<RemoteLinkShare>

    /** Makes a tag's share link valid for [timeout] seconds (CreateLinkShareCoroutine). */
    suspend fun setTimeout(id: String, timeout: Long): DecryptResult<RemoteLinkShare>

    /** Deletes a tag's share link (LinkShareResourceProvider.delete). */
    suspend fun deleteLinkShare(id: String): DecryptResult<Unit>

    /** A tag's lost mode (LostModeProvider.fetch). */
    suspend fun cancelLostMode(id: String?): DecryptResult<RemoteLostMode>

    /** Sets a tag's lost mode (LostModeProvider.update). */
    suspend fun setLostMode(id: String, remoteLostMode: RemoteLostMode): DecryptResult<Unit>

    /** The E2EE key of the user [id] (E2eeKeyHolderImpl.fetch). */
    suspend fun deleteDevice(id: String): DecryptResult<RemoteUserKey>

    /** The last known locations of the tags [ids] (GeolocationResourceProviderImpl). */
    suspend fun getLastKnownLocations(ids: Set<String>, summary: Boolean): DecryptResult<RemoteGeolocationReport>

    /** Adds a location to a tag (AddLocation). */
    suspend fun sendGeolocation(id: String, remoteNewGeolocation: RemoteNewGeolocation): DecryptResult<Unit>

    /** The firmware metadata of a tag model (FeatureResourceProviderImpl). */
    suspend fun fetchFirmwareMetadata(mnId: String, setupId: String, firmwareVersion: String): DecryptResult<RemoteVendorFirmwareMetadata>

    /** One page of a tag's location history (the SDK's history resource, RemoteDispatchHolder). */
    suspend fun fetchHistory(id: String, limit: Int?, startTime: Long?, endTime: Long?, offset: String?): DecryptResult<history.GeolocationHistory>

    /** Clears a tag's location history (the SDK's history resource). */
    suspend fun deleteHistory(id: String): DecryptResult<Unit>

    /** Sets a tag's end-to-end encryption. */
    suspend fun updateE2eEncryption(id: String, request: JsonObject): DecryptResult<Unit>
}
