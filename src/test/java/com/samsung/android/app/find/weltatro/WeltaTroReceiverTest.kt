package com.samsung.android.app.find.weltatro

import android.content.Intent
import android.os.Bundle
import app.data.prefs.AppPreferencesDataSource
import app.data.prefs.ConsentState
import app.find.network.AppSetUp
import app.find.network.onMainLooper
import app.find.repository.WeltaTroRepositoryImpl
import app.sharing2.AppComponents
import app.weltatro.ConsentEventFlow
import app.weltatro.WeltaTroEvent
import com.samsung.android.app.find.FindApplication
import com.samsung.android.app.find.waitFor
import java.util.Collections
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper

/**
 * Remote consent: the app asks the guardian, through the phone's parental-care provider, to let this phone stop sharing
 * a device; the answer comes back as the REMOTE_CONSENT_RESULT broadcast (manifest receiver WeltaTroReceiver), which
 * reads the request's state from the provider, announces it to the waiting screens (ConsentEventFlow), tells the
 * provider an approval was received and clears the request. A result
 * for a request this phone did not make changes nothing.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = FindApplication::class, instrumentedPackages = ["com.google.android.gms.common"])
class WeltaTroReceiverTest : AppSetUp() {
    @After
    fun clear() = CareProvider.calls.clear()

    /** A signed-in phone whose parental-care provider is present; the app has asked to stop sharing device dev-1. */
    private fun requested(): WeltaTroRepositoryImpl {
        CareProvider.install(context)
        signIn()
        val repository = component.weltaTroRepositoryProvider.get() as WeltaTroRepositoryImpl
        onMainLooper { repository.requestWeltaTro(AppComponents.StopDeviceSharing, "dev-1", Bundle()).getOrThrow() }
        waitFor { onMainLooper { pendingKeys() }.contains("StopDeviceSharing:dev-1") }
        return repository
    }

    private suspend fun pendingKeys() =
        (component.appPreferencesDataSourceProvider.get() as AppPreferencesDataSource).getAllWeltaTroPendingData().first()?.keys.orEmpty()

    private fun result(target: String) {
        context.sendBroadcast(Intent(WeltaTroReceiver.ACTION_REMOTE_CONSENT_RESULT).setPackage(context.packageName)
            .putExtra(WeltaTroReceiver.EXTRA_CONTENT_ID, "StopDeviceSharing")
            .putExtra(WeltaTroReceiver.EXTRA_REMOTE_CONSENT_RESULT_CON, target.hashCode().toString()))
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun theGuardiansApprovalIsAnnouncedAndAcknowledged() {
        requested()
        val events = Collections.synchronizedList(mutableListOf<WeltaTroEvent>())
        val listener = CoroutineScope(Dispatchers.IO).launch {
            (component.consentEventFlowProvider.get() as ConsentEventFlow).flow.collect { events += it as WeltaTroEvent }
        }
        waitFor { (component.consentEventFlowProvider.get() as ConsentEventFlow).channel.subscriptionCount.value as Int > 0 }

        result("dev-1")

        waitFor { CareProvider.calls.any { it.first == "ApprovedRequest" } }
        listener.cancel()
        assertEquals(listOf(WeltaTroEvent(AppComponents.StopDeviceSharing, "dev-1", ConsentState.APPROVED)), events.toList())
        assertEquals(listOf("PostRequest", "GetRequestStatus", "ApprovedRequest"), CareProvider.calls.map { it.first })
        waitFor { onMainLooper { pendingKeys() }.isEmpty() }
    }

    @Test
    fun aResultForARequestOfAnotherPhoneChangesNothing() {
        val repository = requested()

        result("dev-2")
        waitFor { ShadowLog.getLogs().any { it.msg.contains("not requested from this device") } }

        assertNull(onMainLooper { repository.getWeltaTroState2(AppComponents.StopDeviceSharing, "dev-1").first() })
        assertEquals(listOf("PostRequest"), CareProvider.calls.map { it.first })
        assertEquals(setOf("StopDeviceSharing:dev-1"), onMainLooper { pendingKeys() })
    }
}
