/*
 * Checks that DeviceHistoryViewModel.historyOf splits three stored entries between the
 * "location_check_history" and "other_history" tabs, newest first, and fills a blank user name
 * from the people repository. Collaborators are dynamic proxies. empty() answers equals, hashCode
 * and toString itself and passes other calls to a per-test answer. When that answer is null, it
 * returns an empty flow for Flow or Any return types and null for anything else. build() makes
 * concrete classes by recursing through their largest constructor.
 */
package app.find.history

import app.devices2.DeviceSyncFlow
import app.find.people.PeopleSyncUseCase
import app.history.HistoryHolder
import app.history.PeopleFlowProvider
import app.sharing3.HistoryRepository
import app.sharing3.PeopleRepository
import app.tagsettings.ItemListLoader
import com.samsung.android.app.find.core.model.history.HistoryModel
import com.samsung.android.app.find.core.model.people.PeopleModel
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The notification history tabs: DeviceHistoryViewModel splits the stored history into the
 * location-check tab and the other tab (as HistoryFragment names them), newest first, and fills a
 * missing user name from the people repository.
 */
@RunWith(RobolectricTestRunner::class)
class DeviceHistoryViewModelTest {

    /** An interface whose calls answer empty: no flow emits, lookups give nothing. */
    private fun <T> empty(type: Class<T>, answer: (String, Array<Any?>) -> Any? = { _, _ -> null }): T =
        type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { proxy, method, args ->
            when {
                // Identity equality and hashCode let the proxy sit in hash-based collections
                // without reaching the answer function.
                method.name == "equals" -> proxy === args?.get(0)
                method.name == "hashCode" -> System.identityHashCode(proxy)
                method.name == "toString" -> "empty ${type.simpleName}"
                else -> answer(method.name, args ?: emptyArray()) ?: if (Flow::class.java.isAssignableFrom(method.returnType) || method.returnType == Any::class.java) emptyFlow<Any>() else null
            }
        })

    /** Builds a class of the app from empty interfaces (its collaborators that this test does not read). */
    private fun <T> build(type: Class<T>): T {
        // Interfaces become empty proxies. The checks below then supply the Robolectric
        // application, Dispatchers.Unconfined, or null for String parameters.
        if (type.isInterface) return empty(type)
        if (type.isAssignableFrom(android.app.Application::class.java)) return type.cast(org.robolectric.RuntimeEnvironment.getApplication())
        if (type.isAssignableFrom(kotlinx.coroutines.CoroutineDispatcher::class.java)) return type.cast(kotlinx.coroutines.Dispatchers.Unconfined)
        if (type.isPrimitive || type == String::class.java) return null as T
        // Abstract classes can't be instantiated, so the build stops here with the class name.
        if (java.lang.reflect.Modifier.isAbstract(type.modifiers)) throw IllegalStateException("abstract: ${type.name}")
        // Takes the public constructor with the most parameters and builds each argument
        // recursively. The `!!` fails if the class has no public constructor.
        val constructor = type.constructors.maxByOrNull { it.parameterCount }!!
        return type.cast(constructor.newInstance(*constructor.parameterTypes.map { build(it) }.toTypedArray()))
    }

    @Test
    fun tabsSplitByTypeNewestFirstWithNamesFilled() = runBlocking {
        // Timestamps are 100, 300 and 200. The geofence entry (200) must come before the location
        // check (100). The share accept (300) is the only entry in the other tab.
        val history = listOf(
            HistoryModel("LOCATION_CHECK", "u1", "", timeStamp = 100L, tabType = "PEOPLE"),
            HistoryModel("RECEIVE_SHARE_ACCEPT", "u2", "Bo", timeStamp = 300L, tabType = "PEOPLE"),
            HistoryModel("GEOFENCING_SEND_ENTER", "u3", "Cy", timeStamp = 200L, tabType = "PEOPLE", geofenceLocation = "Home"),
        )
        // Only getAllHistoryFlow answers, with a single emission of the list.
        val historyRepository = empty(HistoryRepository::class.java) { name, _ ->
            if (name == "getAllHistoryFlow") flowOf(history) else null
        }
        // Any id looks up as "Ann". u1's blank name becomes Ann, while Cy's stored name is
        // expected to stay as it is.
        val peopleRepository = empty(PeopleRepository::class.java) { name, args ->
            if (name == "fetchUserModel") PeopleModel(args[0] as String, "Ann", "") else null
        }
        val viewModel = DeviceHistoryViewModel(
            PeopleFlowProvider(historyRepository),
            PeopleSyncUseCase(peopleRepository),
            build(DeviceSyncFlow::class.java),
            build(ItemListLoader::class.java),
            HistoryHolder(historyRepository),
        )

        // First emission of the location-check tab: the geofence entry and the location check,
        // with names Cy and Ann.
        val checks = viewModel.historyOf("location_check_history").first()
        assertEquals(listOf("GEOFENCING_SEND_ENTER", "LOCATION_CHECK"), checks.map { it.historyType })
        assertEquals(listOf("Cy", "Ann"), checks.map { it.userName })
        assertEquals("Home", checks[0].geofenceLocation)

        // The other tab holds only the share-accept entry, and its stored name Bo is kept.
        val others = viewModel.historyOf("other_history").first()
        assertEquals(listOf("RECEIVE_SHARE_ACCEPT"), others.map { it.historyType })
        assertEquals("Bo", others[0].userName)
    }
}
