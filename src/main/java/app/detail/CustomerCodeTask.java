/*
 * Produces one of two results for the device detail fragment, picked by the type given at
 * construction. Type 0 returns a LayoutChangeHandler built with the fragment and 5. Any other type
 * looks up a code for the selected device and hands it, with the detail view-model, to a
 * CoroutineBlock with selector 25. Watch and fit devices get the mobile country code and all
 * others get the customer code. The code stays null when no device or detail model is selected
 * yet.
 */
package app.detail;

import Rd.U_2;

import androidx.lifecycle.X_2;
import androidx.lifecycle.a0_2;

import app.device.ui.DeviceUiData;
import app.find.items.LayoutChangeHandler;
import app.location2.CoroutineBlock;

import com.samsung.android.app.find.core.model.device.DeviceDetailModel;
import com.samsung.android.app.find.core.model.type.DeviceType;
import com.samsung.android.app.find.ui.main.detail.DeviceDetailFragment;

import fc.Unit;

public final class CustomerCodeTask implements tc.a {
    public final DeviceDetailFragment fragment;
    /**
     * Picks the branch in a(): 0 yields the layout handler, and any other value runs the code
     * lookup.
     */
    public final int type;

    public CustomerCodeTask(DeviceDetailFragment deviceDetailFragment, int i) {
        this.type = i;
        this.fragment = deviceDetailFragment;
    }

    @Override
    public final Object a() {
        switch (this.type) {
            case 0:
                return new LayoutChangeHandler(this.fragment, 5);
            default:
                DeviceDetailFragment deviceDetailFragment = this.fragment;
                DeviceDetailViewModel detailViewModel = deviceDetailFragment.getDetailViewModel();
                U_2 readOnlyStateFlow = detailViewModel.selectedDeviceFlow;
                String str = null;
                X_2 savedStateHandle = detailViewModel.savedStateHandle;
                String str2 = (String) savedStateHandle.a("device_type");
                // A missing "device_type" entry falls back to PHONE, which selects the customer
                // code. A stored string that names no DeviceType makes the enum valueOf throw
                // IllegalArgumentException.
                DeviceType valueOf = DeviceType.valueOf(str2 == null ? "PHONE" : str2);
                DeviceType deviceType = DeviceType.WATCH;
                // Watch and fit devices use the mobile country code instead of the customer code.
                boolean useMobileCountryCode = valueOf == deviceType;
                if (!useMobileCountryCode) {
                    String str3 = (String) savedStateHandle.a("device_type");
                    useMobileCountryCode = DeviceType.valueOf(str3 != null ? str3 : "PHONE") == DeviceType.FIT;
                }
                // The value is read once from the selected-device flow, so a device selected after
                // this point is not seen by this call.
                DeviceUiData deviceUiData = (DeviceUiData) readOnlyStateFlow.a_2.getValue();
                if (deviceUiData != null) {
                    DeviceDetailModel deviceDetailModel = deviceUiData.detailModel;
                    if (deviceDetailModel != null) {
                        str = useMobileCountryCode ? deviceDetailModel.getMobileCountryCode() : deviceDetailModel.getCustomerCode();
                    }
                }
                // The code, which may be null, is packed into CoroutineBlock with selector 25 and
                // passed to Od.C_2.u together with a0_2.i of the view-model. After that, a()
                // returns Unit.
                Od.C_2.u(a0_2.i(detailViewModel), null, null, new CoroutineBlock(detailViewModel, str, null, 25), 3);
                return Unit.a;
        }
    }
}
