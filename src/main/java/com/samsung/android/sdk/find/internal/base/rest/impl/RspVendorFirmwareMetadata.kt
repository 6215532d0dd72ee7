/*
 * Wraps one nullable RemoteVendorFirmwareMetadata under item; @Keep stops code shrinking from
 * removing or renaming it.
 */
package com.samsung.android.sdk.find.internal.base.rest.impl

import androidx.annotation.Keep
import com.samsung.android.sdk.find.internal.base.rest.entity.RemoteVendorFirmwareMetadata

@Keep
internal data class RspVendorFirmwareMetadata(
    val item: RemoteVendorFirmwareMetadata?
)
