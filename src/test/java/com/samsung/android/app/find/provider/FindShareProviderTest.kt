/*
 * Drives FindShareProvider under Robolectric only through the content resolver at AUTHORITY:
 * queries of the "share" and "isAvailable" paths, and call methods that answer with a Bundle.
 * start signs in against a LocalFindServer, writes the onboarding flag and only then registers the
 * provider, so the flag is in place before the provider is created. Tests seed repositories on the
 * main looper and then read what the provider hands back. Call results are a long "resultCode" (0
 * for a stopped share, 100 or 300 for refused calls), and availability is an int column of 1 or 0.
 */
package com.samsung.android.app.find.provider

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.data.prefs.AppPreferencesDataSource
import app.di3.AppComponent
import app.find.network.AppSetUp
import app.find.network.onMainLooper
import app.find.repository.PeopleShareRepository
import app.find.server.LocalFindServer
import com.samsung.android.app.find.FindApplication
import com.samsung.android.app.find.ShareActivity
import com.samsung.android.app.find.core.model.share.PeopleShareModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import repository.UserIdMapRepository

/**
 * Other apps (Messages) read Find's location shares through FindShareProvider, ask whether Find is available, and
 * get the component of the share screen; before onboarding is done, or for a child account, the provider refuses.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = FindApplication::class, instrumentedPackages = ["com.google.android.gms.common"])
class FindShareProviderTest : AppSetUp() {
    /**
     * Query paths are appended to this root; call methods go to it directly.
     */
    private val root = Uri.parse("content://$AUTHORITY")

    @After
    fun clear() {
        // System properties outlive a test in the same JVM, so without this the child-account flag
        // would carry into later tests.
        System.clearProperty("find.sa.is_child_account")
    }

    @Test
    fun otherAppsReadTheSharesAndGetTheShareScreen() = LocalFindServer().use { server ->
        val component = start(server, true)
        val shares = component.shareRepositoryProvider.get() as PeopleShareRepository
        val ids = component.userIdMapRepositoryProvider.get() as UserIdMapRepository
        val now = System.currentTimeMillis()
        onMainLooper {
            // Maps social id "social-me" to user "me"; the row read back shows "social-me", not
            // "me", in its first column.
            ids.updateUserIdMap("social-me", "me")
            // A share from "me" to "friend" lasting one hour: now + 3_600_000 ms comes back as the
            // row's fourth column.
            shares.updateShareData(PeopleShareModel("me", "Me", "friend", now, now + 3_600_000, 1, 0, 0, 1))
        }

        val rows = onMainLooper {
            context.contentResolver.query(Uri.withAppendedPath(root, "share"), null, null, null, null)!!.use { c ->
                (0 until c.count).map { c.moveToPosition(it); listOf(c.getString(0), c.getString(1), c.getLong(3), c.getInt(4)) }
            }
        }
        assertEquals(listOf(listOf("social-me", "friend", now + 3_600_000, 1)), rows)
        assertEquals(1, available())

        val answer = context.contentResolver.call(root, "getIntentForStartingShare", null, null)!!
        // The Bundle names a package and class; resolving them through the package manager proves
        // they point to the declared ShareActivity.
        val intent = Intent().setClassName(answer.getString("pkg")!!, answer.getString("component")!!)
        assertEquals(ShareActivity::class.java.name, context.packageManager.resolveActivity(intent, 0)!!.activityInfo.name)
    }

    /** stopShare stops this account's share as its owner: STOP goes to the server and the local row goes. */
    @Test
    fun stopShareStopsMyShareAndDropsItsRow() = LocalFindServer().use { server ->
        val component = start(server, true)
        val shares = component.shareRepositoryProvider.get() as PeopleShareRepository
        val now = System.currentTimeMillis()
        onMainLooper { shares.updateShareData(PeopleShareModel("me", "Me", "friend", now, now + 3_600_000, 1, 0, 0)) }
        // Without this answer the STOP request would get no 200 from the server.
        server.answer("POST", "/shares/STOP", 200, "{}")

        // 0 means the share was stopped.
        assertEquals(0L, call("stopShare", Bundle().apply { putString("social_id", "friend") }))

        assertTrue(server.requests().any { it.method == "POST" && it.path == "/shares/STOP" })
        // Once the local row is dropped, the repository finds no share from "me" to "friend".
        assertEquals(null, onMainLooper { shares.getUserShareData("me", "friend") })
    }

    /** The rep-device screen the provider hands to other apps can be started by them. */
    @Test
    fun theRepDeviceScreenHandedOutIsExported() {
        // No sign-in and no server here: the rep-device call answers without an account.
        Robolectric.setupContentProvider(FindShareProvider::class.java, AUTHORITY)
        val answer = context.contentResolver.call(root, "getIntentForRepDeviceDialog", null, null)!!
        val info = context.packageManager.getActivityInfo(android.content.ComponentName(answer.getString("pkg")!!, answer.getString("component")!!), 0)
        assertTrue(info.exported)
    }

    @Test
    fun beforeOnboardingShareCallsAreRefusedAndFindIsUnavailable() = LocalFindServer().use { server ->
        start(server, false)

        // 300 without social_id against 100 with it: a missing argument is reported ahead of the
        // onboarding refusal.
        assertEquals(300L, call("acceptShare", Bundle()))
        assertEquals(100L, call("acceptShare", Bundle().apply { putString("social_id", "friend") }))
        assertEquals(100L, call("requestLocation", Bundle().apply { putString("social_id", "friend") }))
        assertEquals(0, available())
        // Refused calls end before any request under /shares goes out.
        assertTrue(server.requests().none { it.path.startsWith("/shares") })
    }

    @Test
    fun findIsUnavailableToAChildAccount() = LocalFindServer().use { server ->
        System.setProperty("find.sa.is_child_account", "true")
        start(server, true)

        assertEquals(0, available())
    }

    /**
     * Runs the call on the main looper and reads only its long "resultCode".
     */
    private fun call(method: String, extras: Bundle): Long =
        onMainLooper { context.contentResolver.call(root, method, null, extras)!!.getLong("resultCode") }

    /**
     * Reads isFindAvailable from the first row of the isAvailable query, by column name.
     */
    private fun available(): Int = onMainLooper {
        context.contentResolver.query(Uri.withAppendedPath(root, "isAvailable"), null, null, null, null)!!.use {
            it.moveToFirst()
            it.getInt(it.getColumnIndexOrThrow("isFindAvailable"))
        }
    }

    /** A signed-in account and the server stand-in; the provider is created as the system creates it. */
    private fun start(server: LocalFindServer, onboarded: Boolean): AppComponent {
        signIn(server)
        val preferences = component.appPreferencesDataSourceProvider.get() as AppPreferencesDataSource
        // The flag is written before setupContentProvider creates the provider.
        onMainLooper { preferences.setDoneOnboarding(onboarded) }
        Robolectric.setupContentProvider(FindShareProvider::class.java, AUTHORITY)
        return component
    }

    private companion object {
        const val AUTHORITY = "com.samsung.android.app.find.provider"
    }
}
