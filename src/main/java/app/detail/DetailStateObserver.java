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

import kotlin.Unit;

import java.util.List;


import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Types 0 and 1 receive a coroutine scope and start DeviceDetailCollector instances in it: 0 and 1
 * for type 0, 3 to 5 for type 1. Type 2 receives a UiState and binds the battery view.
 */
public final class DetailStateObserver extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final DeviceDetailFragment fragment;
    public final int type;
    public Object argument;

    public DetailStateObserver(DeviceDetailFragment deviceDetailFragment, kotlin.coroutines.Continuation continuation, int i) {
        super(2, continuation);
        this.type = i;
        this.fragment = deviceDetailFragment;
    }

    /**
     * create stores its argument on the new instance because invokeSuspend reads it from there,
     * not from its own parameter.
     */
    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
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

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.type) {
            case 0:
                return ((DetailStateObserver) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
            case 1:
                return ((DetailStateObserver) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
            default:
                return ((DetailStateObserver) create((UiState) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Unit unit = kotlin.Unit.INSTANCE;
        switch (this.type) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                SdkUtils.throwIfFailed(obj);
                kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) this.argument;
                DeviceDetailFragment deviceDetailFragment2 = this.fragment;
                kotlinx.coroutines.BuildersKt.launch(coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new DeviceDetailCollector(deviceDetailFragment2, null, 0));
                kotlinx.coroutines.BuildersKt.launch(coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new DeviceDetailCollector(deviceDetailFragment2, null, 1));
                return kotlin.Unit.INSTANCE;
            case 1:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                SdkUtils.throwIfFailed(obj);
                kotlinx.coroutines.CoroutineScope coroutineScope2 = (kotlinx.coroutines.CoroutineScope) this.argument;
                DeviceDetailFragment deviceDetailFragment3 = this.fragment;
                kotlinx.coroutines.BuildersKt.launch(coroutineScope2, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new DeviceDetailCollector(deviceDetailFragment3, null, 3));
                kotlinx.coroutines.BuildersKt.launch(coroutineScope2, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new DeviceDetailCollector(deviceDetailFragment3, null, 4));
                kotlinx.coroutines.BuildersKt.launch(coroutineScope2, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new DeviceDetailCollector(deviceDetailFragment3, null, 5));
                return kotlin.Unit.INSTANCE;
            default:
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                SdkUtils.throwIfFailed(obj);
                UiState uiState = (UiState) this.argument;
                // The view binding must be non-null, so states may only arrive while the
                // fragment's view exists.
                DetailFragmentBinding detailFragmentBinding = this.fragment.viewBinding;
                Intrinsics.checkNotNull(detailFragmentBinding);
                BatteryView batteryView = detailFragmentBinding.batteryView;
                batteryView.getClass();
                Intrinsics.checkNotNullParameter(uiState, "state");
                // Loading and DefaultDispatcher both bind no data with the second argument true.
                // LoadedState passes its data as a List. ShareError binds no data with false.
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
                    // Any other UiState subtype throws, so a new state type needs its own branch
                    // above.
                    throw new IllegalEnumValue(0);
                }
        }
    }
}
