/*
 * Routes UWB status changes and ranging samples according to kind. With kind 0 the target is a
 * UwbConnector. Each status is stored on it; Ranging marks it connected and resumes its waiting
 * continuation normally, failure statuses resume that continuation with an exception, and
 * connectJob then receives the stored status. With any other kind, statuses are only logged and
 * samples go to a RangingDataReceiver.
 */
package app.pathfinder;

import kotlinx.coroutines.CancellableContinuation;


import app.log.Logger2;

import kotlin.NoWhenBranchMatchedException;

import tag.TagException;

import com.samsung.android.app.find.domain.model.pathfinder.RangingDataModel;
import com.samsung.android.app.find.domain.model.pathfinder.UwbStatusType;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class UwbStatusHandler {
    // 0: drives the connector's ranging state; any other value only logs
    public final int kind;
    /**
     * A UwbConnector when kind is 0, otherwise a RangingDataReceiver. The unchecked casts below
     * throw ClassCastException if kind and target type do not match.
     */
    public final Object target;

    public UwbStatusHandler(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    public final void onStatusChanged(UwbStatusType status) {
        int i = this.kind;
        // A null status throws here, before any branch runs.
        Intrinsics.checkNotNullParameter(status, "status");
        switch (i) {
            case 0:
                UwbConnector uwbConnector = (UwbConnector) this.target;
                // The status is stored before branching, so connectJob below receives the new
                // value even for statuses that take no action.
                uwbConnector.status = status;
                // The switch uses the positions from UwbStatusOrdinals rather than raw ordinals;
                // for example, Ranging is 5. A status missing from that table has position 0 and
                // reaches default, which throws NoWhenBranchMatchedException.
                switch (UwbStatusOrdinals.$SwitchMap$com$samsung$android$app$find$domain$model$pathfinder$UwbStatusType[status.ordinal()]) {
                    // None, Ready, SessionOpenNotRanging and RetryStartRanging leave the
                    // continuation waiting.
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                        break;
                    case 5:
                        // connected is set even when no continuation is waiting.
                        uwbConnector.connected = true;
                        CancellableContinuation<Unit> cancellableContinuation = uwbConnector.continuation;
                        // Only an active continuation is resumed. A repeated Ranging status, or
                        // one arriving after cancellation, does not resume it a second time.
                        if (cancellableContinuation != null && cancellableContinuation.isActive()) {
                            CancellableContinuation<Unit> cancellableContinuation2 = uwbConnector.continuation;
                            if (cancellableContinuation2 != null) {
                                cancellableContinuation2.resumeWith(Unit.INSTANCE);
                                break;
                            }
                        }
                        break;
                    // TagLowBattery fails the wait with TagException(1).
                    case 12:
                        CancellableContinuation<Unit> cancellableContinuation3 = uwbConnector.continuation;
                        if (cancellableContinuation3 != null && cancellableContinuation3.isActive()) {
                            CancellableContinuation<Unit> cancellableContinuation4 = uwbConnector.continuation;
                            if (cancellableContinuation4 != null) {
                                cancellableContinuation4.resumeWith(kotlin.ResultKt.createFailure(new TagException(1)));
                                break;
                            }
                        }
                        break;
                    // NotAnswerFromCaster through InvalidStatus fail the wait with a plain
                    // Exception whose message embeds the status's string form.
                    case 6:
                    case 7:
                    case 8:
                    case 9:
                    case 10:
                    case 11:
                        CancellableContinuation<Unit> cancellableContinuation5 = uwbConnector.continuation;
                        if (cancellableContinuation5 != null && cancellableContinuation5.isActive()) {
                            CancellableContinuation<Unit> cancellableContinuation6 = uwbConnector.continuation;
                            if (cancellableContinuation6 != null) {
                                cancellableContinuation6.resumeWith(kotlin.ResultKt.createFailure(new Exception("ranging fail(status: " + status + ')')));
                                break;
                            }
                        }
                        break;
                    // TagNotSupported fails the wait with TagException(2).
                    case 13:
                        CancellableContinuation<Unit> cancellableContinuation7 = uwbConnector.continuation;
                        if (cancellableContinuation7 != null && cancellableContinuation7.isActive()) {
                            CancellableContinuation<Unit> cancellableContinuation8 = uwbConnector.continuation;
                            if (cancellableContinuation8 != null) {
                                cancellableContinuation8.resumeWith(kotlin.ResultKt.createFailure(new TagException(2)));
                                break;
                            }
                        }
                        break;
                    // TagStartRangingFailed fails the wait with TagException(3).
                    case 14:
                        CancellableContinuation<Unit> cancellableContinuation9 = uwbConnector.continuation;
                        if (cancellableContinuation9 != null && cancellableContinuation9.isActive()) {
                            CancellableContinuation<Unit> cancellableContinuation10 = uwbConnector.continuation;
                            if (cancellableContinuation10 != null) {
                                cancellableContinuation10.resumeWith(kotlin.ResultKt.createFailure(new TagException(3)));
                                break;
                            }
                        }
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                // Runs after every handled status, including those that took no action.
                Function1 cameraChangeListener = uwbConnector.connectJob;
                if (cameraChangeListener != null) {
                    cameraChangeListener.invoke(uwbConnector.status);
                    return;
                }
                return;
            // Any kind other than 0 only logs the status and touches no connector state.
            default:
                Logger2 logger2 = Logger2.INSTANCE;
                Logger2.logInfo("MultilaterationPathFinderImpl", "onStatusChanged", "status: " + status);
                return;
        }
    }

    /**
     * A ranging sample from the client: kind 0 passes it to the connector's data callback, any other
     * kind feeds the multilateration path finder that owns this handler.
     */
    public final void onRangingData(RangingDataModel model) {
        // With kind 0 and no pendingJob set, the sample is dropped.
        if (this.kind == 0) {
            Function1 listener = ((UwbConnector) this.target).pendingJob;
            if (listener != null) {
                listener.invoke(model);
            }
        } else {
            ((RangingDataReceiver) this.target).feedInUwbData(model);
        }
    }
}
