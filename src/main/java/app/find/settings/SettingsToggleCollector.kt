package app.find.settings

import data.LogHelper

// Each caseIndex forwards one boolean setting to the settings list screen's state.
class SettingsToggleCollector(
    private val viewModel: SettingsListViewModel,
    private val caseIndex: Int,
) : suspend (Boolean) -> Unit {
    override suspend fun invoke(it: Boolean) {
        when (caseIndex) {
            0 -> {
                // Case 0 is the guardian setting. Every other index is treated as location
                // permission.
                viewModel.isGuardianSettingOn.emit(it)
            }
            else -> {
                LogHelper.logBoolean("locationAllow : ", "SettingsListViewModel", "getLocationAllow", it)
                viewModel.locationAllow.emit(it)
            }
        }
    }
}
