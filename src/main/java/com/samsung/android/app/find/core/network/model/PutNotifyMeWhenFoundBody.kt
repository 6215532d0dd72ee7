package com.samsung.android.app.find.core.network.model

object PutNotifyMeWhenFoundBody {
    /** Wraps the notify-me-when-found switch of one user in the item envelope; units stays null unless given. */
    fun makeBody(
        enabled: Boolean,
        userId: String,
        units: String? = null,
    ): PutNotifyMeWhenFoundBodyData {
        return PutNotifyMeWhenFoundBodyData(
            item = PutNotifyMeWhenFoundItemData(
                enabled = enabled,
                units = units,
                userId = userId
            )
        )
    }
}
