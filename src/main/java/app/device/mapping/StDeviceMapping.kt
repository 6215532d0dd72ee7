package app.device.mapping

import com.samsung.android.sdk.find.internal.base.rest.entity.RemoteDevice
import com.samsung.android.sdk.find.internal.entity.StDevice

/** A tag from the server as the SDK keeps it ([RemoteEntityMapper.toStDevice]), hidden or not. */
internal fun RemoteDevice.toStDevice(hidden: Boolean): StDevice = RemoteEntityMapper.toStDevice(this, hidden)
