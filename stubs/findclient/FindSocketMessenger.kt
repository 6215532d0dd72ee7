package findclient

import java.util.WeakHashMap

/*
 * Stand-in for the maker's Find SDK socket channel (findclient, not served): FindClient.socketMessenger,
 * which tells the SDK's live connection that a shared tag was ADDed or REMOVEd (ItemShareRepositoryImpl).
 * Only the member the app calls. With no SDK socket attached nothing is sent: sendMessage answers false.
 */
class SocketMessenger {
    fun sendMessage(message: String): Boolean = false
}

private val socketMessengers = WeakHashMap<FindClient, SocketMessenger>()

val FindClient.socketMessenger: SocketMessenger
    get() = synchronized(socketMessengers) { socketMessengers.getOrPut(this) { SocketMessenger() } }
