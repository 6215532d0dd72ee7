/*
 * Wraps one nullable RemoteLostMode under item, so a missing value arrives as null.
 */
package com.samsung.android.sdk.find.internal.base.rest.impl

import androidx.annotation.Keep
import com.samsung.android.sdk.find.internal.base.rest.entity.RemoteLostMode

@Keep
internal data class RspLostModeItem(
    val item: RemoteLostMode?
)
