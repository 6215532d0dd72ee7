/*
 * Builds a ManageDataViewModel over reflection proxies, loads the item list, and then drives one
 * ManageItemAdapter row through bind, tap, drag and save. The marker proxy serves devices a and b
 * with stored orders 1 and 0, and it records whatever updateManageItems receives. The view model's
 * manageFlow is the shared state: the adapter gets a copy of its list, tap and drag write into the
 * item states in that list, and saveData turns those states into entities. The activity is set up
 * only after the model is built, and @After destroys it and clears ItemStateCache.
 */
package app.devices.manage

import account.AccountManager2
import android.os.Looper
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.account2.AccountInfo
import app.account2.DeviceIdState
import app.data.prefs.AppPreferencesDataSource2
import app.device.usecase.DeviceDetailWorkScheduler
import app.devices2.DeviceRefreshTask
import app.finddevice.model.FindDevice
import app.finddevice.model.Icon
import app.sharing3.DeviceRepository
import app.sharing3.ItemShareRepository
import app.sharing3.ManageDataRepository
import app.sharing3.Marker
import app.sharing3.PkiRepository
import app.tagsettings.ItemListLoader
import app.tagsettings.RepositoryHolder
import com.samsung.android.app.find.core.model.items.ManageItemModel
import com.samsung.android.app.find.core.model.type.ListOwnerType
import java.lang.reflect.Proxy
import app.entity.ManageItemEntity
import com.samsung.android.app.find.core.model.type.ListType
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The manage items list: items in their saved order; a row's tap flips its box, a drag renumbers the rows. */
@RunWith(RobolectricTestRunner::class)
class ManageItemRowsTest {
    /**
     * Built but not set up, so the scheduler is given the activity instance before the screen
     * exists.
     */
    private val controller = Robolectric.buildActivity(AppCompatActivity::class.java)

    @After
    fun close() {
        controller.destroy()
        // the item states are shared process-wide (the screen's view model clears them when it goes)
        app.device.ui.ItemStateCache.INSTANCE.map.clear()
    }

    @Test
    fun aTapFlipsTheItemsBoxAndADragRenumbersTheRowsWhichSavingStores() {
        // Collects every list passed to updateManageItems, in call order, so a second save call
        // would show up as repeated entries.
        val saved = ArrayList<Any?>()
        // The updateManageItems answer is a function, so the proxy calls it with the argument
        // array and args[0] is the list being saved; the other answers are flows returned as they
        // are.
        val marker = answering<Marker>(mapOf(
            "updateManageItems" to { args: Array<Any?> -> saved.addAll(args[0] as List<*>) },
            "getItems" to flowOf(listOf("a", "b").map { device(it) }),
            "observeConnectionStates" to flowOf(emptyMap<String, Any>()),
            "items" to flowOf(listOf(ManageItemModel("a", order = 1, favorite = false), ManageItemModel("b", order = 0, favorite = false))),
            "getUserOrderFlow" to flowOf(null),
        ))
        val shares = answering<ItemShareRepository>(mapOf(
            "getItemShareDataToMe" to flowOf(emptyList<Any>()), "getItemShareDataFromMe" to flowOf(emptyList<Any>())))
        // The account id "me" matches the owner given to each device.
        val info = AccountInfo("me", 0L, 3600L, DeviceIdState("me", "token", null, null), "me@example.com", "", "KR", "450", 450, false, false)
        val prefs = answering<AppPreferencesDataSource2>(mapOf("getItemListOwner" to flowOf(ListOwnerType.MY), "getListOwner" to flowOf(ListOwnerType.MY)))
        val devices = answering<DeviceRepository>(mapOf("observeDevices" to flowOf(emptyList<Any>())))
        // The same marker proxy goes to the loader and the RepositoryHolder, so both the load and
        // the save go through the recorded calls.
        val model = ManageDataViewModel(devices, answering<ManageDataRepository>(mapOf("getManageDataFlow" to flowOf(emptyList<Any>()))),
            answering<PkiRepository>(mapOf("getAllPkis" to flowOf(emptyList<Any>()))), prefs,
            ItemListLoader(marker, answering<AccountManager2>(mapOf("buildAccountInfo" to info)), shares, shares, prefs),
            RepositoryHolder(marker), DeviceRefreshTask(devices, DeviceDetailWorkScheduler(controller.get())))
        model.loadItemList()
        // The view model collects the proxy flows on the main looper, so manageFlow is read only
        // after the looper has run them.
        shadowOf(Looper.getMainLooper()).idle()
        // saved order: b (order 0) before a (order 1)
        assertEquals(listOf("b", "a"), model.manageFlow.value.map { it.itemModel.deviceId })

        val activity = controller.setup().get()
        val adapter = ManageItemAdapter(model).apply { onReorderClickListener = { } }
        // toList hands the adapter a new list, but its elements are the model's own, so a tap on a
        // row changes the model's state.
        adapter.submitList(model.manageFlow.value.toList())
        shadowOf(Looper.getMainLooper()).idle()
        val holder = adapter.onCreateViewHolder(FrameLayout(activity), 0)
        // Position 0 holds b after sorting, and device() titles it "Tag " plus its id, which gives
        // "Tag b".
        adapter.onBindViewHolder(holder, 0)
        holder.binding.executePendingBindings()
        assertEquals("Tag b", holder.binding.title.text.toString())
        assertFalse(holder.binding.checkBox.isChecked)

        // The new check state reaches the CheckBox only after executePendingBindings, and the tap
        // also sets isChanged.
        holder.binding.root.performClick()
        holder.binding.executePendingBindings()
        assertTrue(holder.binding.checkBox.isChecked)
        assertTrue(model.isChanged.value)

        // Moving from 0 to 1 gives the order a, b; orders are renumbered from the positions (a 0,
        // b 1), and b's ticked box moves with b.
        adapter.onItemMoved(RecyclerView(activity), 0, 1)
        assertEquals(listOf("a" to 0, "b" to 1), model.manageFlow.value.map { it.itemModel.deviceId to it.itemState.order })
        assertEquals(listOf(false, true), model.manageFlow.value.map { it.itemState.favoriteState.get() })

        // saveData suspends, so runBlocking waits for the marker to receive the entities before
        // saved and isChanged are checked.
        runBlocking { model.saveData(ListType.Items) }
        assertEquals(listOf(ManageItemEntity("a", 0, false), ManageItemEntity("b", 1, true)), saved)
        assertFalse(model.isChanged.value)
    }

    /**
     * Only the id, the title "Tag <id>" and the owner "me" vary; every other field is left empty,
     * false or null.
     */
    private fun device(id: String) = FindDevice(id, "Tag $id", "me", 0L, Icon("", "", 0L), null, emptySet<Any>(), false, false, false, null, null, null, null, null)

    /** Answers the named calls (suspend ones too: the value is returned at once; a function is called with the arguments); any other call fails. */
    @Suppress("UNCHECKED_CAST")
    private inline fun <reified T> answering(answers: Map<String, Any?>): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, args ->
            val answer = if (m.name in answers) answers[m.name] else throw UnsupportedOperationException(m.name)
            // A function answer receives the whole argument array, and for a suspend method that
            // array ends with the Continuation; any other answer is returned as it is.
            if (answer is Function1<*, *>) (answer as (Array<Any?>) -> Any?)(args) else answer
        } as T
}
