/*
 * Keeps the locally stored family group users and their roles in step with the server, and exposes
 * them as flows. fetchFamilyUsers asks the network source for the account's family groups and
 * calls fetchFamilyGroupUsers for each one. That call pulls the member list, removes local users
 * missing from it, and writes new user and role rows. A failure whose message is "404" instead
 * releases share data held with each stored user and clears both tables. The observe and role
 * methods read straight from the local source, so they show whatever the last fetch wrote.
 */
package app.find.repository

import android.content.Context
import app.data.local.MigrationMarker
import app.entity.GroupUserEntity
import app.entity.GroupUserRoleEntity
import app.find.network.NetworkDataSource
import app.flow3.DeviceIdentityProvider
import app.log.Logger2
import app.util.DeviceIdMasker
import app.sharing3.GroupRepository
import app.sharing3.NotifyTimeRepositoryHolder
import app.util2.HelperUtils
import com.samsung.android.app.find.core.model.people.SAUserRoleModel
import com.samsung.android.app.find.core.model.type.RoleType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import repository.UserIdMapRepository

/**
 * dataHelper supplies both the account id and the account info whose access token authorises each
 * network call.
 */
class SAGroupRepository(
    private val localDataSource: MigrationMarker,
    val networkDataSource: NetworkDataSource,
    private val shareRepository: NotifyTimeRepositoryHolder,
    private val userIdMapRepository: UserIdMapRepository,
    private val dataHelper: DeviceIdentityProvider,
    val context: Context?,
): GroupRepository {

    /**
     * Returns the roles of the member whose userId equals myId. It returns null when the request
     * fails or myId is not in the group. The local tables are updated as a side effect.
     */
    suspend fun fetchFamilyGroupUsers(
        samsungAccountGroupId: String,
        myId: String,
        deviceSecKey: String,
        tid: String
    ): List<String>? {
        var role: List<String>? = null
        val accountInfo = dataHelper.saManager.waitForSAInfo()
        val accessToken = accountInfo.accessToken.token

        val response = networkDataSource.sendDeviceCommandWithPin(
            token = accessToken,
            samsungAccountGroupId = samsungAccountGroupId,
            userId = accountInfo.userId,
            deviceSecKey = deviceSecKey,
            tid = tid
        )
        response.onSuccess {
            val groupUsers = it
            // firstOrNull takes a single snapshot of the stored users; if the flow emits nothing,
            // the list is empty and nothing is deleted.
            val localSAUsers = localDataSource.allSAUsers.firstOrNull().orEmpty()
            // Local users that are no longer in the group are removed
            localSAUsers.forEach { localUser ->
                val delete = groupUsers.none { it.userId == localUser.userId }
                if (delete) {
                    // The user row and its role row are removed together, so no role is left for a
                    // deleted user.
                    localDataSource.deleteSAUser(localUser.userId)
                    localDataSource.deleteUserRole(localUser.userId)
                    Logger2.d(
                        "SAGroupRepository", "fetchFamilyGroupUsers",
                        "deleteUser " + DeviceIdMasker.mask(localUser.userId, false)
                    )
                }
            }

            val userList = mutableListOf<GroupUserEntity>()
            val roleList = ArrayList<GroupUserRoleEntity>()
            // Builds one user row and one role row per member, both keyed by userId, so the two
            // lists keep the same length and order.
            groupUsers.forEach { user ->
                userList.add(
                    GroupUserEntity(
                        user.userId,
                        user.profile.familyName,
                        user.profile.givenName,
                        user.profile.imageUrl,
                        user.profile.age.toInt()
                    )
                )

                roleList.add(
                    GroupUserRoleEntity(
                        user.userId,
                        samsungAccountGroupId,
                        user.userStatus,
                        user.roles
                    )
                )
                // The social id is fetched only so it can be masked for the log line below.
                val groupUserSocialId = this.userIdMapRepository.getSocialId(user.userId, false)
                val masked_sid2 = DeviceIdMasker.mask(samsungAccountGroupId, false)
                val masked_sid1 = DeviceIdMasker.mask(groupUserSocialId, false)
                val masked_guid = DeviceIdMasker.mask(user.userId, false)
                val role2 = user.roles
                Logger2.d(
                    "SAGroupRepository", "fetchFamilyGroupUsers", "success. groupId = " + masked_sid2 + ", sid[" + masked_sid1 + "] - guid[" + masked_guid + "], role = " + role2
                )
                // If myId appears more than once, the last match wins.
                if (user.userId == myId) {
                    role = user.roles
                }
            }

            // Written once after the loop, and after the deletions above, so each table gets a
            // single bulk update.
            localDataSource.updateSAUserList(userList)
            localDataSource.updateUserRoleList(roleList)
        }
        response.onFailure { err ->
            Logger2.d("SAGroupRepository", "fetchFamilyGroupUsers", "fail + " + err.message)
        }
        return role
    }

    /**
     * On success, returns the last group's id paired with my roles in that group, or null when the
     * server lists no groups. With several groups, earlier pairs are overwritten, but each group's
     * tables are still synced.
     */
    suspend fun fetchFamilyUsers(
        deviceSecKey: String,
        tid: String
    ): Result<Pair<String, List<String>?>?> {

        var groupUser: Pair<String, List<String>?>? = null
        // loadAccountId gives the id matched against members' roles, while the request itself uses
        // the userId in accountInfo.
        val userId = dataHelper.loadAccountId()
        val accountInfo = dataHelper.saManager.waitForSAInfo()
        val accessToken = accountInfo.accessToken.token

        val response = networkDataSource.sendDeviceCommand(
            token = accessToken,
            userId = accountInfo.userId,
            deviceSecKey = deviceSecKey,
            tid = tid
        )

        if (response.isFailure) {
            val error = response.exceptionOrNull()
                ?: return Result.failure(Exception("Failed to fetch family information."))
            Logger2.e("SAGroupRepository", "fetchFamilyUsers", "Fail - " + error)
            // On 404 the users shared with are released and the local group data is cleared
            if (error.message == "404") {

                // Share data is looked up with both argument orders, and a hit on either marks the
                // user for release.
                val peopleActionList = ArrayList<String>()
                localDataSource.allSAUsers.firstOrNull().orEmpty().forEach { user ->
                    var pair =
                        shareRepository.getUserShareData(user.userId, dataHelper.getAccountId())
                    if (pair == null) {
                        pair = shareRepository.getUserShareData(dataHelper.getAccountId(), user.userId)
                    }
                    if (pair != null) {
                        peopleActionList.add(user.userId)
                    }
                }

                // Releases run only after the scan finishes, so every lookup sees the share data
                // as it was before any deletion.
                peopleActionList.forEach { user ->
                    shareRepository.deleteShareDataOfUser(user, false)
                }

                // Both tables are emptied, and the original error is still returned below.
                clearUserDB()
                userIdMapRepository.getSocialId(userId, false)
            }
            return Result.failure(error)
        }

        response.onSuccess { familyGroups ->
            Logger2.d(
                "SAGroupRepository", "fetchFamilyUsers", "Success"
            )
            familyGroups.forEach { familyGroup ->
                val sAccGroupId = familyGroup.groupId
                // Every group is fetched with the same key and tid; if the inner request fails,
                // its roles are null but the pair is still recorded.
                val o = this.fetchFamilyGroupUsers(familyGroup.groupId, userId, deviceSecKey, tid)
                groupUser = Pair(sAccGroupId, o)
            }
        }
        return Result.success(groupUser)
    }

    override fun observeSAUsers(): Flow<List<GroupUserEntity>> {
        return localDataSource.allSAUsers
    }

    override fun observeRoles(): Flow<List<GroupUserRoleEntity>> {
        return localDataSource.allRoles
    }

    // A user with no stored role row gives null.
    override fun getUserRole(userId: String): Flow<SAUserRoleModel?> {
        // Each emission from the local source is mapped, so a change to the stored role row
        // produces a new model.
        return localDataSource.getUserRole(userId).map { entity: GroupUserRoleEntity? ->
            entity?.let { SAUserRoleModel(it.userId, it.groupId, it.userStatus, it.roles) }
        }
    }

    /**
     * The outcome is only logged: callers get no failure signal, and the local role table is not
     * changed here.
     */
    override suspend fun updateMyRole(userSAGroupId: String?, userRole: String) {
        val response = networkDataSource.updateUserRole(
            userSAGroupId, userRole
        )
        response.onSuccess {
            Logger2.d(
                "SAGroupRepository", "updateMyRole",
                "onSuccess. userSAGroupId = " + DeviceIdMasker.mask(userSAGroupId, false) + ", userRole = " + userRole
            )
        }
        response.onFailure {
            Logger2.d("SAGroupRepository", "updateMyRole", "onFailure")
        }
    }

    /**
     * Maps each role string to one RoleType: family_owner to OWNER, family_minor_member to CHILD,
     * and any other string to MEMBER. For example, [family_owner, x] gives [OWNER, MEMBER].
     */
    fun toRoleTypes(roleModel: SAUserRoleModel): ArrayList<RoleType> {
        val typeCollection = roleModel.roles.mapTo(ArrayList<RoleType>(roleModel.roles.size)) {
            if (it == "family_owner") {
                RoleType.OWNER
            } else if (it == "family_minor_member") {
                RoleType.CHILD
            } else {
                RoleType.MEMBER
            }
        }
        return typeCollection
    }

    /**
     * Deletes all users first, then all role rows; fetchFamilyUsers calls this on a 404.
     */
    override suspend fun clearUserDB() {
        localDataSource.deleteSAUsers()
        localDataSource.deleteAllUserRole()
    }
    /** Clears the stored Samsung-account group users and roles: the same work as clearUserDB. */
    suspend fun clearSAUserData() = clearUserDB()

}
