/*
 * Groups three suspend blocks for the device detail screen, picked by type. Types 0 and 1 take the
 * object they are invoked with and pass it to Od.C_2.u together with new DeviceDetailCollector
 * instances: selectors 0 and 1 for type 0, and 3, 4 and 5 for type 1. Type 2 takes a UiState and
 * feeds the fragment's BatteryView through bindBatteries. The loading and default states pass null
 * with true, a loaded state passes its list with false, a share error passes null with false, and
 * any other state throws.
 */
package app.detail;

import app.attrs.SdkUtils;
import app.device.ui.DefaultDispatcher;
import app.device.ui.DeviceLoadingState;
import app.device.ui.LoadedState;
import app.device.ui.ShareError;
import app.device.ui.UiState;
import app.errors.IllegalEnumValue;
import app.ui.binding.DetailFragmentBinding;

import com.samsung.android.app.find.ui.main.detail.DeviceDetailFragment;
import com.samsung.android.app.find.ui.main.detail.detailview.BatteryView;

import fc.Unit;

import java.util.List;

import coroutines.Continuation;

import kc.CoroutineSingletons;

import tc.Function2;

import app.reflect2.Intrinsics;

public final class DetailStateObserver extends lc.i implements Function2 {
    public final DeviceDetailFragment fragment;
    public final int type;
    /**
     * Holds the value given to create and read back in invokeSuspend. Because invoke always goes
     * through create, each run works on a fresh instance with its own argument.
     */
    public Object argument;

    public DetailStateObserver(DeviceDetailFragment deviceDetailFragment, Continuation continuation, int i) {
        super(2, continuation);
        this.type = i;
        this.fragment = deviceDetailFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each branch passes its own type to the copy, so the new instance runs the same body as
        // the one it was created from.
        switch (this.type) {
            case 0:
                DetailStateObserver detailStateObserver = new DetailStateObserver(this.fragment, continuation, 0);
                detailStateObserver.argument = obj;
                return detailStateObserver;
            case 1:
                DetailStateObserver detailStateObserver2 = new DetailStateObserver(this.fragment, continuation, 1);
                detailStateObserver2.argument = obj;
                return detailStateObserver2;
            default:
                DetailStateObserver detailStateObserver3 = new DetailStateObserver(this.fragment, continuation, 2);
                detailStateObserver3.argument = obj;
                return detailStateObserver3;
        }
    }

    @Override // tc.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.type) {
            case 0:
                return ((DetailStateObserver) create((Od.A_2) obj, (Continuation) obj2)).invokeSuspend(Unit.a);
            case 1:
                return ((DetailStateObserver) create((Od.A_2) obj, (Continuation) obj2)).invokeSuspend(Unit.a);
            default:
                return ((DetailStateObserver) create((UiState) obj, (Continuation) obj2)).invokeSuspend(Unit.a);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Unit unit = Unit.a;
        switch (this.type) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                SdkUtils.throwIfFailed(obj);
                Od.A_2 coroutineScope = (Od.A_2) this.argument;
                DeviceDetailFragment deviceDetailFragment2 = this.fragment;
                Od.C_2.u(coroutineScope, null, null, new DeviceDetailCollector(deviceDetailFragment2, null, 0), 3);
                Od.C_2.u(coroutineScope, null, null, new DeviceDetailCollector(deviceDetailFragment2, null, 1), 3);
                return Unit.a;
            case 1:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                SdkUtils.throwIfFailed(obj);
                Od.A_2 coroutineScope2 = (Od.A_2) this.argument;
                DeviceDetailFragment deviceDetailFragment3 = this.fragment;
                Od.C_2.u(coroutineScope2, null, null, new DeviceDetailCollector(deviceDetailFragment3, null, 3), 3);
                Od.C_2.u(coroutineScope2, null, null, new DeviceDetailCollector(deviceDetailFragment3, null, 4), 3);
                Od.C_2.u(coroutineScope2, null, null, new DeviceDetailCollector(deviceDetailFragment3, null, 5), 3);
                return Unit.a;
            default:
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                SdkUtils.throwIfFailed(obj);
                UiState uiState = (UiState) this.argument;
                DetailFragmentBinding detailFragmentBinding = this.fragment.viewBinding;
                Intrinsics.c(detailFragmentBinding);
                BatteryView batteryView = detailFragmentBinding.batteryView;
                batteryView.getClass();
                Intrinsics.f(uiState, "state");
                // The two INSTANCE states are matched by equals, while LoadedState and ShareError
                // are matched by type. The first match returns, so a state passes through this
                // chain at most once.
                if (uiState.equals(DeviceLoadingState.INSTANCE) || uiState.equals(DefaultDispatcher.INSTANCE)) {
                    batteryView.bindBatteries(null, true);
                    return unit;
                } else if (uiState instanceof LoadedState) {
                    batteryView.bindBatteries((List) ((LoadedState) uiState).data, false);
                    return unit;
                } else if (uiState instanceof ShareError) {
                    batteryView.bindBatteries(null, false);
                    return unit;
                } else {
                    // Any UiState kind not handled above throws IllegalEnumValue with 0 when it
                    // reaches this observer.
                    throw new IllegalEnumValue(0);
                }
        }
    }
}
