package app.device.detail;

import B4.m_2;

import kotlinx.coroutines.CoroutineScope;


import controller.DeviceDetailController;


import app.deviceshare.DeviceShareAdapter;

import app.device.ui.DefaultDispatcher;
import deviceui.DefaultState;
import deviceui.LoadedState;
import app.device.ui.ShareError;
import app.device.ui.UiState;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import app.detail.DeviceDetailEmitter;
import viewmodel.DeviceDetailViewModel;

/**
 * Coroutine body with two roles chosen by type. Type 0 reacts to a UiState, and any other type
 * starts two flow collectors in the given scope.
 */
public final class DeviceStateCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object input;
    public final int type;
    public final DeviceDetailController controller;

    public DeviceStateCollector(DeviceDetailController controller, kotlin.coroutines.Continuation continuation, int type) {
        super(2, continuation);
        this.type = type;
        this.controller = controller;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // create must keep the same type, because it decides which branch invokeSuspend takes for
        // the new instance.
        switch (type) {
            case 0: {
                DeviceStateCollector deviceStateCollector = new DeviceStateCollector(this.controller, continuation, 0);
                deviceStateCollector.input = obj;
                return deviceStateCollector;
            }
            default: {
                DeviceStateCollector deviceStateCollector = new DeviceStateCollector(this.controller, continuation, 1);
                deviceStateCollector.input = obj;
                return deviceStateCollector;
            }
        }
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        switch (type) {
            case 0: {
                DeviceStateCollector deviceStateCollector = (DeviceStateCollector) create((UiState) obj, (kotlin.coroutines.Continuation) continuation);
                Unit unit = Unit.INSTANCE;
                deviceStateCollector.invokeSuspend(unit);
                return unit;
            }
            default: {
                DeviceStateCollector deviceStateCollector = (DeviceStateCollector) create((A_2) obj, (kotlin.coroutines.Continuation) continuation);
                Unit unit = Unit.INSTANCE;
                deviceStateCollector.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int type = this.type;
        Unit unit = Unit.INSTANCE;
        DeviceDetailController controller = this.controller;
        switch (type) {
            case 0: {
                DeviceShareAdapter deviceShareAdapter = (DeviceShareAdapter) controller.shareAdapter;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(obj);
                UiState uiState = (UiState) this.input;
                // A loaded state simply hides the location progress indicator.
                if (uiState instanceof LoadedState) {
                    deviceShareAdapter.updateLocationProgress(false);
                } else if ((uiState instanceof ShareError) || (uiState instanceof DefaultState)) {
                    deviceShareAdapter.updateLocationProgress(false);
                    DeviceDetailViewModel viewModel = (DeviceDetailViewModel) controller.viewModel;
                    viewModel.getClass();
                    kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new DeviceDetailEmitter(viewModel, null, 1));
                } else if (Intrinsics.areEqual(uiState, DefaultDispatcher.INSTANCE)) {
                    deviceShareAdapter.updateLocationProgress(true);
                } else {
                    // Any UiState subtype not listed above throws. A new state type must be added
                    // here.
                    throw new m_2(0);
                }
                return unit;
            }
            default: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(obj);
                A_2 coroutineScope = (A_2) this.input;
                // Both collectors are launched as siblings in the same scope, so they run
                // concurrently and are cancelled together with it.
                kotlinx.coroutines.BuildersKt.launch(coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new DetailFlowCollector(controller, null, 0));
                kotlinx.coroutines.BuildersKt.launch(coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new DetailFlowCollector(controller, null, 1));
                return unit;
            }
        }
    }
}
