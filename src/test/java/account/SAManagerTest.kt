/*
 * Checks SAManager sign-in under Robolectric. manager() registers a provider that answers with one
 * account row, then builds SAManager, and each test calls waitForSAInfo. The token side is fed
 * through find.sa.* system properties, and the assertions expect those values back in the returned
 * info. clear() removes the properties after every test, since system properties live for the
 * whole process. The tests cover a first sign-in, a fetch after an expired token, and the error
 * state when no account is set.
 */
package account

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Sign-in through SAManager: the account app says the account is valid, the account service gives the token. */
@RunWith(RobolectricTestRunner::class)
class SAManagerTest {

    /** The account app's provider: one row of terms/name/e-mail flags, all 0 = a valid account. */
    class AccountAppProvider : ContentProvider() {
        override fun onCreate() = true
        /**
         * Every query gets a new cursor with the same single row, whatever its URI, projection or
         * selection, so each read SAManager makes finds the account valid.
         */
        override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?): Cursor =
            MatrixCursor(arrayOf("id", "tnc", "name", "email")).apply { addRow(arrayOf<Any>("x", 0, 0, 0)) }
        /**
         * The write side answers nothing: no MIME type, no insert URI, and zero rows changed for
         * delete and update.
         */
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<out String>?) = 0
    }

    /**
     * Every property any test sets is listed here, so clear() resets all of them, the optional
     * expiry included.
     */
    private val props = listOf("user_id", "access_token", "cc", "mcc", "token_expires_in")

    @After
    fun clear() = props.forEach { System.clearProperty("find.sa.$it") }

    private fun manager(): SAManager {
        // Registers the provider before the manager exists, so any query SAManager makes finds it.
        Robolectric.setupContentProvider(AccountAppProvider::class.java, "com.msc.openprovider.openContentProvider")
        // Unconfined dispatchers start coroutine work in the caller's thread.
        return SAManager(RuntimeEnvironment.getApplication(), Dispatchers.Unconfined, Dispatchers.Unconfined)
    }

    @Test
    fun firstStartFetchesTheTokenAndSignsIn() = runBlocking {
        System.setProperty("find.sa.user_id", "user-1")
        System.setProperty("find.sa.access_token", "token-1")
        System.setProperty("find.sa.cc", "KOR")
        System.setProperty("find.sa.mcc", "450")
        // Held as AccountManager2 to check that SAManager works through that type.
        val accountManager: AccountManager2 = manager()

        val info = accountManager.waitForSAInfo()

        assertEquals("user-1", info.userId)
        assertEquals("token-1", info.accessToken.token)
        assertEquals("KOR", info.countryCode)
        // No token_expires_in property is set here, and the expected lifetime is 3,600,000 ms,
        // that is one hour.
        assertEquals(3_600_000L, info.tokenExpiresIn)
        assertTrue(accountManager.isSignedIn)
        // buildAccountInfo must give the same value that waitForSAInfo returned.
        assertEquals(info, accountManager.buildAccountInfo())
    }

    @Test
    fun anExpiredTokenIsFetchedAgain() = runBlocking {
        System.setProperty("find.sa.user_id", "user-1")
        System.setProperty("find.sa.access_token", "token-1")
        // a lifetime that has run out as soon as the token is issued
        System.setProperty("find.sa.token_expires_in", "-1")
        val accountManager = manager()
        assertEquals("token-1", accountManager.waitForSAInfo().accessToken.token)

        // Only the token changes. A second call returning token-2 shows that the expired token was
        // fetched again rather than reused.
        System.setProperty("find.sa.access_token", "token-2")

        assertEquals("token-2", accountManager.waitForSAInfo().accessToken.token)
    }

    @Test
    fun noAccountInTheServiceLeavesItSignedOutWithTheError() = runBlocking {
        // No find.sa.* property is set, since clear() removed any left by earlier tests.
        val accountManager = manager()

        val info = accountManager.waitForSAInfo()

        assertEquals("", info.userId)
        assertEquals("SAC_0102", info.accessToken.errorCode)
        // The failure shows in the manager's state too, not only in the returned info.
        assertEquals(SignInState.ERROR, accountManager.state)
        assertFalse(accountManager.isSignedIn)
    }
}
