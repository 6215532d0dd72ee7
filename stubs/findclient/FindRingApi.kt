package findclient

import result.DecryptFailure
import result.DecryptResult

/*
 * Stand-in for the maker's Find SDK ring and blink command operations on a tag (findclient, not
 * served), with only the members the app calls (ItemRingDialogViewModel). A tag is a device: with
 * none attached starting or stopping a ring or a blink answers a failure.
 */

/** Makes one tag (deviceId) sound; release() drops the hold on the tag. */
class RingOperations(val client: FindClient) {
    var deviceId: String = ""

    suspend fun start(): DecryptResult<Unit> = noTag(deviceId)

    suspend fun stop(): DecryptResult<Unit> = noTag(deviceId)

    fun release() {
        deviceId = ""
    }
}

/** Makes one tag (deviceId) blink its LED; release() drops the hold on the tag. */
class BlinkOperations(val client: FindClient) {
    var deviceId: String = ""

    suspend fun start(): DecryptResult<Unit> = noTag(deviceId)

    suspend fun stop(): DecryptResult<Unit> = noTag(deviceId)

    fun release() {
        deviceId = ""
    }
}

private fun noTag(deviceId: String): DecryptResult<Nothing> =
    DecryptFailure(UnsupportedOperationException("no tag device attached ($deviceId)"))
