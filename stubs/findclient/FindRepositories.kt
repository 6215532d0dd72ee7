package findclient

import app.find.nearby.SearchingOperations
import app.session.FmeSessionRegistry
import java.util.WeakHashMap

/*
 * Stand-in for the maker's Find SDK repositories (findclient, absent from the tree):
 * FindClient.repositories with only the members the app calls: the tag search
 * (app.find.nearby.SearchingOperations of the nearby service FindApplication's SDK graph built) and
 * the session registry.
 */
class FindRepositories(private val client: FindClient) {
    val searchingOperations: SearchingOperations
        get() = client.nearbyService.searchingOperations
    val sessionRegistry = FmeSessionRegistry()
}

private val repositoriesByClient = WeakHashMap<FindClient, FindRepositories>()

/** The repositories of this client (one set per client). */
val FindClient.repositories: FindRepositories
    get() = synchronized(repositoriesByClient) { repositoriesByClient.getOrPut(this) { FindRepositories(this) } }
