/*
 * Drives the main activity under Robolectric from the Items tab into an item's detail and through
 * its share-link screens. A local server answers the link's GET, POST and DELETE at
 * /tag/devices/tag-1/link-share. Every test starts with tapShareLinkRow. It primes the GET answer,
 * waits until the detail has loaded that link and shows the matching on or off subtitle, then taps
 * the row. That tap opens the creation screen when there is no link and the link detail otherwise.
 * The tests then confirm dialogs, wait with settle for fragments to appear or go, and check the
 * requests the server recorded.
 */
package app.sharelink.ui

import android.content.DialogInterface
import android.view.View
import android.widget.CheckBox
import app.find.network.AppSetUp
import app.find.items.ItemsDetailFragment
import app.find.network.ServedTag
import com.samsung.android.app.find.FindApplication
import com.samsung.android.app.find.MainActivity
import com.samsung.android.app.find.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import com.samsung.android.app.find.settle

/** The item detail's share-link row opens the link's screens, which make and delete the link on the Find server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = FindApplication::class, instrumentedPackages = ["com.google.android.gms.common"])
class ShareLinkScreensTest : AppSetUp() {
    /**
     * Set by tapShareLinkRow, and read by shown and the other helpers, so tapShareLinkRow has to
     * run first in each test.
     */
    private lateinit var activity: MainActivity

    /**
     * Signs in (in [cc]/[mcc]) with the server holding the tag and its share link ([link], the link's address, or none),
     * opens the tag's detail from the Items tab and taps its share-link row.
     */
    private fun tapShareLinkRow(link: String?, cc: String = "GBR", mcc: String = "234") {
        // The GET answer is primed before the item opens, because the detail reads the link while
        // loading.
        serveLink(link)
        // Opens the Items tab with cc and mcc passed through, listing tag-1 named Keys.
        val (main, list) = openItems(ServedTag("tag-1", "Keys"), cc = cc, mcc = mcc)
        activity = main
        // Opens the detail of the first row, index 0.
        val detail = openItemDetail(activity, list, 0)
        // the row acts on the link the item detail has loaded
        assertTrue(settle(step = 20) { detail.binding.executePendingBindings(); detail.viewModel.shareLink.value?.url == link && detail.viewModel.name.value == "Keys" })
        // the row says whether the item's location is shared by link
        val state = if (link == null) R.string.items_detail_share_link_off else R.string.items_detail_share_link_on
        assertEquals(activity.getString(state), detail.binding.rowBindingField.subtitle.text.toString())
        detail.binding.rowBindingField.container.performClick()
        // Commits the fragment added by the click at once, so callers can find it right after this
        // returns.
        activity.supportFragmentManager.executePendingTransactions()
    }

    /**
     * Returns the single fragment of type T the activity's manager holds, or null when there is
     * none or more than one.
     */
    private inline fun <reified T> shown(): T? = activity.supportFragmentManager.fragments.filterIsInstance<T>().singleOrNull()

    /** The share link the server holds for the tag: [url]'s, or none. */
    private fun serveLink(url: String?) = server.answer("GET", "/tag/devices/tag-1/link-share", if (url == null) 404 else 200,
        if (url == null) "" else linkJson(url))

    /**
     * period is endTime minus startTime: 1700604800 − 1700000000 = 604800 seconds, seven days.
     */
    private fun linkJson(url: String) =
        """{"item":{"link":"$url","startTime":1700000000,"endTime":1700604800,"period":604800,"maxUserCount":10,"viewedUserCount":0}}"""

    private fun confirmCreate(): ShareLinkCreationFragment {
        // The creation screen must already be showing.
        val creation = shown<ShareLinkCreationFragment>()!!
        // The create button is a custom widget. The click goes to the inner button it wraps.
        creation.requireView().findViewById<View>(R.id.share_link_create_button)!!.let { (it as com.samsung.android.app.find.core.designsystem.widget.FindBodyContainedButton).binding.button.performClick() }
        // Idling lets the confirmation dialog appear before the latest dialog is read and
        // confirmed.
        ShadowLooper.idleMainLooper()
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Returned so callers can check the screen after the request has been answered.
        return creation
    }

    @Test
    fun anItemWithoutALinkOpensTheCreationScreenWhichMakesTheLinkAndShowsIt() {
        // The POST answers with the new link, while the GET still answers that there is none.
        server.answer("POST", "/tag/devices/tag-1/link-share", 200, linkJson("https://find.example/l/abc"))
        tapShareLinkRow(null)
        // the server holds the link once it is made
        serveLink("https://find.example/l/abc")
        confirmCreate()
        // the link is made on the server for a week, and its detail takes the creation screen's place
        assertTrue(settle(step = 20) { shown<ShareLinkDetailFragment>()?.view != null && shown<ShareLinkCreationFragment>() == null })
        val post = server.requests().single { it.method == "POST" && it.path.endsWith("/link-share") }
        assertEquals("/tag/devices/tag-1/link-share", post.path)
        // The body holds only the period field, with no other field sent.
        assertEquals("""{"period":604800}""", post.body)
        val detail = shown<ShareLinkDetailFragment>()!!
        // Once loaded, the detail's title shows the link's URL.
        assertTrue(settle(step = 20) { detail.binding.mTitleText.text.toString() == "https://find.example/l/abc" })
    }

    @Test
    fun anItemWithALinkOpensItsDetailWhereDeletingItGoesBackToTheItem() {
        server.answer("DELETE", "/tag/devices/tag-1/link-share", 200, "")
        // The server answers DELETE with 200, and the GET serves the existing link.
        tapShareLinkRow("https://find.example/l/xyz")
        val detail = shown<ShareLinkDetailFragment>()!!
        // the link the item holds is shown (the server answers no newer one)
        assertTrue(settle(step = 20) { detail.view != null && detail.binding.mTitleText.text.toString() == "https://find.example/l/xyz" })
        // Deleting through the secondary item goes through a confirmation dialog, which is
        // accepted below.
        detail.binding.mSecondaryItem.root.performClick()
        ShadowLooper.idleMainLooper()
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(settle(step = 20) { shown<ShareLinkDetailFragment>() == null })
        assertTrue(server.requests().any { it.method == "DELETE" && it.path == "/tag/devices/tag-1/link-share" })
        // Closing the link detail returns to the item detail rather than to the list.
        assertTrue(shown<ItemsDetailFragment>() != null)
    }

    /** Back on the item detail: once it has re-read the item's link, taps the share-link row. */
    private fun tapTheRowAgain(url: String?) {
        // The wait checks that the item detail's view model holds url, because the row acts on the
        // link it has loaded.
        activity.supportFragmentManager.popBackStack()
        assertTrue(settle(step = 20) { shown<ItemsDetailFragment>()?.let { it.view != null && it.viewModel.shareLink.value?.url == url } == true })
        shown<ItemsDetailFragment>()!!.binding.rowBindingField.container.performClick()
        activity.supportFragmentManager.executePendingTransactions()
    }

    @Test
    fun theRowOpensTheLinkMadeThroughItAndAfterDeletingTheCreationScreen() {
        server.answer("POST", "/tag/devices/tag-1/link-share", 200, linkJson("https://find.example/l/abc"))
        server.answer("DELETE", "/tag/devices/tag-1/link-share", 200, "")
        tapShareLinkRow(null)
        serveLink("https://find.example/l/abc")
        confirmCreate()
        assertTrue(settle(step = 20) { shown<ShareLinkDetailFragment>()?.view != null })
        tapTheRowAgain("https://find.example/l/abc")
        val detail = shown<ShareLinkDetailFragment>()!!
        assertTrue(settle(step = 20) { detail.view != null && detail.binding.mTitleText.text.toString() == "https://find.example/l/abc" })
        // The GET switches to 404 before deleting, so any re-read after the deletion finds no
        // link.
        serveLink(null)
        // This button deletes without the confirmation dialog that the secondary item asks for.
        detail.binding.mSecondaryButton.binding.button.performClick()
        assertTrue(settle(step = 20) { shown<ShareLinkDetailFragment>() == null && shown<ItemsDetailFragment>() != null })
        // the deleted link is gone from the item: the row makes a new one
        assertTrue(settle(step = 20) { shown<ItemsDetailFragment>()!!.viewModel.shareLink.value == null })
        // With no link loaded, the same row now opens the creation screen.
        shown<ItemsDetailFragment>()!!.binding.rowBindingField.container.performClick()
        activity.supportFragmentManager.executePendingTransactions()
        assertTrue(shown<ShareLinkCreationFragment>() != null)
    }

    @Test
    fun aRefusedCreateKeepsTheCreationScreenAndSaysSo() {
        // The POST fails with 500.
        server.answer("POST", "/tag/devices/tag-1/link-share", 500, "")
        tapShareLinkRow(null)
        val creation = confirmCreate()
        // A failed create shows the failure toast, and no detail screen opens.
        assertTrue(settle(step = 20) { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.share_link_create_failed) })
        ShadowLooper.idleMainLooper()
        // Exactly one POST is recorded, so the failure is not retried.
        assertEquals(1, server.requests().count { it.method == "POST" && it.path.endsWith("/link-share") })
        assertTrue(shown<ShareLinkDetailFragment>() == null)
        assertTrue(creation.isAdded)
        // the button can be pressed again
        assertEquals(View.VISIBLE, creation.progressButton.binding.button.visibility)
    }

    @Test
    fun anAccountInKoreaMustAgreeToBothConsentsBeforeTheLinkIsMade() {
        server.answer("POST", "/tag/devices/tag-1/link-share", 200, linkJson("https://find.example/l/abc"))
        // the account is in Korea
        tapShareLinkRow(null, cc = "KOR", mcc = "450")
        // The creation screen is read before any choice is made, so its duration can be changed
        // first.
        val creation = shown<ShareLinkCreationFragment>()!!
        // the link is to last a day (the duration drop-down's first choice)
        creation.requireView().findViewById<com.samsung.android.app.find.ui.widget.FindDropDownLayout>(R.id.share_link_duration)!!.binding.spinner.setSelection(0)
        // Each wait step measures and lays out the view before availableUntil is read. 86400
        // seconds is one day.
        assertTrue(settle(step = 20) { creation.requireView().let { it.measure(0, 0); it.layout(0, 0, 1080, 1920) }; creation.viewModel.availableUntil == 86400L })
        // In this case the tap shows the consent dialog that the fragment holds in dialog, not the
        // latest AlertDialog read in the other tests.
        creation.progressButton.binding.button.performClick()
        val dialog = creation.dialog!!
        val create = dialog.getButton(DialogInterface.BUTTON_POSITIVE)
        // Create starts disabled while neither consent box is ticked.
        assertFalse(create.isEnabled)
        // one consent is not enough
        dialog.findViewById<CheckBox>(R.id.share_link_kr_third_party_check)!!.performClick()
        assertFalse(create.isEnabled)
        // Ticking the second box as well is what enables Create.
        dialog.findViewById<CheckBox>(R.id.share_link_kr_overseas_check)!!.performClick()
        assertTrue(create.isEnabled)
        create.performClick()
        assertTrue(settle(step = 20) { server.requests().any { it.method == "POST" && it.path.endsWith("/link-share") } && shown<ShareLinkDetailFragment>() != null })
        // The body carries the chosen day, 86400, instead of the 604800 sent when the duration is
        // left alone.
        assertEquals("""{"period":86400}""", server.requests().single { it.method == "POST" && it.path.endsWith("/link-share") }.body)
    }

    @Test
    fun cancellingTheDeleteQuestionKeepsTheLink() {
        // No DELETE answer is set up, because the test expects no DELETE to be sent at all.
        tapShareLinkRow("https://find.example/l/xyz")
        val detail = shown<ShareLinkDetailFragment>()!!
        assertTrue(settle(step = 20) { detail.view != null && detail.binding.mTitleText.text.toString().isNotEmpty() })
        detail.binding.mSecondaryItem.root.performClick()
        ShadowLooper.idleMainLooper()
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        // The condition is never true, so settle only waits, leaving time for a DELETE to be
        // recorded had the cancel sent one.
        settle(step = 50, millis = 100) { false }
        assertTrue(server.requests().none { it.method == "DELETE" })
        assertTrue(detail.isAdded)
    }

    @Test
    fun aRefusedDeleteKeepsTheLinkShown() {
        // The DELETE fails with 500.
        server.answer("DELETE", "/tag/devices/tag-1/link-share", 500, "")
        tapShareLinkRow("https://find.example/l/xyz")
        val detail = shown<ShareLinkDetailFragment>()!!
        assertTrue(settle(step = 20) { detail.view != null && detail.binding.mTitleText.text.toString().isNotEmpty() })
        detail.binding.mSecondaryButton.binding.button.performClick()
        assertTrue(settle(step = 20) { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.share_link_delete_failed) })
        assertTrue(detail.isAdded)
        // This view model's shareLink is compared with the URL string itself, and it still holds
        // the old link.
        assertEquals("https://find.example/l/xyz", detail.viewModel.shareLink.value)
    }
}
