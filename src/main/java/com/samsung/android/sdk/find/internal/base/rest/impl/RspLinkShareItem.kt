/*
 * Wraps one nullable RemoteLinkShare under item, which callers must null-check.
 */
package com.samsung.android.sdk.find.internal.base.rest.impl

import androidx.annotation.Keep
import com.samsung.android.sdk.find.internal.base.rest.entity.RemoteLinkShare

@Keep
internal data class RspLinkShareItem(
    val item: RemoteLinkShare?
)
