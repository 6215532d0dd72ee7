/*
 * Resolves a person (a display name and an image for a user id) from several local sources and
 * keeps the stored user table in step with the account's shares. getContact tries the buddy
 * contact, then the stored account profile, then an incoming share, then the stored user, and
 * stops at the first non-blank name. fetchUserModel runs getContact on the IO dispatcher.
 * updateUser and updateAllUsers write the resulting models back, and updateAllUsers takes its ids
 * from getBuddyIds. deleteUser removes a stored user only when the share checks find no remaining
 * link to the current account.
 */
package app.find.repository

import android.content.Context
import com.samsung.android.app.find.core.model.people.PeopleModel
import app.locale.LocaleText
import app.entity.ObtaZo2
import app.entity.LocalUserEntity
import app.entity.ShareDataEntity
import repository.UserIdMapRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import app.flow3.DeviceIdentityProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.withContext
import app.data.local.MigrationMarker
import app.log.Logger2
import app.sharing3.PeopleRepository
import app.sync.BuddyManager
import app.util.DeviceIdMasker

class PeopleRepositoryImpl(
    @JvmField val localDataSource: MigrationMarker,
    @JvmField val buddyManager: BuddyManager,
    @JvmField val userIdMapRepository: UserIdMapRepository,
    @JvmField val dataHelper: DeviceIdentityProvider,
    @JvmField val context: Context
) : PeopleRepository {
    override suspend fun fetchUserModel(
        userId: String,
        isFromEternal: Boolean
    ): PeopleModel? {
        return withContext(Dispatchers.IO) { getContact(userId, isFromEternal) }
    }

    /**
     * When isHashId is true, id is mapped to a user id for the profile, share and user lookups,
     * but the buddy lookup and the returned model still use the raw id. Returns null for a blank
     * id, or when every source leaves the name blank.
     */
    suspend fun getContact(id: String, isHashId: Boolean): PeopleModel? {
        val repository = this
        val buddyDataSource = repository.buddyManager
        if (id.isBlank()) {
            Logger2.logDebug("PeopleRepositoryImpl", "getContact", "userId is empty.")
            return null
        }
        val userId = if (!isHashId) id else repository.userIdMapRepository.getUserId(id, false)
        val contact = if (!isHashId) {
            buddyDataSource.resolveUserId(userId)
        } else {
            buddyDataSource.resolveUserIdFallback(id)
        }
        var userName = contact.name
        var imageUrl = contact.imageUri
        if (!userName.isBlank()) {
            Logger2.logInfo(
                "PeopleRepositoryImpl", "Buddy getContact",
                "userId = " + contact.buddyId + ", userName = " + userName
            )
        } else {
            // Reached only when the buddy contact has no name; LocaleText joins the profile's
            // given and family names, and a blank profile image keeps the buddy image.
            val profile = withContext(Dispatchers.IO) { repository.localDataSource.getSAUser(userId) }
            if (profile != null) {
                userName = LocaleText.joinTitles(repository.context, profile.givenName ?: "", profile.familyName ?: "")
                imageUrl = profile.imageUrl?.takeIf { it.isNotBlank() } ?: imageUrl
                Logger2.logInfo(
                    "PeopleRepositoryImpl", "SA getContact",
                    "userId = $userId, userName = $userName"
                )
            }
        }
        if (userName.isBlank()) {
            // Looks for a share sent from this user to the current account and takes the sender
            // name it carries; the image stays as found so far.
            val sharing = repository.getObtaZo(userId, repository.dataHelper.getAccountId())
            if (sharing != null) {
                userName = sharing.fromUserName
                Logger2.logInfo(
                    "PeopleRepositoryImpl", "Sharing getContact",
                    "userId = $userId, userName = $userName"
                )
            }
        }
        if (userName.isBlank()) {
            val user = repository.localDataSource.getUser(userId)
            if (user != null) {
                userName = user.displayName
                Logger2.logInfo(
                    "PeopleRepositoryImpl", "User getContact",
                    "userId = $userId, userName = $userName"
                )
            }
        }
        if (!userName.isBlank()) {
            return PeopleModel(id, userName, imageUrl)
        }
        return null
    }

    // Maps the stored users to people models; a null list maps to an empty one
    override fun getAllUsersFlow(): Flow<Any?> {
        return localDataSource.getAllUsers().map { users ->
            users?.map { PeopleModel(it.userId, it.displayName, it.imageUri ?: "") } ?: emptyList<PeopleModel>()
        }
    }

    override suspend fun updateUser(userId: String, userName: String) {
        // If the contact resolves, its name and image are stored and the userName argument is
        // ignored; userName is used, with an empty image, only when no source yields a name.
        val userModel = this.fetchUserModel(userId, false) ?: PeopleModel(userId, userName, "")
        Logger2.logInfo("PeopleRepositoryImpl", "updateUser", "userId = ${DeviceIdMasker.mask(userId, false)}")
        val localUserEntity = LocalUserEntity(userModel.userId, userModel.displayName, userModel.imageUri)
        localDataSource.updateUser(localUserEntity)
    }

    override suspend fun updateAllUsers() {
        val arrayList = mutableListOf<PeopleModel>()
        // Ids whose lookup returns null are skipped; getBuddyIds does not remove duplicates, so an
        // id listed twice is fetched and added twice.
        getBuddyIds().forEach { buddyId ->
            this.fetchUserModel(buddyId, false)?.let { userModel ->
                arrayList.add(userModel)
            }
        }

        // An empty result writes nothing, so stored users are left untouched when no buddy
        // resolves.
        if (!arrayList.isEmpty()) {

            val arrayList2 = arrayList.map { userModel2 ->
                LocalUserEntity(
                    userModel2.userId,
                    userModel2.displayName,
                    userModel2.imageUri
                )
            }
            val localUserEntityList = arrayList2.toList()
            Logger2.logDetail("PeopleRepositoryImpl", "updateUserList", "list = $localUserEntityList")
            localDataSource.updateUserList(localUserEntityList)

        }
    }

    override suspend fun deleteUser(userId: String, checkShareData: Boolean) {
        val accountId = dataHelper.getAccountId()
        // With checkShareData, the user is kept if either check finds a link; without it, only the
        // family share check decides. For example, a regular share from the account with no family
        // share keeps the user when checkShareData is true, but allows deletion when it is false.
        val hasNoShareData =
            if (checkShareData) hasNoShareData(userId, accountId) && hasNoShareWithGuardian(
                userId,
                accountId
            ) else hasNoShareWithGuardian(userId, accountId)
        Logger2.logInfo(
            "PeopleRepositoryImpl",
            "deleteUser",
            "userId = ${DeviceIdMasker.mask(userId, false)}, hasNoShareData = $hasNoShareData"
        )
        if (hasNoShareData) {
            localDataSource.deleteUser(userId)
        }
    }

    suspend fun getObtaZo(guardianId: String, childId: String): ShareDataEntity? {
        // The share sent from guardianId to childId, read on the IO dispatcher
        return withContext(Dispatchers.IO) { localDataSource.getUserShareData(guardianId, childId) }
    }

    // Checks share data in both directions, also under the mapped user id
    suspend fun hasNoShareData(userId: String, accountId: String): Boolean {
        // The mapped social id is tried only for shares sent by the account; the reverse check
        // uses userId alone.
        val obtaZo = getObtaZo(accountId, userId) ?: getObtaZo(
            accountId,
            userIdMapRepository.getSocialId(userId, false)
        )
        val reverseObtaZo = getObtaZo(userId, accountId)
        return obtaZo == null && reverseObtaZo == null
    }

    suspend fun hasNoShareWithGuardian(guardianId: String, childId: String): Boolean {
        // Only the first emission of the family share flow is read; if the flow ends without
        // emitting, the list is null and the method returns true.
        val obtaZoDataList = localDataSource.getFamilyShares().firstOrNull()
        // A share naming guardianId as guardian and childId as child counts only when both sides
        // have enabled it.
        val typedObtaZo =
            obtaZoDataList?.firstOrNull { shareDataEntity: ObtaZo2 ->
                shareDataEntity.childId == childId && shareDataEntity.guardianId == guardianId && shareDataEntity.guardianSetting && shareDataEntity.childSetting
            }
        if (typedObtaZo != null) {
            return false
        }
        // In the reverse direction, the guardian's setting alone is enough to count as a link.
        val reverseObtaZo = obtaZoDataList?.firstOrNull { shareDataEntity: ObtaZo2 ->
            shareDataEntity.guardianId == childId && shareDataEntity.childId == guardianId && shareDataEntity.guardianSetting
        }
        return reverseObtaZo == null
    }

    suspend fun getBuddyIds(): List<String> {
        val mutableList = mutableListOf<String>()
        val accountId = dataHelper.getAccountId()
        val obtaZoDataList = localDataSource.getFamilyShares().firstOrNull()
        // With the account as guardian, the child is listed once the guardian setting is on; with
        // the account as child, the guardian is listed only when both settings are on.
        obtaZoDataList?.forEach { shareDataEntity: ObtaZo2 ->
            if (shareDataEntity.guardianId == accountId && shareDataEntity.guardianSetting) {
                mutableList.add(shareDataEntity.childId)
            }
            if (shareDataEntity.childId == accountId && shareDataEntity.childSetting && shareDataEntity.guardianSetting) {
                mutableList.add(shareDataEntity.guardianId)
            }
        }
        val shareDataList = localDataSource.getAllShareData().firstOrNull()
        shareDataList?.forEach { shareDataEntity: ShareDataEntity ->
            if (shareDataEntity.fromUserId != accountId) {
                mutableList.add(shareDataEntity.fromUserId)
            }
            if (shareDataEntity.toUserId != accountId && shareDataEntity.isSocialId == 0) {
                mutableList.add(shareDataEntity.toUserId)
            }
        }
        return mutableList.filterNotNull()
    }

    /** Deletes every stored person (DeleteAllDataUseCase, on reset). */
    suspend fun deleteAllPeople() {
        localDataSource.deleteAllUsers()
    }
}
