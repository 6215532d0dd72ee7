/*
 * Feeds an ItemListLoader five devices owned by x, y, z, me and x, together with stored user
 * orders for x (2) and z (1), and builds a ReorderItemViewModel over it. No load call is made: the
 * list is filled once the main looper is idled after construction. The use case gets proxies with
 * no answers, so any call on them throws.
 */
package app.devices.manage

import account.AccountManager2
import android.os.Looper
import app.account2.AccountInfo
import app.account2.DeviceIdState
import app.data.prefs.AppPreferencesDataSource2
import app.find.people.GroupPeopleUseCase
import app.finddevice.model.FindDevice
import app.finddevice.model.Icon
import app.sharing3.ItemShareRepository
import app.sharing3.Marker
import app.tagsettings.ItemListLoader
import com.samsung.android.app.find.core.model.items.ManageItemModel
import com.samsung.android.app.find.core.model.type.ListOwnerType
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.flowOf
import markers.MarkerHelper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The reorder screen's list: a row for each person whose items are shared with me, in the order stored for them. */
@RunWith(RobolectricTestRunner::class)
class ReorderItemViewModelTest {

    @Test
    fun peopleSharingItemsWithMeComeInTheirSavedUserOrder() {
        val marker = answering<Marker>(mapOf(
            "getItems" to flowOf(listOf("a" to "x", "b" to "y", "c" to "z", "d" to "me", "e" to "x").map { device(it.first, it.second) }),
            "observeConnectionStates" to flowOf(emptyMap<String, Any>()),
            "items" to flowOf(emptyList<ManageItemModel>()),
            "getUserOrderFlow" to flowOf(listOf(ManageItemModel("", userId = "x", userOrder = 2), ManageItemModel("", userId = "z", userOrder = 1))),
        ))
        val shares = answering<ItemShareRepository>(mapOf(
            "getItemShareDataToMe" to flowOf(emptyList<Any>()), "getItemShareDataFromMe" to flowOf(emptyList<Any>())))
        val info = AccountInfo("me", 0L, 3600L, DeviceIdState("me", "token", null, null), "me@example.com", "", "KR", "450", 450, false, false)
        val loader = ItemListLoader(marker, answering<AccountManager2>(mapOf("buildAccountInfo" to info)), shares, shares,
            answering<AppPreferencesDataSource2>(mapOf("getItemListOwner" to flowOf(ListOwnerType.MY))))

        // Each of these proxies throws UnsupportedOperationException on every call.
        val model = ReorderItemViewModel(loader, GroupPeopleUseCase(answering(emptyMap()), answering(emptyMap()), answering(emptyMap())),
            MarkerHelper(marker))
        // Running the main looper lets the view model collect the loader's flows before items is
        // read.
        shadowOf(Looper.getMainLooper()).idle()

        // one row a person (my own "d" is left out); "y" has no stored order and comes last
        assertEquals(listOf("z", "x", "y"), model.items.value.map { it.peopleUiModel.userId })
    }

    private fun device(id: String, owner: String) = FindDevice(id, "Tag $id", owner, 0L, Icon("", "", 0L), null, emptySet<Any>(), false, false, false, null, null, null, null, null)

    /** Answers the named calls (suspend ones too: the value is returned at once); any other call fails. */
    private inline fun <reified T> answering(answers: Map<String, Any?>): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ ->
            if (m.name in answers) answers[m.name] else throw UnsupportedOperationException(m.name)
        } as T
}
