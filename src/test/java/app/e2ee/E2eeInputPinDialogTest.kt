package app.e2ee

import android.content.Intent
import androidx.appcompat.app.AlertDialog
import app.data.local.DatabaseDataSource
import app.entity.LocalDeviceEntity
import app.find.network.AppSetUp
import app.find.network.onMainLooper
import app.find.repository.DetailRepositoryImpl
import app.find.repository.InMemoryAndroidKeyStore
import app.find.repository.LocationRepository
import app.find.server.LocalFindServer
import com.samsung.android.app.find.FindApplication
import com.samsung.android.app.find.MainActivity
import com.samsung.android.app.find.core.database.AppDatabase
import com.samsung.android.app.find.core.model.location.LatLng
import com.samsung.android.app.find.core.model.location.LocationModel
import com.samsung.android.app.find.setUpLibraryManifests
import com.samsung.android.app.find.waitFor
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/**
 * Entering the E2EE PIN (E2eeInputPinDialog): the main screen opened for a device (extra "device_id") whose last
 * location is encrypted asks for the PIN (DeviceListFragment.launchAction); the PIN entered goes to the device list's
 * decrypt, which fetches the owner's key from the server and closes the dialog (DeviceEventCollector, DismissPin).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = FindApplication::class, instrumentedPackages = ["com.google.android.gms.common"])
class E2eeInputPinDialogTest : AppSetUp() {

    private var main: ActivityController<MainActivity>? = null

    @After
    fun closeMain() {
        main?.pause()?.stop()?.destroy()
    }

    @Test
    fun aDeviceWithAnEncryptedLocationAsksForThePinAndDecryptsWithIt() {
        InMemoryAndroidKeyStore.install()
        LocalFindServer().use { server ->
            pointAtServer(server)
            server.answer("GET", "/devices/d1", 200,
                """{"requestId":"r","timeCurrent":1,"item":{"type":"TAB","features":{},"ring":[{"units":"","status":4,"timeUpdated":1}]}}""")
            setUpLibraryManifests(context)
            // my tablet is stored before the app opens, with its last location as the server keeps it for offline
            // finding: encrypted
            val local = DatabaseDataSource(component.appDatabaseProvider.get() as AppDatabase, context)
            onMainLooper { local.addDevice(LocalDeviceEntity("d1", "", "h1", "ME", "me", "", "", "Galaxy Tab", "", "TAB", "", "", "", 0)) }
            onMainLooper {
                (component.locationRepositoryProvider.get() as LocationRepository)
                    .saveLocations("h1", listOf(LocationModel("d1", "1", LatLng("ENC_LAT", "ENC_LNG"), isEncrypted = true)))
            }
            onMainLooper { (component.detailRepositoryProvider.get() as DetailRepositoryImpl).fetchDeviceDetail("d1", "me", "DEVICES", "", null) }
            // the main screen opened for the tablet (as its notification or a widget opens it)
            val intent = Intent(context, MainActivity::class.java).putExtra("device_id", "d1")
            main = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
            val activity = main!!.get()

            val fm = activity.supportFragmentManager
            waitFor { fm.findFragmentByTag("E2eeInputPinDialog") is E2eeInputPinDialog }
            val dialog = fm.findFragmentByTag("E2eeInputPinDialog") as E2eeInputPinDialog
            waitFor { dialog.pinBoxes.size == 6 }
            "135790".forEachIndexed { index, digit -> dialog.pinBoxes[index].setText(digit.toString()) }
            (dialog.dialog as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()

            waitFor { server.requests().any { it.method == "GET" && it.path == "/users/me/key" } }
            waitFor { fm.findFragmentByTag("E2eeInputPinDialog") == null }
        }
    }
}
