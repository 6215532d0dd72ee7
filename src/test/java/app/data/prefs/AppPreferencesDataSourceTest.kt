/*
 * Checks AppPreferencesDataSource over a proto DataStore file. Defaults are read first, and values
 * written through the data source come back through its flows and are also found by parsing the
 * file directly. Consent states keep a log per key: EXPIRED without an earlier entry writes
 * nothing, EXPIRED after REQUESTED takes the request time plus one day, and UNRECOGNIZED removes
 * the entry.
 */
package app.data.prefs

import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.Serializer
import app.find.network.StoreSetUp
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/** The app's preferences store: its proto data store file, serializer and data source. */
@RunWith(RobolectricTestRunner::class)
class AppPreferencesDataSourceTest : StoreSetUp() {
    /**
     * The file the store writes, parsed directly in the first test.
     */
    private val file = File(context.filesDir, "datastore/app_preferences.pb")

    /**
     * Each test opens the store once, since DataStore allows only one active store per file in a
     * process.
     */
    @Suppress("UNCHECKED_CAST")
    private fun open(): AppPreferencesDataSource2 =
        AppPreferencesDataSource(DataStoreFactory.create(AppPreferencesSerializer() as Serializer<UserSettings>, scope = scope) { file })

    @Test
    fun onboardingAndNotifyTimeAreStoredInTheProtoFile() = runBlocking {
        val prefs = open()
        assertFalse(prefs.getDoneOnboarding().first())
        // Defaults before any write: onboarding not done and notify time Always.
        assertEquals(NotifyTime.Always, prefs.getNotifyTime().first())

        prefs.setDoneOnboarding(true)
        prefs.setNotifyTime(NotifyTime.Twenty_days)

        assertTrue(prefs.getDoneOnboarding().first())
        assertEquals(NotifyTime.Twenty_days, prefs.getNotifyTime().first())
        // Parsing the file shows the writes reached disk, not just the in-memory state.
        val stored = UserSettings.parseFrom(file.inputStream())
        assertTrue(stored.doneOnboarding)
        assertEquals(NotifyTime.Twenty_days, stored.notifyTime)
    }

    @Test
    fun expiredConsentTakesTheRequestTimePlusOneDayAndUnrecognizedRemovesIt() = runBlocking {
        val prefs = open()
        // EXPIRED with nothing logged writes nothing.
        prefs.setWeltaTroState("content:device", ConsentState.EXPIRED)
        assertNull(prefs.getWeltaTroState("content:device").first())

        prefs.setWeltaTroState("content:device", ConsentState.REQUESTED)
        val requested = prefs.getAllWeltaTroStateLog().first()["content:device"]!!.time
        prefs.setWeltaTroState("content:device", ConsentState.EXPIRED)
        val expired = prefs.getAllWeltaTroStateLog().first()["content:device"]!!
        assertEquals(ConsentState.EXPIRED, expired.state)
        // 86,400,000 ms is 24 hours, added to the time logged when REQUESTED was set.
        assertEquals(requested + 86_400_000L, expired.time)

        prefs.setWeltaTroState("content:device", ConsentState.UNRECOGNIZED)
        // After UNRECOGNIZED, no state is returned for the key.
        assertNull(prefs.getWeltaTroState("content:device").first())
    }
}
