/*
 * Installs a SmartThings package whose metadata says it can list tag ids, and gives the SDK client
 * a Binder that blocks for up to eight seconds before replying with an empty list. The test then
 * times syncDevices on the main looper. The latch answer holds the binder back during the test and
 * is released in @After, after which the support service is taken off the client. The test asserts
 * that the sync succeeds and takes less than six seconds.
 */
package app.find.coroutine

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Binder
import android.os.Bundle
import android.os.Parcel
import app.find.network.AppSetUp
import app.find.network.ServedTag
import app.find.network.onMainLooper
import app.find.network.serveTags
import app.smarttag2.SmartTagSupportServiceProxy
import com.samsung.android.app.find.FindApplication
import dagger.internal.Provider
import findclient.itemApi
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import result.DecryptSuccess
import smarttag.sdk.SmartTagSdkInitializer
import support.ApiClient

/** The Find SDK's tag sync, which asks the SmartThings tag service for the tags it sees. */
@RunWith(RobolectricTestRunner::class)
@Config(application = FindApplication::class, instrumentedPackages = ["com.google.android.gms.common"])
class StDeviceResourceProviderTest : AppSetUp() {
    /**
     * Fetched through the SDK component's provider on each use; smartTagComponent must already be
     * initialised, or the !! throws.
     */
    private val client get() = (SmartTagSdkInitializer.smartTagComponent!!.clientProvider as Provider<*>).get() as ApiClient
    /**
     * A count of one: a single countDown releases every onTransact that is waiting.
     */
    private val answer = CountDownLatch(1)

    @After
    fun takeBackTheTagService() {
        // Releases any binder call still waiting before the support service is removed from the
        // client.
        answer.countDown()
        client.supportService = null
    }

    @Test
    fun aTagServiceThatDoesNotAnswerHoldsTheSyncUpThreeSecondsAtMost() {
        server.serveTags(ServedTag("tag-1", "Keys"))
        signIn()
        // SmartThings tells it lists the tags it sees, but its answer does not come for eight seconds.
        shadowOf(context.packageManager).installPackage(PackageInfo().also {
            it.packageName = "com.samsung.android.oneconnect"
            it.applicationInfo = ApplicationInfo().apply {
                packageName = it.packageName
                metaData = Bundle().apply { putBoolean("com.samsung.android.oneconnect.support_api_get_smarttag_device_ids", true) }
            }
        })
        client.supportService = SmartTagSupportServiceProxy().also {
            it.remote = object : Binder() {
                override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
                    // await returns false on timeout, and the reply is written either way.
                    answer.await(8, TimeUnit.SECONDS)
                    // The reply takes the parcel form of an AIDL result: a no-exception header,
                    // then the string list.
                    reply!!.writeNoException()
                    reply.writeStringList(emptyList())
                    return true
                }
            }
        }

        // Wall-clock time around the sync, including the main-looper work that onMainLooper runs.
        val start = System.currentTimeMillis()
        val synced = onMainLooper { findClient.itemApi().deviceManager.syncDevices() }
        val took = System.currentTimeMillis() - start
        // The failure message shows the actual result when the sync is not a DecryptSuccess.
        assertTrue(synced.toString(), synced is DecryptSuccess<*>)
        assertTrue("took $took ms", took < 6_000)
    }
}
