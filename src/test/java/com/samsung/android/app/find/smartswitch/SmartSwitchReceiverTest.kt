package com.samsung.android.app.find.smartswitch

import android.app.job.JobScheduler
import android.content.Context
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import app.data.prefs.AccountProvider
import app.di3.AppComponent
import app.find.repository.SettingsRepository
import com.samsung.android.app.find.FindApplication
import com.samsung.android.app.find.setUpLibraryManifests
import com.samsung.android.app.find.settle
import java.io.File
import java.nio.file.Files
import java.security.Permission
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Smart Switch asks the app, through the manifest's SmartSwitchReceiver, for a backup of its settings and later
 * for a restore: the backup leaves the sealed archive in the folder the request names and answers RESULT 0; the
 * restore brings the backed-up map choice back, answers RESULT 0, schedules the retry job and ends the process
 * (trapped here, so that the test run goes on).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = FindApplication::class)
class SmartSwitchReceiverTest {
    private val app = ApplicationProvider.getApplicationContext<FindApplication>()
    private val settings get() = (app.generatedComponent() as AppComponent).settingsRepositoryProvider.get() as SettingsRepository
    private val saveDir: File = Files.createTempDirectory("smartswitch").toFile()
    private val previous: SecurityManager? = System.getSecurityManager()
    private val trap = ExitTrap()

    /** WindowUtils.exitApp ends the restore with exitProcess(0); here it throws instead. */
    private class ExitTrap : SecurityManager() {
        override fun checkPermission(perm: Permission) {}
        override fun checkPermission(perm: Permission, context: Any?) {}
        @Volatile var exited = false
        override fun checkExit(status: Int) {
            exited = true
            throw SecurityException("exit $status trapped")
        }
    }

    @Before
    fun setUp() {
        setUpLibraryManifests(app)
        @Suppress("DEPRECATION")
        System.setSecurityManager(trap)
    }

    @After
    fun tearDown() {
        @Suppress("DEPRECATION")
        System.setSecurityManager(previous)
        saveDir.deleteRecursively()
    }

    private fun request(action: String) = Intent(action).apply {
        putExtra("SESSION_KEY", "session-key-1")
        putExtra("SOURCE", "SmartSwitch")
        putExtra("EXPORT_SESSION_TIME", "20261215")
        putExtra("SAVE_PATH", saveDir.absolutePath)
    }

    private fun answer(action: String): Intent? {
        var answer: Intent? = null
        settle { answer = shadowOf(app).broadcastIntents.toList().lastOrNull { it.action == action }; answer != null }
        return answer
    }

    private fun selectedMap() = runBlocking { settings.data.first()?.selectedMap }

    @Test
    fun backupThenRestoreBringsTheSettingsBack() {
        runBlocking { settings.setSelectedMapType(AccountProvider.NAVER) }

        app.sendBroadcast(request("com.samsung.android.intent.action.REQUEST_BACKUP_SAMSUNG_FIND"))
        val backup = answer("com.samsung.android.intent.action.RESPONSE_BACKUP_SAMSUNG_FIND")
        assertNotNull(backup)
        assertEquals(0, backup!!.getIntExtra("RESULT", -1))
        assertEquals("com.sec.android.easyMover", backup.`package`)
        assertTrue(File(saveDir, "backup/ResultData.zip").isFile)
        assertTrue(File(saveDir, "backup").list()!!.none { it.endsWith(".json") })

        runBlocking { settings.setSelectedMapType(AccountProvider.GOOGLE) }
        app.sendBroadcast(request("com.samsung.android.intent.action.REQUEST_RESTORE_SAMSUNG_FIND"))
        val restore = answer("com.samsung.android.intent.action.RESPONSE_RESTORE_SAMSUNG_FIND")
        assertNotNull(restore)
        assertEquals(0, restore!!.getIntExtra("RESULT", -1))
        assertEquals(AccountProvider.NAVER, selectedMap())
        val scheduler = app.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
        settle { scheduler.getPendingJob(1001) != null }
        assertNotNull(scheduler.getPendingJob(1001))
        // the restore ends the app after scheduling the job: the trap must see it before it is removed
        assertTrue(settle { trap.exited })
    }

    @Test
    fun theAnswerCarriesTheRequestsSessionTime() {
        app.sendBroadcast(request("com.samsung.android.intent.action.REQUEST_BACKUP_SAMSUNG_FIND"))
        val backup = answer("com.samsung.android.intent.action.RESPONSE_BACKUP_SAMSUNG_FIND")
        assertEquals("20261215", backup!!.getStringExtra("EXPORT_SESSION_TIME"))
    }
}
