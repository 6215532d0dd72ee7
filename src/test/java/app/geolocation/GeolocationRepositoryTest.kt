/*
 * Checks that GeolocationRepository.fetchLocations passes its page token through to the history
 * provider and turns a successful page of tag geolocations into a FindHistory of FindLocation
 * entries in the same order. A failed provider result must come back as the very same object. The
 * History class records the last page token it was given and returns a fixed answer. The
 * repository helper puts it alongside empty device and geolocation provider objects.
 */
package app.geolocation

import app.finddevice.model.FindHistory
import app.finddevice.model.FindLocation
import com.samsung.android.sdk.find.internal.entity.TagGeolocation
import com.samsung.android.sdk.find.internal.resource.geolocation.GeolocationProviderContract
import device.StDeviceResource
import dispatch.CoroutineDispatchers
import history.GeolocationHistory
import history.HistoryProviderContract
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import outcome.Result

@RunWith(RobolectricTestRunner::class)
class GeolocationRepositoryTest {
    /**
     * History provider that returns the given answer on every call and keeps the page token from
     * the latest call, so a test can check what was passed on.
     */
    private class History(val answer: Result<GeolocationHistory>) : HistoryProviderContract {
        /**
         * Starting with a non-null value lets a test tell a forwarded null token apart from no
         * call having been made at all.
         */
        var pageToken: String? = "unset"
        override suspend fun fetchLocations(
            byTagDevice: Boolean?, maxResults: Int?, minTimestampEpochSecond: Long?,
            maxTimestampEpochSecond: Long?, msgConnId: String?, namespace: String?, pageToken: String?
        ): Result<GeolocationHistory> {
            this.pageToken = pageToken
            return answer
        }
    }

    private fun repository(history: History) = GeolocationRepository(
        object : StDeviceResource {}, object : GeolocationProviderContract {}, history,
        RuntimeEnvironment.getApplication(), CoroutineDispatchers()
    )

    @Test
    fun pageOfTagsBecomesHistoryInOrderWithEmptyTokenAtTheEnd() = runBlocking {
        // An offline-finding event with plain coordinates and an address; the test expects source
        // 2 and encrypted false for it.
        val offline = TagGeolocation(TagGeolocation.LocationEvent.OfflineFinding, "37.5", "127.0", 5f, 1000L, "Seoul")
        // A nearby event with enc:-prefixed coordinates and no address; the test expects source 1
        // and encrypted true for it.
        val encrypted = TagGeolocation(TagGeolocation.LocationEvent.Nearby, "enc:x", "enc:y", 3f, 2000L, null)
        // The provider's next-page token is null here, and it is expected to come out as an empty
        // offset on the FindHistory.
        val history = History(Result.Success(GeolocationHistory(listOf(offline, encrypted), null)))

        val result = repository(history).fetchLocations(true, 10, 0L, 3L, null, null, "page-2")

        assertEquals("page-2", history.pageToken)
        val page = (result as Result.Success<*>).data as FindHistory
        assertEquals("", page.offset)
        @Suppress("UNCHECKED_CAST")
        val locations = page.locations as List<FindLocation>
        assertEquals(listOf("37.5", "enc:x"), locations.map { it.latitude })
        assertEquals(2, locations[0].source)
        assertEquals(false, locations[0].encrypted)
        assertEquals(1, locations[1].source)
        assertTrue(locations[1].encrypted)
    }

    @Test
    fun failureIsPassedThroughUnchanged() = runBlocking {
        val failure = Result.Failure(IllegalStateException("FIND500"))
        // assertSame requires the identical Failure instance, so wrapping or copying the error
        // would fail this check.
        assertSame(failure, repository(History(failure)).fetchLocations(null, null, null, null, null, null, null))
    }
}
