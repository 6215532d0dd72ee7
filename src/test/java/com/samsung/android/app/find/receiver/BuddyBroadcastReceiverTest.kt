/*
 * AppSetUp supplies the context, the component and signIn, and a LocalFindServer records each
 * request. The test signs in, answers the push-token endpoint, and stores a push id and the
 * current device id d-9. It then sends the status-change broadcast twice: once before and once
 * after a fake mobile-service package and capability provider exist. Server requests are the only
 * output checked, so each broadcast is followed by settle to let background work finish.
 * WorkManager is dropped before and after each test.
 */
package com.samsung.android.app.find.receiver

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import androidx.datastore.core.DataStore
import app.data.prefs.AppStateBuilder
import app.data.prefs.UserSettings
import app.find.network.AppSetUp
import app.find.repository.InMemoryAndroidKeyStore
import app.find.server.LocalFindServer
import app.preferences.SmpPreferences
import com.samsung.android.app.find.FindApplication
import com.samsung.android.app.find.setUpLibraryManifests
import com.samsung.android.app.find.settle
import com.samsung.android.app.find.workers.helper.dropWorkManager
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import social.buddy.BuddyContactFinder

/**
 * The mobile service's status-change broadcast reaches BuddyBroadcastReceiver (manifest): when its social-id support
 * changed, the push token is registered again with the feature list that says so; otherwise nothing is sent.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = FindApplication::class)
class BuddyBroadcastReceiverTest : AppSetUp() {

    @Before
    fun setUp() {
        // Drains work posted at app start before the key store and the library manifests are set
        // up.
        ShadowLooper.idleMainLooper()
        dropWorkManager()
        InMemoryAndroidKeyStore.install()
        setUpLibraryManifests(context)
    }

    @After
    fun tearDown() = dropWorkManager()

    @Test
    fun socialIdSupportThatChangedIsRegisteredWithThePushToken() = LocalFindServer().use { server ->
        signIn(server, cc = null, mcc = null)
        // Answering 200 for device d-9 means that any registration attempt succeeds, so the only
        // question is whether one is sent.
        server.answer("POST", "/devices/d-9/pushToken", 200, "{}")
        // The "pid" preference holds the push token; the final request body must contain this
        // value, tok-9.
        SmpPreferences.getInstance(context).putString("pid", "tok-9")
        @Suppress("UNCHECKED_CAST")
        val store = component.appPreferencesStoreProvider.get() as DataStore<UserSettings>
        // Sets the current device id through the builder. The casts are needed because the store
        // is typed DataStore<UserSettings>. This id is why the expected path is
        // /devices/d-9/pushToken.
        runBlocking { store.updateData { (it.toBuilder() as AppStateBuilder).setCurrentDeviceId("d-9").build() as UserSettings } }
        // without the mobile service the app has seen no social-id support
        assertFalse((component.buddyContactFinderProvider.get() as BuddyContactFinder).isSocialIdSupported(false))

        // a status change that leaves it unsupported registers nothing
        context.sendBroadcast(Intent(ACTION))
        // The condition is never true, so this simply waits the full 300 ms. That gives the
        // receiver time to send anything before the test asserts that nothing was sent.
        settle(millis = 300) { false }
        assertFalse(server.requests().any { it.path == "/devices/d-9/pushToken" })

        // the mobile service is installed and offers social ids to this app
        shadowOf(context.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.samsung.android.mobileservice"
            applicationInfo = ApplicationInfo().apply { packageName = "com.samsung.android.mobileservice" }
            // Sets the deprecated versionCode field, so the warning is suppressed.
            @Suppress("DEPRECATION")
            versionCode = 1010000000
        })
        // With the package installed, this provider answers capability queries at that authority.
        // A query for "socialfeature" now returns social_id, which changes the social-id support.
        Robolectric.setupContentProvider(Capabilities::class.java, "com.samsung.android.mobileservice.provider.MobileServiceCapabilityProvider")
        context.sendBroadcast(Intent(ACTION))

        // Here settle returns whether the condition became true within its default wait. The
        // request must carry both the SOCIAL_ID feature and the stored token.
        assertTrue(settle { server.requests().any { it.path == "/devices/d-9/pushToken" && it.body.contains("SOCIAL_ID") && it.body.contains("tok-9") } })
    }

    /** The mobile service's capability provider: this app's social features. */
    class Capabilities : ContentProvider() {
        override fun onCreate() = true
        /**
         * Returns a one-column "feature" cursor. Only a URI whose last segment is "socialfeature"
         * gets the social_id row; any other query gets an empty cursor.
         */
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor =
            MatrixCursor(arrayOf("feature")).apply { if (uri.lastPathSegment == "socialfeature") addRow(arrayOf("social_id")) }
        /**
         * The type and write methods do nothing and return null or 0 rows; only query is used.
         */
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = 0
    }

    private companion object {
        /**
         * The one action shared by both broadcasts in the test.
         */
        const val ACTION = "com.samsung.android.mobileservice.ACTION_SERVICE_STATUS_CHANGED"
    }
}
