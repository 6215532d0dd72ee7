/*
 * Takes one value per call and reads it according to the kind. Kind 0 receives a UwbStatusType and
 * stores it on UwbFunction. In the retry cases it also drops the link and posts a delayed
 * reconnect. Any other kind receives RangingDataModel readings, publishes the device model on the
 * first valid one, and tears the link down when UwbFunction holds neither a connection nor a
 * session.
 */
package app.coroutines;


import androidx.lifecycle.LiveData;

import app.log.Logger2;
import app.util.LoadingState;

import com.samsung.android.app.find.domain.model.pathfinder.FindingDeviceModel;
import com.samsung.android.app.find.domain.model.pathfinder.RangingDataModel;
import com.samsung.android.app.find.domain.model.pathfinder.RangingDataModelKt;
import com.samsung.android.app.find.domain.model.pathfinder.UwbStatusType;

/** Kind 0 handles UWB status changes, any other kind handles ranging data. */
public final class UwbStatusHandler implements kotlin.jvm.functions.Function1<Object, kotlin.Unit> {
    public final int kind;
    public final UwbFunction owner;

    public UwbStatusHandler(UwbFunction uwbFunction, int i) {
        this.kind = i;
        this.owner = uwbFunction;
    }

    @Override
    public final kotlin.Unit invoke(Object obj) {
        int i = this.kind;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        final UwbFunction uwbFunction = this.owner;
        switch (i) {
            case 0:
                final UwbStatusType uwbStatusType = (UwbStatusType) obj;
                Logger2 logger = Logger2.INSTANCE;
                StartRangingState startRangingState = uwbFunction.startStep;
                boolean cancelled = uwbFunction.cancelled;
                Logger2.logInfo("FunctionUwbImpl", "schedulingUwbConnection.connectUwb.connect", "UwbStatus:" + uwbStatusType + ", step: " + startRangingState + ", cancel: " + cancelled);
                // The status is stored before the retry check, so ConnectTask sees it even when no
                // retry follows.
                uwbFunction.uwbStatus = uwbStatusType;
                // The retry cases are Ready after the step reached START_RANGING_COMPLETED, or
                // RetryStartRanging at any step. Example: Ready while the step is
                // START_RANGING_TRIGGERED only stores the status.
                if ((uwbStatusType == UwbStatusType.Ready && uwbFunction.startStep == StartRangingState.START_RANGING_COMPLETED) || uwbStatusType == UwbStatusType.RetryStartRanging) {
                    // With the screen off or the flow cancelled, the status is stored and nothing
                    // else happens.
                    if (uwbFunction.getScreenStatusUseCase.isScreenOn() && !uwbFunction.cancelled) {
                        Logger2.logWarning("FunctionUwbImpl", "schedulingUwbConnection", "startRanging retry case");
                        // Once the step is triggered, a further Ready no longer matches the retry
                        // case until the step reaches completed again.
                        uwbFunction.startStep = StartRangingState.START_RANGING_TRIGGERED;
                        SearchNearbyViewModel searchNearbyViewModel = uwbFunction.internalActionHelper;
                        if (searchNearbyViewModel != null) {
                            // The UWB link is dropped first; the retry below connects it again.
                            kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(searchNearbyViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new UwbCoroutine(uwbFunction).disconnectUwb(continuation));
                            // Kind 3 falls into ConnectTask's default branch, so after 3000 ms the
                            // connection is scheduled only if connected is still true. reset
                            // removes this post before it runs.
                            uwbFunction.mainHandler.postDelayed(new ConnectTask(uwbFunction, 3), 3000L);
                        } else {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("internalActionHelper");
                            throw null;
                        }
                    }
                }
                return unit;
            default:
                final RangingDataModel rangingDataModel = (RangingDataModel) obj;
                LiveData deviceLiveData = uwbFunction.deviceLiveData;
                LoadingState loadingState = (LoadingState) deviceLiveData.getValue();
                // The device is published only while deviceLiveData has no content and the reading
                // has a valid distance. Later readings skip this step until reset posts an empty
                // state.
                if ((loadingState != null ? (FindingDeviceModel) loadingState.content : null) == null && !RangingDataModelKt.hasInvalidDistance(rangingDataModel)) {
                    FindingDeviceModel findingDeviceModel = uwbFunction.findingDeviceModel;
                    if (findingDeviceModel != null) {
                        ((androidx.lifecycle.MutableLiveData) deviceLiveData).setValue(new LoadingState(findingDeviceModel));
                    } else {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("findingDeviceModel");
                        throw null;
                    }
                }
                // A cleared connection flag together with a null session is the state reset
                // leaves, yet readings can still arrive.
                if (!uwbFunction.connected && uwbFunction.uwbSession == null) {
                    Logger2 rangingLogger = Logger2.INSTANCE;
                    Logger2.logWarning("FunctionUwbImpl", "schedulingUwbConnection", "Disconnect uwb because finder view has already been terminated.");
                    kotlinx.coroutines.CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getDefault();
                    // The coroutine gets a fresh scope over the IO scheduler rather than the view
                    // model's scope, so it still runs after that scope is cancelled.
                    kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.scheduling.DefaultIoScheduler.INSTANCE), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new UwbCoroutine(uwbFunction).resetAndDisconnect(continuation));
                }
                return unit;
        }
    }
}
