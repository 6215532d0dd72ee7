package app.find.lba

import app.device.ui.SafePlaceUiData

/** Told when the user switches a safe place row of the left behind alert screen (with the row's position). */
fun interface OnLocationToggleListener {
    fun onToggle(device: SafePlaceUiData, isChecked: Boolean, position: Int)
}
