/*
 * Handles a flip of a place switch in a list row by first snapping the switch back to the item's
 * stored selection. Only when the requested state differs from item.selected does anything happen.
 * With an active network, the row is disabled and the change goes to the onToggle callback with
 * the item's SafePlaceUiData, the new state and the row position. Without one, a no-network dialog
 * opens.
 */
package ui.holder

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.widget.CompoundButton
import app.device.ui.SafePlaceUiData
import app.find.lba.PlaceItem
import util.startActivity as launch
import com.samsung.android.app.find.ui.dialog.NoNetworkDialog

class PlaceSwitchListener(
    private val holder: SecondaryViewHolder,
    private val item: PlaceItem,
    private val onToggle: (SafePlaceUiData, Boolean, Int) -> Unit,
    private val position: Int,
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // The switch keeps showing the stored state until the change has been applied
        holder.binding.switchItem.switchButton.isChecked = item.selected
        // A call whose state already matches item.selected is ignored.
        if (isChecked != item.selected) {
            // A null activeNetwork means there is no default network, so no change is sent.
            if ((buttonView.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetwork != null) {
                // Disabling the row blocks further toggles on it while this change is handed off.
                holder.binding.switchItem.isEnabled = false
                onToggle(item.safePlaceUiData, isChecked, position)
            } else {
                // The same intent is passed for both arguments of the imported launch helper.
                val showNoNetworkDialogIntent = Intent(buttonView.context, NoNetworkDialog::class.java)
                buttonView.context.launch(showNoNetworkDialogIntent, showNoNetworkDialogIntent)
            }
        }
    }
}
