/*
 * Declares two calls, one for the family groups and one for the users of a group chosen by its id,
 * each returning a wrapper around a list.
 */
package com.samsung.android.app.find.core.network

import Ge.e_2
import Ie.f
import Ie.t_2
import Y4.b_2
import androidx.annotation.Keep
import com.samsung.android.app.find.core.network.model.NetworkFamilyGroup
import com.samsung.android.app.find.core.network.model.ResponseUser

interface AccountFamilyInterface {

    @Keep
    data class ResponseGroup(
        @b_2("groups")
        val groups: List<NetworkFamilyGroup>
    )

    @Keep
    data class ResponseUsers(
        @b_2("users")
        val users: List<ResponseUser>
    )

    @f("/v1/family/groups")
    fun getFamilyGroups(): e_2<ResponseGroup>

    @f("/v1/group/users")
    fun getGroupUsers(
        @t_2("groupId") groupId: String
    ): e_2<ResponseUsers>
}
