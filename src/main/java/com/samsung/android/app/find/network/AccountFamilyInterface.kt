/*
 * Declares the Retrofit calls that fetch family groups and the users of one group, with a Gson
 * response wrapper for each call.
 */
package com.samsung.android.app.find.network

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import com.samsung.android.app.find.network.model.NetworkFamilyGroup
import com.samsung.android.app.find.network.model.ResponseUser

import retrofit2.Call

import retrofit2.http.GET
import retrofit2.http.Query

interface AccountFamilyInterface {

    @GET("/v1/family/groups")
    fun fetchFamilyGroups(): Call<ResponseGroup>

    @GET("/v1/group/users")
    fun fetchGroupUsers(
        @Query("groupId") groupId: String,
    ): Call<ResponseUsers>

    /**
     * Keep stops shrinking from renaming or removing these wrappers, which Gson fills by
     * reflection using the SerializedName keys.
     */
    @Keep
    data class ResponseGroup(
        @SerializedName("groups")
        val groups: List<NetworkFamilyGroup>,
    )

    @Keep
    data class ResponseUsers(
        @SerializedName("users")
        val users: List<ResponseUser>,
    )
}
