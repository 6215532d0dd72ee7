package app.sharelink.ui

import android.content.DialogInterface
import android.view.View
import android.widget.CheckBox
import app.find.network.AppSetUp
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.find.items.ItemListViewModel
import app.find.items.ItemsDetailFragment
import app.find.items.ItemsFragment
import app.finddevice.model.BatteryLevel
import app.finddevice.model.BatteryStatus
import app.finddevice.model.FindDevice
import app.finddevice.model.Icon2
import app.finddevice.model.LinkShare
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
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/** The item detail's share-link row opens the link's screens, which make and delete the link on the Find server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = FindApplication::class, instrumentedPackages = ["com.google.android.gms.common"])
class ShareLinkScreensTest : AppSetUp() {
    private lateinit var activity: MainActivity

    /** Opens the item detail of a tag the Find service knows (with the given link) and taps its share-link row. */
    private fun tapShareLinkRow(link: LinkShare?) {
        pointAtServer()
        setUpLibraryManifests(context)
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        val items = ItemsFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, items).commitNow()
        val client = (component.findClientProviderProvider.get() as FindClientProvider).getFindClient()
        client.dataSources().remote().deviceManager.attached["tag-1"] = FindDevice("tag-1", "Keys", "u1", 0L, Icon2("", "", 0L), null,
            emptySet<Any>(), false, false, false, BatteryStatus(BatteryLevel.Full, System.currentTimeMillis() / 1000), null, null, null, link)
        ViewModelProvider(activity)[ItemListViewModel::class.java].listView.value = listOf(
            ItemUiModel("tag-1", "Keys", true, "u1", "", null, null, null, false, false, true, false, true, false, false, false, false, 0, false,
                ItemObservableData("tag-1"), 0L, 0))
        val list = items.requireView().findViewById<RecyclerView>(R.id.recycler_view)!!
        settle(step = 20) { list.measure(0, 0); list.layout(0, 0, 1080, 1920); list.childCount == 1 }
        list.getChildAt(0).findViewById<View>(R.id.items_card_content)!!.performClick()
        ShadowLooper.idleMainLooper()
        list.layout(0, 0, 1080, 1920)
        list.getChildAt(0).findViewById<View>(R.id.items_action_more_layout)!!.performClick()
        activity.supportFragmentManager.executePendingTransactions()
        val detail = activity.supportFragmentManager.fragments.filterIsInstance<ItemsDetailFragment>().single()
        // the row acts on the link the item detail has loaded
        assertTrue(settle(step = 20) { detail.binding.executePendingBindings(); detail.viewModel.shareLink.value == link && detail.viewModel.name.value == "Keys" })
        // the row says whether the item's location is shared by link
        val state = if (link == null) R.string.items_detail_share_link_off else R.string.items_detail_share_link_on
        assertEquals(activity.getString(state), detail.binding.rowBindingField.subtitle.text.toString())
        detail.binding.rowBindingField.container.performClick()
        activity.supportFragmentManager.executePendingTransactions()
    }

    private inline fun <reified T> shown(): T? = activity.supportFragmentManager.fragments.filterIsInstance<T>().singleOrNull()

    private fun linkJson(url: String) =
        """{"item":{"link":"$url","startTime":1700000000,"endTime":1700604800,"period":604800,"maxUserCount":10,"viewedUserCount":0}}"""

    private fun confirmCreate(): ShareLinkCreationFragment {
        val creation = shown<ShareLinkCreationFragment>()!!
        creation.requireView().findViewById<View>(R.id.share_link_create_button)!!.let { (it as com.samsung.android.app.find.core.designsystem.widget.FindBodyContainedButton).binding.button.performClick() }
        ShadowLooper.idleMainLooper()
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        return creation
    }

    @Test
    fun anItemWithoutALinkOpensTheCreationScreenWhichMakesTheLinkAndShowsIt() {
        server.answer("POST", "/tag/devices/tag-1/link-share", 200, linkJson("https://find.example/l/abc"))
        tapShareLinkRow(null)
        confirmCreate()
        // the link is made on the server for a week, and its detail takes the creation screen's place
        assertTrue(settle(step = 20) { shown<ShareLinkDetailFragment>()?.view != null && shown<ShareLinkCreationFragment>() == null })
        val post = server.requests().single { it.method == "POST" && it.path.endsWith("/link-share") }
        assertEquals("/tag/devices/tag-1/link-share", post.path)
        assertEquals("""{"period":604800}""", post.body)
        val detail = shown<ShareLinkDetailFragment>()!!
        assertTrue(settle(step = 20) { detail.binding.mTitleText.text.toString() == "https://find.example/l/abc" })
    }

    @Test
    fun anItemWithALinkOpensItsDetailWhereDeletingItGoesBackToTheItem() {
        server.answer("DELETE", "/tag/devices/tag-1/link-share", 200, "")
        tapShareLinkRow(LinkShare("https://find.example/l/xyz", 1L, 2L, 604800L, 10, 1))
        val detail = shown<ShareLinkDetailFragment>()!!
        // the link the item holds is shown (the server answers no newer one)
        assertTrue(settle(step = 20) { detail.view != null && detail.binding.mTitleText.text.toString() == "https://find.example/l/xyz" })
        detail.binding.mSecondaryItem.root.performClick()
        ShadowLooper.idleMainLooper()
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(settle(step = 20) { shown<ShareLinkDetailFragment>() == null })
        assertTrue(server.requests().any { it.method == "DELETE" && it.path == "/tag/devices/tag-1/link-share" })
        assertTrue(shown<ItemsDetailFragment>() != null)
    }

    /** Back on the item detail: once it has re-read the item's link, taps the share-link row. */
    private fun tapTheRowAgain(url: String?) {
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
        confirmCreate()
        assertTrue(settle(step = 20) { shown<ShareLinkDetailFragment>()?.view != null })
        tapTheRowAgain("https://find.example/l/abc")
        val detail = shown<ShareLinkDetailFragment>()!!
        assertTrue(settle(step = 20) { detail.view != null && detail.binding.mTitleText.text.toString() == "https://find.example/l/abc" })
        detail.binding.mSecondaryButton.binding.button.performClick()
        assertTrue(settle(step = 20) { shown<ShareLinkDetailFragment>() == null && shown<ItemsDetailFragment>() != null })
        // the deleted link is gone from the item: the row makes a new one
        assertTrue(settle(step = 20) { shown<ItemsDetailFragment>()!!.viewModel.shareLink.value == null })
        shown<ItemsDetailFragment>()!!.binding.rowBindingField.container.performClick()
        activity.supportFragmentManager.executePendingTransactions()
        assertTrue(shown<ShareLinkCreationFragment>() != null)
    }

    @Test
    fun aRefusedCreateKeepsTheCreationScreenAndSaysSo() {
        server.answer("POST", "/tag/devices/tag-1/link-share", 500, "")
        tapShareLinkRow(null)
        val creation = confirmCreate()
        assertTrue(settle(step = 20) { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.share_link_create_failed) })
        ShadowLooper.idleMainLooper()
        assertEquals(1, server.requests().count { it.method == "POST" && it.path.endsWith("/link-share") })
        assertTrue(shown<ShareLinkDetailFragment>() == null)
        assertTrue(creation.isAdded)
        // the button can be pressed again
        assertEquals(View.VISIBLE, creation.progressButton.binding.button.visibility)
    }

    @Test
    fun anAccountInKoreaMustAgreeToBothConsentsBeforeTheLinkIsMade() {
        server.answer("POST", "/tag/devices/tag-1/link-share", 200, linkJson("https://find.example/l/abc"))
        tapShareLinkRow(null)
        // the account, in Korea, signs in
        signIn(cc = "KOR", mcc = "450")
        val creation = shown<ShareLinkCreationFragment>()!!
        // the link is to last a day (the duration drop-down's first choice)
        creation.requireView().findViewById<com.samsung.android.app.find.ui.widget.FindDropDownLayout>(R.id.share_link_duration)!!.binding.spinner.setSelection(0)
        assertTrue(settle(step = 20) { creation.requireView().let { it.measure(0, 0); it.layout(0, 0, 1080, 1920) }; creation.viewModel.availableUntil == 86400L })
        creation.progressButton.binding.button.performClick()
        val dialog = creation.dialog!!
        val create = dialog.getButton(DialogInterface.BUTTON_POSITIVE)
        assertFalse(create.isEnabled)
        // one consent is not enough
        dialog.findViewById<CheckBox>(R.id.share_link_kr_third_party_check)!!.performClick()
        assertFalse(create.isEnabled)
        dialog.findViewById<CheckBox>(R.id.share_link_kr_overseas_check)!!.performClick()
        assertTrue(create.isEnabled)
        create.performClick()
        assertTrue(settle(step = 20) { server.requests().any { it.method == "POST" && it.path.endsWith("/link-share") } && shown<ShareLinkDetailFragment>() != null })
        assertEquals("""{"period":86400}""", server.requests().single { it.method == "POST" && it.path.endsWith("/link-share") }.body)
    }

    @Test
    fun cancellingTheDeleteQuestionKeepsTheLink() {
        tapShareLinkRow(LinkShare("https://find.example/l/xyz", 1L, 2L, 604800L, 10, 1))
        val detail = shown<ShareLinkDetailFragment>()!!
        assertTrue(settle(step = 20) { detail.view != null && detail.binding.mTitleText.text.toString().isNotEmpty() })
        detail.binding.mSecondaryItem.root.performClick()
        ShadowLooper.idleMainLooper()
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        settle(step = 50, millis = 100) { false }
        assertTrue(server.requests().none { it.method == "DELETE" })
        assertTrue(detail.isAdded)
    }

    @Test
    fun aRefusedDeleteKeepsTheLinkShown() {
        server.answer("DELETE", "/tag/devices/tag-1/link-share", 500, "")
        tapShareLinkRow(LinkShare("https://find.example/l/xyz", 1L, 2L, 604800L, 10, 1))
        val detail = shown<ShareLinkDetailFragment>()!!
        assertTrue(settle(step = 20) { detail.view != null && detail.binding.mTitleText.text.toString().isNotEmpty() })
        detail.binding.mSecondaryButton.binding.button.performClick()
        assertTrue(settle(step = 20) { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.share_link_delete_failed) })
        assertTrue(detail.isAdded)
        assertEquals("https://find.example/l/xyz", detail.viewModel.shareLink.value)
    }
}
