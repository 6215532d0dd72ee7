/*
 * Handles checked changes for four kinds of settings switch, picked by kind: an allow-device-found
 * row, a toggle row that acts through a callback, an E2EE row on the settings fragment, and an
 * E2EE tag row. Each branch compares the new value with the item's stored state and acts only when
 * they differ. For kinds 0 to 2, acting needs an active network, and NoNetworkDialog is started
 * when there is none. Kinds 0 to 2 also set the switch back to the stored value, so the tap alone
 * does not change what it shows.
 */
package app.allowdevice

import android.content.Intent
import android.net.ConnectivityManager
import android.widget.CompoundButton
import android.widget.Toast
import androidx.appcompat.widget.SwitchCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import util.ActivityStarter as StringFormatter
import app.device.ui.OfflineFindUiData
import app.device.ui.TagE2eeUiData
import app.device.ui.ObtaZoUiData as ToggleUiData
import app.e2ee.E2eeDeviceViewHolder
import app.e2ee.DeviceSettingsViewModel as E2eeDevicesViewModel
import app.e2ee.E2eeEmptyViewHolder
import app.log.Logger2
import app.settings.ui.SettingsBaseFragment
import com.samsung.android.app.find.core.model.device.DeviceModel
import com.samsung.android.app.find.ui.dialog.NoNetworkDialog
import com.samsung.android.app.find.ui.settings.allowdevicefound.AllowDeviceFoundFragment
import com.samsung.android.app.find.ui.settings.e2ee.E2eeSettingsFragment
import com.samsung.android.app.find.ui.widget.SwitchItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.samsung.android.app.find.R

// kind selects which settings switch this listener serves and how owner, target and argument are read.
class ToggleCheckListener(
    @JvmField val owner: Any,
    @JvmField val target: Any,
    @JvmField val argument: Any,
    @JvmField val kind: Int
) : CompoundButton.OnCheckedChangeListener {
    /**
     * Ignores index and passes holder, item and fragment straight through as owner, target and
     * argument.
     */
    constructor(holder: RecyclerView.ViewHolder, item: OfflineFindUiData, fragment: SettingsBaseFragment, index: Int, kind: Int) : this(holder, item, fragment, kind)

    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        when (kind) {
            0 -> {
                val holder = owner as DeviceViewHolder
                val item = target as OfflineFindUiData
                val fragment = argument as AllowDeviceFoundFragment
                val binding = holder.binding
                val switchButton: SwitchCompat = binding.mSwitch.switchButton
                val allowed = item.offlineFindingState
                // If switchButton is the button that fired, this re-enters the listener with
                // isChecked equal to allowed, which the check below ignores.
                switchButton.setChecked(allowed)
                // Example: the stored value is true and the user taps off, so isChecked is false
                // and the row goes on to the connection and network checks.
                if (isChecked != allowed) {
                    // A disconnected device can't change the setting, so only a toast is shown.
                    if (!item.isConnected) {
                        Toast.makeText(button.getContext(), button.getContext().getString(R.string.allow_device_found_unavailable), Toast.LENGTH_SHORT).show()
                    } else {
                        val context = button.getContext()
                        // "connectivity" is Context.CONNECTIVITY_SERVICE. getActiveNetwork returns
                        // null when no default network is up.
                        val systemService = context.getSystemService("connectivity")
                        if ((systemService as ConnectivityManager).getActiveNetwork() != null) {
                            val device: DeviceModel = item.deviceModel
                            fragment.viewModel
                            if (!isChecked) {
                                // The tag lookup stops a second tap from stacking another turn-off
                                // dialog while one is showing.
                                if (fragment.requireActivity().supportFragmentManager.findFragmentByTag("TurnOffWearableDeviceDialog") == null) {
                                    val dialog = TurnOffWearableDialog()
                                    val deviceId = device.deviceId
                                    val modelName = device.modelName
                                    // The dialog's view model reads these keys from its
                                    // SavedStateHandle. "device_id" also becomes the value the
                                    // dialog posts when it is dismissed.
                                    dialog.arguments = (bundleOf(Pair("device_id", deviceId), Pair("device_name", modelName)))
                                    // Only the row's request is marked as running here; the dialog's
                                    // OK turns the setting off, and its result ends the request.
                                    fragment.viewModel.updateOfflineFindState(item.deviceId, null, false)
                                    dialog.show(fragment.requireActivity().supportFragmentManager, "TurnOffWearableDeviceDialog")
                                }
                            } else {
                                val viewModel = fragment.viewModel
                                // Turning on needs no confirmation. It runs on the IO dispatcher
                                // in the view model's scope, so it is tied to the view model
                                // rather than to this row.
                                viewModel.viewModelScope.launch(Dispatchers.IO) {
                                    viewModel.setOfflineFinding(item, true)
                                }
                            }
                        } else {
                            val buttonContext = button.getContext()
                            val intent = Intent(buttonContext, NoNetworkDialog::class.java)
                            StringFormatter.start(buttonContext, intent, intent)
                        }
                    }
                }
                // Applies the setChecked above to the binding now instead of on the next frame.
                binding.executePendingBindings()
                return
            }
            1 -> {
                val data = owner as ToggleUiData
                val item = target as SwitchItem
                @Suppress("UNCHECKED_CAST")
                val onToggle = argument as Function2<ToggleUiData, SwitchCompat, Any?>
                // Kind 1 resets the switch only when the tap differs from obtaZoStatus. It then
                // passes the data and the switch to the callback, which decides what to change.
                if (isChecked != data.obtaZoStatus) {
                    val switchButton: SwitchCompat = item.switchButton
                    switchButton.setChecked(data.obtaZoStatus)
                    val context = button.getContext()
                    val systemService = context.getSystemService("connectivity")
                    if ((systemService as ConnectivityManager).getActiveNetwork() != null) {
                        onToggle.invoke(data, item.switchButton)
                    } else {
                        val buttonContext = button.getContext()
                        val intent = Intent(buttonContext, NoNetworkDialog::class.java)
                        StringFormatter.start(buttonContext, intent, intent)
                    }
                }
                return
            }
            2 -> {
                val holder = owner as E2eeEmptyViewHolder
                val item = target as OfflineFindUiData
                val fragment = argument as E2eeSettingsFragment
                val binding = holder.binding
                val switchButton: SwitchCompat = binding.switchItem.switchButton
                val enabled = item.e2eeState
                switchButton.setChecked(enabled)
                if (isChecked != enabled) {
                    val context = button.getContext()
                    val systemService = context.getSystemService("connectivity")
                    if ((systemService as ConnectivityManager).getActiveNetwork() != null) {
                        // Unlike kind 0, the new value goes straight to the fragment, with no
                        // confirmation dialog.
                        fragment.updateDeviceState(item, isChecked)
                    } else {
                        val buttonContext = button.getContext()
                        val intent = Intent(buttonContext, NoNetworkDialog::class.java)
                        StringFormatter.start(buttonContext, intent, intent)
                    }
                }
                binding.executePendingBindings()
                return
            }
            else -> {
                val data = owner as TagE2eeUiData
                val viewModel = target as E2eeDevicesViewModel
                val holder = argument as E2eeDeviceViewHolder
                Logger2.info("E2eeDevicesAdapter", "E2eeTagViewHolder.bind", "checked:" + isChecked + ", item.e2eEncryption:" + data.e2eEncryption.valueState.get())
                // Example: tag encryption is stored false and the user taps on, so isChecked is
                // true and applyDeviceChange(data, true) runs. Kind 3 skips the network check and
                // does not reset the switch.
                if (isChecked != data.e2eEncryption.valueState.get()) {
                    // Either way the view model asks in its own scope, the switch showing progress.
                    viewModel.applyDeviceChange(data, isChecked)
                }
                holder.binding.executePendingBindings()
                return
            }
        }
    }
}
