package app.tagsettings

import app.error.LeftBehindAlertError
import app.find.network.AppSetUp
import app.find.network.ServedTag
import app.find.network.onMainLooper
import app.find.sync.LeftBehindAlertManagerImpl
import app.finddevice.model.BatteryLevel
import app.sharing3.Marker
import com.samsung.android.app.find.FindApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import result.DecryptFailure
import result.DecryptSuccess
import support.NearbyTagService

/**
 * A tag's left-behind alert, turned on (for the phone it is linked to) and off through the Find SDK's left-behind-alert
 * manager, which asks the SmartThings tag service for a priority connection to the tag.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = FindApplication::class, instrumentedPackages = ["com.google.android.gms.common"])
class SettingsOperationsTest : AppSetUp() {
    private val tagService = NearbyTagService()

    @After
    fun takeBackTheTagService() = tagService.close()

    private fun code(result: Any?): Int = ((result as DecryptFailure).error as LeftBehindAlertError).exception.code

    /** A connected tag's battery level is read from the tag (its battery characteristic, "03" full). */
    @Test
    fun aConnectedTagsBatteryLevelIsReadFromTheTag() {
        signInWithTags(ServedTag("tag-1", "Keys"))
        tagService.near["tag-1"] = 1
        tagService.values["tag-1" to "DEE30004-182D-5496-B1AD-14F216324184"] = "03"
        tagService.handToTheApp()
        val level = onMainLooper { (component.markerProvider.get() as Marker).fetchDeviceInfo("tag-1") }
        assertEquals(Result.success(BatteryLevel.Full), level)
    }

    @Test
    fun enablingNeedsALinkedDeviceAndAConnectedTagService() {
        signInWithTags(ServedTag("tag-1", "Keys"))
        val operations = SettingsOperations(component.markerProvider.get() as Marker)
        val manager = findClient.settingsApi.settingsOperations.lbaManager as LeftBehindAlertManagerImpl
        onMainLooper {
            // No linked device: code 5, whatever the tag service does.
            assertEquals(5, code(operations.setLeftBehindAlert("tag-1", "", true)))
            // The tag service is not connected: code 5 for both directions.
            assertEquals(5, code(operations.setLeftBehindAlert("tag-1", "phone-1", true)))
            assertEquals(5, code(operations.setLeftBehindAlert("tag-1", "", false)))
        }

        tagService.handToTheApp()
        assertTrue(com.samsung.android.app.find.settle { manager.busy })
        onMainLooper {
            assertTrue(operations.setLeftBehindAlert("tag-1", "phone-1", true) is DecryptSuccess<*>)
            assertEquals(listOf("tag-1" to "phone-1"), manager.tagStates.value)
            assertEquals(listOf("""{"deviceId":"tag-1","targetIdSf":"","lbaSf":true}"""), tagService.priorityTags)
            assertTrue(operations.setLeftBehindAlert("tag-1", "", false) is DecryptSuccess<*>)
            assertEquals(emptyList<Pair<String, String>>(), manager.tagStates.value)
            assertEquals(emptyList<String>(), tagService.priorityTags)
        }
    }
}
