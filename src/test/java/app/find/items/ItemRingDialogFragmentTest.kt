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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * The ring dialog as an item card's Ring action opens it, with the view model the app's DI builds over the Find SDK's
 * connection and command operations. No tag is near the phone, so tapping Ring shows the ring failure.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = FindApplication::class, instrumentedPackages = ["com.google.android.gms.common"])
class ItemRingDialogFragmentTest : AppSetUp() {
    @Test
    fun tappingRingOnAnUnreachableTagShowsTheFailure() {
        val (activity, list) = openItems(ServedTag("tag-1", "Keys"), ServedTag("tag-2", "Wallet"))
        tapItemAction(list, 0, R.id.items_action_ring_layout)
        activity.supportFragmentManager.executePendingTransactions()

        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        val root = dialog.findViewById<View>(R.id.ring_action_button)!!.rootView
        assertEquals("Tap Ring to make Keys play a sound.", root.findViewById<TextView>(R.id.ring_detail)!!.text.toString())

        root.findViewById<View>(R.id.ring_action_button)!!.performClick()
        assertTrue(settle { ShadowToast.getTextOfLatestToast() != null })
        assertEquals("Couldn't ring the item. Make sure it's nearby and try again.", ShadowToast.getTextOfLatestToast())
        assertTrue(dialog.isShowing)
    }
}
