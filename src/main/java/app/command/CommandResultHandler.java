/*
 * Turns the integer status of a GATT write callback into the result of a waiting continuation. The
 * kind fixed at construction picks the mapping. Kind 0 treats 1 as success and any other status as
 * a GattCommandFailed exception naming the characteristic. Every other kind, logged as UWB
 * activation, maps 1 to success, 130 to a not-supported failure, 133 to a low-battery failure and
 * anything else to a generic failure.
 */
package app.command;

import app.attrs.SdkUtils;
import app.error.ErrorCodeHelpers;
import app.error.NearbyErrorCode;

import base.Unit;

import coroutines.CancellableContinuation;

import failure.NearbyException;
import failure.NearbyFailure;

import functions.CameraChangeListener;

import logging.Logger2;

import runtime.GattWriteCallback;

public final class   CommandResultHandler extends GattWriteCallback implements CameraChangeListener {
    /**
     * 0 selects the executeCommand mapping; any other value falls to the default branch.
     */
    public final int kind;

    public final CancellableContinuation continuation;
    public final ExecuteData data;

    public CommandResultHandler(ExecuteData executeData, CancellableContinuation cancellableContinuation, int i4) {
        super(1);
        this.kind = i4;
        this.data = executeData;
        this.continuation = cancellableContinuation;
    }

    @Override 
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                int iIntValue = ((Number) obj).intValue();
                if (iIntValue == 1) {
                    Logger2.info("CommandManagerImpl", "executeCommand", this.data.characteristicId + " - success");
                    this.continuation.resumeWith(Unit.INSTANCE);
                } else {
                    // The exception message reads "executeCommand(<characteristicId>) is failed",
                    // built from the three parts.
                    this.continuation.resumeWith(SdkUtils.toFailure(new NearbyException(NearbyErrorCode.GattCommandFailed, ErrorCodeHelpers.concatThree("executeCommand(", this.data.characteristicId, ") is failed"))));
                }
                return Unit.INSTANCE;
            default:
                int iIntValue2 = ((Number) obj).intValue();
                if (iIntValue2 == 1) {
                    Logger2.info("CommandManagerImpl", "executeUwbActivationCommand", this.data.characteristicId + " - success");
                    this.continuation.resumeWith(Unit.INSTANCE);
                } else if (iIntValue2 != 130) {
                    if (iIntValue2 == 133) {
                        Logger2.debug("CommandManagerImpl", "executeUwbActivationCommand", "Low battery");
                        this.continuation.resumeWith(SdkUtils.toFailure(new NearbyFailure(1)));
                    } else {
                        Logger2.error("CommandManagerImpl", "executeUwbActivationCommand", "failed callback(" + iIntValue2 + ")");
                        this.continuation.resumeWith(SdkUtils.toFailure(new NearbyFailure(3)));
                    }
                } else {
                    Logger2.debug("CommandManagerImpl", "executeUwbActivationCommand", "Request not supported");
                    this.continuation.resumeWith(SdkUtils.toFailure(new NearbyFailure(2)));
                }
                return Unit.INSTANCE;
        }
    }
}
