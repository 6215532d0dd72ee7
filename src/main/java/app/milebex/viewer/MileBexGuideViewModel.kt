package app.milebex.viewer

import androidx.lifecycle.ViewModel
import app.tagsettings.GetItemConnectionStateUseCase

/**
 * View model of MileBexGuideFragment, the guide shown before lost mode is set on an item; the
 * guide's screen reads the item's connection state through the use case it holds.
 */
class MileBexGuideViewModel(
    val getItemConnectionStateUseCase: GetItemConnectionStateUseCase,
) : ViewModel()
