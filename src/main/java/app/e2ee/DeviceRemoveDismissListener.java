/*
 * Reacts when the confirmation dialog it is attached to closes, whether by a button or by cancel.
 * It always turns the row's switch off and clears its progress state. Only when the a field of the
 * shared r_2 flag given at construction is true does it update the row in the view model and
 * launch a view-model coroutine that carries the device id.
 */
package app.e2ee;

import android.content.DialogInterface;

import androidx.lifecycle.a0_2;

import app.allowdevice.ContinuationLambda;
import app.device.ui.TagE2eeUiData;

import com.samsung.android.app.find.ui.settings.e2ee.E2eeSettingsFragment;

import Od.C_2;

import uc.Intrinsics;
import uc.r_2;

public final class DeviceRemoveDismissListener implements DialogInterface.OnDismissListener {
    public final r_2 confirmed;
    public final TagE2eeUiData deviceItem;
    public final E2eeSettingsFragment fragment;

    public DeviceRemoveDismissListener(TagE2eeUiData tagE2eeUiData, r_2 confirmed, E2eeSettingsFragment e2eeSettingsFragment) {
        this.deviceItem = tagE2eeUiData;
        this.confirmed = confirmed;
        this.fragment = e2eeSettingsFragment;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // The switch is reset before the flag is checked, so a declined or cancelled dialog also
        // leaves the row off and idle.
        this.deviceItem.switchState.setChecked(Boolean.FALSE);
        this.deviceItem.switchState.setInProgress(false);
        if (this.confirmed.a) {
            E2eeSettingsFragment e2eeSettingsFragment = this.fragment;
            TagE2eeUiData tagE2eeUiData = this.deviceItem;
            // updateItem receives true and the same item whose switch was just reset, before the
            // coroutine for that device is started.
            e2eeSettingsFragment.getViewModel().updateItem(tagE2eeUiData, true);
            DeviceSettingsViewModel viewModel = e2eeSettingsFragment.getViewModel();
            String str = tagE2eeUiData.deviceId;
            Intrinsics.f(str, "deviceId");
            // The coroutine gets the view model and the device id read from the item, so later
            // changes to the fragment do not affect which device is handled.
            C_2.u(a0_2.i(viewModel), null, null, new ContinuationLambda(viewModel, str, null, 14), 3);
        }
    }
}
