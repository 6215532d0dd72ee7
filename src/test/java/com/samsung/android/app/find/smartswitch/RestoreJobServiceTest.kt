/*
 * Seeds a restore in progress, with a retry count of 1, in the app's preferences. It then creates
 * RestoreJobService through Robolectric's service controller and calls onStartJob directly with
 * null parameters. The test waits until the shadow reports the job finished, and reads the
 * preferences back to check that both values were reset.
 */
package com.samsung.android.app.find.smartswitch

import androidx.test.core.app.ApplicationProvider
import app.data.prefs.AppPreferencesDataSource
import app.di3.AppComponent
import app.find.repository.InMemoryAndroidKeyStore
import com.samsung.android.app.find.FindApplication
import com.samsung.android.app.find.setUpLibraryManifests
import com.samsung.android.app.find.settle
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The job a restore schedules (id 1001), run as the scheduler runs it: it settles the restore and is not rescheduled. */
@RunWith(RobolectricTestRunner::class)
@Config(application = FindApplication::class)
class RestoreJobServiceTest {
    private val app = ApplicationProvider.getApplicationContext<FindApplication>()

    @Test
    fun restoreJobClearsTheRestoreInProgress() {
        // The in-memory key store and the library manifests are set up before the component
        // provides the preferences data source.
        InMemoryAndroidKeyStore.install()
        setUpLibraryManifests(app)
        val preferences = (app.generatedComponent() as AppComponent).appPreferencesDataSourceProvider.get() as AppPreferencesDataSource
        runBlocking {
            preferences.setRestoreInProgress(true)
            // A count of 1 makes the reset to 0 observable.
            preferences.setRestoreJobRetryCount(1)
        }

        val service = Robolectric.buildService(RestoreJobService::class.java).create().get()
        // Returning true means the job keeps working after onStartJob returns; that is why the
        // test then waits on isJobFinished.
        assertTrue(service.onStartJob(null))
        settle { shadowOf(service).isJobFinished }

        assertTrue(shadowOf(service).isJobFinished)
        // False means jobFinished was called without asking the scheduler to run the job again.
        assertFalse(shadowOf(service).isRescheduleNeeded)
        runBlocking {
            assertFalse(preferences.getRestoreInProgress().first())
            assertEquals(0, preferences.getRestoreJobRetryCount().first())
        }
    }
}
