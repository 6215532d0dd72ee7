package com.samsung.android.app.find.core.data.alarm

import android.app.NotificationManager
import android.os.Looper
import androidx.work.Configuration
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.workDataOf
import app.find.network.AppSetUp
import app.find.repository.InMemoryAndroidKeyStore
import com.samsung.android.app.find.FindApplication
import com.samsung.android.app.find.core.model.share.PeopleShareModel
import com.samsung.android.app.find.settle
import com.samsung.android.app.find.workers.helper.dropWorkManager
import java.util.concurrent.Executors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The alarm workers of core/data/alarm, run by WorkManager with the request the app's schedulers
 * give (WorkSyncHandler's notify-time key; the expired-request cleanup); each worker takes its
 * collaborators from FindApplication's component through its entry point.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = FindApplication::class, instrumentedPackages = ["androidx.work"])
class AlarmWorkersTest : AppSetUp() {
    private lateinit var workManager: WorkManager

    @Before
    fun setUp() {
        InMemoryAndroidKeyStore.install()
        shadowOf(Looper.getMainLooper()).idle()
        dropWorkManager()
        val executor = Executors.newSingleThreadExecutor()
        WorkManager.initialize(context, Configuration.Builder().setExecutor(executor).setTaskExecutor(executor).build())
        workManager = WorkManager.getInstance(context)
        pointAtServer()
    }

    private fun run(worker: Class<out ListenableWorker>, key: String? = null): WorkInfo.State {
        val builder = OneTimeWorkRequest.Builder(worker)
        if (key != null) builder.setInputData(workDataOf("notify_time_work_key" to key))
        val request = builder.build()
        workManager.enqueue(request)
        if (!settle { workManager.getWorkInfoById(request.id).get()?.state?.isFinished == true }) throw AssertionError("worker did not finish")
        return workManager.getWorkInfoById(request.id).get()!!.state
    }

    /** The notify-time reminder (key "notify_time_update_worker") posts the notice that opens the settings. */
    @Test
    fun notifyTimeReminderPostsTheSettingsNotice() {
        assertEquals(WorkInfo.State.SUCCEEDED, run(NotifyTimeWorker::class.java, "notify_time_update_worker"))

        val posted = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications
            .map { shadowOf(it.contentIntent).savedIntent }
        assertTrue(posted.any {
            it.action == "com.samsung.android.app.find.SETTINGS" && it.getStringExtra("action_notification_type") == "notify_time"
        })
    }

    /**
     * An expired share request is dropped from the stored shares; an accepted share stays. (The accepted one is not
     * expired: the app's own cleanup at start drops every expired share, accepted or not.)
     */
    @Test
    fun expiredRequestIsRemovedAndAcceptedShareKept() {
        val shares = component.shareRepository()
        val past = System.currentTimeMillis() - 60_000L
        runBlocking(Dispatchers.IO) {
            shares.updateShareData(PeopleShareModel("u-from", "From", "u-to", 1_000L, past, accepted = 0, notificationId = 1, supressNoti = 0))
            shares.updateShareData(PeopleShareModel("u-from", "From", "u-kept", 1_000L, past + 3_600_000L, accepted = 1, notificationId = 2, supressNoti = 0))
        }

        assertEquals(WorkInfo.State.SUCCEEDED, run(CancelExpiredRequestWorker::class.java))

        runBlocking(Dispatchers.IO) {
            assertNull(shares.getUserShareData("u-from", "u-to"))
            assertNotNull(shares.getUserShareData("u-from", "u-kept"))
        }
    }
}
