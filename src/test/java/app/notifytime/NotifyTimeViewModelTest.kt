/*
 * Checks NotifyTimeViewModel against an AppPreferencesDataSource backed by a real DataStore file
 * in the test's filesDir. A NotifyTime is written through the data source first, then the view
 * model is built and its notifyFlow's first value is read. Finally setNotifyCheck's write is
 * awaited and read back through getNotifyCheck.
 */
package app.notifytime

import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.Serializer
import app.data.prefs.AppPreferencesDataSource
import app.data.prefs.AppPreferencesDataSource2
import app.data.prefs.AppPreferencesSerializer
import app.data.prefs.NotifyTime
import app.data.prefs.UserSettings
import app.find.network.StoreSetUp
import com.samsung.android.app.find.settle
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/**
 * The notify-time dialog's view model, built on the app's preferences store as the DI component
 * builds it: it relays the stored NotifyTime (not a day count) and records the check flag.
 */
@RunWith(RobolectricTestRunner::class)
class NotifyTimeViewModelTest : StoreSetUp() {
    /**
     * The field is created along with the test instance, using the base class's scope and context,
     * and its cast to Serializer<UserSettings> is unchecked.
     */
    @Suppress("UNCHECKED_CAST")
    private val prefs: AppPreferencesDataSource2 = AppPreferencesDataSource(
        DataStoreFactory.create(AppPreferencesSerializer() as Serializer<UserSettings>, scope = scope) {
            File(context.filesDir, "datastore/app_preferences.pb")
        })

    @Test
    fun storedNotifyTimeIsRelayedAndTheCheckFlagIsStored() {
        // The value is stored before the view model exists, so notifyFlow's first emission can
        // only be what was stored.
        runBlocking { prefs.setNotifyTime(NotifyTime.Twenty_days) }
        val viewModel = NotifyTimeViewModel(prefs)

        // withTimeout bounds the wait at 5000 ms, so a flow that never emits fails the test with
        // TimeoutCancellationException instead of hanging it.
        assertEquals(NotifyTime.Twenty_days, runBlocking { withTimeout(5000) { viewModel.notifyFlow.first() } })

        // setNotifyCheck is called without runBlocking, so its write may finish later; settle is
        // therefore handed the same read that the assertion makes.
        viewModel.setNotifyCheck()
        settle { runBlocking { prefs.getNotifyCheck().first() } }
        assertTrue(runBlocking { prefs.getNotifyCheck().first() })
    }
}
