/*
 * Maps a list type to its selected tab and returns settings built with that tab.
 */
package app.data.prefs

import com.samsung.android.app.find.core.model.type.ListType

 fun UserSettings.setSelectedTabLambda(type: ListType): UserSettings {
    // This when must cover every ListType, so adding a type requires a new branch here.
    return (toBuilder() as AppStateBuilder).setSelectedTab(
        when (type) {
            ListType.People -> SelectedTab.People
            ListType.Devices -> SelectedTab.Devices
            ListType.Items -> SelectedTab.Items
        }
    ).build()
}
