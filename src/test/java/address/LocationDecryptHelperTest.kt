/*
 * Checks that LocationDecryptHelper keeps pins per user in one user-settings store. A pin written
 * by one helper is read back by a helper built later, empty pins are dropped, and the stored value
 * does not contain the pin text. Each helper gets a real DecryptServiceImpl and NetworkDataSource
 * over the context from StoreSetUp, and every helper call runs inside onMainLooper.
 */
package address

import app.find.network.StoreSetUp
import app.find.network.userSettingsStore
import app.find.network.onMainLooper
import android.os.Looper
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.Serializer
import app.data.prefs.AppPreferencesSerializer
import app.data.prefs.UserSettings
import app.device.plugin.DecryptServiceImpl
import app.device.plugin.FmmConnectorImpl
import app.find.network.ApiServiceHolder
import app.find.network.NetworkDataSource
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The location decrypt helper keeps each user's pin in the app preferences, encrypted, for later sessions. */
@RunWith(RobolectricTestRunner::class)
class LocationDecryptHelperTest : StoreSetUp() {
    /**
     * One store serves the whole test, so every helper built by helper() reads and writes the same
     * preferences.
     */
    @Suppress("UNCHECKED_CAST")
    private val prefs = userSettingsStore(context, scope)

    /**
     * Builds a fresh helper on each call, so a later helper is never the same instance as the one
     * that wrote.
     */
    private fun helper() = LocationDecryptHelper(
        prefs, DecryptServiceImpl(FmmConnectorImpl(context)), local,
        NetworkDataSource(ApiServiceHolder(context, null))
    )

    @Test
    fun aStoredPinIsReadBackByANewHelperAndEmptyPinsAreNotKept() {
        onMainLooper {
            val first = helper()
            first.setCachedPin("1234", "u1")
            // An empty pin for u2; the null read below shows it is not kept.
            first.setCachedPin("", "u2")
        }
        val second = helper()
        assertEquals("1234", onMainLooper { second.getCachedPin("u1") })
        assertNull(onMainLooper { second.getCachedPin("u2") })
        // the preference holds the set encrypted, not the pin in plain text
        val stored = onMainLooper { prefs.data.first().pinCache }
        assertEquals(false, stored.contains("1234"))
    }

    @Test
    fun aPinSetInALaterSessionKeepsTheStoredPinsOfOthers() {
        onMainLooper { helper().setCachedPin("1234", "u1") }
        // A second session writing u2 must add to the stored set, not replace it, or the u1 read
        // below fails.
        onMainLooper { helper().setCachedPin("5678", "u2") }
        val third = helper()
        assertEquals("1234", onMainLooper { third.getCachedPin("u1") })
        assertEquals("5678", onMainLooper { third.getCachedPin("u2") })
    }

    @Test
    fun aDeviceWithoutAStoredOwnerGivesNoPin() {
        // An id with no stored owner gives null instead of a pin.
        assertNull(onMainLooper { helper().fetchAndDecryptPin("no-such-device", "model") })
    }
}
