package app.consent2

import account.AccountManager2
import account.SAManagerTest
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.ProviderInfo
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ApplicationProvider
import app.data.local.DatabaseDataSource
import app.devices.waitFor
import app.di3.AppComponent
import app.entity.GroupUserEntity
import app.entity.GroupUserRoleEntity
import app.entity.ObtaZo2
import app.find.network.onMainLooper
import app.find.repository.InMemoryAndroidKeyStore
import app.find.server.LocalFindServer
import app.obtazo.child.ChildStopSharingDialog
import com.samsung.android.app.find.FindApplication
import com.samsung.android.app.find.R
import com.samsung.android.app.find.core.database.AppDatabase
import com.samsung.android.app.find.setUpLibraryManifests
import com.samsung.android.app.find.ui.main.more.MoreActivity
import com.samsung.android.app.find.ui.settings.childlocationsharing.ObtaZoChildFragment
import java.util.Collections
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/**
 * A child who may not stop family sharing asks the guardian instead (GuardianConsentDialog): the remote request
 * goes to the phone's parental-care provider (a test provider here, answering "posted"), or, asked in person,
 * the child waits for the guardian's answer (WaitingForResponseDialog, naming the guardian).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = FindApplication::class, instrumentedPackages = ["com.google.android.gms.common"])
class GuardianConsentDialogTest {
    private val context = ApplicationProvider.getApplicationContext<FindApplication>()
    private val component get() = context.componentManager.generatedComponent() as AppComponent
    private val local get() = DatabaseDataSource(component.appDatabaseProvider.get() as AppDatabase, context)

    /** The parental-care provider of the phone: keeps each call and answers result_code 0. */
    class CareProvider : ContentProvider() {
        override fun onCreate() = true
        override fun call(method: String, arg: String?, extras: Bundle?): Bundle {
            calls += method to (extras ?: Bundle())
            return Bundle().apply { putInt("result_code", 0) }
        }
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?): Cursor? = null
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0

        companion object {
            val calls: MutableList<Pair<String, Bundle>> = Collections.synchronizedList(mutableListOf())
        }
    }

    @After
    fun clear() {
        listOf("user_id", "access_token", "cc", "mcc").forEach { System.clearProperty("find.sa.$it") }
        CareProvider.calls.clear()
    }

    private fun installCareProvider() {
        val authority = "com.samsung.android.app.jaldaza.provider"
        val info = ProviderInfo().apply {
            this.authority = authority
            packageName = "com.samsung.android.app.jaldaza"
            name = CareProvider::class.java.name
            applicationInfo = context.applicationInfo
        }
        shadowOf(context.packageManager).installPackage(PackageInfo().apply { packageName = info.packageName })
        shadowOf(context.packageManager).addOrUpdateProvider(info)
        Robolectric.buildContentProvider(CareProvider::class.java).create(info)
    }

    /** A minor of family g1 (guardian "gd", Kim) opens the child screen and asks to stop; returns the guardian dialog. */
    private fun askTheGuardian(server: LocalFindServer): Pair<MoreActivity, GuardianConsentDialog> {
        InMemoryAndroidKeyStore.install()
        listOf("user_id" to "me", "access_token" to "token-1", "cc" to "GBR", "mcc" to "234").forEach { System.setProperty("find.sa." + it.first, it.second) }
        Robolectric.setupContentProvider(SAManagerTest.AccountAppProvider::class.java, "com.msc.openprovider.openContentProvider")
        context.openFileOutput("domain_url.dat", 0).bufferedWriter().use { it.write(server.baseUrl()) }
        setUpLibraryManifests(context)
        onMainLooper { (component.accountManagerProvider.get() as AccountManager2).waitForSAInfo() }
        onMainLooper {
            local.updateSAUserList(listOf(GroupUserEntity("gd", "K", "Kim", "", 40), GroupUserEntity("me", "K", "Ann", "", 30)))
            local.updateUserRoleList(listOf(GroupUserRoleEntity("gd", "g1", "ACTIVE", listOf("family_owner")),
                GroupUserRoleEntity("me", "g1", "ACTIVE", listOf("family_minor_member"))))
            local.insertObtaZoLocal(ObtaZo2(0, "g1", "gd", true, "me", true, 1L))
        }
        val intent = Intent("com.samsung.android.app.find.MORE").setPackage(context.packageName).putExtra("action_type", "more_family_share_child")
        val activity = Robolectric.buildActivity(MoreActivity::class.java, intent).setup().get()
        ShadowLooper.idleMainLooper()
        val switchBar = activity.supportFragmentManager.fragments.filterIsInstance<ObtaZoChildFragment>().single().binding21.switchBar
        waitFor { switchBar.isChecked }
        switchBar.getSwitch().performClick()
        ShadowLooper.idleMainLooper()
        val stop = activity.supportFragmentManager.fragments.filterIsInstance<ChildStopSharingDialog>().single()
        (stop.dialog as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitFor { activity.supportFragmentManager.findFragmentByTag("ActionForChildDialogFragment") != null }
        return activity to activity.supportFragmentManager.findFragmentByTag("ActionForChildDialogFragment") as GuardianConsentDialog
    }

    private fun GuardianConsentDialog.press(textId: Int) {
        val button = buttonViews.getValue(getString(textId)).findViewById<View>(R.id.button)!!
        button.performClick()
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun theRemoteRequestGoesToTheParentalCareProvider() {
        installCareProvider()
        LocalFindServer().use { server ->
            val (activity, consent) = askTheGuardian(server)
            consent.press(2131886306)
            waitFor { activity.supportFragmentManager.findFragmentByTag("ActionForChildDialogFragment") == null }
            val (method, extras) = CareProvider.calls.single()
            assertEquals("PostRequest", method)
            assertEquals(context.packageName, extras.getString("package_name"))
            assertEquals(context.getString(2131886911), ShadowToast.getTextOfLatestToast())
        }
    }

    @Test
    fun askedInPersonTheChildWaitsForTheGuardian() {
        installCareProvider()
        LocalFindServer().use { server ->
            val (_, consent) = askTheGuardian(server)
            consent.press(2131886308)
            waitFor { consent.childFragmentManager.findFragmentByTag("WaitingForResponseDialog") != null }
            val waiting = consent.childFragmentManager.findFragmentByTag("WaitingForResponseDialog") as WaitingForResponseDialog
            assertTrue(waiting.requireArguments().getString("guardianNameKey").orEmpty().contains("Kim"))
            assertEquals("STOP_FAMILY_SHARE", waiting.requireArguments().getString("consentActionKey"))
            assertTrue(CareProvider.calls.isEmpty())
        }
    }
}
