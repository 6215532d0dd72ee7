package app.obtazo.ui

import com.samsung.android.app.find.setUpLibraryManifests
import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.data.local.DatabaseDataSource
import app.data.prefs.AppStateBuilder
import app.data.prefs.UserSettings
import app.entity.LocalDeviceEntity
import app.find.network.AppSetUp
import app.find.network.onMainLooper
import app.find.repository.InMemoryAndroidKeyStore
import app.find.repository.RingRepositoryImpl
import app.find.server.LocalFindServer
import com.samsung.android.app.find.FindApplication
import com.samsung.android.app.find.MainActivity
import com.samsung.android.app.find.R
import com.samsung.android.app.find.core.database.AppDatabase
import com.samsung.android.app.find.settle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** The ring dialog, in the app's main activity on its own DI: it shows the device and its ring button sends the ring request to the server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = FindApplication::class, instrumentedPackages = ["com.google.android.gms.common"])
class RingDialogFragmentTest : AppSetUp() {
    @Test
    fun ringButtonSendsTheRingRequest() {
        InMemoryAndroidKeyStore.install()
        LocalFindServer().use { server ->
            // the app's server-address setting points at the stand-in
            pointAtServer(server)
            server.answer("POST", "/devices/d1/operation/RING", 200, """{"item":{"operationId":"op1"}}""")
            server.answer("GET", "/devices/d1", 200,
                """{"requestId":"r","timeCurrent":1,"item":{"ring":[{"units":"","status":4,"timeUpdated":1}]}}""")
            setUpLibraryManifests(context)
            val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            ShadowLooper.idleMainLooper()
            // a tablet of mine in the app's database
            val local = DatabaseDataSource(component.appDatabaseProvider.get() as AppDatabase, context)
            // this phone's own device id, which a ring request names as its sender
            onMainLooper { context.preferenceManager.updateData { (it.toBuilder() as AppStateBuilder).setCurrentDeviceId("own").build() as UserSettings } }
            onMainLooper { local.addDevice(LocalDeviceEntity("d1", "", "h1", "ME", "me", "", "", "Galaxy Tab", "", "TAB", "", "", "", 0)) }

            val dialog = RingDialogFragment().apply { arguments = Bundle().apply { putString("device_id", "d1") } }
            dialog.show(activity.supportFragmentManager, "RingDialogFragment")
            ShadowLooper.idleMainLooper()

            val button = dialog.dialog!!.findViewById<View>(R.id.ring_button)!!
            val subtitle = dialog.dialog!!.findViewById<TextView>(R.id.subtitle)!!
            // the dialog shows the device once its state is loaded (ready to ring: the subtitle tells what will happen)
            settle { subtitle.text.isNotEmpty() }
            assertTrue(subtitle.text.toString(), subtitle.text.contains("Galaxy Tab"))
            // the app's ring repository follows the device and, with no D2D link, settles on the server
            val rings = component.binding226.get() as RingRepositoryImpl
            settle { rings.requestType == "SERVER" }
            assertTrue(button.isEnabled)
            button.performClick()
            settle { server.requests().any { it.method == "POST" && it.path.startsWith("/devices/") } }
            val ring = server.requests().first { it.method == "POST" && it.path.startsWith("/devices/") }
            assertEquals("/devices/d1/operation/RING", ring.path.substringBefore('?'))
            assertTrue(ring.body, ring.body.contains("start"))
        }
    }
}
