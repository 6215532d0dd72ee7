/*
 * Merges users, roles and family shares into one Triple flow that emits once all three have
 * emitted and again whenever any of them changes.
 */
package app.family

import app.sharing3.GroupRepository
import kotlinx.coroutines.flow.combine

class StatusCombiner(
    private val userRepository: GroupRepository,
    private val statusSource: ObtaZoFetcher,
) {

    suspend fun combineStatuses() = combine(
        userRepository.observeSAUsers(),
        userRepository.observeRoles(),
        statusSource.fetch(),
    ) { users, roles, familyShares -> Triple(users, roles, familyShares) }
}
