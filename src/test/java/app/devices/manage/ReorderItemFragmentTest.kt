/*
 * Seeds the database with two shares to me and stored user orders (Bob 1, Alice 2), and signs in
 * with three served tags. It then opens ManageListActivity through WindowUtils and finds its
 * single ReorderItemFragment. Alice's row is dragged above Bob's and Done is tapped, and the test
 * polls the ItemUserOrderEntity rows until they hold the new order. Every activity controller is
 * kept in a list and torn down in reverse at the end.
 */
package app.devices.manage

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import androidx.appcompat.app.AppCompatActivity
import app.entity.ItemShareDataEntity
import app.entity.ItemUserOrderEntity
import app.find.network.AppSetUp
import app.find.network.ServedTag
import app.permission.WindowUtils
import com.samsung.android.app.find.FindApplication
import com.samsung.android.app.find.R
import com.samsung.android.app.find.core.database.AppDatabase
import com.samsung.android.app.find.ui.main.more.ManageListActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import com.samsung.android.app.find.waitFor

/** The reorder items screen (the order of the people whose items are shared with me), opened as the app opens the manage lists. */
@RunWith(RobolectricTestRunner::class)
@Config(application = FindApplication::class, instrumentedPackages = ["com.google.android.gms.common"])
class ReorderItemFragmentTest : AppSetUp() {
    /**
     * Read from the component's provider on each use rather than held in a field.
     */
    private val db get() = component.appDatabaseProvider.get() as AppDatabase
    private val controllers = ArrayList<ActivityController<*>>()

    /**
     * Reversed, so that ManageListActivity is closed before the activity that started it.
     */
    @After
    fun close() = controllers.reversed().forEach { it.pause().stop().destroy() }

    /**
     * Sorting by user id keeps the comparison independent of the order the DAO returns; each row
     * becomes (user, order, updated time).
     */
    private fun stored() = runBlocking(Dispatchers.IO) { db.itemUserOrderEntityDao().getUserOrder().first() }
        .map { Triple(it.userId, it.userOrder, it.updatedTime) }.sortedBy { it.first }

    /**
     * Depth-first search that returns the first RecyclerView found under the view, or null if
     * there is none.
     */
    private fun recyclerIn(view: View): RecyclerView? = view as? RecyclerView
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { recyclerIn(group.getChildAt(it)) } }

    @Test
    fun movingAPersonUpAndDoneStoresTheNewOrder() {
        // Alice's and Bob's tags are shared with me; t3 is mine. Bob is stored first.
        runBlocking(Dispatchers.IO) {
            db.itemShareDataEntityDao().insert(ItemShareDataEntity(1, "t1", "alice", "Alice", "Phone", "me", 100L, 1, 0, true))
            db.itemShareDataEntityDao().insert(ItemShareDataEntity(2, "t2", "bob", "Bob", "Phone", "me", 200L, 1, 0, true))
            // A lower userOrder is listed first, so Bob (1) comes before Alice (2).
            db.itemUserOrderEntityDao().insert(ItemUserOrderEntity("alice", 2, 100L), ItemUserOrderEntity("bob", 1, 200L))
        }
        signInWithTags(ServedTag("t1", "Tag t1", "alice"), ServedTag("t2", "Tag t2", "bob"), ServedTag("t3", "Tag t3"))

        val caller = Robolectric.buildActivity(AppCompatActivity::class.java).setup().also { controllers.add(it) }.get()
        WindowUtils.openManageList(caller, ManageListActivity.REORDER_ITEMS)
        // The intent must resolve through the package manager to ManageListActivity before that
        // activity is built from it.
        val intent = shadowOf(caller).nextStartedActivity
        assertEquals(ManageListActivity::class.java.name, context.packageManager.resolveActivity(intent, 0)?.activityInfo?.name)
        val activity = Robolectric.buildActivity(ManageListActivity::class.java, intent).setup().also { controllers.add(it) }.get()
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<ReorderItemFragment>().single()
        assertEquals("Reorder", fragment.binding!!.toolbarSection.mToolbar.title.toString())

        val list = recyclerIn(fragment.requireView())!!
        // A row that is not yet laid out has no view holder, so it yields an empty name.
        fun names(): List<String> = (0 until list.adapter!!.itemCount).map {
            (list.findViewHolderForAdapterPosition(it) as DeviceViewHolder?)?.binding?.nameView?.text?.toString().orEmpty()
        }
        // Waits until both rows exist and are bound, because an empty name means a row has not
        // been bound yet.
        waitFor(step = 100) { list.adapter!!.itemCount == 2 && names().none { it.isEmpty() } }
        assertEquals(listOf("Bob's items", "Alice's items"), names())

        // Alice's row is dragged above Bob's: the screen now has an order to save
        (list.adapter as ReorderItemAdapter).onItemMoved(list, 1, 0)
        waitFor(step = 100) { fragment.hasDataToSave }
        waitFor(step = 100) { names() == listOf("Alice's items", "Bob's items") }

        val bar = fragment.binding!!.buttonBar
        (0 until bar.childCount).map { bar.getChildAt(it) as Button }.single { it.text == fragment.getString(R.string.edit_mode_done) }.performClick()
        // The activity finishes at once, but the stored rows may be written later, so they are
        // polled.
        assertTrue(activity.isFinishing)
        // each person keeps the time of their latest share, which newer shares are compared with
        waitFor(step = 100) { stored() == listOf(Triple("alice", 1, 100L), Triple("bob", 2, 200L)) }
    }
}
