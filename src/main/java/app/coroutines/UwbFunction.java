/*
 * Drives UWB ranging toward one device for a search screen. init stores the view model and device
 * model, and every later method needs both. startObserving launches the support check, asks the
 * dispatcher for a session and, on success, observes four of its flows with the observers built in
 * the constructor. isUwbPossible and scheduleUwbConnection gate the connection coroutine, while
 * ConnectTask and UwbStatusHandler read and update the shared fields connected, startStep,
 * cancelled and uwbStatus. reset cancels the observations, clears that state and drops every
 * pending handler post.
 */
package app.coroutines;


import kotlinx.coroutines.flow.StateFlow;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;

import kotlinx.coroutines.Job;

import app.finddevice.model.DeviceFeature;
import app.finddevice.model.FindDevice;
import app.log.Logger2;
import app.find.repository.LocationLogger;
import app.pathfinder.GetScreenStatusUseCase;
import app.pathfinder.UwbConnector;
import app.pathfinder.UwbSupportChecker;
import app.pathfinder2.PathfinderDataSource;
import app.util.DeviceIdMasker;
import app.find.uwb.McfRangingClient;
import scanning.Dispatcher;
import app.util.LoadingState;

import com.samsung.android.app.find.domain.model.pathfinder.FindingDeviceModel;
import com.samsung.android.app.find.domain.model.pathfinder.UwbStatusType;
import com.samsung.android.mcf.proximity.ProximityManager;

public final class UwbFunction implements FindingFunction {
    public final MutableLiveData canConnectLiveData;
    public final MutableLiveData connectionLiveData;
    public final UwbObserver connectionObserver;
    public final UwbConnector connectUwb;
    public final UwbSupportChecker checkSupportUwbUseCase;
    public final GetScreenStatusUseCase getScreenStatusUseCase;
    public final McfRangingClient mcfRangingClient;
    /**
     * Read by ConnectTask and by UwbStatusHandler, and set back to false by reset.
     */
    public boolean connected;
    public FindingDeviceModel findingDeviceModel;
    public final MutableLiveData deviceLiveData;
    /**
     * Null until init runs. startObserving, isUwbPossible and the scheduling coroutine launch
     * throw while it is still unset.
     */
    public SearchNearbyViewModel internalActionHelper;
    /**
     * Fixed at construction from the MCF proximity service's version code.
     */
    public final boolean serviceSupported;
    public final MutableLiveData rangingLiveData;
    public final UwbObserver ringingObserver;
    public final MutableLiveData stepLiveData;
    /**
     * Set only by a successful startObserving and cleared by reset. scheduleUwbConnection launches
     * nothing while it is null.
     */
    public PathfinderDataSource uwbSession;
    /**
     * While true, scheduleUwbConnection returns at once. reset and ConnectTask kind 0 are the
     * places that clear it.
     */
    public boolean cancelled;
    /**
     * The only write here is reset putting it back to 0.
     */
    public long lastResetTime;
    public long lastConnectTime;
    /**
     * Both handlers run on the main looper, and reset removes every pending post from each of
     * them.
     */
    public final Handler delayHandler;
    public final Handler mainHandler;
    /**
     * One half of isUwbPossible's answer, and reset sets it to false.
     */
    public boolean uwbPossible;
    /**
     * Moved to START_RANGING_TRIGGERED by ConnectTask kind 0 and by UwbStatusHandler's retry.
     * reset returns it to NONE.
     */
    public StartRangingState startStep;
    /**
     * Last status stored by UwbStatusHandler kind 0. ConnectTask kind 0 starts nothing while it is
     * Ranging.
     */
    public UwbStatusType uwbStatus;
    public final CommandAvailabilityObserver rangingObserver;
    public final UwbObserver stateObserver;
    public final Dispatcher dispatcher;
    /** The collections feeding the four observers while a session is observed; reset cancels them. */
    public final ArrayList<Job> observerJobs = new ArrayList<>();
    /**
     * Events and states the UWB finder view observes (SearchNearbyUwbFinderView): low battery, OS
     * update needed and UWB stopped by ringing (logged), the motion hint (the phone should be held
     * upright; it enlarges the title) and a suppressed direction guide (the title keeps its text).
     * Their producer, the MCF ranging service's session events, is not in this tree: they stay unset.
     */
    public final MutableLiveData<Object> lowBatteryEvent = new MutableLiveData<>();
    public final MutableLiveData<Object> needUpdateOsEvent = new MutableLiveData<>();
    public final MutableLiveData<Boolean> uwbStopByRingEvent = new MutableLiveData<>();
    public final MutableLiveData<Boolean> motionLiveData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> isGuideSuppressed = new MutableLiveData<>();

    public UwbFunction(Context context, Dispatcher dispatcher, UwbConnector connectUwb, UwbSupportChecker checkSupportUwbUseCase, GetScreenStatusUseCase getScreenStatusUseCase, McfRangingClient mcfRangingClient) {
        // A null in any of these four arguments fails here, before any field is set.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(connectUwb, "connectUwb");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(checkSupportUwbUseCase, "checkSupportUwbUseCase");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(getScreenStatusUseCase, "getScreenStatusUseCase");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mcfRangingClient, "mcfRangingClient");
        this.dispatcher = dispatcher;
        this.connectUwb = connectUwb;
        this.checkSupportUwbUseCase = checkSupportUwbUseCase;
        this.getScreenStatusUseCase = getScreenStatusUseCase;
        this.mcfRangingClient = mcfRangingClient;
        this.startStep = StartRangingState.NONE;
        this.uwbStatus = UwbStatusType.None;

        // Any version code at or above the fixed threshold counts as supported.
        if (ProximityManager.getServiceVersionCode(context) >= 200162000L)
            this.serviceSupported = true;
        else
            this.serviceSupported = false;

        this.mainHandler = new Handler(Looper.getMainLooper());
        this.delayHandler = new Handler(Looper.getMainLooper());
        this.connectionLiveData = new MutableLiveData();
        this.canConnectLiveData = new MutableLiveData();
        this.stepLiveData = new MutableLiveData();
        this.deviceLiveData = new MutableLiveData();
        this.rangingLiveData = new MutableLiveData();
        // The three UwbObserver kinds are paired in startObserving with the secondary, status and
        // direction flows, and the command observer with the error flow.
        this.connectionObserver = new UwbObserver(this, 0);
        this.ringingObserver = new UwbObserver(this, 1);
        this.rangingObserver = new CommandAvailabilityObserver();
        this.stateObserver = new UwbObserver(this, 2);
    }

    @Override
    public final void init(SearchNearbyViewModel internalActionHelper, FindingDeviceModel findingDeviceModel) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(findingDeviceModel, "findingDeviceModel");
        this.internalActionHelper = internalActionHelper;
        this.findingDeviceModel = findingDeviceModel;
    }

    @Override
    public final void startObserving() {
        // init must run before this method, or it throws here.
        SearchNearbyViewModel searchNearbyViewModel = this.internalActionHelper;
        if (searchNearbyViewModel == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("internalActionHelper");
            throw null;
        }
        // The action is launched in the view model scope, so it is cancelled with that view model.
        // Whether this phone can range over UWB is asked once per search.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(searchNearbyViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new UwbCoroutine(this).checkUwbSupport(continuation));

        FindingDeviceModel findingDeviceModel = this.findingDeviceModel;
        if (findingDeviceModel == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("findingDeviceModel");
            throw null;
        }
        // A Failure result leaves uwbSession as it was and starts no observation.
        Object findSession = this.dispatcher.getSession(findingDeviceModel);
        if (!(findSession instanceof kotlin.Result.Failure)) {
            PathfinderDataSource dataSource = (PathfinderDataSource) findSession;
            this.uwbSession = dataSource;
            Logger2 logger = Logger2.INSTANCE;
            Logger2.logDebug("FunctionUwbImpl", "observeEvents", ">> HIT <<");
            kotlinx.coroutines.CoroutineScope scope = androidx.lifecycle.ViewModelKt.getViewModelScope(searchNearbyViewModel);
            // Each job is kept so that reset can cancel it.
            observerJobs.add(FindingFunctionKt.observeFlow(scope, dataSource.getSecondaryFlow(), this.connectionObserver));
            observerJobs.add(FindingFunctionKt.observeFlow(scope, dataSource.getStatusFlow(), this.ringingObserver));
            // The error flow's value is what ConnectTask reads as the command state, and the
            // status flow's value is what scheduleUwbConnection reads as ringing.
            observerJobs.add(FindingFunctionKt.observeFlow(scope, dataSource.getErrorFlow(), this.rangingObserver));
            observerJobs.add(FindingFunctionKt.observeFlow(scope, dataSource.getDirectionFlow(), this.stateObserver));
        }
    }

    /**
     * True when this phone allows UWB and the target has a UWB token, or is a tag with UWB
     * that is not in power saving mode.
     */
    public final boolean isUwbPossible() {
        // Example: a model with a non-empty UWB token makes the target possible, yet the result
        // stays false until uwbPossible is true.
        FindingDeviceModel findingDeviceModel = this.findingDeviceModel;
        if (findingDeviceModel == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("findingDeviceModel");
            throw null;
        }
        if (findingDeviceModel.isTracker()) {
            FindingDeviceModel trackerModel = this.findingDeviceModel;
            if (trackerModel == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("findingDeviceModel");
                throw null;
            }
            DeviceIdMasker.mask(trackerModel.getDeviceId());
        }
        FindingDeviceModel tokenModel = this.findingDeviceModel;
        if (tokenModel == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("findingDeviceModel");
            throw null;
        }
        String uwbToken = tokenModel.getUwbToken();
        boolean targetPossible;
        // A null or empty token falls back to the tag device, which must list DeviceFeature.Uwb
        // and must not be in power saving mode.
        if (uwbToken == null || uwbToken.length() <= 0) {
            FindingDeviceModel featureModel = this.findingDeviceModel;
            if (featureModel == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("findingDeviceModel");
                throw null;
            }
            FindDevice tagFindDevice = featureModel.getTagFindDevice();
            if (tagFindDevice != null && tagFindDevice.features.contains(DeviceFeature.Uwb)) {
                FindingDeviceModel powerModel = this.findingDeviceModel;
                if (powerModel == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("findingDeviceModel");
                    throw null;
                }
                FindDevice tagFindDevice1 = powerModel.getTagFindDevice();
                // A missing tag device at either read makes the target impossible.
                if (tagFindDevice1 != null && !tagFindDevice1.powerSavingMode) {
                    targetPossible = true;
                } else {
                    targetPossible = false;
                }
            } else {
                targetPossible = false;
            }
        } else {
            targetPossible = true;
        }
        Logger2 logger = Logger2.INSTANCE;
        Logger2.logInfo("FunctionUwbImpl", "isPossibleUwbWithTarget", "this:" + this.uwbPossible + ", target:" + targetPossible);
        return this.uwbPossible && targetPossible;
    }

    public final void scheduleUwbConnection() {
        Logger2 logger = Logger2.INSTANCE;
        // The flag is logged on every call, including the calls it stops.
        LocationLogger.logFlag("cancelUwbConnection:", "FunctionUwbImpl", "schedulingUwbConnection", this.cancelled);
        if (this.cancelled) {
            return;
        }
        FindingDeviceModel findingDeviceModel = this.findingDeviceModel;
        if (findingDeviceModel == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("findingDeviceModel");
            throw null;
        }
        // The OS-level and ringing checks apply to trackers only, so other devices go straight to
        // the session check.
        if (findingDeviceModel.isTracker()) {
            // On Android 10 or lower, a LoadingState wrapping Unit is set on canConnectLiveData
            // and nothing is scheduled.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                Logger2.logInfo("FunctionUwbImpl", "canConnectUwb", "This phone is not R os");
                LoadingState loadingState = new LoadingState(kotlin.Unit.INSTANCE);
                // setValue is the synchronous LiveData update and must be called on the main
                // thread.
                this.canConnectLiveData.setValue(loadingState);
                Logger2.logInfo("FunctionUwbImpl", "schedulingUwbConnection", "canConnectUwb: false");
                return;
            }
            PathfinderDataSource pathfinderDataSource = this.uwbSession;
            if (pathfinderDataSource != null) {
                StateFlow statusFlow = pathfinderDataSource.getStatusFlow();
                // A true status value, logged as ringing, blocks the scheduling. A missing session
                // or flow lets the call through.
                if (statusFlow != null && (Boolean) statusFlow.getValue()) {
                    Logger2.logInfo("FunctionUwbImpl", "canConnectUwb", "ringing");
                    Logger2.logInfo("FunctionUwbImpl", "schedulingUwbConnection", "canConnectUwb: false");
                    return;
                }
            }
        }
        // With no session, the call ends silently here.
        if (this.uwbSession != null) {
            SearchNearbyViewModel searchNearbyViewModel = this.internalActionHelper;
            if (searchNearbyViewModel != null) {
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(searchNearbyViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new UwbCoroutine(this).schedulingUwbConnection(continuation));
            } else {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("internalActionHelper");
                throw null;
            }
        }
    }

    @Override
    public final void reset() {
        Logger2 logger = Logger2.INSTANCE;
        Logger2.logDebug("FunctionUwbImpl", "reset", ">> HIT <<");
        PathfinderDataSource pathfinderDataSource = this.uwbSession;
        if (pathfinderDataSource != null) {
            this.uwbSession = null;
            for (Job job : observerJobs) {
                job.cancel(null);
            }
            observerJobs.clear();
        }
        this.connected = false;
        this.uwbPossible = false;
        this.startStep = StartRangingState.NONE;
        LoadingState loadingState = new LoadingState(null);
        // postValue delivers the empty state later on the main thread, so a read right after reset
        // can still see the old device. UwbStatusHandler treats the empty content as the cue to
        // publish the device again on the next valid reading.
        this.deviceLiveData.postValue(loadingState);
        this.uwbSession = null;
        this.uwbStatus = UwbStatusType.None;
        this.cancelled = false;
        this.lastResetTime = 0L;
        // Removing all callbacks also drops any ConnectTask still waiting out its 3000 ms delay.
        this.mainHandler.removeCallbacksAndMessages(null);
        this.delayHandler.removeCallbacksAndMessages(null);
    }
}
