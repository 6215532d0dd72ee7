/*
 * Drives the People tab's navigate button under Robolectric. The account comes from find.sa system
 * properties, the map apps are installed on the shadow package manager, and one person, Ann, is
 * shared through the app's repositories with a location. Each test builds MainActivity, adds
 * PeopleFragment, taps Ann's row and then its navigate button. It then checks what follows: the
 * selector dialog, a started VIEW intent with a route URI, or the navigation-app settings screen.
 * The stored preferred app is read back through the settings repository, and clear removes the
 * properties and destroys the activity after each test.
 */
package app.navigation.selector

import account.SAManagerTest
import android.content.ComponentName
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.account.AccountHolder
import app.data.prefs.AccountProvider
import app.di3.AppComponent
import app.find.coroutine3.PeopleAdapter
import app.find.coroutine3.PeopleFragment
import app.find.repository.SettingsRepository
import com.samsung.android.app.find.FindApplication
import com.samsung.android.app.find.MainActivity
import com.samsung.android.app.find.R
import com.samsung.android.app.find.core.model.location.LatLng
import com.samsung.android.app.find.core.model.location.LocationModel
import com.samsung.android.app.find.core.model.share.PeopleShareModel
import com.samsung.android.app.find.setUpLibraryManifests
import com.samsung.android.app.find.ui.settings.navigationapp.NavigationAppFragment
import com.samsung.android.app.find.settle
import com.samsung.android.app.find.waitFor
import dagger.hilt.EntryPoints
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/**
 * The People tab's navigate button for a Korean account (region MCC 450, whose navigation apps are
 * the Korean map apps): with no preferred app the selector dialog lists the installed apps, and the
 * one picked starts with directions to the person.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = FindApplication::class, instrumentedPackages = ["com.google.android.gms.common"])
class NavigationAppSelectorDialogTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * The suffixes of the find.sa system properties that peopleTab sets and clear removes.
     */
    private val props = listOf("user_id", "access_token", "region_mcc")

    private var main: org.robolectric.android.controller.ActivityController<MainActivity>? = null

    @After
    fun clear() {
        // Clearing the properties keeps one test's account from carrying into the next.
        props.forEach { System.clearProperty("find.sa.$it") }
        // the People tab's view model goes with the activity, and with it the people's shared state
        main?.destroy()
    }

    @Test
    fun withNoPreferredAppThePickedAppStartsWithThePersonsLocation() {
        install("net.daum.android.map", "kakaomap")
        install("com.nhn.android.nmap", "nmap")
        val (activity, people) = peopleTab()
        tapNavigate(people)

        val dialog = selector(activity)
        val list = dialog.findViewById<RecyclerView>(R.id.navi_list)!!
        // The titles are the dialog's own labels for the two installed packages, in the order they
        // are listed.
        assertEquals(listOf("KakaoMap", "NAVER Map"), rows(list).map { it.findViewById<TextView>(R.id.navi_title)!!.text.toString() })
        // the first app is selected until another is tapped
        assertTrue(rows(list)[0].findViewById<View>(R.id.navi_layout)!!.isSelected)
        rows(list)[1].findViewById<View>(R.id.navi_layout)!!.performClick()
        // The selection changes only once the click has been processed, so the test polls for it.
        waitFor { rows(list)[1].findViewById<View>(R.id.navi_layout)!!.isSelected }
        routes(activity) // the activities started so far (the app's own) are taken off the list
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // the app the user navigated with becomes the preferred one: the button's message starts the navigation and the
        // write on the IO dispatcher, and the write goes with the dialog's view model once the dismissal queued behind
        // it runs; so the main looper runs up to the button's message, and the dismissal after the write
        assertTrue(settle(idle = false) { shadowOf(Looper.getMainLooper()).runOneTask(); shadowOf(activity).peekNextStartedActivity() != null })
        // Blocks on the IO dispatcher until the stored settings show the picked app, with a
        // 30-second limit so a missing write fails instead of hanging.
        runBlocking(Dispatchers.IO) { withTimeout(30_000) { settings().observeSettings().first { it.selectedMap == AccountProvider.NAVER } } }
        ShadowLooper.idleMainLooper()

        // single() also checks that exactly one route intent was started.
        val started = routes(activity).single()
        assertEquals("com.nhn.android.nmap", started.`package`)
        // The route URI carries the latitude, longitude and place name set in tapNavigate, plus
        // this app's package name.
        assertEquals("nmap://route/car?dlat=37.5&dlng=127.0&dname=Seoul&appname=" + context.packageName, started.dataString)
    }

    @Test
    fun anInstalledPreferredAppStartsWithoutTheSelector() {
        install("net.daum.android.map", "kakaomap")
        install("com.nhn.android.nmap", "nmap")
        val (activity, people) = peopleTab()
        // The preferred app is stored before the tap, so the button goes straight to that app.
        runBlocking(Dispatchers.IO) { settings().setSelectedMapType(AccountProvider.KAKAO) }
        tapNavigate(people)
        var started = emptyList<Intent>()
        waitFor { started = routes(activity); started.isNotEmpty() }
        // This app's route URI carries the same coordinates in its own form.
        assertEquals(listOf("kakaomap://route?ep=37.5,127.0&by=CAR"), started.map { it.dataString })
        assertNull(activity.supportFragmentManager.findFragmentByTag("NavigationAppSelectorDialog"))
    }

    @Test
    fun anAppThatCannotTakeTheRouteStartsNothingAndIsNotStoredAsPreferred() {
        install("net.daum.android.map", "kakaomap")
        // The second app gets no activity for VIEW links, so it cannot take the route.
        install("com.nhn.android.nmap", null)
        val (activity, people) = peopleTab()
        tapNavigate(people)
        val dialog = selector(activity)
        val list = dialog.findViewById<RecyclerView>(R.id.navi_list)!!
        rows(list)[1].findViewById<View>(R.id.navi_layout)!!.performClick()
        waitFor { rows(list)[1].findViewById<View>(R.id.navi_layout)!!.isSelected }
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(emptyList<Intent>(), routes(activity))
        // NONE shows that the failed pick was not stored as preferred.
        assertEquals(AccountProvider.NONE, preferred())
        assertTrue(!dialog.isShowing)
    }

    @Test
    fun cancelStartsNothingAndStoresNoPreferredApp() {
        install("net.daum.android.map", "kakaomap")
        install("com.nhn.android.nmap", "nmap")
        val (activity, people) = peopleTab()
        tapNavigate(people)
        val dialog = selector(activity)
        // The negative button cancels the dialog.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(emptyList<Intent>(), routes(activity))
        assertEquals(AccountProvider.NONE, preferred())
        assertTrue(!dialog.isShowing)
    }

    @Test
    fun withNoNavigationAppInstalledTheNavigationAppSettingOpens() {
        // No app is installed, so no navigation app is found and the settings screen opens in the
        // activity's container.
        val (activity, people) = peopleTab()
        tapNavigate(people)
        waitFor { activity.supportFragmentManager.findFragmentById(R.id.cl_container_layout) is NavigationAppFragment }
        assertNull(activity.supportFragmentManager.findFragmentByTag("NavigationAppSelectorDialog"))
    }

    /** An app of the package; with a scheme, an activity of it takes VIEW links of that scheme (a route). */
    private fun install(packageName: String, scheme: String?) {
        val pm = shadowOf(context.packageManager)
        pm.installPackage(PackageInfo().also { info ->
            info.packageName = packageName
            info.applicationInfo = ApplicationInfo().also { it.packageName = packageName }
        })
        pm.setApplicationIcon(packageName, ColorDrawable(Color.BLUE))
        if (scheme != null) {
            val route = ComponentName(packageName, "$packageName.Route")
            pm.addActivityIfNotPresent(route)
            // CATEGORY_DEFAULT is needed because implicit intents passed to startActivity only
            // match filters that declare it.
            pm.addIntentFilterForActivity(route, IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme(scheme) })
        }
    }

    private fun component() = EntryPoints.get(context, AppComponent::class.java)
    /**
     * The cast to SettingsRepository reaches observeSettings and setSelectedMapType.
     */
    private fun settings() = component().settingsRepositoryProvider.get() as SettingsRepository
    /**
     * Blocks the test thread until the first stored settings value is read on IO.
     */
    private fun preferred() = runBlocking(Dispatchers.IO) { settings().observeSettings().first().selectedMap }

    /** The main screen with a signed-in Korean account and the People tab, where Ann shares her location (in Seoul). */
    private fun peopleTab(): Pair<MainActivity, RecyclerView> {
        System.setProperty("find.sa.user_id", "me")
        System.setProperty("find.sa.access_token", "token-1")
        // All three properties are set before the account provider and the activity are created.
        System.setProperty("find.sa.region_mcc", "450")
        Robolectric.setupContentProvider(SAManagerTest.AccountAppProvider::class.java, "com.msc.openprovider.openContentProvider")
        app.find.repository.InMemoryAndroidKeyStore.install()
        setUpLibraryManifests(context)
        main = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = main!!.get()
        val fragment = PeopleFragment()
        // commitNow attaches PeopleFragment at once, so its view exists for the list lookup below.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // Waits until the account info reports region 450 before any people data is written.
        waitFor { (component().accountHolderProvider.get() as AccountHolder).accountManager.buildAccountInfo().regionMcc == 450 }
        val app = component()
        val me = (app.getAccountIdProvider.get() as account2.GetAccountId).getAccountId()
        runBlocking(Dispatchers.IO) {
            (app.peopleRepositoryProvider.get() as app.sharing3.PeopleRepository).updateUser("u1", "Ann")
            val now = System.currentTimeMillis()
            (app.shareRepositoryProvider.get() as app.find.repository.PeopleShareRepository)
                .updateShareData(PeopleShareModel("u1", "Ann", me, now, now + 24 * 3600 * 1000L, 1, 0, 0))
        }
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.titled_list_list)!!
        // The list must show exactly one row, Ann's, before the tests tap it.
        waitFor { list.adapter!!.itemCount == 1 }
        return activity to list
    }

    /** Opens Ann's row; her last location arrives (after the map has focused on her), and the row's navigate button is tapped. */
    private fun tapNavigate(list: RecyclerView) {
        // Laying out the list makes row 0 a real child that can be clicked.
        layout(list)
        list.getChildAt(0).performClick()
        ShadowLooper.idleMainLooper()
        (list.adapter as PeopleAdapter).currentList[0].state.updateLocations(
            listOf(LocationModel("dev1", System.currentTimeMillis().toString(), LatLng("37.5", "127.0"), "Seoul"))
        )
        // The row is laid out again so it reflects the location that just arrived.
        layout(list)
        val navigate = list.getChildAt(0).findViewById<View>(R.id.people_row_navigate)!!
        // The navigate button must be visible once a location is known.
        assertEquals(View.VISIBLE, navigate.visibility)
        navigate.performClick()
    }

    /** The activities started to show a route (the main screen also starts its onboarding on a first run). */
    private fun routes(activity: MainActivity): List<Intent> =
        generateSequence { shadowOf(activity).nextStartedActivity }.filter { it.action == Intent.ACTION_VIEW }.toList()

    private fun selector(activity: MainActivity): AlertDialog {
        waitFor { activity.supportFragmentManager.findFragmentByTag("NavigationAppSelectorDialog") != null }
        val fragment = activity.supportFragmentManager.findFragmentByTag("NavigationAppSelectorDialog") as NavigationAppSelectorDialog
        val dialog = fragment.requireDialog() as AlertDialog
        // The list fills after the dialog shows, so the test waits for at least one row before
        // returning.
        waitFor { dialog.findViewById<RecyclerView>(R.id.navi_list)!!.adapter!!.itemCount > 0 }
        return dialog
    }

    private fun rows(list: RecyclerView): List<View> {
        layout(list)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun layout(list: RecyclerView) {
        // Exact 1080 by 1920 specs give the list a definite size, so measure and layout place its
        // rows as children.
        list.measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY),
        )
        list.layout(0, 0, 1080, 1920)
    }
}
