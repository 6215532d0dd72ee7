package app.find.items

import android.view.View
import android.widget.TextView
import app.find.network.AppSetUp
import app.find.network.ServedTag
import com.samsung.android.app.find.FindApplication
import com.samsung.android.app.find.R
import com.samsung.android.app.find.settle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The Items tab lists the account's tags from the Find server; an item card's "more" button opens the item's detail, which
 * the detail view model loads through the Find SDK's device manager.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = FindApplication::class, instrumentedPackages = ["com.google.android.gms.common"])
class ItemsDetailFragmentTest : AppSetUp() {
    @Test
    fun theServersTagsAreListedAndTheMoreButtonOpensTheItemsDetailWithItsData() {
        val (activity, list) = openItems(ServedTag("tag-1", "Keys"), ServedTag("tag-2", "Bag", location = "37.5665" to "126.9780"))
        assertEquals(listOf("Bag", "Keys"), (0 until 2).map { list.getChildAt(it).findViewById<TextView>(R.id.items_card_title)!!.text.toString() })

        val detail = openItemDetail(activity, list, 0)
        // the detail is the tapped item's, and shows what the Find service holds for it
        assertEquals("tag-2", detail.viewModel.deviceId)
        val binding = detail.binding
        assertTrue(settle { binding.executePendingBindings(); binding.nameView.text?.toString() == "Bag" })
        assertEquals(activity.getString(R.string.items_detail_battery_ok), binding.batteryText.text.toString())
        // the item is located: the navigate button is offered
        assertTrue(settle { binding.executePendingBindings(); binding.navigateButton.visibility == View.VISIBLE })
    }

    @Test
    fun aBatteryReadingOlderThanAWeekIsNotShown() {
        val eightDaysAgo = System.currentTimeMillis() / 1000 - 8 * 24 * 3600
        val (activity, list) = openItems(ServedTag("tag-1", "Keys"), ServedTag("tag-3", "Wallet", batteryTime = eightDaysAgo))

        val binding = openItemDetail(activity, list, 1).binding
        assertTrue(settle { binding.executePendingBindings(); binding.nameView.text?.toString() == "Wallet" })
        // the stale reading is dropped: the level reads unknown and no update time is shown
        assertEquals(activity.getString(R.string.items_detail_battery_unknown), binding.batteryText.text.toString())
        assertEquals(View.GONE, binding.batteryTimeText.visibility)
        // no location: nothing to navigate to
        assertEquals(View.GONE, binding.navigateButton.visibility)
    }
}
