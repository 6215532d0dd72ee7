/*
 * Declares the people contract: fetching one user's model, a flow of all users, renaming one user,
 * updating all users and deleting a user.
 */
package app.sharing3

import com.samsung.android.app.find.core.model.people.PeopleModel
import kotlinx.coroutines.flow.Flow

/** The repository interface that PeopleRepositoryImpl implements. */
interface PeopleRepository {
    /**
     * The returned model is nullable.
     */
    suspend fun fetchUserModel(userId: String, isFromEternal: Boolean): PeopleModel?
    fun getAllUsersFlow(): Flow<Any?>
    suspend fun updateUser(userId: String, userName: String)
    suspend fun updateAllUsers()
    /**
     * checkShareData is passed along with the delete.
     */
    suspend fun deleteUser(userId: String, checkShareData: Boolean)
}
