package app.contact

import repository.UserIdMapRepository

/** Maps a contact's social id to the account user id that shares are made with. */
object SocialIdResolver {
    suspend fun resolve(repository: UserIdMapRepository, socialId: String): String =
        repository.getUserId(socialId, false)
}
