/*
 * Loads one device's detail from the remote device manager and, on success, wraps it in an
 * ItemModel with connection and ownership flags; a failure is returned unchanged.
 */
package app.tagsettings

import account.AccountManager2
import app.item.ItemRepositoryImpl
import app.log.Logger2
import result.DecryptFailure
import result.DecryptResult
import result.DecryptSuccess
import app.sharing3.Marker
import com.samsung.android.app.find.domain.model.ItemModel
import app.finddevice.model.ConnectionState
import app.history2.FindClientProvider
import findclient.dataSources

// Loads a single item and maps it to an ItemModel
class GetItemDetailUseCase(
    val repository: Marker,
    val session: AccountManager2
) {
    suspend operator fun invoke(id: String, includeExtra: Boolean): DecryptResult<*> {
        Logger2.logDebug("GetItemDetailUseCase", "invoke", ">> HIT <<")
        // The cast assumes the repository is an ItemRepositoryImpl; any other Marker makes it
        // throw ClassCastException.
        val source = (repository as ItemRepositoryImpl).graph.dataSources().remote().deviceManager
        val result = source.getDeviceDetail(id, includeExtra)

        return when (result) {
            is DecryptFailure -> result
            is DecryptSuccess -> {
                // Any connection state other than OutOfRange counts as connected.
                val connected = repository.getConnectionState(id) != ConnectionState.OutOfRange
                val accountId = session.buildAccountInfo().userId
                // isMine compares the signed-in user's id with the item's owner, while userId is
                // always the owner, not the caller.
                DecryptSuccess(ItemModel(result.value, connected, isMine = accountId == result.value.owner, userId = result.value.owner))
            }
        }
    }
}

/** The Find client's data sources (the provider throws while no client is published yet). */
private fun FindClientProvider.dataSources() = getFindClient().dataSources()
