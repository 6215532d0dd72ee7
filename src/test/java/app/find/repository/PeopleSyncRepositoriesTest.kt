/*
 * Runs PeopleShareRepository, SAGroupRepository driven by RoleSyncRepository, and
 * LeftBehindAlertRepositoryImpl over the app database and the scripted server, with "me" as the
 * signed-in user. Each test scripts the routes its call needs with server.answer and runs the call
 * through onMainLooper. It then reads the stored result back through the repositories' flows or
 * the local store, and where a post is expected it inspects the server's recorded requests. The
 * group tests build SAGroupRepository on a PeopleShareRepository and UserIdMapRepository that
 * share the same local database and holder.
 */
package app.find.repository

import app.find.network.StoreSetUp
import app.find.network.userSettingsStore
import app.find.network.onMainLooper
import app.find.network.SignedIn
import account.AccountManager2
import account.RequiredConsentState
import account.SignInState
import android.os.Looper
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.Serializer
import app.account2.AccountInfo
import app.account2.AuthCode
import app.account2.DeviceIdState
import app.data.prefs.AppPreferencesDataSource
import app.data.prefs.AppPreferencesSerializer
import app.data.prefs.UserSettings
import app.entity.GroupUserEntity
import app.entity.ShareDataEntity
import app.find.network.FindApiRepository
import app.find.network.LbaRepository
import app.find.network.NetworkDataSource
import app.find.network.apiServiceHolderAt
import app.find.people.RoleSyncRepository
import app.flow3.DeviceIdentityProvider
import com.samsung.android.app.find.core.model.device.LbaDeviceModel
import com.samsung.android.app.find.core.model.location.LatLng
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import repository.UserIdMapRepository

/** People sharing and family-group sync: the repositories over the app's database and the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class PeopleSyncRepositoriesTest : StoreSetUp() {
    private val holder = apiServiceHolderAt(server)
    private val account = SignedIn("me")

    /**
     * One identity built from the test settings store and "me", shared by every repository built
     * in these tests.
     */
    @Suppress("UNCHECKED_CAST")
    private val identity = DeviceIdentityProvider(
        AppPreferencesDataSource(userSettingsStore(context, scope)),
        account,
    )

    @Test
    fun peopleShareSyncStoresTheServerSharesAndDropsStaleOnes() {
        val api = FindApiRepository(holder)
        val repository = PeopleShareRepository(context, local, api, UserIdMapRepository(local, api), account, identity)
        val now = System.currentTimeMillis()
        onMainLooper {
            // A share from "gone", which the server will not return; it is accepted and expires
            // 3_600_000 ms (one hour) after now, so only the sync can remove it.
            local.updateShareDataList(listOf(ShareDataEntity(fromUserId = "gone", fromUserName = "Old", toUserId = "me",
                createdTime = now, expireTime = now + 3_600_000, accepted = 1, notificationId = 0)))
        }
        // The server lists one accepted share from u3 ("Bo") to me, with the same creation and
        // expiry times.
        server.answer("GET", "/shares", 200, "[{\"request_user_id\":\"u3\",\"request_user_name\":\"Bo\",\"target_user_id\":\"me\"," +
            "\"request_time\":$now,\"expire_time\":${now + 3_600_000},\"is_accepted\":1}]")

        onMainLooper { repository.syncPeopleShareData() }

        val stored = onMainLooper { local.getAllShareData().first() }
        // Only u3 → me is stored, so the sync replaces the stored list with the server's rather
        // than merging into it.
        assertEquals(listOf("u3" to "me"), stored.map { it.fromUserId to it.toUserId })
        assertEquals("Bo", stored.single().fromUserName)
        // startsWith ignores any query string on the GET.
        assertTrue(server.requests().any { it.method == "GET" && it.path.startsWith("/shares") })
    }

    @Test
    fun roleSyncStoresTheFamilyGroupAndPostsMyNewRole() {
        val groups = SAGroupRepository(local, NetworkDataSource(holder), PeopleShareRepository(context, local,
            FindApiRepository(holder), UserIdMapRepository(local, FindApiRepository(holder)), account, identity),
            UserIdMapRepository(local, FindApiRepository(holder)), identity, context)
        // My roles start empty and carry no group id, so the final post shows values taken from
        // the group data.
        server.answer("GET", "/users/roles", 200, "{\"roles\":\"\",\"sa_group_id\":\"\"}")
        // One FAMILY group, g1, owned by u2.
        server.answer("GET", "/v1/family/groups", 200,
            "{\"groups\":[{\"groupId\":\"g1\",\"groupName\":\"Home\",\"createdTime\":1,\"lastModifiedTime\":2," +
                "\"groupType\":\"FAMILY\",\"groupOwners\":[\"u2\"]}]}")
        // Two active members of g1: u2 ("Ann") as OWNER and me ("Kim") as MEMBER.
        server.answer("GET", "/v1/group/users", 200,
            "{\"users\":[{\"userId\":\"u2\",\"groupId\":\"g1\",\"profile\":{\"familyName\":\"K\",\"givenName\":\"Ann\",\"imageUrl\":\"\",\"age\":40}," +
                "\"userStatus\":\"ACTIVE\",\"roles\":[\"OWNER\"]},{\"userId\":\"me\",\"groupId\":\"g1\",\"profile\":{\"familyName\":\"K\"," +
                "\"givenName\":\"Kim\",\"imageUrl\":\"\",\"age\":12},\"userStatus\":\"ACTIVE\",\"roles\":[\"MEMBER\"]}]}")
        // Accepts the role upload with an empty JSON object.
        server.answer("POST", "/users/roles", 200, "{}")

        // One syncUserRoles call is expected to read roles, groups and members, store them, and
        // then post my role.
        onMainLooper { RoleSyncRepository(groups).syncUserRoles() }

        val users = onMainLooper { groups.observeSAUsers().first() }
        // Sorted, because storage order is not checked.
        assertEquals(listOf("Ann", "Kim"), users.map { it.givenName }.sorted())
        val roles = onMainLooper { groups.observeRoles().first() }
        assertEquals(listOf("MEMBER"), roles.single { it.userId == "me" }.roles)
        val post = server.requests().last()
        assertEquals("POST /users/roles", post.method + " " + post.path)
        // The posted body must carry "MEMBER" from my membership and "g1" from the group, not the
        // empty values the roles GET returned.
        assertTrue(post.body, post.body.contains("\"roles\":\"MEMBER\"") && post.body.contains("\"sa_group_id\":\"g1\""))
    }

    @Test
    fun aFailedMemberFetchKeepsTheStoredFamily() {
        val groups = SAGroupRepository(local, NetworkDataSource(holder), PeopleShareRepository(context, local,
            FindApiRepository(holder), UserIdMapRepository(local, FindApiRepository(holder)), account, identity),
            UserIdMapRepository(local, FindApiRepository(holder)), identity, context)
        // Ann is the stored family member that a failed fetch must keep.
        onMainLooper { local.updateSAUserList(listOf(GroupUserEntity("u2", "K", "Ann", "", 40))) }
        server.answer("GET", "/v1/group/users", 500, "")

        // The call's own result is not checked; only the stored members matter.
        onMainLooper { groups.fetchFamilyGroupUsers("g1", "me", "k", "tid") }

        // Ann is still there after the 500, so a failed member fetch does not clear the stored
        // family.
        assertEquals(listOf("Ann"), onMainLooper { groups.observeSAUsers().first() }.map { it.givenName })
    }

    @Test
    fun leftBehindAlertSettingsAreFetchedStoredAndReadBack() {
        // A separate settings store under the name "spr_preferences", passed to the LBA
        // repository.
        @Suppress("UNCHECKED_CAST")
        val sprStore = userSettingsStore(context, scope, "spr_preferences")
        val repository = LeftBehindAlertRepositoryImpl(local, LbaRepository(holder), identity, sprStore)
        // One zone z1 ("Home", radius 100, coordinates sent as the strings "1.5" and "2.5") and
        // one device d1 of mine, with parent p1, isLbaEnabled 1 and zone list [z1].
        server.answer("GET", "/lba/safe-places", 200,
            "{\"zones\":[{\"id\":\"z1\",\"title\":\"Home\",\"radius\":100,\"location\":{\"lat\":\"1.5\",\"lng\":\"2.5\"}," +
                "\"lastUpdatedTime\":7}],\"deviceData\":[{\"userId\":\"me\",\"deviceId\":\"d1\",\"safeZoneIds\":[\"z1\"]," +
                "\"isLbaEnabled\":1,\"parentDeviceId\":\"p1\"}]}")

        // fetchLbaInfo returns a Result holding the device and place lists; getOrThrow fails the
        // test on an error.
        val (devices, places) = onMainLooper { repository.fetchLbaInfo() }.getOrThrow()
        onMainLooper {
            // The fetch stores nothing itself; the lists reach the database only through these
            // replace calls.
            repository.replaceLbaDevices(devices)
            repository.replaceSafePlaces(places)
        }

        // isLbaEnabled 1 becomes true, and the parent id and zone ids carry over unchanged.
        assertEquals(listOf(LbaDeviceModel("d1", "p1", true, listOf("z1"))), onMainLooper { repository.observeLbaDeviceList().first() })
        val place = onMainLooper { repository.observeSafePlaces().first() }.single()
        assertEquals("Home" to 100, place.name to place.radius)
        // The coordinates stay the strings the server sent.
        assertEquals(LatLng("1.5", "2.5"), place.location)
    }
}
