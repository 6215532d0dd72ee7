package com.samsung.android.app.find.workers.sync

import android.net.NetworkCapabilities
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.find.network.AppSetUp
import app.find.server.LocalFindServer
import com.samsung.android.app.find.FindApplication
import com.samsung.android.app.find.settle
import com.samsung.android.app.find.workers.helper.DelegatingWorker
import com.samsung.android.app.find.workers.helper.connectValidatedNetwork
import com.samsung.android.app.find.workers.helper.dropWorkManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A step of the sync chain ("SyncWorkName") run by WorkManager on the app itself: DelegatingWorker asks the app's
 * component for its worker factories, and WorkerFactoryDispatcher (id 10) builds FetchFamilyUsersWorker with the
 * app's own repositories, which sync the family group with the server stand-in and post this user's role.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = FindApplication::class)
class SyncChainOnAppComponentTest : AppSetUp() {
    @After
    fun tearDown() = dropWorkManager()

    @Test
    fun familyUsersStepRunsOnTheAppsFactories() = LocalFindServer().use { server ->
        // the sync requests wait for a validated network
        connectValidatedNetwork(context)
        dropWorkManager()
        signIn(server, cc = null, mcc = null)
        server.answer("GET", "/users/roles", 200, "{\"roles\":\"\",\"sa_group_id\":\"\"}")
        server.answer("GET", "/v1/family/groups", 200,
            "{\"groups\":[{\"groupId\":\"g1\",\"groupName\":\"Home\",\"createdTime\":1,\"lastModifiedTime\":2," +
                "\"groupType\":\"FAMILY\",\"groupOwners\":[\"u2\"]}]}")
        server.answer("GET", "/v1/group/users", 200,
            "{\"users\":[{\"userId\":\"me\",\"groupId\":\"g1\",\"profile\":{\"familyName\":\"K\",\"givenName\":\"Kim\"," +
                "\"imageUrl\":\"\",\"age\":12},\"userStatus\":\"ACTIVE\",\"roles\":[\"MEMBER\"]}]}")
        server.answer("POST", "/users/roles", 200, "{}")

        val request = DelegatingWorker.createPolicy<FetchFamilyUsersWorker>().build()
        val workManager = WorkManager.getInstance(context)
        workManager.enqueue(request)
        settle { workManager.getWorkInfoById(request.id).get().state.isFinished }

        assertEquals(WorkInfo.State.SUCCEEDED, workManager.getWorkInfoById(request.id).get().state)
        val post = server.requests().last { it.method == "POST" && it.path == "/users/roles" }
        assertTrue(post.body, post.body.contains("\"roles\":\"MEMBER\"") && post.body.contains("\"sa_group_id\":\"g1\""))
    }
}
