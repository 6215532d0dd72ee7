/*
 * Runs DeviceBatteryUseCase.collectBatteries on a list of server batteries and a cached list, then
 * checks the merged result. Each repository is a java.lang.reflect.Proxy whose only working method
 * is getBatteryInfo2. Any other method throws UnsupportedOperationException naming that method.
 * One D2dRepository proxy serves both the use case and its DevicePresenceResolver.
 */
package app.device.usecase

import app.device3.DevicePresenceResolver
import app.sharing3.D2dRepository
import app.sharing3.DeviceDetailRepository
import app.sharing3.PresenceRepository
import com.samsung.android.app.find.core.model.device.DetailDataBattery
import com.samsung.android.app.find.core.model.device.DeviceModel
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The battery list of a device's detail: server values merged with the cached ones. */
@RunWith(RobolectricTestRunner::class)
class DeviceBatteryUseCaseTest {

    /** An interface whose only answer is getBatteryInfo2 (cached) for the device asked. */
    private inline fun <reified T> answering(cached: List<DetailDataBattery>?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            if (method.name == "getBatteryInfo2") cached else throw UnsupportedOperationException(method.name)
        } as T

    @Test
    fun keepsTheLatestValidBatteryOfEachUnit() = runBlocking {
        // Cached values: L is 50 at time 1, R is 30 at time 5.
        val cached = listOf(DetailDataBattery("L", 50, 1L), DetailDataBattery("R", 30, 5L))
        val detailRepository = answering<DeviceDetailRepository>(cached)
        val d2dRepository = answering<D2dRepository>(null)
        val useCase = DeviceBatteryUseCase(
            detailRepository, d2dRepository,
            DevicePresenceResolver(answering<PresenceRepository>(null), d2dRepository),
            RuntimeEnvironment.getApplication()
        )
        val fromServer = listOf(
            DetailDataBattery("L", 60, 2L),
            DetailDataBattery("R", 120, 9L), // out of range: dropped
            DetailDataBattery("R", null, 9L), // no value: dropped
            DetailDataBattery("R", 40, 3L),
        )

        val batteries = useCase.collectBatteries(DeviceModel(deviceId = "d1", hashId = "h1"), fromServer)

        // For L, the server's 60 at 2 beats the cached 50 at 1. For R, 120 and null are dropped.
        // The server's 40 at 3 is older than the cached 30 at 5, so the cached R entry is kept.
        assertEquals(listOf(DetailDataBattery("L", 60, 2L), DetailDataBattery("R", 30, 5L)), batteries)
    }
}
