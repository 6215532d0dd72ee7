/*
 * Handles toggles of the location switch. A toggle that differs from the item's state is sent to
 * the handler when a network is active, and the spinner is shown. Offline, it opens
 * NoNetworkDialog and flips the switch back, recording the reverted value so the resulting
 * callback is ignored.
 */
package app.deviceshare

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.widget.CompoundButton
import app.device.detail.DetailActionHandler
import com.samsung.android.app.find.ui.dialog.NoNetworkDialog
import com.samsung.android.app.find.ui.widget.SwitchItem

class LocationSwitchListener(val item: LocationItem,
                             val switchItem: SwitchItem,
                             val holder: PeopleViewHolder,
                             val listener: DetailActionHandler
): CompoundButton.OnCheckedChangeListener {
    /**
     * The value expected from the revert callback; null when no revert is pending.
     */
    private var pendingRevert: Boolean? = null

    override fun onCheckedChanged(switchButton: CompoundButton, isChecked: Boolean) {
        // The callback caused by flipping the switch back is not handled as a user change.
        if(pendingRevert == isChecked) {
            pendingRevert = null
            return
        }
        // Callbacks where the switch already matches the item, such as the adapter's own
        // setChecked on rebind, do nothing.
        if(item.isChecked != isChecked) {
            val connectivityManager = switchItem.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // Any non-null active network counts as online.
            if(connectivityManager.activeNetwork != null) {
                listener.invoke(isChecked)
                switchItem.setProgressing(true)
            } else {
                val context = switchItem.context
                val intent = Intent(context, NoNetworkDialog::class.java)
                context.startActivity(intent)
                // Example: the user turns the switch on while offline. pendingRevert becomes
                // false, the switch is set back to false, and that callback matches at the top and
                // is swallowed.
                pendingRevert = !isChecked
                holder.binding.setChecked(!isChecked)
            }
        }
    }
}
