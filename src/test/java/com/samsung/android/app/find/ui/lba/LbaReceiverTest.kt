package com.samsung.android.app.find.ui.lba

import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import androidx.work.Configuration
import androidx.work.WorkManager
import app.find.network.AppSetUp
import app.safeplace.LeftBehindInteractor
import com.samsung.android.app.find.FindApplication
import com.samsung.android.app.find.setUpLibraryManifests
import com.samsung.android.app.find.settle
import com.samsung.android.app.find.workers.helper.dropWorkManager
import java.util.concurrent.Executors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog

/**
 * The FMM plugin tells LbaReceiver (manifest) that a device lost or regained its connection to this
 * phone. A tag whose left-behind alert is on (a setting the app syncs from the server) that stays
 * away past its wait gets "... was left behind"; its reconnection takes the notice back. Nothing is
 * queued for a tag without alerts or another phone's tag.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = FindApplication::class, instrumentedPackages = ["androidx.work"])
class LbaReceiverTest : AppSetUp() {
    private lateinit var workManager: WorkManager

    @Before
    fun setUp() {
        shadowOf(Looper.getMainLooper()).idle()
        dropWorkManager()
        val executor = Executors.newSingleThreadExecutor()
        WorkManager.initialize(context, Configuration.Builder().setExecutor(executor).setTaskExecutor(executor).build())
        setUpLibraryManifests(context)
        workManager = WorkManager.getInstance(context)
        pointAtServer()
    }

    /**
     * The server keeps the tag's left-behind setting; the app takes it in through its LBA sync
     * (LeftBehindInteractor, which the LBA worker and the boot receiver run).
     */
    private fun alertsOn(hashId: String) = runBlocking(Dispatchers.IO) {
        server.answer("GET", "/lba/safe-places", 200,
            """{"zones":[],"deviceData":[{"userId":"u1","deviceId":"$hashId","safeZoneIds":[],"isLbaEnabled":1,"parentDeviceId":""}]}""")
        (component.leftBehindInteractorProvider.get() as LeftBehindInteractor).invoke()
    }

    /** The plugin's broadcast for a tag; the receiver hands it to LbaIntentProcessor off the main thread. */
    private fun broadcast(hashId: String, connected: Boolean, parentId: String? = null) {
        val intent = Intent("com.samsung.android.fmm.LBA").setClass(context, LbaReceiver::class.java)
            .putExtra("dvcId", hashId).putExtra("dvcName", "Keys").putExtra("dvcType", "TAG")
            .putExtra("isConnected", connected)
        if (parentId != null) intent.putExtra("parentId", parentId)
        context.sendBroadcast(intent)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The processor's last word on an event it schedules nothing for. */
    private fun nothingScheduled() = ShadowLog.getLogs().any { it.msg.contains("[LbaService] processIntent() - LBA state:") }

    private fun leftBehindShown() = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications
        .any { shadowOf(it).contentText == "Keys was left behind." }

    @Test
    fun tagLeftBehindIsNotifiedAndItsReturnTakesTheNoticeBack() {
        alertsOn("tag-hash")

        broadcast("tag-hash", connected = false)
        assertTrue(settle { leftBehindShown() })

        broadcast("tag-hash", connected = true)
        assertTrue(settle { !leftBehindShown() })
    }

    @Test
    fun tagWithoutAlertsQueuesNothing() {
        broadcast("quiet-hash", connected = false)

        assertTrue(settle { nothingScheduled() })
        assertTrue(workManager.getWorkInfosForUniqueWork("quiet-hash").get().isEmpty())
    }

    @Test
    fun anotherPhonesTagQueuesNothing() {
        alertsOn("other-hash")

        broadcast("other-hash", connected = false, parentId = "other-phone")

        assertTrue(settle { nothingScheduled() })
        assertTrue(workManager.getWorkInfosForUniqueWork("other-hash").get().isEmpty())
    }
}
