/*
 * Account values are set as system properties under the "find.sa." prefix before the manager reads
 * them. The account manager comes from the app's generated component only after the test account
 * provider is registered. Each broadcast is followed by draining the main looper, so the receiver
 * has finished before anything is asserted. Tests read the account through waitForSAInfo inside
 * runBlocking, and the @After method clears both properties so the next test starts with no
 * account.
 */
package com.samsung.android.app.find.receiver

import account.AccountManager2
import account.SAManagerTest
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.di3.AppComponent
import com.samsung.android.app.find.FindApplication
import com.samsung.android.app.find.ui.dialog.AccountErrorDialog
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The account app's sign-out, sign-in and error broadcasts reach AccountBroadcastReceiver (manifest),
 * which the app's component injects: the account manager drops the account and asks the account
 * service again; an error opens the account error dialog.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = FindApplication::class)
class AccountBroadcastReceiverTest {
    /**
     * Typed as FindApplication so that generatedComponent() can be called on it to reach the
     * injected account manager.
     */
    private val app = ApplicationProvider.getApplicationContext<FindApplication>()

    /**
     * Runs after every test and is also called in the middle of the first test to act as the
     * removal in the account app; once both keys are cleared the manager reports an empty user id.
     */
    @After
    fun signOut() = listOf("user_id", "access_token").forEach { System.clearProperty("find.sa.$it") }

    /**
     * Registers the test provider under the authority "com.msc.openprovider.openContentProvider"
     * and idles the main looper before the manager is fetched. The cast to AccountManager2 gives
     * access to waitForSAInfo and isSignedIn.
     */
    private fun accountManager(): AccountManager2 {
        Robolectric.setupContentProvider(SAManagerTest.AccountAppProvider::class.java, "com.msc.openprovider.openContentProvider")
        shadowOf(Looper.getMainLooper()).idle()
        return (app.generatedComponent() as AppComponent).accountManagerProvider.get() as AccountManager2
    }

    /**
     * Setting the package limits delivery to this app's manifest receivers. The "error_code" extra
     * is added only when a code is passed. Idling the main looper makes Robolectric deliver the
     * broadcast and run onReceive before the caller asserts.
     */
    private fun broadcast(action: String, errorCode: String? = null) {
        app.sendBroadcast(Intent(action).setPackage(app.packageName).apply { errorCode?.let { putExtra("error_code", it) } })
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun signOutDropsTheAccountAndSignInTakesTheNewOne() {
        System.setProperty("find.sa.user_id", "user-1")
        System.setProperty("find.sa.access_token", "token-1")
        val accounts = accountManager()
        // The first read sets the signed-in baseline, user-1, that the sign-out must then clear.
        assertEquals("user-1", runBlocking { accounts.waitForSAInfo() }.userId)

        // the account is removed in the account app, which then announces the sign-out
        signOut()
        // After the sign-out broadcast the manager must read the account again; because the
        // properties were cleared, the user id is "" and isSignedIn is false.
        broadcast("com.samsung.account.SAMSUNGACCOUNT_SIGNOUT_COMPLETED")
        assertEquals("", runBlocking { accounts.waitForSAInfo() }.userId)
        assertFalse(accounts.isSignedIn)

        // The new account is stored before the sign-in broadcast, so the read it triggers returns
        // user-2 with token-2.
        System.setProperty("find.sa.user_id", "user-2")
        System.setProperty("find.sa.access_token", "token-2")
        broadcast("com.samsung.account.SAMSUNGACCOUNT_SIGNIN_COMPLETED")
        val info = runBlocking { accounts.waitForSAInfo() }
        assertEquals("user-2", info.userId)
        assertEquals("token-2", info.accessToken.token)
        assertTrue(accounts.isSignedIn)
    }

    @Test
    fun accountErrorOpensTheErrorDialog() {
        // Called only for its setup: provider registration and a created manager. The returned
        // manager is not used.
        accountManager()

        broadcast("com.samsung.android.app.find.core.account.ERROR", "SAC_0208")

        // nextStartedActivity removes and returns the oldest intent the app started. The error
        // code must reach the dialog unchanged.
        val started = shadowOf(app).nextStartedActivity
        assertEquals(AccountErrorDialog::class.java.name, started.component?.className)
        assertEquals("SAC_0208", started.getStringExtra("error_code"))
    }
}
