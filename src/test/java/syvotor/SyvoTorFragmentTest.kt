/*
 * Robolectric tests of the add-an-item screen, run against the HTTP test server the tests call
 * server. setUp registers the catalog, its categories, the tracker icon and four apps on that
 * server, points the catalog URL property at it and sets the SIM country. openAddAnItem then
 * builds MainActivity and clicks through to the screen, and the tests lay out its list and check
 * rows, dialogs, started intents and the server's request log. The last test calls the catalog
 * repository directly, with no activity, after replacing the categories answer; tearDown undoes
 * the activity, Glide and property state so each test starts fresh.
 */
package syvotor

import android.content.pm.PackageInfo
import android.telephony.TelephonyManager
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.find.network.AppSetUp
import app.find.network.ContextHolder
import app.find.repository.CatalogRepositoryImpl
import app.obtazo.ui.MainFragment
import app.permission.RemoteImageView
import com.samsung.android.app.find.FindApplication
import com.samsung.android.app.find.MainActivity
import com.samsung.android.app.find.R
import com.samsung.android.app.find.setUpLibraryManifests
import com.samsung.android.app.find.settle
import com.samsung.android.app.find.ui.main.SheetContentFragment
import actions.ActionHolder
import kotlinx.coroutines.runBlocking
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/**
 * The items onboarding screen: the Items list's "Add an item" opens the SmartThings catalog's trackers;
 * a tracker picked starts SmartThings' onboarding, or offers to install SmartThings; its row shows the icon of the
 * Tracker category, which Glide (RemoteImageView) fetches from the catalog server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = FindApplication::class, instrumentedPackages = ["com.google.android.gms.common"])
class SyvoTorFragmentTest : AppSetUp() {
    /**
     * Stays null in tests that never build the activity, such as the repository test, so tearDown
     * skips the lifecycle calls for them.
     */
    private var controller: ActivityController<MainActivity>? = null

    /**
     * Builds one app's catalog JSON. The name is used as appId, display name and setupId prefix,
     * so "Tag One" gets setupId "Tag One-setup"; the defaults make a BLE setup app, and the Hub
     * and Plugin entries each change exactly one of type or appType.
     */
    private fun app(name: String, countries: String, type: String = "samsungBleV2", appType: String = "setupApp") =
        """{"appId":"$name","appInternalName":null,"countries":[$countries],"appType":"$appType",
           "setupApp":{"type":"$type","mnid":"0AFD","setupId":"$name-setup"},
           "localizations":{"en":{"metadataDisplayName":"$name"}}}"""

    @Before
    fun setUp() {
        // The base URL must end in "/dev/", because "${base}categories" is answered under the path
        // "/dev/categories".
        val base = server.baseUrl()
        // Set before any activity is built, so the catalog request reaches this server and shows
        // up in server.requests().
        System.setProperty("find.catalog.url", base)
        // The catalog answer gives the categories, my-apps and apps URLs, all on the same server,
        // so the later requests stay here.
        server.answer("GET", "/dev/catalogs/api/v3/appscatalog", 200,
            """{"country":"US","language":"en-US","categoriesUrl":"${base}categories","myAppsUrl":"${base}myapps","appsUrl":"${base}apps"}""")
        // Only the "trk" category has an iconUrl, which the row icon test expects to be fetched.
        server.answer("GET", "/dev/categories", 200,
            """{"categories":[{"categoryId":"cam","internalName":"Camera"},{"categoryId":"trk","internalName":"Tracker","iconUrl":"${base}icons/tracker.bmp"}]}""")
        server.answer("GET", "/dev/icons/tracker.bmp", 200, bmp)
        // only setup apps of the country, set up over BLE, are the catalog's trackers
        server.answer("GET", "/dev/apps", 200, """{"apps":[${app("Tag One", "\"US\",\"KR\"")},${app("Korea Tag", "\"KR\"")},
            ${app("Hub", "\"US\"", type = "zigbee")},${app("Plugin", "\"US\"", appType = "pluginApp")}]}""")
        // The SIM country is given in lower case; the first test expects the catalog request to
        // carry it as "country=US".
        shadowOf(context.getSystemService(TelephonyManager::class.java)).setSimCountryIso("us")
        setUpLibraryManifests(context)
    }

    @After
    fun tearDown() {
        // Destroys the activity through pause and stop, in lifecycle order, before Glide is torn
        // down.
        controller?.pause()?.stop()?.destroy()
        // Glide keeps one instance per process; the next test starts its own
        com.bumptech.glide.Glide.tearDown()
        System.clearProperty("find.catalog.url")
    }

    /** A 1x1 24-bit BMP whose bytes are all below 0x80, so the server's text answer carries it unchanged. */
    private val bmp = String(intArrayOf(
        0x42, 0x4D, 0x3A, 0, 0, 0, 0, 0, 0, 0, 0x36, 0, 0, 0,
        0x28, 0, 0, 0, 1, 0, 0, 0, 1, 0, 0, 0, 1, 0, 0x18, 0, 0, 0, 0, 0, 4, 0, 0, 0,
        0x13, 0x0B, 0, 0, 0x13, 0x0B, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
        0x10, 0x20, 0x30, 0).map { it.toChar() }.toCharArray())

    /** The main screen's Items tab, then its more menu's "Add an item", as a user does. */
    private fun openAddAnItem(): SyvoTorFragment {
        // setup() takes the activity through create, start and resume; the idle that follows runs
        // the posted fragment work so that MainFragment and its sheet can be found.
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller!!.get()
        ShadowLooper.idleMainLooper()
        val main = activity.supportFragmentManager.findFragmentById(R.id.main_content_container) as MainFragment
        val sheet = main.childFragmentManager.findFragmentById(R.id.sheet_content_fragment) as SheetContentFragment
        sheet.binding.bottomNav.selectedItemId = R.id.items_tab
        ShadowLooper.idleMainLooper()
        sheet.binding.moreIcon.performClick()
        // Runs the menu's add action directly, because clicking the more icon only prepares the
        // popup and no popup row is clicked.
        sheet.popupMenuHelper!!.menu.performIdentifierAction(R.id.action_add, 0)
        ShadowLooper.idleMainLooper()
        // The cast fails the test if anything other than the onboarding fragment fills the
        // container after the add action.
        return activity.supportFragmentManager.findFragmentById(R.id.cl_container_layout) as SyvoTorFragment
    }

    @Test
    fun addAnItemListsTheCatalogsTrackersAndAPickStartsItsOnboarding() {
        val screen = openAddAnItem()
        val activity = screen.requireActivity()
        val list = screen.binding.deviceList
        // measure(0, 0) is an unspecified measure spec, and the fixed 1080x1920 layout gives the
        // RecyclerView room to bind rows. The condition is true once at least one row exists.
        settle { list.measure(0, 0); list.layout(0, 0, 1080, 1920); list.childCount > 0 }
        // Every bound row is read, so the list must hold exactly one tracker. Korea Tag is left
        // out by its country, Hub by its zigbee type and Plugin by its pluginApp type.
        assertEquals(listOf("Tag One"), (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.title_text)!!.text.toString() })
        // The progress bar must be hidden once the list has loaded.
        assertEquals(View.GONE, screen.binding.progressBar.visibility)
        // asked for the SIM's country
        assertTrue(server.requests().any { it.path == "/dev/catalogs/api/v3/appscatalog?country=US" })

        // without SmartThings a pick offers to install it
        list.getChildAt(0).performClick()
        ShadowLooper.idleMainLooper()
        // The cast fails if the latest dialog is not an AppCompat AlertDialog.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        // The expected message passes the app name for both of the string's format arguments.
        assertEquals(context.getString(R.string.items_onboarding_install_smartthings, "SmartThings", "SmartThings"),
            dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        // Dismissed so that the second pick is checked only by the activity it starts.
        dialog.dismiss()

        // with SmartThings a pick starts its onboarding of the tracker
        shadowOf(context.packageManager).installPackage(PackageInfo().also { it.packageName = "com.samsung.android.oneconnect" })
        // The same row is picked again, now that the onboarding app's package is installed in the
        // shadow package manager.
        list.getChildAt(0).performClick()
        ShadowLooper.idleMainLooper()
        val started = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals("com.samsung.android.oneconnect.action.OUTER_APP_POPUP_ONBOARDING", started.action)
        // The extras come from the tracker's setupApp entry: mnid "0AFD" and setupId "Tag
        // One-setup".
        assertEquals("0AFD", started.getStringExtra("mnId"))
        assertEquals("Tag One-setup", started.getStringExtra("setupId"))
    }

    /** A SmartThings with neither onboarding screen: a pick starts nothing and the screen stays. */
    @Test
    fun aPickWhenSmartThingsHasNoOnboardingScreenStartsNothing() {
        val screen = openAddAnItem()
        val list = screen.binding.deviceList
        settle { list.measure(0, 0); list.layout(0, 0, 1080, 1920); list.childCount > 0 }
        // The package is installed but no activity is registered for it, so no onboarding action
        // can resolve.
        shadowOf(context.packageManager).installPackage(PackageInfo().also { it.packageName = "com.samsung.android.oneconnect" })
        // a start that no activity takes throws, as on a device
        shadowOf(context).checkActivities(true)

        list.getChildAt(0).performClick()
        // Lets the pick and whatever it posts finish before the screen's state is checked.
        ShadowLooper.idleMainLooper()

        // A thrown start that escaped the click would have ended the test; the screen must also
        // still be resumed.
        assertTrue(screen.isResumed)
        // Drains every recorded start until none is left, and orEmpty keeps an intent with no
        // action from failing the prefix check.
        assertTrue(generateSequence { shadowOf(screen.requireActivity()).nextStartedActivity }.none { it.action.orEmpty().startsWith("com.samsung.android.oneconnect") })
    }

    @Test
    fun aTrackerRowShowsTheIconGlideFetchedFromTheCatalog() {
        val list = openAddAnItem().binding.deviceList
        var icon: ImageView? = null
        // Each pass re-measures and re-lays out the list, then takes the first row's image view.
        // The pass succeeds only once Glide has set a drawable on it.
        settle {
            list.measure(0, 0)
            list.layout(0, 0, 1080, 1920)
            val row = if (list.childCount > 0) list.getChildAt(0) else null
            // The safe cast yields null when the first child of the ripple background is not a
            // RemoteImageView, and the condition keeps failing in that case.
            icon = (row?.findViewById<ViewGroup>(R.id.ripple_background)?.getChildAt(0) as? RemoteImageView)
            icon?.drawable != null
        }
        // Checks that the drawable came from a real request for the Tracker icon path.
        assertTrue(server.requests().any { it.method == "GET" && it.path == "/dev/icons/tracker.bmp" })
        assertTrue("the row shows the fetched icon", icon?.drawable != null)
    }

    @Test
    fun aCatalogWithoutATrackerCategoryHasNoTrackers() = runBlocking {
        // Registered after setUp's answer for the same path, so the categories this test serves
        // lack the Tracker entry.
        server.answer("GET", "/dev/categories", 200, """{"categories":[{"categoryId":"cam","internalName":"Camera"}]}""")
        // Built directly on the test context, with no activity or screen involved.
        val repository = CatalogRepositoryImpl(ActionHolder(ContextHolder(context)))
        // Without a Tracker category the result is an empty list rather than an error.
        assertEquals(emptyList<Any>(), repository.fetchCatalog("en-US", "US"))
        // the apps are not asked for
        assertTrue(server.requests().none { it.path.startsWith("/dev/apps") })
    }
}
