package app.find.items

import com.samsung.android.app.find.setUpLibraryManifests
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.samsung.android.app.find.FindApplication
import com.samsung.android.app.find.MainActivity
import com.samsung.android.app.find.R
import com.samsung.android.app.find.domain.model.ItemObservableData
import com.samsung.android.app.find.domain.model.ui.ItemUiModel
import com.samsung.android.app.find.settle
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** The Items tab, in the app's main activity on its own DI, lists the items its view model holds. */
@RunWith(RobolectricTestRunner::class)
@Config(application = FindApplication::class, instrumentedPackages = ["com.google.android.gms.common"])
class ItemsFragmentTest {
    private fun item(id: String, name: String, mine: Boolean = true, location: app.finddevice.model.FindLocation? = null) =
        ItemUiModel(id, name, mine, "u1", "", location, null, null, false, false, true, false, true, false, false, false, false, 0, false,
            ItemObservableData(id), 0L, 0)

    private fun startMain(): MainActivity {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        setUpLibraryManifests(context)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        return activity
    }

    /** Idles the main looper (the list diffs and the availability check finish off it) until [done] holds. */
    private fun settle(list: RecyclerView, done: () -> Boolean) {
        settle { list.measure(0, 0); list.layout(0, 0, 1080, 1920); done() }
    }

    @Test
    fun itemsTabListsTheViewModelsItems() {
        val activity = startMain()
        val fragment = ItemsFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        val viewModel = ViewModelProvider(activity)[ItemListViewModel::class.java]
        val seoul = app.finddevice.model.FindLocation("37.5665", "126.9780", 10f, "Seoul", 0L, false, 1, "", 0f, "", "")
        viewModel.listView.value = listOf(item("tag-1", "Keys", location = seoul), item("tag-2", "Bag"))
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.recycler_view)!!
        val coach = fragment.requireView().findViewById<View>(R.id.items_coach_contents)!!
        val map = ViewModelProvider(activity)[app.obtazo.ui.MapViewModel::class.java]
        settle(list) { list.childCount == 2 && coach.visibility == View.VISIBLE && map.itemsListFlow.value.isNotEmpty() }
        assertEquals(listOf("Keys", "Bag"), names(list))
        // the listed items are the map's items: the located one is on the map
        assertEquals(listOf("Keys"), map.itemsListFlow.value.flatMap { it.items }.map { it.name })
        // the owner's own list needs SmartThings, which is not installed: the coach card says so
        assertEquals(View.VISIBLE, coach.visibility)

        // a tap on a row selects it: its actions open, the other row's stay closed
        list.getChildAt(1).findViewById<View>(R.id.items_card_content)!!.performClick()
        ShadowLooper.idleMainLooper()
        list.layout(0, 0, 1080, 1920)
        assertEquals(View.GONE, list.getChildAt(0).findViewById<View>(R.id.items_card_expand_menu)!!.visibility)
        assertEquals(View.VISIBLE, list.getChildAt(1).findViewById<View>(R.id.items_card_expand_menu)!!.visibility)
    }

    @Test
    fun anItemNamedByTheIntentIsFocusedOnceTheListLoads() {
        val activity = startMain()
        activity.intent.putExtra("action_type", "com.samsung.android.app.find.action.ITEM")
        activity.intent.putExtra("device_id", "tag-2")
        val fragment = ItemsFragment()
        // resumed before the list is loaded: the id waits for the list
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.recycler_view)!!

        ViewModelProvider(activity)[ItemListViewModel::class.java].listView.value = listOf(item("tag-1", "Keys"), item("tag-2", "Bag"))
        settle(list) { list.childCount == 2 && list.getChildAt(1).findViewById<View>(R.id.items_card_expand_menu)!!.visibility == View.VISIBLE }
        assertEquals(View.GONE, list.getChildAt(0).findViewById<View>(R.id.items_card_expand_menu)!!.visibility)
        assertEquals(View.VISIBLE, list.getChildAt(1).findViewById<View>(R.id.items_card_expand_menu)!!.visibility)
        // the extras are used once
        assertEquals(null, activity.intent.getStringExtra("device_id"))
    }

    private fun names(list: RecyclerView) =
        (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.items_card_title)!!.text.toString() }
}
