/*
 * Submits two people to a ManagePeopleAdapter, binds one row to the second of them and checks the
 * name shown, then moves row 0 to row 1 and checks what onSwapDataListener receives. The looper is
 * idled after submitList so that the adapter's list is in place before binding.
 */
package app.devices.manage

import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** A row of the manage people list shows the person's name through its binding (DeviceCardBinding). */
@RunWith(RobolectricTestRunner::class)
class ManagePeopleRowTest {
    @Test
    fun rowShowsTheNameAndMovesReportBothPositions() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val parent = FrameLayout(activity)
        val moves = ArrayList<Pair<Int, Int>>()
        val adapter = ManagePeopleAdapter().apply {
            onReorderClickListener = { }
            onSwapDataListener = { from, to -> moves.add(from to to) }
        }
        adapter.submitList(listOf(ManagePeopleUiData("u1", "Alice", null, 0), ManagePeopleUiData("u2", "Bob", null, 1)))
        org.robolectric.shadows.ShadowLooper.idleMainLooper()

        val holder = adapter.onCreateViewHolder(parent, 0)
        adapter.onBindViewHolder(holder, 1)
        holder.binding.executePendingBindings()
        assertEquals("Bob", holder.binding.contact.text.toString())

        // A move from 0 to 1 is reported once, as the pair (0, 1), with the positions passed on
        // unchanged.
        adapter.onItemMoved(androidx.recyclerview.widget.RecyclerView(activity), 0, 1)
        assertEquals(listOf(0 to 1), moves)
    }
}
