/*
 * Drives the notice screens under Robolectric against the local server from AppSetUp. setUp points
 * the notice fetches at that server, and each test scripts the answer for the default notice list,
 * sometimes changing it partway through. Tests either build the screens as activities, recorded in
 * controllers so tearDown can wind them down, or call the repository directly through
 * onMainLooper. Fetches and stores finish off the main thread, so the screens are checked with
 * waitFor polling rather than a single idle of the looper. Rows are always read from the
 * NoticeFragment that is current in the nav host.
 */
package com.samsung.android.app.find.ui.notices

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.data.prefs.AppPreferencesDataSource
import app.find.network.AppSetUp
import app.find.network.onMainLooper
import app.find.repository.NoticeRepositoryImpl
import app.notices.NoticesViewModel
import app.obtazo.ui.MainFragment
import com.samsung.android.app.find.FindApplication
import com.samsung.android.app.find.MainActivity
import com.samsung.android.app.find.R
import com.samsung.android.app.find.setUpLibraryManifests
import com.samsung.android.app.find.ui.main.SheetContentFragment
import com.samsung.android.app.find.waitFor
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.job
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** The notices: the main screen fetches them, its more menu opens their list, and a notice opens its page. */
@RunWith(RobolectricTestRunner::class)
@Config(application = FindApplication::class, instrumentedPackages = ["com.google.android.gms.common"])
class NoticeScreensTest : AppSetUp() {
    /**
     * Every activity a test builds is added here, so tearDown can take each one out of the resumed
     * state that setup() leaves it in.
     */
    private val controllers = mutableListOf<ActivityController<*>>()

    /**
     * Builds one notice as the server lists it. The top-level title is always "Notice $id", while
     * the en-US content title is the one the screens are expected to show. The page address keeps
     * a {languageTag} placeholder, so for id 1 the detail page should load the address ending in
     * en-US/1.html.
     */
    private fun notice(id: Int, title: String) =
        """{"id":$id,"title":"Notice $id","created":"1700000000000","notice":"https://notices.example/{languageTag}/$id.html",""" +
            """"content":[{"language":"en-US","title":"$title"}],"country":[],"exclude":[]}"""

    @Before
    fun setUp() {
        // Set before anything fetches, so the notice list comes from the local server's scripted
        // answers.
        System.setProperty("find.notice.url", server.baseUrl())
        setUpLibraryManifests(context)
    }

    @After
    fun tearDown() {
        // The last activity built is wound down first, each one through pause, stop and destroy in
        // that order.
        controllers.reversed().forEach { it.pause().stop().destroy() }
        System.clearProperty("find.notice.url")
    }

    /**
     * A getter, so each use asks the component's provider again. The cast to the implementation
     * gives access to getNotices, getLocalNotices and markNoticeAsRead.
     */
    private val repository get() = component.binding218.get() as NoticeRepositoryImpl

    private fun openNotices(): Pair<NoticeActivity, NavHostFragment> {
        // setup() takes the activity to resumed, so its nav host and first destination exist once
        // this returns.
        val controller = Robolectric.buildActivity(NoticeActivity::class.java, Intent(context, NoticeActivity::class.java)).setup()
        controllers.add(controller)
        val host = controller.get().supportFragmentManager.findFragmentById(R.id.notice_nav_host) as NavHostFragment
        return controller.get() to host
    }

    /**
     * The list is the first child of notice_container. The cast fails whenever the primary
     * destination is not NoticeFragment, for example while the detail page is shown.
     */
    private fun rows(host: NavHostFragment): RecyclerView =
        (host.childFragmentManager.primaryNavigationFragment as NoticeFragment).requireView().findViewById<View>(R.id.notice_container)
            .let { (it as android.view.ViewGroup).getChildAt(0) as RecyclerView }

    @Test
    fun newNoticeShowsOnTheMainScreenAndOpensFromItsMoreMenu() {
        server.answer("GET", "/dev/notice/list/default", 200, "[" + notice(1, "Service update") + "]")
        val preferences = component.appPreferencesDataSourceProvider.get() as AppPreferencesDataSource
        // Both flags are stored on the main looper before MainActivity is built, so it starts with
        // them already in place.
        onMainLooper {
            preferences.setDoneOnboarding(true)
            preferences.setNotifyCheck(true)
        }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        controllers.add(main)
        val mainFragment = main.get().supportFragmentManager.findFragmentById(R.id.main_content_container) as MainFragment
        val sheet = mainFragment.childFragmentManager.findFragmentById(R.id.sheet_content_fragment) as SheetContentFragment
        // the main screen fetched the notices: the more button's red dot tells of the new one
        waitFor { sheet.binding.redDot.visibility == View.VISIBLE }

        sheet.binding.moreIcon.performClick()
        ShadowLooper.idleMainLooper()
        // performIdentifierAction returns true only if the item was handled. Robolectric records
        // the started intent but does not launch it, so the list is then opened by building
        // NoticeActivity directly.
        assertTrue(sheet.popupMenuHelper!!.menu.performIdentifierAction(R.id.action_notices, 0))
        val started = shadowOf(main.get()).nextStartedActivity
        assertEquals(NoticeActivity::class.java.name, started.component!!.className)

        val (_, host) = openNotices()
        waitFor { rows(host).childCount == 1 }
        val row = rows(host).getChildAt(0)
        assertEquals("Service update", row.findViewById<android.widget.TextView>(R.id.notice_item_title)!!.text.toString())
        // shown once, the notice is no longer new: the main screen's red dot goes
        waitFor { sheet.binding.redDot.visibility == View.GONE }

        // the row as the list shows it now (the update may have bound the notice to a new row)
        rows(host).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        ShadowLooper.idleMainLooper()
        // Tapping a row navigates within the same nav host; no new activity is started.
        assertEquals(R.id.noticeDetailFragment, host.navController.currentDestination?.id)
        val detail = host.childFragmentManager.primaryNavigationFragment as NoticeDetailFragment
        waitFor { detail.requireView().findViewById<android.widget.TextView>(R.id.notice_detail_title)!!.text.toString() == "Service update" }
        val webView = detail.requireView().findViewById<android.webkit.WebView>(R.id.notice_web_view)
        // The {languageTag} placeholder is filled with en-US, the language of the notice's content
        // entry.
        assertEquals("https://notices.example/en-US/1.html", shadowOf(webView).lastLoadedUrl)

        // back on the list, the opened notice is drawn as read (dimmed)
        val toolbar = detail.requireView().findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar)!!
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is android.widget.ImageButton }.performClick()
        // This click goes to the first ImageButton among the toolbar's children, the up button,
        // which returns to the list.
        ShadowLooper.idleMainLooper()
        assertEquals(R.id.noticeFragment, host.navController.currentDestination?.id)
        // An alpha of 0.4 on the row's first child is how a read notice is drawn.
        waitFor { rows(host).childCount == 1 && (rows(host).getChildAt(0) as android.view.ViewGroup).getChildAt(0).alpha == 0.4f }
    }

    @Test
    fun anOpenedNoticeStaysReadWhenTheServerListIsFetchedAgainAndAWithdrawnOneGoes() {
        server.answer("GET", "/dev/notice/list/default", 200, "[" + notice(1, "One") + "," + notice(2, "Two") + "]")
        // The first fetch stores both notices, and notice 1 is then marked read in the stored
        // copy.
        onMainLooper { repository.getNotices() }
        val stored = onMainLooper { repository.getLocalNotices().first() }
        onMainLooper { repository.markNoticeAsRead(stored.single { it.id == 1 }) }

        // the server withdraws notice 2
        server.answer("GET", "/dev/notice/list/default", 200, "[" + notice(1, "One") + "]")
        // The second fetch lists only notice 1. The stored list must drop notice 2 while keeping
        // notice 1's unread flag false.
        onMainLooper { repository.getNotices() }
        val after = onMainLooper { repository.getLocalNotices().first() }
        assertEquals(listOf(1), after.map { it.id })
        assertEquals(false, after.single().unread)
    }

    @Test
    fun aNoticeTappedAfterTheOneAboveItWasWithdrawnOpensItsOwnPage() {
        server.answer("GET", "/dev/notice/list/default", 200, "[" + notice(1, "One") + "," + notice(2, "Two") + "]")
        val (_, host) = openNotices()
        waitFor { rows(host).childCount == 2 }
        // the screen's own fetches (on start and on resume) end first: one still in flight would store "One" again
        val viewModel = ViewModelProvider(host.childFragmentManager.primaryNavigationFragment!!)[NoticesViewModel::class.java]
        // The count of 1 relies on the list's sharing job being the only long-lived child of the
        // view model's scope.
        waitFor { viewModel.viewModelScope.coroutineContext.job.children.count() == 1 } // the list's own sharing stays

        // the server withdraws "One": "Two" moves up to the first row
        server.answer("GET", "/dev/notice/list/default", 200, "[" + notice(2, "Two") + "]")
        onMainLooper { repository.getNotices() }
        // A shorter polling step catches the row count dropping from 2 to 1 soon after the
        // refetch.
        waitFor(step = 20) { rows(host).childCount == 1 }

        // The view holder at adapter position 0 is the row bound now, not a child view left over
        // from before the list changed.
        rows(host).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        ShadowLooper.idleMainLooper()
        val detail = host.childFragmentManager.primaryNavigationFragment as NoticeDetailFragment
        waitFor { detail.requireView().findViewById<android.widget.TextView>(R.id.notice_detail_title)!!.text.toString() == "Two" }
    }

    @Test
    fun aFailedFetchKeepsTheStoredNotices() {
        server.answer("GET", "/dev/notice/list/default", 200, "[" + notice(1, "One") + "]")
        onMainLooper { repository.getNotices() }
        // A 500 answer to the refetch must leave the notice stored by the first fetch untouched.
        server.answer("GET", "/dev/notice/list/default", 500, "")
        onMainLooper { repository.getNotices() }
        assertEquals(listOf(1), onMainLooper { repository.getLocalNotices().first() }.map { it.id })
    }

    @Test
    fun withoutNetworkATappedNoticeOpensTheNoNetworkScreen() {
        server.answer("GET", "/dev/notice/list/default", 200, "[" + notice(1, "One") + "]")
        val (activity, host) = openNotices()
        waitFor { rows(host).childCount == 1 }
        val connectivity = context.getSystemService(Context.CONNECTIVITY_SERVICE) as android.net.ConnectivityManager
        // With no active default network and no active network info, the device reads as offline
        // to ConnectivityManager.
        shadowOf(connectivity).setDefaultNetworkActive(false)
        shadowOf(connectivity).setActiveNetworkInfo(null)
        rows(host).getChildAt(0).performClick()
        ShadowLooper.idleMainLooper()
        // The tap does not navigate. It starts NoNetworkDialog as an activity, recorded on the
        // shadow.
        assertEquals(R.id.noticeFragment, host.navController.currentDestination?.id)
        assertEquals(com.samsung.android.app.find.ui.dialog.NoNetworkDialog::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
