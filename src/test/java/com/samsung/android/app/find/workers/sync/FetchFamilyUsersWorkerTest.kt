package com.samsung.android.app.find.workers.sync

import app.find.network.userSettingsStore
import app.find.network.SignedIn
import account.AccountManager2
import account.RequiredConsentState
import account.SignInState
import android.app.Application
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.Serializer
import androidx.hilt.work.WorkerAssistedFactory
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.ListenableWorker
import androidx.work.WorkInfo
import androidx.work.WorkRequest
import app.account2.AccountInfo
import app.account2.AuthCode
import app.account2.DeviceIdState
import app.data.local.DatabaseDataSource
import app.data.prefs.AppPreferencesDataSource
import app.data.prefs.AppPreferencesSerializer
import app.data.prefs.UserSettings
import app.di.DatabaseModule
import app.find.network.FindApiRepository
import app.find.network.NetworkDataSource
import app.find.network.apiServiceHolderAt
import app.find.notification.FindNotificationManager
import app.find.notification.NotificationBuilder
import app.find.people.RoleSyncRepository
import app.find.repository.InMemoryAndroidKeyStore
import app.find.repository.PeopleShareRepository
import app.find.repository.SAGroupRepository
import app.find.server.LocalFindServer
import app.flow3.DeviceIdentityProvider
import com.google.gson.Gson
import com.samsung.android.app.find.workers.helper.DelegatingWorker
import com.samsung.android.app.find.workers.helper.startWorkManagerFor
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import java.io.File
import java.util.concurrent.Executors
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import repository.UserIdMapRepository
import workerfactory.WorkerFactories

/**
 * The sync chain's family-users step: WorkManager runs the request through DelegatingWorker, which creates
 * FetchFamilyUsersWorker; the worker syncs the family group and posts the user's new role to the server
 * stand-in. The app's component (app/di3) does not build yet, so the host holds the factory the component
 * will hold for this worker (WorkerFactoryDispatcher id 10).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = FetchFamilyUsersWorkerTest.WorkerHost::class, instrumentedPackages = ["androidx.work"])
class FetchFamilyUsersWorkerTest {

    class WorkerHost : Application(), GeneratedComponentManager<Any>, Configuration.Provider {
        override fun getWorkManagerConfiguration(): Configuration {
            val executor = Executors.newSingleThreadExecutor()
            return Configuration.Builder().setExecutor(executor).setTaskExecutor(executor).build()
        }

        private val component by lazy {
            object : WorkerFactories, DelegatingWorker.DelegatingWorkerEntryPoint, GeneratedComponent {
                override fun workerFactories(): Map<String, Provider<WorkerAssistedFactory<out ListenableWorker>>> =
                    mapOf(FetchFamilyUsersWorker::class.java.name to Provider {
                        WorkerAssistedFactory { context, params ->
                            FetchFamilyUsersWorker(context, params, Dispatchers.IO, RoleSyncRepository(groups(this@WorkerHost)))
                        }
                    })

                override fun findNotificationManager() = FindNotificationManager(NotificationBuilder(this@WorkerHost))
            }
        }

        override fun generatedComponent(): Any = component
    }

    companion object {
        val server = LocalFindServer()
        private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

        @Suppress("UNCHECKED_CAST")
        fun groups(context: Application): SAGroupRepository {
            InMemoryAndroidKeyStore.install()
            val holder = apiServiceHolderAt(server)
            val local = DatabaseDataSource(DatabaseModule().providesAppDatabase(context, Gson()), context)
            val account = SignedIn("me")
            val identity = DeviceIdentityProvider(
                AppPreferencesDataSource(userSettingsStore(context, scope)),
                account,
            )
            val userIds = UserIdMapRepository(local, FindApiRepository(holder))
            return SAGroupRepository(local, NetworkDataSource(holder),
                PeopleShareRepository(context, local, FindApiRepository(holder), userIds, account, identity), userIds, identity, context)
        }

        @AfterClass
        @JvmStatic
        fun closeServer() = server.close()
    }

    @Test
    fun familyUsersStepSyncsTheGroupAndPostsMyRole() {
        server.answer("GET", "/users/roles", 200, "{\"roles\":\"\",\"sa_group_id\":\"\"}")
        server.answer("GET", "/v1/family/groups", 200,
            "{\"groups\":[{\"groupId\":\"g1\",\"groupName\":\"Home\",\"createdTime\":1,\"lastModifiedTime\":2," +
                "\"groupType\":\"FAMILY\",\"groupOwners\":[\"u2\"]}]}")
        server.answer("GET", "/v1/group/users", 200,
            "{\"users\":[{\"userId\":\"me\",\"groupId\":\"g1\",\"profile\":{\"familyName\":\"K\",\"givenName\":\"Kim\"," +
                "\"imageUrl\":\"\",\"age\":12},\"userStatus\":\"ACTIVE\",\"roles\":[\"MEMBER\"]}]}")
        server.answer("POST", "/users/roles", 200, "{}")

        val info = runToEnd(DelegatingWorker.createPolicy<FetchFamilyUsersWorker>().build())

        assertEquals(WorkInfo.State.SUCCEEDED, info.state)
        val post = server.requests().last()
        assertEquals("POST /users/roles", post.method + " " + post.path)
        assertTrue(post.body, post.body.contains("\"roles\":\"MEMBER\"") && post.body.contains("\"sa_group_id\":\"g1\""))
    }

    private fun runToEnd(request: WorkRequest): WorkInfo {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // The sync requests wait for a connected network, which WorkManager takes as validated too.
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        val workManager = startWorkManagerFor(app)
        workManager.enqueue(request)
        repeat(1000) {
            // Retrofit hands its callbacks to the main looper.
            shadowOf(Looper.getMainLooper()).idle()
            val info = workManager.getWorkInfoById(request.id).get()
            if (info.state.isFinished) return info
            Thread.sleep(10)
        }
        return workManager.getWorkInfoById(request.id).get()
    }
}
