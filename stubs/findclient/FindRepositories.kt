package findclient

import app.session.FmeSessionRegistry
import java.util.WeakHashMap

/*
 * Stand-in for the maker's Find SDK repositories (findclient, not served): FindClient.repositories
 * with only the members the app calls, the tag scanner's searching operations and the session
 * registry.
 */
class FindRepositories {
    val searchingOperations = SearchingOperations()
    val sessionRegistry = FmeSessionRegistry()
}

private val repositoriesByClient = WeakHashMap<FindClient, FindRepositories>()

/** The repositories of this client (one set per client). */
val FindClient.repositories: FindRepositories
    get() = synchronized(repositoriesByClient) { repositoriesByClient.getOrPut(this) { FindRepositories() } }
