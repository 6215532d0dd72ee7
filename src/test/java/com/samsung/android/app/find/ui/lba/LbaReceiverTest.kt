package com.samsung.android.app.find.ui.lba

import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import app.di3.AppComponent
import app.sharing3.LeftBehindAlertRepository
import com.samsung.android.app.find.FindApplication
import com.samsung.android.app.find.core.model.device.LbaDeviceModel
import com.samsung.android.app.find.setUpLibraryManifests
import com.samsung.android.app.find.workers.helper.dropWorkManager
import java.util.concurrent.Executors
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The FMM plugin tells LbaReceiver (manifest) that a device lost or regained its connection to this
 * phone. A tag with left-behind alerts on that stays away past its wait gets "... was left behind";
 * its reconnection takes the notice back. Nothing is queued for a tag without alerts or another
 * phone's tag.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = FindApplication::class, instrumentedPackages = ["androidx.work"])
class LbaReceiverTest {
    private val app = ApplicationProvider.getApplicationContext<FindApplication>()
    private lateinit var workManager: WorkManager

    @Before
    fun setUp() {
        shadowOf(Looper.getMainLooper()).idle()
        dropWorkManager()
        val executor = Executors.newSingleThreadExecutor()
        WorkManager.initialize(app, Configuration.Builder().setExecutor(executor).setTaskExecutor(executor).build())
        setUpLibraryManifests(app)
        workManager = WorkManager.getInstance(app)
    }

    private fun alertsOn(hashId: String) = runBlocking {
        ((app.generatedComponent() as AppComponent).leftBehindAlertRepositoryProvider.get() as LeftBehindAlertRepository)
            .insertLbaDevice(LbaDeviceModel(hashId, "", true, emptyList()))
    }

    /** The plugin's broadcast for a tag; the receiver handles it on its one-slot dispatcher, drained here. */
    private fun broadcast(hashId: String, connected: Boolean, parentId: String? = null) {
        val intent = Intent("com.samsung.android.fmm.LBA").setClass(app, LbaReceiver::class.java)
            .putExtra("dvcId", hashId).putExtra("dvcName", "Keys").putExtra("dvcType", "TAG")
            .putExtra("isConnected", connected)
        if (parentId != null) intent.putExtra("parentId", parentId)
        app.sendBroadcast(intent)
        shadowOf(Looper.getMainLooper()).idle()
        runBlocking { withContext(LbaReceiver.scope) { } }
    }

    private fun leftBehindShown() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
        .any { shadowOf(it).contentText == "Keys was left behind." }

    private fun waitFor(seconds: Int, condition: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + seconds * 1000L
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return true
            Thread.sleep(50)
        }
        return false
    }

    @Test
    fun tagLeftBehindIsNotifiedAndItsReturnTakesTheNoticeBack() {
        alertsOn("tag-hash")

        broadcast("tag-hash", connected = false)
        assertTrue(waitFor(30) { leftBehindShown() })

        broadcast("tag-hash", connected = true)
        assertTrue(waitFor(10) { !leftBehindShown() })
    }

    @Test
    fun tagWithoutAlertsQueuesNothing() {
        broadcast("quiet-hash", connected = false)

        assertTrue(workManager.getWorkInfosForUniqueWork("quiet-hash").get().isEmpty())
    }

    @Test
    fun anotherPhonesTagQueuesNothing() {
        alertsOn("other-hash")

        broadcast("other-hash", connected = false, parentId = "other-phone")

        assertTrue(workManager.getWorkInfosForUniqueWork("other-hash").get().isEmpty())
    }
}
