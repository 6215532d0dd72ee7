package app.session

import java.util.concurrent.CopyOnWriteArrayList

/*
 * Stand-in for the maker's Find SDK session registry (findClient.repositories.sessionRegistry, not
 * served), with only the members the app calls: it keeps what is registered with it.
 */
class FmeSessionRegistry {
    val sessions = CopyOnWriteArrayList<Any>()

    fun register(session: Any) {
        sessions.add(session)
    }
}
