/*
 * Wraps one nullable RemoteHistory under item, so a missing history arrives as null.
 */
package com.samsung.android.sdk.find.internal.base.rest.impl

import androidx.annotation.Keep
import com.samsung.android.sdk.find.internal.base.rest.entity.RemoteHistory

@Keep
internal data class RspHistoryItem (
    val item: RemoteHistory?
)
