/*
 * Carries one person's data for people screens; only userId and imageUri are required, and the
 * default managePeopleModel is built from userId and Int.MAX_VALUE.
 */
package com.samsung.android.app.find.domain.model.ui

import com.samsung.android.app.find.core.model.people.ManagePeopleModel
import com.samsung.android.app.find.core.model.share.ShareInfoModel
import com.samsung.android.app.find.core.model.type.PeopleListType

/**
 * Equality and copy() cover all ten constructor properties, including defaulted ones.
 */
data class PeopleUiModel(
    val userId: String,
    val displayName: String = "",
    val imageUri: String,
    val listType: PeopleListType = PeopleListType.NONE,
    val obtaZoType: String? = null,
    val repDeviceId: String  ="",
    val shareInfo: ShareInfoModel = ShareInfoModel(null, null),
    val managePeopleModel: ManagePeopleModel = ManagePeopleModel(userId, Int.MAX_VALUE),
    val obtaZoTime: Long = 0,
    val isSocialId: Boolean = false,
)
