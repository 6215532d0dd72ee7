package app.find.network

import app.find.server.LocalFindServer
import com.samsung.android.app.find.core.network.model.LbaInfo
import com.samsung.android.app.find.core.network.model.NetworkItemShareOperateData
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The network repositories over the app's FindApi holder, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class FindServerRepositoriesTest {
    private val server = LocalFindServer()
    private val holder = apiServiceHolderAt(server)

    @After
    fun tearDown() = server.close()

    @Test
    fun lbaRepositoryReadsAndPostsSafePlaces() = runBlocking {
        server.answer(
            "GET", "/lba/safe-places", 200,
            "{\"zones\":[{\"id\":\"z1\",\"title\":\"Home\",\"radius\":100,\"location\":{\"lat\":\"1.5\",\"lng\":\"2.5\"}," +
                "\"lastUpdatedTime\":7}],\"deviceData\":[{\"userId\":\"u1\",\"deviceId\":\"d1\",\"safeZoneIds\":[\"z1\"]," +
                "\"isLbaEnabled\":1,\"parentDeviceId\":\"p1\"}]}"
        )
        server.answer("POST", "/lba/safe-places", 200, "")
        val repository = LbaRepository(holder)
        val info = repository.getLbaInfo().getOrThrow()
        assertEquals("Home", info.safePlaces.single().title)
        assertEquals(listOf("z1"), info.lbaDevices.single().safePlaces)

        assertTrue(repository.updateLbaInfo("d1", LbaInfo(info.safePlaces, emptyList())).isSuccess)
        val post = server.requests().last()
        assertEquals("POST /lba/safe-places?deviceId=d1", post.method + " " + post.path)
        assertTrue(post.body, post.body.contains("\"zones\":[{\"id\":\"z1\""))
    }

    @Test
    fun shareOperateRepositoryFetchesTagSharesAndPostsAShare() = runBlocking {
        server.answer("GET", "/shares", 200, "[{\"request_user_id\":\"u2\",\"request_device_id\":\"t2\",\"request_user_name\":\"Ann\"}]")
        server.answer("POST", "/shares/device/accept", 200, "{}")
        val repository = ShareOperateRepository(holder)
        val shares = repository.fetchDefaultItems().getOrThrow()
        assertEquals("Ann", shares.single().request_user_name)
        assertEquals("GET /shares?type=TAG", server.requests().last().let { it.method + " " + it.path })

        assertTrue(repository.shareOperate("accept", NetworkItemShareOperateData(shares.single())).isSuccess)
        val post = server.requests().last()
        assertEquals("/shares/device/accept", post.path)
        assertTrue(post.body, post.body.contains("\"items\":{\"request_user_id\":\"u2\""))
    }
}
