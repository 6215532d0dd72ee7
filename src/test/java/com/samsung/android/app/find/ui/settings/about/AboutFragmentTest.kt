/*
 * Opens the About destination from the settings list, with the installed versionName set to 7.1.02
 * and the store's update check served by a local HTTP server. store() starts a JDK HttpServer on a
 * free loopback port. It answers the update-check path with an XML result carrying the given
 * versionCode, counts requests in storeAsked, and points the app at the server through
 * find.galaxystore.url; stop() shuts it down and clears the property. The tests then check the
 * version text and whether clicking the title starts the store's page.
 */
package com.samsung.android.app.find.ui.settings.about

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import com.samsung.android.app.find.FindApplication
import com.samsung.android.app.find.R
import com.samsung.android.app.find.setUpLibraryManifests
import com.samsung.android.app.find.settle
import com.samsung.android.app.find.ui.settings.SettingsListActivity
import com.samsung.android.app.find.ui.settings.SettingsListFragment
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.net.InetSocketAddress

/** Settings list -> About: the page shows the installed version; its title opens the store only once the store reports an update. */
@RunWith(RobolectricTestRunner::class)
@Config(application = FindApplication::class, instrumentedPackages = ["com.google.android.gms.common"])
class AboutFragmentTest {
    private var server: HttpServer? = null
    @Volatile private var storeAsked = 0

    /** A store on this machine that answers the update check with [versionCode] as its latest version. */
    private fun store(versionCode: String) {
        // Port 0 lets the system pick a free port; backlog 0 uses the system default.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/stub/stubUpdateCheck.as") { exchange ->
                val body = ("<result><appId>x</appId><resultCode>2</resultCode><resultMsg>ok</resultMsg>" +
                    "<versionCode>$versionCode</versionCode><versionName>9.9</versionName></result>").toByteArray()
                // The length sent is the body's byte count, and the headers must be sent before
                // the body is written.
                exchange.sendResponseHeaders(200, body.size.toLong())
                exchange.responseBody.use { it.write(body) }
                // The count rises only after the body has been written, so storeAsked > 0 means
                // one full answer was sent.
                storeAsked++
            }
            start()
        }
        // The port is read after start(), from the bound address.
        System.setProperty("find.galaxystore.url", "http://127.0.0.1:${server!!.address.port}/")
    }

    @After
    fun stop() {
        server?.stop(0)
        System.clearProperty("find.galaxystore.url")
    }

    private fun openAbout(): Pair<SettingsListActivity, AboutFragment> {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        setUpLibraryManifests(context)
        // versionName is changed on the package info the package manager returns, before the
        // activity is built, so About reads 7.1.02.
        shadowOf(context.packageManager).getInternalMutablePackageInfo(context.packageName).versionName = "7.1.02"
        val intent = Intent("com.samsung.android.app.find.SETTINGS").setPackage(context.packageName)
        val activity = Robolectric.buildActivity(SettingsListActivity::class.java, intent).setup().get()
        ShadowLooper.idleMainLooper()
        val navHost = activity.supportFragmentManager.findFragmentById(R.id.settings_nav_host) as NavHostFragment
        (navHost.childFragmentManager.primaryNavigationFragment as SettingsListFragment).listBinding!!.topSubText.contentLayout.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(R.id.aboutFragment, navHost.navController.currentDestination?.id)
        return activity to navHost.childFragmentManager.primaryNavigationFragment as AboutFragment
    }

    @Test
    fun aboutShowsTheVersion() {
        // the store knows no version newer than the installed one: no update
        store("0")
        val (activity, about) = openAbout()
        assertEquals("Version 7.1.02", activity.findViewById<TextView>(R.id.version_text)!!.text.toString())
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.version_text)!!.visibility)
        // the account is not Korean: the privacy button reads the global label
        assertEquals("Privacy Notice", about.binding!!.checkUpdateAppButton.text.toString())
        // the check answered no update, so the title has nothing to open
        settle { storeAsked > 0 }
        // With a condition that is never true, this just waits 200 ms so the app can handle the
        // answer before the click.
        settle(millis = 200) { false }
        about.binding!!.aboutFindTitle.performClick()
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun titleOpensTheStoreOnceAnUpdateIsFound() {
        // A versionCode far above the installed one makes the check report an update.
        store("999999999")
        val (activity, about) = openAbout()
        // The click is made only once pendingFlag reaches 1, the state in which the title starts
        // the store.
        settle { about.pendingFlag == 1 }
        about.binding!!.aboutFindTitle.performClick()
        val started = shadowOf(activity).nextStartedActivity
        // Only the URI's scheme and host are checked; the rest of the URI is not.
        assertEquals("samsungapps", started?.data?.scheme)
        assertEquals("ProductDetail", started?.data?.host)
    }
}
