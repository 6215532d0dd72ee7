/*
 * Builds a BatteryStateHandler from real use-case, presence and detail-handler objects whose
 * repositories are dynamic proxies, then asks it for one earbud's battery. The detail repository's
 * reply lists both buds' batteries, and the handler must return only the entry for the queried
 * component. Proxies from unused() throw on any call, so reaching the D2D or presence repositories
 * fails the test.
 */
package device.state

import app.device.usecase.DeviceBatteryUseCase
import app.device3.DevicePresenceResolver
import app.sharing3.D2dRepository
import app.sharing3.DeviceDetailRepository
import app.sharing3.PresenceRepository
import com.samsung.android.app.find.core.model.device.ComponentType
import com.samsung.android.app.find.core.model.device.DetailDataBattery
import com.samsung.android.app.find.core.model.device.DeviceDetailModel
import com.samsung.android.app.find.core.model.device.DeviceModel
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The battery shown on a device's detail: asked from the server, kept for the shown part. */
@RunWith(RobolectricTestRunner::class)
class BatteryStateHandlerTest {

    /** A detail repository whose server answers with [detail] and whose cache is empty. */
    @Suppress("UNCHECKED_CAST")
    private val detailRepository = Proxy.newProxyInstance(
        DeviceDetailRepository::class.java.classLoader, arrayOf(DeviceDetailRepository::class.java)
    ) { _, method, args ->
        when (method.name) {
            "getBatteryInfo2" -> null
            "requestDeviceDetail" -> {
                (args[2] as (DeviceDetailModel?, String) -> Unit)(detail, "")
                // The callback is invoked synchronously, before requestDeviceDetail returns, and
                // Unit is returned as the method's result.
                Unit
            }
            else -> throw UnsupportedOperationException(method.name)
        }
    } as DeviceDetailRepository

    /**
     * This property is declared after detailRepository, but the proxy only reads it when a call
     * arrives, so it is initialised by then.
     */
    private val detail = DeviceDetailModel(
        deviceId = "buds1",
        battery = listOf(DetailDataBattery("L", 70, 1L), DetailDataBattery("R", 20, 1L))
    )

    /**
     * Every method on the proxy goes through this handler and throws, including toString, equals
     * and hashCode. Passing one in asserts that the path under test never touches that dependency.
     */
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            throw UnsupportedOperationException(method.name)
        } as T

    @Test
    fun aBudShowsOnlyItsOwnBattery() = runBlocking {
        // Unconfined runs launched coroutines in the caller's thread until their first suspension,
        // so the handlers' work proceeds inline within runBlocking.
        val scope = CoroutineScope(Dispatchers.Unconfined)
        val d2d = unused<D2dRepository>()
        // One detailRepository backs both the use case and the detail handler, and one d2d proxy
        // feeds both the use case and the presence resolver.
        val handler = BatteryStateHandler(
            DeviceBatteryUseCase(detailRepository, d2d, DevicePresenceResolver(unused<PresenceRepository>(), d2d), RuntimeEnvironment.getApplication()),
            DeviceDetailHandler(detailRepository, scope),
            scope
        )
        val buds = DeviceModel(userId = "u1", deviceId = "buds1", hashId = "h1")

        // Only the "R" entry (20, 1L) is expected back; the "L" entry at 70 must be dropped.
        val right = handler.query(DeviceComponentState(buds, false, false, ComponentType.R))

        assertEquals(listOf(DetailDataBattery("R", 20, 1L)), right)
    }
}
