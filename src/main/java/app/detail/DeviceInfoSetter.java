/*
 * Applies each newly selected device to the detail screen. invokeSuspend stores the DeviceUiData
 * on the binding and marks it dirty. For a non-null device it then feeds the device to the share
 * view-model, starts a TaskCoroutine with the device's user id, wires the two grid items and the
 * button row, and applies a pending component type from the fragment's arguments. A null device
 * only clears the binding's device and changes nothing else.
 */
package app.detail;

import Rd.l0_2;

import android.os.BaseBundle;
import android.view.View;

import androidx.lifecycle.a0_2;

import com.samsung.android.app.find.R;
import com.samsung.android.app.find.core.model.device.ComponentType;
import com.samsung.android.app.find.core.model.device.DeviceModel;
import com.samsung.android.app.find.core.model.type.DeviceType;
import com.samsung.android.app.find.ui.main.detail.DeviceDetailFragment;

import app.attrs.SdkUtils;
import app.device.ui.DeviceUiData;
import app.device.ui.LocationViewModel;
import app.lba.notification.TaskCoroutine;
import app.location2.CoroutineBlock;
import app.log.Logger2;
import app.privacy.DeviceIdMasker;
import app.ui.binding.DetailFragmentBinding;
import app.ui.binding.DeviceDetailBinding;
import app.ui.listener.ClickDispatcher;

import fc.Unit;

import coroutines.Continuation;

import kc.CoroutineSingletons;

import tc.Function2;

import app.reflect2.Intrinsics;

public final class DeviceInfoSetter extends lc.i implements Function2 {
    public final DeviceDetailFragment fragment;
    /**
     * Holds the DeviceUiData given to create, which may be null.
     */
    public Object argument;

    public DeviceInfoSetter(DeviceDetailFragment deviceDetailFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = deviceDetailFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        DeviceInfoSetter deviceInfoSetter = new DeviceInfoSetter(this.fragment, continuation);
        deviceInfoSetter.argument = obj;
        return deviceInfoSetter;
    }

    @Override // tc.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((DeviceInfoSetter) create((DeviceUiData) obj, (Continuation) obj2)).invokeSuspend(Unit.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        SdkUtils.throwIfFailed(obj);
        DeviceUiData deviceUiData = (DeviceUiData) this.argument;
        DetailFragmentBinding detailFragmentBinding = this.fragment.viewBinding;
        Intrinsics.c(detailFragmentBinding);
        DeviceDetailBinding deviceDetailBinding = (DeviceDetailBinding) detailFragmentBinding;
        deviceDetailBinding.device = deviceUiData;
        // The dirty flag is set while holding the binding's lock, so it cannot race other flag
        // updates on the same binding object.
        synchronized (deviceDetailBinding) {
            deviceDetailBinding.mDirtyFlags |= 512;
        }
        deviceDetailBinding.b(30);
        deviceDetailBinding.q();
        if (deviceUiData != null) {
            DeviceDetailFragment deviceDetailFragment = this.fragment;
            BuddyListViewModel shareViewModel = deviceDetailFragment.getShareViewModel();
            // SuspendTask with selector 0 is started only when the share view-model has no
            // selected person yet and deviceUiData.isOwner() is false.
            if (shareViewModel.selectedPersonId == null && !deviceUiData.isOwner()) {
                Od.C_2.u(a0_2.i(shareViewModel), Wd.d_2.c, null, new SuspendTask(shareViewModel, deviceUiData, null, 0), 2);
            }
            Logger2 logger2 = Logger2.INSTANCE;
            // Only the id masked by DeviceIdMasker is written to the log.
            Logger2.logInfo("DeviceShareViewModel", "setDeviceInfo", "device = " + DeviceIdMasker.mask(deviceUiData.deviceId, false));
            Od.C_2.u(a0_2.i(shareViewModel), Wd.d_2.c, null, new CoroutineBlock(deviceUiData, shareViewModel, null, 27), 2);
            l0_2 mutableStateFlow = shareViewModel.selectedDeviceState;
            mutableStateFlow.getClass();
            mutableStateFlow.k(null, deviceUiData);
            Od.C_2.u(a0_2.g(deviceDetailFragment.u()), null, null, new TaskCoroutine(deviceDetailFragment, deviceUiData.userId, null, 28), 3);
            DetailFragmentBinding detailFragmentBinding2 = this.fragment.viewBinding;
            Intrinsics.c(detailFragmentBinding2);
            detailFragmentBinding2.secondaryGridItem.setClickListener(new ClickDispatcher(11, this.fragment, deviceUiData));
            DetailFragmentBinding detailFragmentBinding3 = this.fragment.viewBinding;
            Intrinsics.c(detailFragmentBinding3);
            // The main grid item gets the navigate listener (DetailClickListener type 1), and the
            // secondary item gets a ClickDispatcher bound to this device. Both listeners are
            // replaced for every new device.
            detailFragmentBinding3.gridItem.setClickListener(new DetailClickListener(this.fragment, 1));
            DetailFragmentBinding detailFragmentBinding4 = this.fragment.viewBinding;
            Intrinsics.c(detailFragmentBinding4);
            View buttonRow = detailFragmentBinding4.buttonRow;
            Intrinsics.c(buttonRow);
            // The row is hidden with 8 (View.GONE), yet it still receives a click listener below.
            buttonRow.setVisibility(8);
            DeviceModel deviceModel = deviceUiData.deviceModel;
            // Any type other than phone, tablet or VR counts as another device. For example, a
            // watch gets the generic subject text, while a phone gets the text formatted with its
            // model name.
            boolean z = deviceModel.getDeviceType() != DeviceType.PHONE && deviceModel.getDeviceType() != DeviceType.TAB && deviceModel.getDeviceType() != DeviceType.VR;
            String str;
            if (z) {
                str = this.fragment.s(R.string.find_other_device_subjects);
            } else {
                str = this.fragment.t(R.string.find_new_device_subjects, deviceModel.getModelName());
            }
            Intrinsics.c(str);
            buttonRow.setOnClickListener(new ActionClickListener(0, str, this.fragment, z));
            BaseBundle baseBundle = this.fragment.f_2;
            String string;
            // The component type is read from the argument bundle f_2 and then set to null there.
            // Later device updates therefore skip this block and keep the value already applied.
            if (!(baseBundle == null || (string = baseBundle.getString("device_component_type")) == null)) {
                LocationViewModel locationViewModel = deviceUiData.deviceState;
                ComponentType componentType = ComponentType.Companion.safeValueOf(string);
                Intrinsics.f(componentType, "<set-?>");
                locationViewModel.componentTypeDelegate.setValue(locationViewModel, LocationViewModel.delegatedProperties[1], componentType);
                BaseBundle baseBundle2 = this.fragment.f_2;
                if (baseBundle2 != null) {
                    baseBundle2.putString("device_component_type", null);
                }
            }
        }
        return Unit.a;
    }
}
