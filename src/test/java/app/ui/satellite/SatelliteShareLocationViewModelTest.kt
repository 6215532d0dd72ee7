/*
 * Builds SatelliteShareLocationViewModel over dynamic-proxy repositories and a hand-written
 * account, then checks the recipient list that loadShareUsers returns. Each fake answers only the
 * methods the load path is expected to call and throws AssertionError naming any other, so a new
 * dependency shows up as a failing call. Shares and family links are served as fixed flows and
 * names come from fetchUserModel. The expected result is traced from these fixtures through
 * filtering, merging without duplicates and sorting by display name.
 */
package app.ui.satellite

import account.AccountManager2
import account.RequiredConsentState
import account.SignInState
import app.account2.AccountInfo
import app.account2.AuthCode
import app.account2.DeviceIdState
import app.adapter.DelegatingAdapter
import app.data.prefs.AppPreferencesDataSource
import app.family.ObtaZoFetcher
import app.family.ObtaZoUseCase
import app.find.network.StoreSetUp
import app.find.network.userSettingsStore
import app.find.people.PeopleSyncUseCase
import app.sharing3.DeviceOwnerRepository
import app.sharing3.DeviceRepository
import app.sharing3.GroupRepository
import app.sharing3.NotifyTimeRepositoryHolder
import app.sharing3.ObtaZoRepository
import app.sharing3.PeopleRepository
import com.samsung.android.app.find.core.model.people.PeopleModel
import com.samsung.android.app.find.core.model.share.ObtaZo
import com.samsung.android.app.find.core.model.share.PeopleShareModel
import com.samsung.android.app.find.domain.usecase.settings.DeviceIdUseCase
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Who a satellite location message goes to: the people this account shares its location with
 * (shares it asked for and that were accepted), and, for a child account, its guardians; each
 * person once, ordered by name.
 */
@RunWith(RobolectricTestRunner::class)
class SatelliteShareLocationViewModelTest : StoreSetUp() {
    /**
     * Proxies receive null args for methods without parameters, so substituting an empty array
     * lets each answer index args without a null check.
     */
    private fun <T> fake(type: Class<T>, answer: (String, Array<out Any?>) -> Any?): T =
        type.cast(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(type)) { _, m, args -> answer(m.name, args ?: emptyArray()) })

    /**
     * Returns the same fixed AccountInfo from both waitForSAInfo and buildAccountInfo, while the
     * auth and consent requests throw because the load path is not expected to reach them.
     */
    private class ChildAccount : AccountManager2 {
        private val info = AccountInfo("me", 0L, 3600L, DeviceIdState("me", "token", null, null), "me@example.com",
            "", "KR", "450", 450, true, false)
        override val isSignedIn = true
        override val state: SignInState get() = SignInState.SIGNED_IN
        override suspend fun waitForSAInfo(): AccountInfo = info
        override suspend fun requestAuthCode(onCancel: () -> Unit): AuthCode = throw UnsupportedOperationException()
        override suspend fun requestRequiredConsent(onCancel: () -> Unit): RequiredConsentState = throw UnsupportedOperationException()
        override fun getProfileName() = "me"
        override fun buildAccountInfo(): AccountInfo = info
    }

    private fun share(from: String, to: String, accepted: Int) =
        PeopleShareModel(fromUserId = from, fromUserName = from, toUserId = to, createdTime = 1L, expireTime = 2L,
            accepted = accepted, notificationId = 0, supressNoti = 0)

    @Test
    fun recipientsAreAcceptedSharesAndGuardiansOnceEachByName() {
        // zed's display name is empty and carl has no entry, so fetchUserModel answers null for
        // carl.
        val names = mapOf("bob" to "Bob", "mom" to "Alice", "zed" to "")
        // Of these four shares only bob and zed are outgoing and accepted, so carl drops out on
        // accepted 0 and dave because his share runs towards this account.
        val shares = fake(NotifyTimeRepositoryHolder::class.java) { name, _ ->
            when (name) {
                "getAllShareDataFlow" -> flowOf(listOf(
                    share("me", "bob", 1),
                    share("me", "carl", 0), // not accepted yet
                    share("dave", "me", 1), // shared with me, not by me
                    share("me", "zed", 1),
                ))
                "syncPeopleShareData" -> Unit
                else -> throw AssertionError("NotifyTimeRepositoryHolder.$name")
            }
        }
        // Only mom's first link names this account as the child. bob is already a recipient and
        // must not appear twice, and mom's link to sis must not add her a second time.
        val families = fake(ObtaZoRepository::class.java) { name, _ ->
            when (name) {
                "getFamilyShares" -> flowOf(listOf(
                    ObtaZo("mom", true, "me", true, 1L),
                    ObtaZo("bob", true, "me", true, 1L), // already a share recipient
                    ObtaZo("mom", true, "sis", true, 1L), // guardian of another child
                ))
                "fetchFamilyShares" -> Unit
                else -> throw AssertionError("ObtaZoRepository.$name")
            }
        }
        val people = fake(PeopleRepository::class.java) { name, args ->
            if (name != "fetchUserModel") throw AssertionError("PeopleRepository.$name")
            val id = args[0] as String
            names[id]?.let { PeopleModel(id, it, "") }
        }
        val groups = fake(GroupRepository::class.java) { name, _ ->
            if (name != "observeRoles") throw AssertionError("GroupRepository.$name")
            flowOf(emptyList<Any>())
        }
        val repDevices = fake(DeviceOwnerRepository::class.java) { name, _ ->
            when (name) {
                "loadRepDevice" -> null
                "fetchRepDevice" -> ""
                else -> throw AssertionError("DeviceOwnerRepository.$name")
            }
        }
        val devices = fake(DeviceRepository::class.java) { name, _ ->
            // The name carries the mangling of its Result return type.
            if (!name.startsWith("fetchMyDevices")) throw AssertionError("DeviceRepository.$name")
            Result.success(emptyList<Any>())
        }
        val viewModel = SatelliteShareLocationViewModel(
            repDevices, DeviceIdUseCase(AppPreferencesDataSource(userSettingsStore(context, scope))), DelegatingAdapter(),
            PeopleSyncUseCase(people), shares, devices, ChildAccount(), NetworkStateHolder(context),
            ObtaZoUseCase(groups, families), ObtaZoFetcher(families),
        )

        // Runs the load inside runBlocking on the IO dispatcher, which returns once the load
        // finishes.
        val recipients = runBlocking(Dispatchers.IO) { viewModel.loadShareUsers() }

        // Sorting by display name puts the empty name first, since "" < "Alice" < "Bob", which
        // gives the order zed, mom, bob.
        assertEquals(listOf("zed", "mom", "bob"), recipients.map { it.userId })
        assertEquals(listOf("", "Alice", "Bob"), recipients.map { it.requestUserName })
    }
}
