package app.tagsettings

import account.AccountManager2
import app.account2.AccountInfo
import app.account2.DeviceIdState
import app.finddevice.model.ConnectionState
import app.finddevice.model.FindDevice
import app.finddevice.model.Icon
import app.sharing3.ItemShareRepository
import app.sharing3.Marker
import com.samsung.android.app.find.core.model.items.ItemShareModel
import com.samsung.android.app.find.core.model.items.ManageItemModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import java.lang.reflect.Proxy

/** The item list use case: one row per tag with its connection, favourite, order, owner and shares. */
class ItemFlowCombinerTest {
    private inline fun <reified T> fake(crossinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ -> answer(m.name) } as T

    private fun tag(id: String, owner: String) =
        FindDevice(id, id.uppercase(), owner, 0L, Icon("", "", 0L), null, emptySet<Any>(), false, false, false, null, null, null, null, null)

    private fun share(deviceId: String, from: String, to: String) =
        ItemShareModel(deviceId, from, "From", "Phone", to, 0L, 0, 0, false)

    @Test
    fun rowsCarryStateFavouriteOrderOwnerAndTheAccountsShares() = runBlocking {
        val inRange = ConnectionState.values().first { it != ConnectionState.OutOfRange }
        val items = fake<Marker> {
            when (it) {
                "getItems" -> flowOf(listOf(tag("a", "me"), tag("b", "friend")))
                "observeConnectionStates" -> MutableStateFlow(mapOf("a" to inRange))
                "items" -> flowOf(listOf(ManageItemModel("b", 3, false)))
                else -> throw UnsupportedOperationException(it)
            }
        }
        val shares = fake<ItemShareRepository> {
            when (it) {
                "getItemShareDataFromMe" -> flowOf(listOf(share("a", "me", "x"), share("a", "other", "x")))
                "getItemShareDataToMe" -> flowOf(listOf(share("b", "friend", "me")))
                else -> throw UnsupportedOperationException(it)
            }
        }
        val account = fake<AccountManager2> {
            if (it == "buildAccountInfo") AccountInfo("me", 0L, 0L, DeviceIdState("me", "", "", ""), "", "", "", "", 0, false, false)
            else throw UnsupportedOperationException(it)
        }

        // The connection states start as an empty map (all out of range) until the repository's
        // map arrives: the settled rows are the ones with a tag in range.
        val rows = withTimeout(5_000) { ItemFlowCombiner(items, shares, account).combineSources().first { rows -> rows.any { it.connected } } }

        assertEquals(listOf("a", "b"), rows.map { it.deviceId })
        // "a": in range, no manage entry (favourite, ordered last), mine, my outgoing share only
        assertEquals(listOf(true, true, Int.MAX_VALUE, true), rows[0].let { listOf(it.connected, it.favorite, it.order, it.isMine) })
        assertEquals(listOf("me"), rows[0].shareFromMe.map { it.fromUserId })
        // "b": no state (out of range), its manage entry, the friend's, shared to me
        assertEquals(listOf(false, false, 3, false), rows[1].let { listOf(it.connected, it.favorite, it.order, it.isMine) })
        assertEquals(listOf("friend"), rows[1].shareToMe.map { it.fromUserId })
    }
}
