/*
 * Declares the Retrofit service interface for the backend: each method binds one HTTP verb and
 * route to typed arguments and a typed result, and Retrofit generates the implementation. Most
 * methods are suspend functions returning Result<T>, which Retrofit does not produce on its own,
 * so the Retrofit instance that creates this interface must be set up to wrap responses that way.
 * The few methods returning Call must be executed or enqueued by the caller. Nearly every request
 * carries an x-sec-tab-name header, fixed in @Headers or passed per call, and many add a
 * sec-path-for-log header naming the route with its placeholders left as words.
 */
package app.find.network

import com.samsung.android.app.find.core.network.model.CardsRequestBody
import com.samsung.android.app.find.core.network.model.DeviceOpResBody
import com.samsung.android.app.find.core.network.model.DeviceOperationBodyData
import com.samsung.android.app.find.core.network.model.ObtaZoCall
import com.samsung.android.app.find.core.network.model.ObtaZoOpResponse
import com.samsung.android.app.find.core.network.model.ObtaZoResponse
import com.samsung.android.app.find.core.network.model.GeofencingRequest
import com.samsung.android.app.find.core.network.model.GeofencingResponse
import com.samsung.android.app.find.core.network.model.GeolocationReportBodyData
import com.samsung.android.app.find.core.network.model.LbaInfo
import com.samsung.android.app.find.core.network.model.LocationReportBodyData
import com.samsung.android.app.find.core.network.model.NetworkCardsData
import com.samsung.android.app.find.core.network.model.NetworkDevice
import com.samsung.android.app.find.core.network.model.NetworkDeviceDetail
import com.samsung.android.app.find.core.network.model.NetworkDeviceShareData
import com.samsung.android.app.find.core.network.model.NetworkDeviceShareOperateData
import com.samsung.android.app.find.core.network.model.NetworkItemShareData
import com.samsung.android.app.find.core.network.model.NetworkItemShareOperateData
import com.samsung.android.app.find.core.network.model.NetworkLocation
import com.samsung.android.app.find.core.network.model.NetworkLostMode
import com.samsung.android.app.find.core.network.model.NetworkNotifyMe
import com.samsung.android.app.find.core.network.model.NetworkOptInData
import com.samsung.android.app.find.core.network.model.NetworkOptInResponse
import com.samsung.android.app.find.core.network.model.NetworkPushTokenBodyData
import com.samsung.android.app.find.core.network.model.NetworkRepDevice
import com.samsung.android.app.find.core.network.model.NetworkSPassData
import com.samsung.android.app.find.core.network.model.NetworkShareData
import com.samsung.android.app.find.core.network.model.NetworkShareOperateData
import com.samsung.android.app.find.core.network.model.NetworkUserRoleData
import com.samsung.android.app.find.core.network.model.NetworkWalletData
import com.samsung.android.app.find.network.model.PostGeofencingResponse
import com.samsung.android.app.find.core.network.model.PutNotifyMeWhenFoundBodyData
import com.samsung.android.app.find.core.network.model.PutNotifyMeWhenFoundResponse
import com.samsung.android.app.find.core.network.model.PutUserKeyBodyData
import com.samsung.android.app.find.core.network.model.ResponseIdInfo
import com.samsung.android.app.find.core.network.model.SatelliteShareRequest
import com.samsung.android.app.find.core.network.model.SocialIdRequest
import com.samsung.android.app.find.core.network.model.UserIdRequest
import com.samsung.android.app.find.core.network.model.UserKeyResponseData
import com.samsung.android.app.find.core.network.model.WalletRequestBody
import kotlinx.serialization.json.JsonObject
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Header values are set per method, not per banner group: postDeviceShare and postItemShare both
 * sit under User Info yet send DEVICES and ITEMS respectively.
 */
interface FindApi {

    /** Geo-fencing call
     *
     * "/geo-fencing/{callType}"
     *
     * @param callType : call type in the path
     */
    @POST("/geo-fencing/{callType}")
    @Headers("x-sec-tab-name:PEOPLE")
    suspend fun postGeofencing(
        @Path("callType") callType: String,
        @Body body: GeofencingRequest
    ): Result<PostGeofencingResponse>

    /** Get Geo-fencing
     *
     * "/geo-fencing"
     *
     * @query   @param type : geo-fencing type
     */
    @GET("/geo-fencing")
    @Headers("x-sec-tab-name:PEOPLE")
    suspend fun getGeofencing(
        @Query("type") type: String
    ): Result<List<GeofencingResponse>>

    /** Get Safe Places
     *
     * "/lba/safe-places"
     */

    @GET("/lba/safe-places")
    @Headers("x-sec-tab-name:DEVICES")
    suspend fun getSafePlaces(
    ): Result<LbaInfo>

    /** Post Safe Places
     *
     * "/lba/safe-places"
     *
     * @query   @param deviceId : device id
     * @body    @param safePlaces : safe places
     */

    @POST("/lba/safe-places")
    @Headers("x-sec-tab-name:DEVICES")
    suspend fun postSafePlaces(
        @Query("deviceId") deviceId: String,
        @Body safePlaces: LbaInfo,
    ): Result<Unit>

    // =====================================================================================
    //  Tag API
    // =====================================================================================
    @GET("/tag/devices/{deviceId}")
    @Headers("x-sec-tab-name:ITEMS",
        "sec-path-for-log:/tag/devices/deviceId")
    /**
     * deviceId fills {deviceId} as one percent-encoded path segment, while the log header keeps
     * the literal word deviceId, so the real id is not repeated there; the untyped JsonObject
     * leaves parsing to the caller.
     */
    suspend fun getTagDevice(
        @Path("deviceId") deviceId: String,
    ): Result<JsonObject>

    /**
     * Sent as PUT despite the patch prefix, as is every patch* method in this interface.
     */
    @PUT("/tag/devices/{deviceId}/e2eencryption")
    @Headers("x-sec-tab-name:ITEMS",
        "sec-path-for-log:/tag/devices/deviceId/e2eencryption")
    suspend fun patchE2eEncryption(
        @Path("deviceId") deviceId: String,
        @Body bodyJson: JsonObject,
    ): Result<Unit>

    /**
     * Shares its route with getDeviceGeolocations and deleteTagGeolocations below; only the verb
     * differs between the three.
     */
    @POST("/tag/devices/{deviceId}/geolocations")
    @Headers("x-sec-tab-name:ITEMS",
        "sec-path-for-log:/tag/devices/deviceId/geolocations")
    suspend fun postTagGeolocations(
        @Path("deviceId") deviceId: String,
        @Body bodyJson: JsonObject
    ): Result<Unit>

    @GET("/tag/devices/{deviceId}/geolocations")
    @Headers("x-sec-tab-name:ITEMS",
        "sec-path-for-log:/tag/devices/deviceId/geolocations")
    suspend fun getDeviceGeolocations(
        @Path("deviceId") deviceId: String,
        @Query("latest") latest: Boolean? = null,
        @Query("order") order: String? = null,
        @Query("limit") limit: Int? = null,
        @Query("offset") offset: String? = null,
        @Query("startTime") startTime: Long? = null,
        @Query("endTime") endTime: Long? = null,
        @Query("isSummary") isSummary: Boolean? = null
    ): Result<JsonObject>

    @DELETE("/tag/devices/{deviceId}/geolocations")
    @Headers("x-sec-tab-name:ITEMS",
        "sec-path-for-log:/tag/devices/deviceId/geolocations")
    suspend fun deleteTagGeolocations(
        @Path("deviceId") deviceId: String
    ): Result<Unit>

    @PUT("/tag/devices/{deviceId}/agingcounter/status")
    @Headers("x-sec-tab-name:ITEMS",
        "sec-path-for-log:/tag/devices/deviceId/agingcounter/status")
    suspend fun patchAgingCounterStatus(
        @Path("deviceId") deviceId: String,
        @Body bodyJson: JsonObject
    ): Result<Unit>

    /**
     * The fixed type=TAG query is kept and Retrofit appends userId after it, e.g.
     * /devices?type=TAG&userId=abc; the log header names the route without userId.
     */
    @GET("/devices?type=TAG")
    @Headers("x-sec-tab-name:ITEMS",
        "sec-path-for-log:/devices?type=TAG")
    suspend fun getTagDevices(
        @Query("userId") userId: String
    ): Result<JsonObject>

    @GET("/tag/devices/{deviceId}/link-share")
    @Headers("x-sec-tab-name:ITEMS",
        "sec-path-for-log:/tag/devices/deviceId/link-share")
    suspend fun getTagLinkShare(
        @Path("deviceId") deviceId: String
    ): Result<JsonObject>

    /**
     * POST returns a JsonObject, unlike the DELETE below, which returns Unit, so any data the
     * server sends back is only available from this call.
     */
    @POST("/tag/devices/{deviceId}/link-share")
    @Headers("x-sec-tab-name:ITEMS",
        "sec-path-for-log:/tag/devices/deviceId/link-share")
    suspend fun postTagLinkShare(
        @Path("deviceId") deviceId: String,
        @Body bodyJson: JsonObject
    ): Result<JsonObject>

    @DELETE("/tag/devices/{deviceId}/link-share")
    @Headers("x-sec-tab-name:ITEMS",
        "sec-path-for-log:/tag/devices/deviceId/link-share")
    suspend fun deleteTagLinkShare(
        @Path("deviceId") deviceId: String
    ): Result<Unit>

    @GET("/tag/devices/{deviceId}/lostmode")
    @Headers("x-sec-tab-name:ITEMS",
        "sec-path-for-log:/tag/devices/deviceId/lostmode")
    suspend fun getTagLostMode(
        @Path("deviceId") deviceId: String
    ): Result<JsonObject>

    /**
     * Tag lost mode is written with PUT and a raw JsonObject, whereas the device lost mode route
     * further down uses POST with the typed NetworkLostMode.
     */
    @PUT("/tag/devices/{deviceId}/lostmode")
    @Headers("x-sec-tab-name:ITEMS",
        "sec-path-for-log:/tag/devices/deviceId/lostmode")
    suspend fun patchTagLostMode(
        @Path("deviceId") deviceId: String,
        @Body bodyJson: JsonObject,
    ): Result<Unit>

    @PUT("/tag/devices/{deviceId}/searchingstatus")
    @Headers("x-sec-tab-name:ITEMS",
        "sec-path-for-log:/tag/devices/deviceId/searchingstatus")
    suspend fun patchSearchingStatus(
        @Path("deviceId") deviceId: String,
        @Body bodyJson: JsonObject,
    ): Result<Unit>

    /**
     * The wire names differ from the Kotlin names: mnId goes out as mnid, setupId as setupid and
     * firmwareVersion as firmwareversion. None is nullable, so all three always appear. No log
     * header is set.
     */
    @GET("/tag/vendor/firmware/metadata")
    @Headers("x-sec-tab-name:ITEMS")
    suspend fun getFirmwareMetadata(
        @Query("mnid") mnId: String,
        @Query("setupid") setupId: String,
        @Query("firmwareversion") firmwareVersion: String
    ): Result<JsonObject>


    /**
     * Each element of deviceIds becomes its own deviceId parameter, so listOf("a", "b") gives
     * deviceId=a&deviceId=b; an empty list sends no deviceId at all.
     */
    @GET("/tag/geolocations")
    @Headers("x-sec-tab-name:ITEMS",
        "sec-path-for-log:/tag/geolocations")
    suspend fun getTagGeolocationsByDevices(
        @Query("deviceId") deviceIds: List<String>,
        @Query("userId") userId: String,
        @Query("requestUserName") requestUserName: String
    ): Result<JsonObject>


    @GET("/shares?type=TAG")
    @Headers("x-sec-tab-name:ITEMS")
    suspend fun getTagShares(
    ): Result<List<NetworkItemShareData>>

    // =====================================================================================
    //  FMM
    // =====================================================================================
    @GET("/devices?type=FMM")
    @Headers("x-sec-tab-name:DEVICES")
    suspend fun getFmmDevice(
        @Query("deviceId") hashId: String?
    ): Result<NetworkDevice>

    /**
     * getFmmDevice, this method and getFmmDevicesForUser all hit /devices?type=FMM and differ only
     * in the added query. A null hashId in getFmmDevice is dropped, which makes that call
     * identical to this one. A non-null hashId goes out as deviceId.
     */
    @GET("/devices?type=FMM")
    @Headers("x-sec-tab-name:DEVICES")
    suspend fun getFmmDevices(
    ): Result<NetworkDevice>

    /** Get devices of a target user
     *
     * "/devices?type=FMM"
     *
     * @query   @param userId : target user id
     */
    @GET("/devices?type=FMM")
    @Headers("x-sec-tab-name:DEVICES")
    suspend fun getFmmDevicesForUser(
        @Query("targetUserId") userId: String
    ): Result<NetworkDevice>

    @GET("/shares?type=FMM")
    @Headers("x-sec-tab-name:DEVICES")
    suspend fun getFmmShares(
    ): Result<List<NetworkDeviceShareData>>

    /** Sharing call
     *
     * "/shares/{callType}"
     *
     * @param callType : call type in the path
     */
    @POST("/shares/{callType}")
    @Headers("x-sec-tab-name:PEOPLE")
    fun postShare(
        @Path("callType") callType: String,
        @Body shareData: NetworkShareOperateData
    ): Call<ResponseBody>


    /**
     * "/devices/{deviceId}"
     */
    @DELETE("/devices/{deviceId}")
    @Headers("x-sec-tab-name:DEVICES",
        "sec-path-for-log: /devices/deviceId")
    /**
     * Returns the raw ResponseBody; whoever receives it must close it once read.
     */
    suspend fun deleteDevice(
        @Path("deviceId") deviceId: String
    ): Result<ResponseBody>



    /**
     * No fixed tab header: requestFrom supplies x-sec-tab-name on each call, so callers decide
     * which tab the report is attributed to.
     */
    @POST("/devices/{deviceId}/location-report")
    suspend fun postLocationReport(
        @Path("deviceId") deviceId: String,
        @Body items: LocationReportBodyData,
        @Header("x-sec-tab-name") requestFrom: String,
    ): Result<Unit>

    // =====================================================================================
    //  Device Detail
    // =====================================================================================
    @GET("devices/spass")
    @Headers("x-sec-tab-name:DEVICES",
        "sec-path-for-log: /devices/spass")
    /**
     * The route has no leading slash, so it is resolved against the base URL's path, while routes
     * starting with / replace that path. The same holds for getRepDevices, postWallet, postCards
     * and postRepDevice.
     */
    suspend fun getSpassDevice(
    ): Result<NetworkSPassData>

    @GET("users/rep-device")
    @Headers("x-sec-tab-name:PEOPLE",
        "sec-path-for-log:/users/rep-device")
    /**
     * encoded = true makes Retrofit insert userIds verbatim as user_id, so any encoding or
     * separators in it reach the server exactly as the caller built them.
     */
    fun getRepDevices(
        @Query(value = "user_id", encoded = true) userIds: String
    ): Call<List<NetworkRepDevice>>

    /**
     * Like postDeviceOperation, pairs a fixed log header with a tab name chosen by the caller.
     */
    @GET("/devices/{deviceId}")
    @Headers("sec-path-for-log:/devices/deviceId")
    suspend fun getDeviceDetail(
        @Path("deviceId") deviceId: String,
        @Query("userId") userId: String,
        @Header("x-sec-tab-name") requestFrom: String
    ): Result<NetworkDeviceDetail>

    /**
     * Writes with PUT and returns a UserKeyResponseData in the same call; getUserKey below reads
     * the same route.
     */
    @PUT("/users/{userId}/key")
    @Headers("x-sec-tab-name:DEVICES",
        "sec-path-for-log:/users/userId/key")
    suspend fun patchUserKey(
        @Path("userId") userId: String,
        @Body body: PutUserKeyBodyData,
    ): Result<UserKeyResponseData>

    @GET("/users/{userId}/key")
    @Headers("x-sec-tab-name:DEVICES",
        "sec-path-for-log:/users/userId/key")
    suspend fun getUserKey(
        @Path("userId") userId: String
    ): Result<UserKeyResponseData>

    /**
     * A plain Call: nothing is sent until the caller executes or enqueues it, and the ResponseBody
     * it yields must be closed.
     */
    @POST("/devices/{deviceId}/pushToken")
    @Headers("x-sec-tab-name:DEVICES",
        "sec-path-for-log:/devices/deviceId/pushToken")
    fun postPushToken(
        @Path("deviceId") deviceId: String,
        @Body item: NetworkPushTokenBodyData,
    ): Call<ResponseBody>

    @GET("/devices/{deviceId}/lostmode")
    @Headers("x-sec-tab-name:DEVICES",
        "sec-path-for-log:/devices/deviceId/lostmode")
    suspend fun getLostMode(
        @Path("deviceId") deviceId: String
    ): Result<NetworkLostMode>

    /**
     * Takes the same NetworkLostMode model that getLostMode returns, so a fetched value can be
     * edited and posted back.
     */
    @POST("/devices/{deviceId}/lostmode")
    @Headers("x-sec-tab-name:DEVICES",
        "sec-path-for-log: /devices/deviceId/lostmode")
    suspend fun postLostMode(
        @Path("deviceId") deviceId: String,
        @Body body: NetworkLostMode,
    ): Result<Unit>

    @PUT("/devices/{deviceId}/notifications/found")
    @Headers("x-sec-tab-name:DEVICES",
        "sec-path-for-log:/devices/deviceId/notifications/found")
    suspend fun patchNotifyMeWhenFound(
        @Path("deviceId") deviceId: String,
        @Body body: PutNotifyMeWhenFoundBodyData,
    ): Result<PutNotifyMeWhenFoundResponse>

    @GET("/devices/{deviceId}/notifications/found")
    @Headers("x-sec-tab-name:DEVICES",
        "sec-path-for-log:/devices/deviceId/notifications/found")
    suspend fun getFoundNotifications(
        @Path("deviceId") deviceId: String
    ): Result<List<NetworkNotifyMe>>

    /**
     * Both deviceId and operationType are encoded as single segments, so operationType cannot add
     * extra path levels.
     */
    @POST("/devices/{deviceId}/operation/{operationType}")
    @Headers("sec-path-for-log:/devices/deviceId/operation/operationType")
    suspend fun postDeviceOperation(
        @Path("deviceId") deviceId: String,
        @Path("operationType") operationType: String,
        @Header("x-sec-tab-name") requestFrom: String,
        @Body item: DeviceOperationBodyData
    ): Result<DeviceOpResBody>

    /**
     * Takes the same GeolocationReportBodyData as postGeolocationsReport. Neither method sets a
     * log header, and both take the tab name from the caller.
     */
    @POST("/devices/operation/notice/{operationType}")
    suspend fun postOperationNotice(
        @Path("operationType") operationType: String,
        @Body items: GeolocationReportBodyData,
        @Header("x-sec-tab-name") requestFrom: String
    ): Result<Unit>

    @POST("/geolocations-report")
    suspend fun postGeolocationsReport(
        @Body items: GeolocationReportBodyData,
        @Header("x-sec-tab-name") requestFrom: String
    ): Result<NetworkLocation>

    @POST("/send-location/{feature}")
    @Headers("x-sec-tab-name:DEVICES")
    suspend fun postSatelliteLocation(
        @Path("feature") feature: String,
        @Body satelliteRequest: SatelliteShareRequest
    ): Result<Unit>

    // =====================================================================================
    //  Family Share
    // =====================================================================================

    @Headers("x-sec-tab-name:NONE")
    @POST("/shares/family-configure/{callType}")
    suspend fun postObtaZoConfigure(
        @Path("callType") callType: String,
        @Body body: ObtaZoCall
    ): Result<ObtaZoOpResponse>

    /**
     * The {type} segment is filled from familyGroupId, so that value is what lands after
     * /shares/family-configure/; postObtaZoConfigure fills the same position with callType.
     */
    @GET("/shares/family-configure/{type}")
    @Headers("x-sec-tab-name:NONE")
    suspend fun getObtaZoConfigure(
        @Path("type") familyGroupId: String
    ): Result<ObtaZoResponse>

    // =====================================================================================
    //  Device Info
    // =====================================================================================
    @POST("devices/wallet")
    @Headers("x-sec-tab-name:DEVICES",
        "sec-path-for-log: /devices/wallet")
    suspend fun postWallet(
        @Body cardRequest: WalletRequestBody
    ): Result<NetworkWalletData>

    @Headers("x-sec-tab-name:DEVICES",
        "sec-path-for-log: /devices/cards")
    @POST("devices/cards")
    suspend fun postCards(
        @Body cardRequest: CardsRequestBody
    ): Result<NetworkCardsData>

    /**
     * The only method here with no x-sec-tab-name header, fixed or per call; hiddenKey travels in
     * the query string as hidden-key.
     */
    @GET("/auth/hidden")
    suspend fun getHiddenAuth(
        @Query("hidden-key") hiddenKey: String,
    ): Result<JsonObject>

    // =====================================================================================
    //  User Info
    // =====================================================================================
    @POST("/users/get-user-id")
    @Headers("x-sec-tab-name:PEOPLE")
    suspend fun requestUserId(
        @Body body: UserIdRequest
    ): Result<ResponseIdInfo>


    @POST("/users/get-social-id")
    @Headers("x-sec-tab-name:PEOPLE")
    suspend fun requestSocialId(
        @Body body: SocialIdRequest
    ): Result<ResponseIdInfo>

    @POST("/users/optin")
    @Headers("x-sec-tab-name:DEVICES")
    suspend fun postOptIn(
        @Body optInData: NetworkOptInData
    ): Result<Unit>

    @GET("/users/optin")
    @Headers("x-sec-tab-name:DEVICES")
    suspend fun getOptIn(
    ): Result<List<NetworkOptInResponse>>

    /**
     * postDeviceShare and postItemShare post to the same /shares/device/{callType} route; only the
     * tab header and the body model differ. Both return a raw ResponseBody that must be closed.
     */
    @POST("/shares/device/{callType}")
    @Headers("x-sec-tab-name:DEVICES")
    suspend fun postDeviceShare(
        @Path("callType") callType: String,
        @Body shareData: NetworkDeviceShareOperateData
    ): Result<ResponseBody>


    @POST("/shares/device/{callType}")
    @Headers("x-sec-tab-name:ITEMS")
    suspend fun postItemShare(
        @Path("callType") callType: String,
        @Body shareData: NetworkItemShareOperateData
    ): Result<ResponseBody>


    @GET("/users/roles")
    @Headers("x-sec-tab-name:PEOPLE")
    suspend fun getUserRoles(
    ): Result<NetworkUserRoleData>

    /**
     * Unlike getUserRoles, this one returns a Call rather than suspending, so the caller controls
     * when it runs.
     */
    @POST("/users/roles")
    @Headers("x-sec-tab-name:PEOPLE")
    fun postUserRoles(
        @Body body: NetworkUserRoleData
    ): Call<ResponseBody>

    @Headers("x-sec-tab-name:PEOPLE")
    @POST("users/rep-device")
    fun postRepDevice(
        @Body repDevice: NetworkRepDevice
    ): Call<ResponseBody>

    /**
     * The query name is device_id, and without encoded = true Retrofit percent-encodes the value.
     */
    @GET("/shares")
    @Headers("x-sec-tab-name:PEOPLE")
    fun getShares(
        @Query(value = "device_id") deviceId: String
    ): Call<List<NetworkShareData>>
}
