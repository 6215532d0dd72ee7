/*
 * Runs PreciseLocationAlarm through WorkManager with FindApplication's component. setUp idles the
 * main looper, drops any WorkManager left from earlier tests, installs the in-memory key store and
 * calls setUpLibraryManifests. That call starts WorkManager afresh because it initializes only
 * when none is set up. The test first waits for a periodic run to post the fine-location request
 * notification. It then clears notifications, grants fine location and runs a one-time request to
 * its end, expecting FAILED and no new notification. tearDown drops WorkManager again so later
 * tests start clean.
 */
package com.samsung.android.app.find.alarm

import android.Manifest
import android.app.NotificationManager
import androidx.test.core.app.ApplicationProvider
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkRequest
import app.find.repository.InMemoryAndroidKeyStore
import com.samsung.android.app.find.FindApplication
import com.samsung.android.app.find.setUpLibraryManifests
import com.samsung.android.app.find.settle
import com.samsung.android.app.find.workers.helper.dropWorkManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * The weekly precise-location alarm (MainViewModel schedules it while fine location is not granted), run by WorkManager
 * with the app's component: it posts the fine-location request notification, and once fine location is granted it
 * fails without posting.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = FindApplication::class)
class PreciseLocationAlarmTest {
    private val app = ApplicationProvider.getApplicationContext<FindApplication>()
    /**
     * A getter, so each read takes the shadow of the current NotificationManager.
     */
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java))

    @Before
    fun setUp() {
        // Runs what the app posted to the main looper while starting, before WorkManager is
        // dropped.
        ShadowLooper.idleMainLooper()
        dropWorkManager()
        InMemoryAndroidKeyStore.install()
        setUpLibraryManifests(app)
    }

    @After
    fun tearDown() = dropWorkManager()

    @Test
    fun alarmAsksForPreciseLocationUntilItIsGranted() {
        // A periodic request never reaches a finished state, so the wait is on the notification
        // rather than on the work state.
        WorkManager.getInstance(app).enqueue(PeriodicWorkRequestBuilder<PreciseLocationAlarm>(7, TimeUnit.DAYS).build())
        // settle returns false after thirty seconds without the notification, failing the
        // assertion.
        assertTrue(settle { notifications.getNotification(FINE_LOCATION_REQUEST) != null })

        app.getSystemService(NotificationManager::class.java)!!.cancelAll()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val granted = OneTimeWorkRequestBuilder<PreciseLocationAlarm>().build()
        assertEquals(WorkInfo.State.FAILED, runToEnd(granted))
        assertNull(notifications.getNotification(FINE_LOCATION_REQUEST))
    }

    private fun runToEnd(request: WorkRequest): WorkInfo.State {
        val workManager = WorkManager.getInstance(app)
        workManager.enqueue(request)
        // Polls until the state is finished; if thirty seconds pass first, the state read on the
        // next line is returned as it stands.
        settle { workManager.getWorkInfoById(request.id).get().state.isFinished }
        return workManager.getWorkInfoById(request.id).get().state
    }

    private companion object {
        /** The id FindNotificationManager.notifyFineLocationRequest posts under. */
        const val FINE_LOCATION_REQUEST = 1101
    }
}
