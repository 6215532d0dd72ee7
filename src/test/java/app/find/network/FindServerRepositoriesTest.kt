/*
 * Drives the network repositories and NetworkDataSource through one ApiServiceHolder pointed at a
 * LocalFindServer. Each test scripts answers per method and path with answer() before calling. It
 * then checks both the parsed result and what requests().last() recorded: the method, the path
 * with its query, and the body. Calls on DeviceRepository, FindApiRepository and NetworkDataSource
 * go through onMainLooper, which idles the main looper until they finish. The other calls run
 * under runBlocking.
 */
package app.find.network

import android.os.Looper
import app.find.repository.LostModeRepository
import app.find.server.LocalFindServer
import com.samsung.android.app.find.core.model.lostmode.LostModeModel
import com.samsung.android.app.find.core.network.model.LbaInfo
import com.samsung.android.app.find.core.network.model.NetworkItemShareOperateData
import com.samsung.android.app.find.core.network.model.NetworkRepDevice
import com.samsung.android.app.find.core.network.model.NetworkShareData
import com.samsung.android.app.find.core.network.model.NetworkShareOperateData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The network repositories over the app's FindApi holder, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class FindServerRepositoriesTest {
    /**
     * JUnit makes a new test instance per test, so each test gets its own server, answers and
     * request log.
     */
    private val server = LocalFindServer()
    /**
     * apiServiceHolderAt reads server.baseUrl(), so this field has to follow the server's
     * declaration.
     */
    private val holder = apiServiceHolderAt(server)

    @After
    fun tearDown() = server.close()

    @Test
    fun lbaRepositoryReadsAndPostsSafePlaces() = runBlocking {
        // Coordinates arrive as strings and isLbaEnabled as 1. The assertions below check that
        // zones become safePlaces and that safeZoneIds become each device's safePlaces.
        server.answer(
            "GET", "/lba/safe-places", 200,
            "{\"zones\":[{\"id\":\"z1\",\"title\":\"Home\",\"radius\":100,\"location\":{\"lat\":\"1.5\",\"lng\":\"2.5\"}," +
                "\"lastUpdatedTime\":7}],\"deviceData\":[{\"userId\":\"u1\",\"deviceId\":\"d1\",\"safeZoneIds\":[\"z1\"]," +
                "\"isLbaEnabled\":1,\"parentDeviceId\":\"p1\"}]}"
        )
        // This POST answer is 200 with an empty body, and the update still counts it as a success.
        server.answer("POST", "/lba/safe-places", 200, "")
        val repository = LbaRepository(holder)
        // getOrThrow rethrows a failed Result's exception, so an HTTP or parse failure fails the
        // test here with its own cause.
        val info = repository.getLbaInfo().getOrThrow()
        assertEquals("Home", info.safePlaces.single().title)
        assertEquals(listOf("z1"), info.lbaDevices.single().safePlaces)

        // The device list is empty while the read zones are kept. The device id goes into the
        // query, and the zones are written back under "zones".
        assertTrue(repository.updateLbaInfo("d1", LbaInfo(info.safePlaces, emptyList())).isSuccess)
        val post = server.requests().last()
        assertEquals("POST /lba/safe-places?deviceId=d1", post.method + " " + post.path)
        // The body doubles as the assertion message, so a failure prints the JSON that was sent.
        assertTrue(post.body, post.body.contains("\"zones\":[{\"id\":\"z1\""))
    }

    @Test
    fun shareOperateRepositoryFetchesTagSharesAndPostsAShare() = runBlocking {
        server.answer("GET", "/shares", 200, "[{\"request_user_id\":\"u2\",\"request_device_id\":\"t2\",\"request_user_name\":\"Ann\"}]")
        server.answer("POST", "/shares/device/accept", 200, "{}")
        val repository = ShareOperateRepository(holder)
        val shares = repository.fetchDefaultItems().getOrThrow()
        assertEquals("Ann", shares.single().request_user_name)
        // fetchDefaultItems adds type=TAG itself, because the caller passes no type.
        assertEquals("GET /shares?type=TAG", server.requests().last().let { it.method + " " + it.path })

        // The operation name becomes the last path segment: "accept" gives /shares/device/accept.
        assertTrue(repository.shareOperate("accept", NetworkItemShareOperateData(shares.single())).isSuccess)
        val post = server.requests().last()
        assertEquals("/shares/device/accept", post.path)
        // The share goes out as a single object under "items", not as a list.
        assertTrue(post.body, post.body.contains("\"items\":{\"request_user_id\":\"u2\""))
    }

    @Test
    fun deviceRepositoryListsAndRegistersRepDevices() {
        server.answer("GET", "/dev/users/rep-device", 200, "[{\"userId\":\"u1\",\"deviceId\":\"d1\"}]")
        server.answer("POST", "/dev/users/rep-device", 200, "{}")
        val repository = DeviceRepository(holder)
        // The comma-joined ids pass through unchanged as user_id, as the next assertion checks.
        assertEquals(listOf(NetworkRepDevice("u1", "d1")), onMainLooper { repository.getRepDevices("u1,u2") }.getOrThrow())
        assertEquals("GET /dev/users/rep-device?user_id=u1,u2", server.requests().last().let { it.method + " " + it.path })

        assertTrue(onMainLooper { repository.registerDevice("u1", "d2") }.isSuccess)
        assertTrue(server.requests().last().body.contains("\"deviceId\":\"d2\""))
        // A later answer for the same method and path takes over, so the second register gets 500.
        // The failure's message is just "500".
        server.answer("POST", "/dev/users/rep-device", 500, "")
        assertEquals("500", onMainLooper { repository.registerDevice("u1", "d2") }.exceptionOrNull()!!.message)
    }

    @Test
    fun findApiRepositoryListsAndOperatesPeopleShares() {
        server.answer("GET", "/shares", 200, "[{\"request_user_id\":\"u3\",\"request_user_name\":\"Bo\",\"target_user_id\":\"u1\"}]")
        val repository = FindApiRepository(holder)
        // The success value is cast to List<*>, so the element type is checked only by the
        // equality below.
        val shares = onMainLooper { repository.fetchDeviceInfo("d1") }.getOrThrow() as List<*>
        assertEquals(NetworkShareData("u3", "Bo", target_user_id = "u1"), shares.single())
        assertEquals("GET /shares?device_id=d1", server.requests().last().let { it.method + " " + it.path })

        server.answer("POST", "/shares/stop", 200, "{\"ok\":1}")
        val data = NetworkShareOperateData(shares.single() as NetworkShareData)
        val stopped = onMainLooper { repository.operateShare("stop", data) }
        // A successful operateShare yields the raw ResponseBody; string() reads it once.
        assertEquals("{\"ok\":1}", (stopped.getOrThrow() as okhttp3.ResponseBody).string())
        assertTrue(server.requests().last().body.contains("\"items\":{\"request_user_id\":\"u3\""))

        // With FIND400N101 the failure's message is the server code itself. With FIND400N999 it is
        // the bare status "400", so the body's code decides which.
        server.answer("POST", "/shares/stop", 400, "{\"code\":\"FIND400N101\",\"message\":\"m\"}")
        assertEquals("FIND400N101", onMainLooper { repository.operateShare("stop", data) }.exceptionOrNull()!!.message)
        server.answer("POST", "/shares/stop", 400, "{\"code\":\"FIND400N999\",\"message\":\"m\"}")
        assertEquals("400", onMainLooper { repository.operateShare("stop", data) }.exceptionOrNull()!!.message)
    }

    @Test
    fun lostModeRepositoryReadsLostModeAndTakes404AsOff() = runBlocking {
        server.answer("GET", "/devices/d1/lostmode", 200, "{\"enabled\":1,\"device_name\":\"Tab\",\"message\":\"call me\"}")
        // This repository reaches the server through NetworkDataSource over the same holder.
        val repository = LostModeRepository(NetworkDataSource(holder))
        assertEquals(LostModeModel("d1", true, "Tab", message = "call me"), repository.fetchLostMode("d1"))
        // A 404 becomes a model with enabled false rather than a failure. Name and message take
        // the model's defaults.
        server.answer("GET", "/devices/d1/lostmode", 404, "")
        assertEquals(LostModeModel("d1", false), repository.fetchLostMode("d1"))
    }

    @Test
    fun networkDataSourceReadsFamilyGroupsAndMembers() {
        server.answer(
            "GET", "/v1/family/groups", 200,
            "{\"groups\":[{\"groupId\":\"g1\",\"groupName\":\"Home\",\"createdTime\":1,\"lastModifiedTime\":2," +
                "\"groupType\":\"FAMILY\",\"groupOwners\":[\"u1\"]}]}"
        )
        server.answer(
            "GET", "/v1/group/users", 200,
            "{\"users\":[{\"userId\":\"u2\",\"groupId\":\"g1\",\"profile\":{\"familyName\":\"K\",\"givenName\":\"Ann\"," +
                "\"imageUrl\":\"\",\"age\":30},\"userStatus\":\"ACTIVE\",\"roles\":[\"MEMBER\"]}]}"
        )
        val source = NetworkDataSource(holder)
        // Here sendDeviceCommand's result is the groups list parsed from /v1/family/groups, and
        // single() requires exactly one group.
        assertEquals("g1", onMainLooper { source.sendDeviceCommand("t", "u1", "k", "tid") }.getOrThrow().single().groupId)
        // The second argument, "g1", becomes the groupId query, as the path assertion below shows.
        val users = onMainLooper { source.sendDeviceCommandWithPin("t", "g1", "u1", "k", "tid") }.getOrThrow()
        assertEquals("Ann", users.single().profile.givenName)
        assertEquals("GET /v1/group/users?groupId=g1", server.requests().last().let { it.method + " " + it.path })

        // With the groups path answering 404, the failure's message is the status text "404".
        server.answer("GET", "/v1/family/groups", 404, "")
        assertEquals("404", onMainLooper { source.sendDeviceCommand("t", "u1", "k", "tid") }.exceptionOrNull()!!.message)
    }
}
