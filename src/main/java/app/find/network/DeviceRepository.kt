package app.find.network

import app.geo.serialization.RepDeviceCallback
import app.find.ring.RingStateCallback
import com.samsung.android.app.find.core.network.model.NetworkRepDevice
import kotlin.coroutines.suspendCoroutine

class DeviceRepository(private val findApi: ApiServiceHolder) {

    /**
     * Suspends until the callback resumes the continuation; if getRepDevices returns null, nothing
     * is enqueued and the coroutine never resumes.
     */
    suspend fun getRepDevices(lang: String) = suspendCoroutine { continuation ->
        findApi.getApi().getRepDevices(lang)
            ?.enqueue(RingStateCallback(continuation, 4))
    }

    /**
     * Like getRepDevices, a null call from postRepDevice leaves this suspended forever.
     */
    suspend fun registerDevice(lang: String, deviceId: String) = suspendCoroutine { continuation ->
        findApi.getApi().postRepDevice(NetworkRepDevice(lang, deviceId))
            ?.enqueue(RepDeviceCallback(continuation))
    }
}
