/*
 * Checks that DeviceDetailHandler.query passes the two ids of a DeviceUserKey to
 * requestDeviceDetail and returns whatever model the repository's callback delivers. The proxy
 * replies synchronously and records each request as "first/second".
 */
package device.state

import app.sharing3.DeviceDetailRepository
import com.samsung.android.app.find.core.model.device.DeviceDetailModel
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test

class DeviceDetailHandlerTest {

    /** A repository that answers requestDeviceDetail at once through its callback. */
    private fun repositoryReplying(reply: DeviceDetailModel?, asked: MutableList<String>): DeviceDetailRepository =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(DeviceDetailRepository::class.java)) { _, method, args ->
            if (method.name != "requestDeviceDetail") throw UnsupportedOperationException(method.name)
            // Both arguments are recorded in order, so swapped ids would show up as "user-9/dev-1"
            // in the assertion below.
            asked += "${args[0]}/${args[1]}"
            @Suppress("UNCHECKED_CAST")
            (args[2] as (DeviceDetailModel?, String) -> Unit).invoke(reply, "")
            Unit
        } as DeviceDetailRepository

    @Test
    fun queryReturnsTheDetailTheRepositoryRepliesWith() = runBlocking {
        val model = DeviceDetailModel(deviceId = "dev-1", ring = true)
        val asked = mutableListOf<String>()
        val handler = DeviceDetailHandler(repositoryReplying(model, asked), CoroutineScope(Dispatchers.Default))

        // withTimeout bounds the wait at five seconds, so a query that never resumes fails the
        // test instead of blocking runBlocking forever.
        val result = withTimeout(5_000) { handler.query(DeviceUserKey("dev-1", "user-9")) }

        assertEquals(model, result)
        // The user id is the space the request is sent to.
        assertEquals(listOf("dev-1/user-9"), asked)
    }
}
