package app.find.items

import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.di3.AppComponent
import app.finddevice.model.BatteryLevel
import app.finddevice.model.BatteryStatus
import app.finddevice.model.FindDevice
import app.finddevice.model.FindLocation
import app.finddevice.model.Icon2
import app.history2.FindClientProvider
import com.samsung.android.app.find.FindApplication
import com.samsung.android.app.find.MainActivity
import com.samsung.android.app.find.R
import com.samsung.android.app.find.domain.model.ItemObservableData
import com.samsung.android.app.find.domain.model.ui.ItemUiModel
import com.samsung.android.app.find.setUpLibraryManifests
import com.samsung.android.app.find.settle
import findclient.dataSources
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** The item card's "more" button opens the item's detail, which the detail view model loads from the Find service. */
@RunWith(RobolectricTestRunner::class)
@Config(application = FindApplication::class, instrumentedPackages = ["com.google.android.gms.common"])
class ItemsDetailFragmentTest {
    private fun item(id: String, name: String) =
        ItemUiModel(id, name, true, "u1", "", null, null, null, false, false, true, false, true, false, false, false, false, 0, false,
            ItemObservableData(id), 0L, 0)

    private fun startItems(): Pair<MainActivity, ItemsFragment> {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        setUpLibraryManifests(context)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        val fragment = ItemsFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return activity to fragment
    }

    /** The tags the Find service (its stand-in) knows, by id. */
    private fun attached(): MutableMap<String, FindDevice> {
        val app = ApplicationProvider.getApplicationContext<FindApplication>()
        val component = app.componentManager.generatedComponent() as AppComponent
        val client = (component.findClientProviderProvider.get() as FindClientProvider).getFindClient()
        return client.dataSources().remote().deviceManager.attached
    }

    private fun openDetail(activity: MainActivity, fragment: ItemsFragment, row: Int): ItemsDetailFragment {
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.recycler_view)!!
        settle { list.measure(0, 0); list.layout(0, 0, 1080, 1920); list.childCount == 2 }
        list.getChildAt(row).findViewById<View>(R.id.items_card_content)!!.performClick()
        ShadowLooper.idleMainLooper()
        list.layout(0, 0, 1080, 1920)
        list.getChildAt(row).findViewById<View>(R.id.items_action_more_layout)!!.performClick()
        activity.supportFragmentManager.executePendingTransactions()
        return activity.supportFragmentManager.fragments.filterIsInstance<ItemsDetailFragment>().single()
    }

    @Test
    fun theMoreButtonOpensTheItemsDetailWithItsData() {
        val (activity, fragment) = startItems()
        val seoul = FindLocation("37.5665", "126.9780", 10f, "Seoul", System.currentTimeMillis(), false, 1, "", 0f, "", "")
        attached()["tag-2"] = FindDevice("tag-2", "Bag", "u1", 0L, Icon2("", "", 0L), seoul, emptySet<Any>(), true, false, false,
            BatteryStatus(BatteryLevel.Full, System.currentTimeMillis() / 1000), null, null, null, null)
        ViewModelProvider(activity)[ItemListViewModel::class.java].listView.value = listOf(item("tag-1", "Keys"), item("tag-2", "Bag"))

        val detail = openDetail(activity, fragment, 1)
        // the detail is the tapped item's, and shows what the Find service holds for it
        assertEquals("tag-2", detail.viewModel.deviceId)
        val binding = detail.binding
        settle { binding.executePendingBindings(); binding.nameView.text?.toString() == "Bag" }
        assertEquals("Bag", binding.nameView.text.toString())
        assertEquals("Seoul", binding.addressView.text.toString())
        assertEquals(activity.getString(R.string.items_detail_battery_ok), binding.batteryText.text.toString())
        // the item is located: the navigate button is offered
        assertEquals(View.VISIBLE, binding.navigateButton.visibility)
    }

    @Test
    fun aBatteryReadingOlderThanAWeekIsNotShown() {
        val (activity, fragment) = startItems()
        val eightDaysAgo = System.currentTimeMillis() / 1000 - 8 * 24 * 3600
        attached()["tag-3"] = FindDevice("tag-3", "Wallet", "u1", 0L, Icon2("", "", 0L), null, emptySet<Any>(), false, false, false,
            BatteryStatus(BatteryLevel.Full, eightDaysAgo), null, null, null, null)
        ViewModelProvider(activity)[ItemListViewModel::class.java].listView.value = listOf(item("tag-1", "Keys"), item("tag-3", "Wallet"))

        val binding = openDetail(activity, fragment, 1).binding
        settle { binding.executePendingBindings(); binding.nameView.text?.toString() == "Wallet" }
        assertEquals("Wallet", binding.nameView.text.toString())
        // the stale reading is dropped: the level reads unknown and no update time is shown
        assertEquals(activity.getString(R.string.items_detail_battery_unknown), binding.batteryText.text.toString())
        assertEquals(View.GONE, binding.batteryTimeText.visibility)
        // no location: nothing to navigate to
        assertEquals(View.GONE, binding.navigateButton.visibility)
    }
}
