/*
 * Completes pending requests as a CameraChangeListener; kind picks the branch and fixes how the
 * two untyped fields are cast. Kinds 0 and 1 read first as a DeviceViewModelOwner and second as a
 * FindingOptionCallback: they set the owner's ringingFlag to true or false, then resume the
 * callback with Unit. Any other kind reads first as a ResultSink and second as a GattCallbackStub,
 * and forwards the pair.
 */
package app.find.pathfinder;

import flow.StateFlowImpl;

import gatt.GattCallbackStub;

import sink.ResultSink;

import org.json.JSONObject;

import core.ResultWrapper;

import core.Unit;

import callback.FindingOptionCallback;

import listener.CameraChangeListener;

import checks.Intrinsics;

public final class ResultHandler implements CameraChangeListener {
    public final int kind;
    public final Object first;
    public final Object second;

    public ResultHandler(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                {
                    // A non-JSONObject value fails the cast with ClassCastException, and a null
                    // value is rejected under the name it; the JSON content is never read.
                    Intrinsics.checkNotNullParameter((JSONObject) value, "it");
                    StateFlowImpl flow = ((DeviceViewModelOwner) this.first).ringingFlag;
                    Boolean flagValue = Boolean.TRUE;
                    // Dereferencing flow makes a missing ringingFlag fail here, before the state
                    // changes or the callback resumes.
                    flow.getClass();
                    flow.updateState(null, flagValue);
                    Unit unit;
                    ((FindingOptionCallback) this.second).resumeWith(new ResultWrapper<>(unit = Unit.INSTANCE));
                    return unit;
                }
            case 1:
                {
                    Intrinsics.checkNotNullParameter((JSONObject) value, "it");
                    StateFlowImpl flow = ((DeviceViewModelOwner) this.first).ringingFlag;
                    Boolean flagValue = Boolean.FALSE;
                    flow.getClass();
                    flow.updateState(null, flagValue);
                    Unit unit;
                    ((FindingOptionCallback) this.second).resumeWith(new ResultWrapper<>(unit = Unit.INSTANCE));
                    return unit;
                }
            default:
                {
                    GattCallbackStub stub = (GattCallbackStub) value;
                    ResultSink sink = (ResultSink) this.first;
                    GattCallbackStub other = (GattCallbackStub) this.second;
                    Intrinsics.checkNotNullParameter(stub, "second");
                    // The stored stub goes first and the incoming value second.
                    sink.accept(other, stub);
                    return Unit.INSTANCE;
                }
        }
    }
}
