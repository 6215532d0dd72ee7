/*
 * Wraps the list of remote devices returned by a device-list REST response.
 */
package com.samsung.android.sdk.find.internal.base.rest.service.pojo

import androidx.annotation.Keep
import com.samsung.android.sdk.find.internal.base.rest.entity.RemoteDevice

@Keep
internal data class RspStClientGetDevices(
    val items: List<RemoteDevice>
)
