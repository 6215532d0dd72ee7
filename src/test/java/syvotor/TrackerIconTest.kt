package syvotor

import android.content.Context
import android.telephony.TelephonyManager
import android.view.ViewGroup
import android.widget.ImageView
import androidx.test.core.app.ApplicationProvider
import app.find.server.LocalFindServer
import app.obtazo.ui.MainFragment
import app.permission.RemoteImageView
import com.samsung.android.app.find.FindApplication
import com.samsung.android.app.find.MainActivity
import com.samsung.android.app.find.R
import com.samsung.android.app.find.setUpLibraryManifests
import com.samsung.android.app.find.ui.main.SheetContentFragment
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/**
 * Glide's image loading (RemoteImageView): the items onboarding screen's trackers show the icon of the catalog's
 * Tracker category, which Glide fetches from the catalog server and sets on the row.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = FindApplication::class, instrumentedPackages = ["com.google.android.gms.common"])
class TrackerIconTest {
    private val server = LocalFindServer()
    private var controller: ActivityController<MainActivity>? = null
    private val context: Context get() = ApplicationProvider.getApplicationContext()

    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
        // Glide keeps one instance per process; the next test starts its own
        com.bumptech.glide.Glide.tearDown()
        server.close()
        System.clearProperty("find.catalog.url")
    }

    /** A 1x1 24-bit BMP whose bytes are all below 0x80, so the server's text answer carries it unchanged. */
    private val bmp = String(intArrayOf(
        0x42, 0x4D, 0x3A, 0, 0, 0, 0, 0, 0, 0, 0x36, 0, 0, 0,
        0x28, 0, 0, 0, 1, 0, 0, 0, 1, 0, 0, 0, 1, 0, 0x18, 0, 0, 0, 0, 0, 4, 0, 0, 0,
        0x13, 0x0B, 0, 0, 0x13, 0x0B, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
        0x10, 0x20, 0x30, 0).map { it.toChar() }.toCharArray())

    @Test
    fun aTrackerRowShowsTheIconGlideFetchedFromTheCatalog() {
        val base = server.baseUrl()
        System.setProperty("find.catalog.url", base)
        server.answer("GET", "/dev/catalogs/api/v3/appscatalog", 200,
            """{"country":"US","language":"en-US","categoriesUrl":"${base}categories","myAppsUrl":"${base}myapps","appsUrl":"${base}apps"}""")
        server.answer("GET", "/dev/categories", 200,
            """{"categories":[{"categoryId":"trk","internalName":"Tracker","iconUrl":"${base}icons/tracker.bmp"}]}""")
        server.answer("GET", "/dev/apps", 200, """{"apps":[{"appId":"Tag One","appInternalName":null,"countries":["US"],
            "appType":"setupApp","setupApp":{"type":"samsungBleV2","mnid":"0AFD","setupId":"Tag One-setup"},
            "localizations":{"en":{"metadataDisplayName":"Tag One"}}}]}""")
        server.answer("GET", "/dev/icons/tracker.bmp", 200, bmp)
        shadowOf(context.getSystemService(TelephonyManager::class.java)).setSimCountryIso("us")
        setUpLibraryManifests(context)

        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller!!.get()
        ShadowLooper.idleMainLooper()
        val main = activity.supportFragmentManager.findFragmentById(R.id.main_content_container) as MainFragment
        val sheet = main.childFragmentManager.findFragmentById(R.id.sheet_content_fragment) as SheetContentFragment
        sheet.binding.bottomNav.selectedItemId = R.id.items_tab
        ShadowLooper.idleMainLooper()
        // the Items list's more menu: "Add an item"
        sheet.binding.moreIcon.performClick()
        sheet.popupMenuHelper!!.menu.performIdentifierAction(R.id.action_add, 0)
        ShadowLooper.idleMainLooper()
        val screen = activity.supportFragmentManager.findFragmentById(R.id.cl_container_layout) as SyvoTorFragment
        val list = screen.binding.deviceList

        var icon: ImageView? = null
        for (i in 0 until 500) {
            ShadowLooper.idleMainLooper()
            list.measure(0, 0)
            list.layout(0, 0, 1080, 1920)
            val row = if (list.childCount > 0) list.getChildAt(0) else null
            icon = (row?.findViewById<ViewGroup>(R.id.ripple_background)?.getChildAt(0) as? RemoteImageView)
            if (icon?.drawable != null) break
            Thread.sleep(10)
        }
        assertTrue(server.requests().any { it.method == "GET" && it.path == "/dev/icons/tracker.bmp" })
        assertTrue("the row shows the fetched icon", icon?.drawable != null)
    }
}
