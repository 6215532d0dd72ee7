package app.jaldaza

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.test.core.app.ApplicationProvider
import com.samsung.android.app.find.FindApplication
import com.samsung.android.app.find.setUpLibraryManifests
import com.samsung.android.app.find.settle
import com.samsung.android.app.find.ui.settings.SettingsListActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.util.ReflectionHelpers

/**
 * The parental-care block (JaldaZaManager, common/ParentalCareBlockUtil, from API 36): a screen of the app opened
 * while the device's parental-care provider says a guardian restricts the app opens the provider's block screen,
 * and closes when the block screen comes back with the app still restricted.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = FindApplication::class, instrumentedPackages = ["com.google.android.gms.common"])
class ParentalCareBlockTest {
    /** The parental-care app's provider: answers GetRestriction for this app. */
    class CareAppsProvider : ContentProvider() {
        override fun onCreate() = true
        override fun call(method: String, arg: String?, extras: Bundle?): Bundle? =
            if (method == "GetRestriction") Bundle().apply { putBoolean("restricted", extras?.getString("package_name") == context!!.packageName) } else null
        override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?): Cursor? = null
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, s: String?, a: Array<out String>?) = 0
    }

    private val sdk = Build.VERSION.SDK_INT
    private var controller: ActivityController<SettingsListActivity>? = null

    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdk)
    }

    @Test
    fun aRestrictedAppOpensTheBlockScreenAndClosesWhileStillRestricted() {
        val context = ApplicationProvider.getApplicationContext<FindApplication>()
        setUpLibraryManifests(context)
        Robolectric.setupContentProvider(CareAppsProvider::class.java, "com.samsung.android.app.jaldaza.provider")
        // the block runs from API 36 on, which this JVM's Robolectric does not run: the version is told so
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 36)

        controller = Robolectric.buildActivity(SettingsListActivity::class.java,
            Intent("com.samsung.android.app.find.SETTINGS").setPackage(context.packageName)).setup()
        val activity = controller!!.get()
        var block: Intent? = null
        settle { block = shadowOf(activity).peekNextStartedActivityForResult()?.intent; block != null }
        assertEquals("com.samsung.android.app.jaldaza.action.REQUEST_BLOCK", block?.action)
        assertEquals(context.packageName, block!!.getStringExtra("applicationId"))

        // the block screen comes back while the guardian still restricts the app
        shadowOf(activity).receiveResult(block, Activity.RESULT_CANCELED, null)
        ShadowLooper.idleMainLooper()
        assertTrue(activity.isFinishing)
    }
}
