/*
 * Coroutine bodies for the device-detail controller, with type choosing between two jobs. Type 1
 * receives a coroutine scope and starts two DetailFlowCollector jobs, kinds 0 and 1, from it. Type
 * 0 receives each UiState and drives the share adapter's location progress: loaded, share-error
 * and default states switch it off, and the DefaultDispatcher state switches it on. Error and
 * default states also start a DeviceDetailEmitter job for the view model. create copies the
 * controller and type into a fresh instance that holds the input, and invoke runs that instance
 * straight away.
 */
package app.device.detail;

import B4.m_2;

import Od.A_2;
import Od.C_2;

import androidx.lifecycle.a0_2;

import controller.DeviceDetailController;

import coroutines.Continuation;

import app.deviceshare.DeviceShareAdapter;

import app.device.ui.DefaultDispatcher;
import deviceui.DefaultState;
import deviceui.LoadedState;
import app.device.ui.ShareError;
import app.device.ui.UiState;

import functions.Function2;

import internal.SuspendLambda;

import intrinsics.CoroutineSingletons;

import jvm.Intrinsics;

import kotlin.Unit;

import app.detail.DeviceDetailEmitter;
import viewmodel.DeviceDetailViewModel;

public final class DeviceStateCollector extends SuspendLambda implements Function2 {
    /**
     * The value a run acts on: a UiState for type 0 and the coroutine scope for type 1. It is set
     * by create, not by the constructor.
     */
    public Object input;
    public final int type;
    public final DeviceDetailController controller;

    public DeviceStateCollector(DeviceDetailController controller, Continuation continuation, int type) {
        super(2, continuation);
        this.type = type;
        this.controller = controller;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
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
                // Each call builds a new instance, so one collector object never carries input
                // from one emitted state into the next.
                DeviceStateCollector deviceStateCollector = (DeviceStateCollector) create((UiState) obj, (Continuation) continuation);
                Unit unit = Unit.INSTANCE;
                deviceStateCollector.invokeSuspend(unit);
                return unit;
            }
            default: {
                DeviceStateCollector deviceStateCollector = (DeviceStateCollector) create((A_2) obj, (Continuation) continuation);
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
                s3.b_2.a0(obj);
                UiState uiState = (UiState) this.input;
                // Only the DefaultDispatcher state leaves the progress indicator on. Every other
                // accepted state turns it off.
                if (uiState instanceof LoadedState) {
                    deviceShareAdapter.updateLocationProgress(false);
                } else if ((uiState instanceof ShareError) || (uiState instanceof DefaultState)) {
                    deviceShareAdapter.updateLocationProgress(false);
                    DeviceDetailViewModel viewModel = (DeviceDetailViewModel) controller.viewModel;
                    viewModel.getClass();
                    // After an error or default state, a DeviceDetailEmitter job of kind 1 is
                    // started for the view model. This happens after progress has been turned off.
                    C_2.u(a0_2.i(viewModel), null, null, new DeviceDetailEmitter(viewModel, null, 1), 3);
                } else if (Intrinsics.areEqual(uiState, DefaultDispatcher.INSTANCE)) {
                    deviceShareAdapter.updateLocationProgress(true);
                } else {
                    // A UiState that matches none of the cases above ends the run with an
                    // exception instead of being ignored.
                    throw new m_2(0);
                }
                return unit;
            }
            default: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                s3.b_2.a0(obj);
                A_2 coroutineScope = (A_2) this.input;
                // Both collectors start from the same received scope, kind 0 first, and share this
                // controller.
                C_2.u(coroutineScope, null, null, new DetailFlowCollector(controller, null, 0), 3);
                C_2.u(coroutineScope, null, null, new DetailFlowCollector(controller, null, 1), 3);
                return unit;
            }
        }
    }
}
