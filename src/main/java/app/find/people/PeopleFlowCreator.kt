/*
 * Builds a FilteredPeopleFlow over the SA group users flow, passing the owner use case and the
 * includeSelf and enrich flags through unchanged.
 */
package app.find.people

import app.find.repository.SAGroupRepository

internal class PeopleFlowCreator(
    private val owner: GroupPeopleUseCase,
    private val includeSelf: Boolean,
    private val enrich: Boolean
) {
    public final suspend fun create(): FilteredPeopleFlow {
        // Wraps the group users flow in a filtering flow
        val upstream = (owner.saGroupRepository as SAGroupRepository).observeSAUsers()
        return FilteredPeopleFlow(upstream, includeSelf, owner, enrich)
    }
}
