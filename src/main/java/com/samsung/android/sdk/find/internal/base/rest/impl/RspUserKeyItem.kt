/*
 * Wraps one nullable RemoteUserKey under item, which callers must null-check.
 */
package com.samsung.android.sdk.find.internal.base.rest.impl

import androidx.annotation.Keep
import com.samsung.android.sdk.find.internal.base.rest.entity.RemoteUserKey

@Keep
internal data class RspUserKeyItem(
    val item: RemoteUserKey?
)
