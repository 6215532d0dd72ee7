/*
 * Pairs a received share and a sent share; either may be absent, as both default to null.
 */
package com.samsung.android.app.find.core.model.share

data class ShareInfoModel(
    val receiveShare: PeopleShareModel? = null,
    val sendShare: PeopleShareModel? = null,
)
