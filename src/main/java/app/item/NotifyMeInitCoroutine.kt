/*
 * Handles a notify-me push message for one device. It loads the device detail on the data source's
 * IO dispatcher, reads the first value of a location flow, and reports to the repository whether
 * the device was found. When c2_2.m gives null for the detail result, that result is returned and
 * nothing more runs. Every path that reaches the end returns the detail result.
 */
package app.item

import com.bumptech.glide.d_2
import com.google.android.gms.internal.measurement.c2_2
import com.samsung.android.app.find.core.model.push.SmpMessage
import app.devicedetail2.GetDeviceDetailBlock
import app.find.items.WrappedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import app.log.Logger2
import app.find.repository.LocationLogger
import app.finddevice.model.FindDevice
import app.finddevice.model.FindLocation
import privacy.DeviceIdMasker
import result.DecryptResult
import app.find.usecase.LocationCoroutine

class NotifyMeInitCoroutine(
    private val message: SmpMessage.SmpNotifyMeMessage,
    private val repository: ItemRepositoryImpl
) {
    suspend fun run(): Any? {
        Logger2.logInfo("ItemRepositoryImpl", "init", "Found notification received: ${DeviceIdMasker.mask(message.getDevice().getDeviceId(), false)}")
        val id = message.getDevice().getDeviceId()
        val dataSource = repository.graph.dataModule().deviceDetailModule().dataSource
        // GetDeviceDetailBlock is passed as the withContext block, and its result is cast to
        // DecryptResult; any other type throws ClassCastException.
        val getDetailResult = withContext(
            dataSource.dispatchers.io,
            GetDeviceDetailBlock(id, true, dataSource, null)
        ) as DecryptResult

        val m = c2_2.m(getDetailResult)
        if (m == null) return getDetailResult

        val device = m as FindDevice
        LocationLogger.log("notify me when found configuration: ", "ItemRepositoryImpl", "init", device.notifyWhenFound)
        repository.sendE2eEncryption(device.id, false)

        val linkShareIds = d_2.T(device.id)
        val flow = WrappedFlow(LocationCoroutine(linkShareIds, repository.graph.geolocationRepository(), false, null, 15))
        // first() throws NoSuchElementException if the flow ends without emitting. A null first
        // value takes the else branch and reports the device as not found.
        val valueResult = flow.first() as Pair<*, *>?

        if (valueResult != null) {
            val result = valueResult.second as DecryptResult
            val locResult = c2_2.m(result)
            if (locResult != null) {
                repository.notifyMeFound(
                    device,
                    (locResult as FindLocation).source == 2
                )
            }
            // This is checked separately from the value above, so a non-null c2_2.f result also
            // reports not found.
            val err = c2_2.f(result)
            if (err != null) {
                repository.notifyMeFound(device, false)
            }
        } else {
            repository.notifyMeFound(device, false)
        }

        return getDetailResult
    }
}
