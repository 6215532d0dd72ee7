/*
 * Checks checkChildShare on SearchNearbyViewModel. The view model is built signed in as "me", with
 * its share data and family shares given as one-shot flows through answering(). Collaborators the
 * check does not reach are made by bare(). After checkChildShare, the main looper is idled and
 * destroyEvent read: null means the finder stays, a SetResultAction means it closes. An accepted
 * share from the person, or a family share with the child setting on, keeps it open.
 */
package app.coroutines

import account.SAManager
import account.SAManagerTest
import account2.GetAccountId
import app.nearby.ui.SetResultAction
import app.sharing3.NotifyTimeRepositoryHolder
import app.sharing3.ObtaZoRepository
import com.samsung.android.app.find.core.model.share.ObtaZo
import com.samsung.android.app.find.core.model.share.PeopleShareModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import scanning.Dispatcher
import java.lang.reflect.Proxy

/** The finder for a person goes on while the person shares with this account, and closes once not. */
@RunWith(RobolectricTestRunner::class)
class SearchNearbyViewModelTest {
    /**
     * Clears the sign-in properties that viewModel() sets, since system properties outlive the
     * test.
     */
    @After
    fun clear() {
        System.clearProperty("find.sa.user_id")
        System.clearProperty("find.sa.access_token")
    }

    /** Collaborators the share check does not reach, allocated bare. */
    @Suppress("UNCHECKED_CAST")
    private fun <T> bare(type: Class<T>): T {
        // Takes the theUnsafe instance of sun.misc.Unsafe by reflection, as its field is private.
        val field = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe").apply { isAccessible = true }
        val unsafe = field.get(null)
        // allocateInstance makes an object without running any constructor or initializer, so
        // every field holds its default of null, zero or false.
        return unsafe.javaClass.getMethod("allocateInstance", Class::class.java).invoke(unsafe, type) as T
    }

    /**
     * A proxy for one method: that name gets value, and every other call throws
     * UnsupportedOperationException.
     */
    private inline fun <reified T> answering(name: String, value: Any): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ ->
            if (m.name == name) value else throw UnsupportedOperationException(m.name)
        } as T

    private fun viewModel(shares: List<PeopleShareModel>, families: List<ObtaZo>): SearchNearbyViewModel {
        System.setProperty("find.sa.user_id", "me")
        System.setProperty("find.sa.access_token", "token")
        Robolectric.setupContentProvider(SAManagerTest.AccountAppProvider::class.java, "com.msc.openprovider.openContentProvider")
        val account = SAManager(RuntimeEnvironment.getApplication(), Dispatchers.Unconfined, Dispatchers.Unconfined)
        // Waits for sign-in before building, so GetAccountId can give "me" when the check runs.
        runBlocking { account.waitForSAInfo() }
        // One Dispatcher is shared by all the functions passed in.
        val dispatcher = Dispatcher()
        return SearchNearbyViewModel(
            StatusChannels(), ConnectionFunction(dispatcher), FunctionRingImpl(dispatcher), bare(UwbFunction::class.java),
            FinderFunction(RuntimeEnvironment.getApplication(), dispatcher, null, null), FunctionLedImpl(dispatcher), StatusChannels(), dispatcher,
            bare(app.device.usecase.DeviceStateHolder::class.java), bare(app.devices2.DeviceSyncFlow::class.java),
            CoroutineScope(Dispatchers.Unconfined), GetAccountId(account),
            answering<NotifyTimeRepositoryHolder>("getAllShareDataFlow", flowOf(shares)),
            answering<ObtaZoRepository>("getFamilyShares", flowOf(families)),
            bare(app.find.repository.LocationRepository::class.java)
        )
    }

    /**
     * Only the sender, receiver and accepted flag vary; the other fields stay fixed.
     */
    private fun share(from: String, to: String, accepted: Int) = PeopleShareModel(from, "Kid", to, 0L, Long.MAX_VALUE, accepted, 0, 0)

    @Test
    fun anAcceptedShareOrTheGuardiansChildSettingKeepsTheFinder() = runBlocking {
        val byShare = viewModel(listOf(share("kid", "me", 1)), emptyList())
        byShare.checkChildShare("kid")
        // The share is not accepted, so here the family share with its child setting on is what
        // keeps the finder.
        val byFamily = viewModel(listOf(share("kid", "me", 0)), listOf(ObtaZo("me", true, "kid", true, 0L)))
        byFamily.checkChildShare("kid")
        // Runs work posted to the main looper before destroyEvent is read.
        ShadowLooper.idleMainLooper()
        assertNull(byShare.destroyEvent.value)
        assertNull(byFamily.destroyEvent.value)
    }

    @Test
    fun withNeitherTheFinderClosesWithThePersonsId() = runBlocking {
        // a share not yet accepted, and a family share whose child setting is off
        val viewModel = viewModel(listOf(share("kid", "me", 0)), listOf(ObtaZo("me", true, "kid", false, 0L)))
        viewModel.checkChildShare("kid")
        ShadowLooper.idleMainLooper()
        val action = viewModel.destroyEvent.value as SetResultAction
        // The action carries the person's id and kind 1.
        assertEquals(listOf("kid", 1), listOf(action.id, action.kind))
    }
}
