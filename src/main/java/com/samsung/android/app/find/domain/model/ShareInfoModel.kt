/*
 * Pairs an optional received share with an optional sent share; both start as null.
 */
package com.samsung.android.app.find.domain.model

data class ShareInfoModel(
    var receiveShare: PeopleShareModel? = null,
    var sendShare: PeopleShareModel? = null
)
