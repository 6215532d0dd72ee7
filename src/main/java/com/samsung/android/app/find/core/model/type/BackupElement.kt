/*
 * Keys for single backup entries, declared as bare constants whose mixed-case names are exactly
 * what name returns.
 */
package com.samsung.android.app.find.core.model.type

enum class BackupElement {
    SaUserId, DoneOnBoarding, NotifyTimeCheck, NotifyTime, LocationHistoryIntroDisplayed, ItemNotifyMeWhenFoundPopupDisplayed,

    SelectedMap,

    History,

    ServerEnv, DomainUrl,

    ManagePeople,

    LocationAllow,

    RepIsCurrentDevice
}
