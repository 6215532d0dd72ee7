/*
 * Wraps one nullable RemoteDevice under item, which callers must null-check.
 */
package com.samsung.android.sdk.find.internal.base.rest.impl

import androidx.annotation.Keep
import com.samsung.android.sdk.find.internal.base.rest.entity.RemoteDevice

@Keep
internal data class RspDeviceItem (
    val item: RemoteDevice?
)
