/*
 * Tests the local side of NoticeRepositoryImpl. Notices inserted straight into the app database
 * are read back through getLocalNotices as models, then marked with updateLocalNewNoticeStatus and
 * read again. The repository is built after the insert, with a FindPrivacyRepository and a
 * signed-out account. That account throws on most members, so this path must use only isSignedIn
 * and getProfileName.
 */
package app.find.repository

import app.find.network.StoreSetUp
import app.find.network.userSettingsStore
import app.find.network.onMainLooper
import account.AccountManager2
import account.RequiredConsentState
import account.SignInState
import android.os.Looper
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.Serializer
import app.account2.AccountInfo
import app.account2.AuthCode
import app.data.prefs.AppPreferencesDataSource
import app.data.prefs.AppPreferencesSerializer
import app.data.prefs.UserSettings
import app.entity.NoticeEntity
import app.env.ServerEnvReader
import app.find.network.ApiServiceHolder
import app.find.network.FindPrivacyRepository
import app.find.network.ServerConfig
import app.find.network.ServerEnvHolder
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The notices screen's repository over the app database: stored notices are read back and marked as seen. */
@RunWith(RobolectricTestRunner::class)
class NoticeRepositoryTest : StoreSetUp() {
    @Suppress("UNCHECKED_CAST")
    private fun repository(): NoticeRepository {
        // One reader feeds both ServerConfig and ServerEnvHolder, so both see the same server
        // environment.
        val env = ServerEnvReader(context)
        val prefs = AppPreferencesDataSource(userSettingsStore(context, scope))
        return NoticeRepositoryImpl(prefs, local,
            FindPrivacyRepository(ServerConfig(env, Json), ApiServiceHolder(context, null), ServerEnvHolder(env)), SignedOut)
    }

    /**
     * Text fields derive from id; for id 2 the timestamp string is "1002", which the model reads
     * back as 1002L. The country JSON "[\"KR\"]" becomes the list ["KR"].
     */
    private fun entity(id: Int, unread: Int) =
        NoticeEntity(id, "Notice $id", "${1000L + id}", "https://h/$id", "[]", unread, 1, "[\"KR\"]", "[]")

    @Test
    fun storedNoticesAreReadBackAndMarkedAsNoLongerNew() {
        // Notice 1 is unread (1) and notice 2 is not (0); both are still expected to read back as
        // new.
        onMainLooper { local.insertNotices(listOf(entity(1, 1), entity(2, 0))) }
        val repository = repository()

        // Sorted by id, because the read order is not part of the check.
        val notices = onMainLooper { repository.getLocalNotices().first() }.sortedBy { it.id }
        assertEquals(listOf(1001L, 1002L), notices.map { it.timestamp })
        assertEquals(listOf(true, true), notices.map { it.newNotice })
        assertEquals(listOf("KR"), notices.first().country)

        // Both models are passed in, so both should be marked as seen.
        onMainLooper { repository.updateLocalNewNoticeStatus(notices) }

        val seen = onMainLooper { repository.getLocalNotices().first() }.sortedBy { it.id }
        // newNotice is cleared for both notices.
        assertEquals(listOf(false, false), seen.map { it.newNotice })
        // unread keeps its stored values, 1 and 0 giving true and false: marking as seen is
        // separate from reading.
        assertEquals(listOf(true, false), seen.map { it.unread })
    }

    /**
     * Signed out with an empty profile name; every other member throws, so any step that needed an
     * account would fail the test.
     */
    private object SignedOut : AccountManager2 {
        override val isSignedIn = false
        override val state: SignInState get() = throw UnsupportedOperationException()
        override suspend fun waitForSAInfo(): AccountInfo = throw UnsupportedOperationException()
        override suspend fun requestAuthCode(onCancel: () -> Unit): AuthCode = throw UnsupportedOperationException()
        override suspend fun requestRequiredConsent(onCancel: () -> Unit): RequiredConsentState = throw UnsupportedOperationException()
        override fun getProfileName() = ""
        override fun buildAccountInfo(): AccountInfo = throw UnsupportedOperationException()
    }
}
