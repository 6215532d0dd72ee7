package com.samsung.android.app.find.workers.sync

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.data.local.DatabaseDataSource
import app.data.prefs.AppPreferencesDataSource2
import app.find.coroutine3.PeopleFragment
import app.find.network.AppSetUp
import app.find.network.onMainLooper
import com.samsung.android.app.find.FindApplication
import com.samsung.android.app.find.MainActivity
import com.samsung.android.app.find.R
import com.samsung.android.app.find.core.database.AppDatabase
import com.samsung.android.app.find.settle
import com.samsung.android.app.find.workers.helper.connectValidatedNetwork
import com.samsung.android.app.find.workers.helper.dropWorkManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The main screen starts the sync chain ("SyncWorkName"): its steps run in order on the app's own factories, so the
 * shares synced from the server stand-in become the People tab's people, named by the mobile service's buddy
 * provider (its stand-in answers from `find.buddy.<id>`) or by the share itself, and my devices get their manage rows.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = FindApplication::class, instrumentedPackages = ["com.google.android.gms.common"])
class SyncChainStartTest : AppSetUp() {
    @After
    fun tearDown() {
        System.clearProperty("find.buddy.u2")
        dropWorkManager()
    }

    @Test
    fun mainScreenSyncsThePeopleTheServerSharesWith() {
        connectValidatedNetwork(context)
        dropWorkManager()
        signIn(server)
        onMainLooper { (component.appPreferencesDataSourceProvider.get() as AppPreferencesDataSource2).setDoneOnboarding(true) }
        System.setProperty("find.buddy.u2", "Mom")
        val now = System.currentTimeMillis()
        // this account shares with u2 (named by the buddy provider only); u3 ("Bo") shares with this account
        server.answer("GET", "/shares", 200, "[{\"request_user_id\":\"me\",\"request_user_name\":\"Me\",\"target_user_id\":\"u2\"," +
            "\"request_time\":$now,\"expire_time\":${now + 3_600_000},\"is_accepted\":1},{\"request_user_id\":\"u3\"," +
            "\"request_user_name\":\"Bo\",\"target_user_id\":\"me\",\"request_time\":$now,\"expire_time\":${now + 3_600_000},\"is_accepted\":1}]")

        server.answer("GET", "/devices", 200, """{"requestId":"r","timeCurrent":1,"items":[{"type":"PHONE","deviceId":"d-me",""" +
            """"hashId":"h-me","modelInfo":{"modelName":"SM-S","displayName":"Galaxy","brandName":"Samsung"}}]}""")

        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val workManager = WorkManager.getInstance(context)
        fun steps() = workManager.getWorkInfosForUniqueWork("SyncWorkName").get()
        assertTrue(settle { steps().isNotEmpty() && steps().all { it.state.isFinished } })
        assertEquals(18, steps().count { it.state == WorkInfo.State.SUCCEEDED })
        // my devices are fetched and stored, then the manage step gives them their manage rows and me my user order
        val local = DatabaseDataSource(component.appDatabaseProvider.get() as AppDatabase, context)
        assertEquals(listOf("d-me"), onMainLooper { local.getManageDataList() }.map { it.deviceId })
        assertEquals(listOf("me"), onMainLooper { local.getUserOrder() }.map { it.userId })

        val fragment = PeopleFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.titled_list_list)!!
        fun names() = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.people_row_name)!!.text.toString() }
        assertTrue(settle {
            list.measure(1080 or (1 shl 30), 1920 or (1 shl 30))
            list.layout(0, 0, 1080, 1920)
            names().toSet() == setOf("Mom", "Bo")
        })
    }
}
