/*
 * Holds one untyped delegate object and implements many unrelated callback, builder and driver
 * interfaces on top of it, so a method works only when the instance was built with the delegate
 * type that method expects. Constructors pick the delegate: an analytics tracker, a SQLite open
 * helper, a formatter, a handler-backed executor, a stack, 4-byte buffer, state flow or deque
 * chosen by an integer code, or any object through the Object constructor. Most methods cast
 * delegate to their expected type and forward to it, so calling one on an instance whose delegate
 * has another type fails with a ClassCastException. The builder-style with... methods keep no
 * state and return the same instance, and getInstance hands out one shared static instance.
 */
package app.find.compat;

import types.ActionRunnable;

import gatt.GattCallbackStub;

import errors.IllegalEnumValue;

import consent.RemoteConsentPendingDataMapContinuation;

import app.find.items.ItemRingDialogViewModel;

import http.Call;
import http.ConnectionRequest;
import http.ErrorResponse2;
import http.HandlerExecutor;
import http.LocationHistoryViewModel;

import descriptors.ModifySafePlaceContinuation;
import descriptors.ItemListAdapter;
import descriptors.Owner;
import descriptors.Visibility;

import lists.ListOwnerTypeMapping;

import listeners.ListenerEntry;

import coroutines.CancellableContinuation;

import flows.FlowUtils;
import flows.MutableStateFlow;

import requests.Request;
import requests.ScanTarget;

import bririlor.AnimPhase;
import bririlor.AnimPhaseMapping;
import bririlor.FloatingBaseLayout;
import bririlor.ViewProvider;

import appstate.ConsentAppState;

import insets.Dispatchers;
import insets.ViewCompatStore;
import insets.WindowInsetsCompat;
import insets.WindowInsetsCompatImpl;
import insets.WindowInsetsCompatImpl30;
import insets.WindowInsetsCompatImpl34;
import insets.CommandManager;

import input.InputListener;

import android.content.Context;
import android.graphics.Insets;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.Trace;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.FrameLayout;

import androidx.appcompat.widget.ContentFrameLayout;
import androidx.viewpager2.widget.ViewPager2;

import metadata.ConstructorDescriptor;
import metadata.AnnotationVisitor;

import com.google.android.filament.Engine;
import com.google.android.filament.MaterialInstance;
import com.google.android.gms.internal.measurement.H1_2;
import com.google.ar.sceneform.rendering.EngineInstance;
import com.samsung.android.app.find.FindApplication;
import com.samsung.android.app.find.core.model.device.RingState;

import state.StateNone;
import state.StateWaiting;
import state.State;
import state.StateEmpty;
import state.StateValue;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Stack;
import java.util.WeakHashMap;
import java.util.concurrent.CancellationException;

import bytes.ByteString;
import bytes.ByteStringNode;

import app.analytics2.AnalyticsUtils;
import app.util2.HelperUtils;
import app.attrs.SdkUtils;
import app.log.Logger2;
import text.ranges.StringUtils;
import app.push2.PushHelper;
import app.location.MultiTypeHandler;
import app.location.TrackerImpl;
import app.location.LocationListener;
import app.di.DaoModule;
import app.di.DatabaseModule;
import app.di.LocalSourceModule;
import app.di.ContextModule;
import viewholders.DecorViewHolder;
import app.di3.AppComponent;
import app.ui.actions.ActionsHolder;
import app.viewutil.ViewRunnable;
import app.preferences.PreferenceHolder;
import app.tasks.TaskDispatcher;
import findingoption.FindingOptionCallback;
import intrinsics.Intrinsics;
import format.Formatter;
import names.ClassId;
import names.Name;
import constants.Value;
import annotations.Annotations;
import stores.Store;
import metadatareader.MetadataHolder;
import metadatareader.ListenerAdapter;
import driver.SqlDriver;
import driver.Connection;
import sqlite.SupportOpenHelper;
import database.DatabaseWrapper;
import validation.ContentIdValidator;
import app.info.AppInfo;
import sessions.SessionListener;
import app.analytics3.DefaultLogger;
import callbacks.Callback;
import builders.ListBuilder;
import registry.Registry;
import holders.Holder;
import modules.Module;
import providers.ProviderModule;
import services.ServiceModule;
import config.ConfigModule;
import graphics.InsetValues;

public class MultiTypeDelegate
        implements ModifySafePlaceContinuation,
        GattCallbackStub,
        ConnectionRequest,
        LocationListener,
        ListOwnerTypeMapping,
        ViewProvider,
        CommandManager,
        InputListener,
        Callback,
        com.google.ar.sceneform.rendering.s_2,
        ConstructorDescriptor,
        SqlDriver,
        ConsentAppState {


    /**
     * Assigned only by the constructors among the shown methods; it is public, so other code can
     * still replace it.
     */
    public Object delegate;
    /**
     * Shared instance for getInstance, which itself only ever fills it with an unconfigured
     * instance.
     */
    public static MultiTypeDelegate instance;

    /**
     * Runs the checks in order and stops at the first failure after reporting it through
     * assertDebugOnly, leaving delegate null; a TrackerImpl is built only when every check passes.
     */
    public MultiTypeDelegate(FindApplication context, androidx.appcompat.widget.a configuration) {
        delegate = null;
        if (context == null) {
            AnalyticsUtils.assertDebugOnly("context cannot be null");
            return;
        }

        if (configuration == null) {
            AnalyticsUtils.assertDebugOnly("Configuration cannot be null");
            return;
        }
        // TextUtils.isEmpty on a non-empty literal is false, so this check and the UI-version
        // check below do not return.
        if (TextUtils.isEmpty("YOUR_TRACKING_ID")) {
            AnalyticsUtils.assertDebugOnly("TrackingId is empty, set TrackingId");
            return;
        }
        // TextUtils.isEmpty(null) is true, so this returns exactly when configuration.b is false,
        // and the next check, which negates the same call, does not return.
        if (TextUtils.isEmpty(null) && !configuration.b) {
            AnalyticsUtils.assertDebugOnly("Device Id is empty, set Device Id or enable auto device id");
            return;
        }
        if (!TextUtils.isEmpty(null)) {
            AnalyticsUtils.assertDebugOnly("This mode is not allowed to set device Id");
            return;
        }
        if (TextUtils.isEmpty("1.9.01.11")) {
            AnalyticsUtils.assertDebugOnly("you should set the UI version");
            return;
        }
        this.delegate = new TrackerImpl(context, configuration);
    }
    /**
     * Returns the shared instance; when none exists it asserts, and only on builds whose
     * Build.TYPE is "user" creates one with null arguments, whose delegate therefore stays null
     * and makes sendLog drop every log. On other build types it returns null while instance is
     * unset.
     */
    public static MultiTypeDelegate getInstance() {
        if (instance == null) {
            AnalyticsUtils.assertDebugOnly("call after setConfiguration() method");
            if (Build.TYPE.equals("user")) {
                synchronized (MultiTypeDelegate.class) {
                    // Rechecked under the class lock so two threads that both saw null create only
                    // one instance.
                    if (instance == null) {
                        instance = new MultiTypeDelegate(null, null);
                    }
                }
            }
        }
        return instance;
    }

    /**
     * Wraps the tracker and the map in a RemoteConsentPendingDataMapContinuation tagged 1 and
     * hands it to PushHelper.executeTask, with the trace section bracketing the lookup and the
     * handoff.
     */
    public void sendLog(HashMap hashMap) {
        H1_2.a("sendLog");
        try {
            TrackerImpl tracker = (TrackerImpl) this.delegate;
            // Dereferences the tracker so a null delegate throws NullPointerException here, before
            // the trace section opens, and the catch below drops the log.
            tracker.getClass();
            Trace.beginAsyncSection("Tracker SendLog SingleThreadExecutor", 1468411569);
            PushHelper cachedInstance = PushHelper.getCachedInstance();
            RemoteConsentPendingDataMapContinuation runnable = new RemoteConsentPendingDataMapContinuation(1, tracker, hashMap);
            cachedInstance.getClass();
            PushHelper.executeTask(runnable);
            Trace.endAsyncSection("Tracker SendLog SingleThreadExecutor", 1468411569);
        } catch (NullPointerException unused) {
            // no tracker configured; the log is dropped
        }
    }

    public MultiTypeDelegate(SupportOpenHelper openHelper) {
        Intrinsics.checkNotNullParameter(openHelper, "openHelper");
        this.delegate = openHelper;
    }

    public MultiTypeDelegate(Formatter format) {
        Intrinsics.checkNotNullParameter(format, "format");
        this.delegate = format;
    }

    /**
     * Codes 29, 27 and 28 create the delegates that appendNode, updateDigest and
     * getStateValue/updateState cast to; every other code gets an ArrayDeque.
     */
    public MultiTypeDelegate(int type) {
        switch (type) {
            case 29:
                Stack stack = new Stack();
                this.delegate = stack;
                break;
            case 27:
                // Exactly four bytes, room for one int, which updateDigest overwrites on every
                // call.
                this.delegate = ByteBuffer.allocate(4);
                break;
            case 28:
                // Starts at StateEmpty, which updateState replaces with whatever state arrives
                // first.
                this.delegate = FlowUtils.stateFlowOf(StateEmpty.INSTANCE);
                break;
            default:
                this.delegate = new ArrayDeque();
                break;
        }
    }

    /**
     * sendRequest casts the delegate back to this HandlerExecutor, so only instances built here
     * can send requests.
     */
    public MultiTypeDelegate(Handler handler) {
        this.delegate = new HandlerExecutor(handler, 1);
    }

    public MultiTypeDelegate(Object obj) {
        this.delegate = obj;
    }

    /**
     * Builds non-hierarchical collection info (the third argument is false) and keeps it as the
     * delegate.
     */
    public static MultiTypeDelegate obtainCollectionInfo(int rowCount, int columnCount, int selectionMode) {
        return new MultiTypeDelegate(AccessibilityNodeInfo.CollectionInfo.obtain(rowCount, columnCount, false, selectionMode));
    }

    /**
     * Marks the request delivered under its own lock before posting, so the flag is published to
     * any thread that later takes that lock, then runs a ViewRunnable carrying the request, target
     * and dispatcher on the handler executor.
     */
    public void sendRequest(Request request, ScanTarget scanTarget, TaskDispatcher deviceStatsRequest) {
        synchronized (request.lock) {
            request.responseDelivered = true;
        }
        request.addMarker("post-response");
        ((HandlerExecutor) this.delegate).execute(new ViewRunnable(request, scanTarget, deviceStatsRequest, 2, false));
    }

    /**
     * Each with... method returns this without recording its argument, so a chain of such calls
     * always ends with this same object.
     */
    @Override
    public ModifySafePlaceContinuation withFlagsSet() {
        return this;
    }

    @Override
    public ModifySafePlaceContinuation withExtras() {
        return this;
    }

    @Override
    public ModifySafePlaceContinuation withSelfAgain() {
        return this;
    }

    /**
     * Reports public regardless of anything passed to withVisibility.
     */
    @Override
    public boolean isPublic() {
        return true;
    }

    /**
     * Returns null, so no visitor is offered for the annotation.
     */
    @Override
    public ConstructorDescriptor visitAnnotation(ClassId classId, Name name) {

        return null;
    }

    @Override
    public ModifySafePlaceContinuation withAnnotations(Annotations annotations) {
        // The argument is checked and then dropped.
        Intrinsics.checkNotNullParameter(annotations, "additionalAnnotations");

        return this;
    }


    @Override
    public ModifySafePlaceContinuation withKind(int kind) {
        HelperUtils.checkNotNull(kind, "kind");

        return this;
    }

    @Override
    public ModifySafePlaceContinuation withName(Name name) {
        Intrinsics.checkNotNullParameter(name, "name");

        return this;
    }

    @Override
    public ModifySafePlaceContinuation withModality(int modality) {
        HelperUtils.checkNotNull(modality, "modality");

        return this;
    }

    @Override
    public ModifySafePlaceContinuation withVisibility(Visibility visibility) {
        Intrinsics.checkNotNullParameter(visibility, "visibility");

        return this;
    }

    @Override
    public ModifySafePlaceContinuation withDefault() {

        return this;
    }

    @Override
    public ModifySafePlaceContinuation withListener(ListenerEntry listenerEntry) {

        return this;
    }

    @Override
    public ModifySafePlaceContinuation withMarker() {

        return this;
    }

    @Override
    public ModifySafePlaceContinuation withFlags() {

        return this;
    }

    @Override
    public void applyTypeface(Typeface typeface) {
        // The delegate must be the b_2 passed to the Object constructor; i(false) runs only when
        // m(typeface) returns true.
        com.google.android.material.internal.b_2 collapsingTextHelper = (com.google.android.material.internal.b_2) this.delegate;
        if (collapsingTextHelper.m(typeface)) {
            collapsingTextHelper.i(false);
        }
    }


    @Override
    public ModifySafePlaceContinuation withSelf() {
        return this;
    }

    @Override
    public ModifySafePlaceContinuation withType(ActionRunnable type) {
        Intrinsics.checkNotNullParameter(type, "type");

        return this;
    }

    @Override
    public ModifySafePlaceContinuation withOwner(Owner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");

        return this;
    }

    @Override
    public ModifySafePlaceContinuation withParameters(List list) {

        return this;
    }

    /**
     * Resumes the continuation with the throwable wrapped by SdkUtils.toFailure, the same wrapping
     * onResponse uses for error responses.
     */
    @Override
    public void onFailure(Call call, Throwable e) {
        ((CancellableContinuation) this.delegate).resumeWith(SdkUtils.toFailure(e));
    }

    @Override
    public void onResponse(Call call, LocationHistoryViewModel response) {
        CancellableContinuation continuation = (CancellableContinuation) this.delegate;
        Intrinsics.checkNotNullParameter(call, "call");
        // A non-successful raw response is not thrown but wrapped in ErrorResponse2 and resumed as
        // a failure; a successful one resumes with its body.
        if (response.raw.successful) {
            continuation.resumeWith(response.body);
        } else {
            continuation.resumeWith(SdkUtils.toFailure(new ErrorResponse2(response)));
        }
    }

    /**
     * Checks the requested file against the helper's configured database name before opening
     * anything, then wraps the helper's database in a DatabaseWrapper; a mismatch throws
     * IllegalArgumentException.
     */
    @Override
    public Connection openConnection(String fileName) {
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        SupportOpenHelper openHelper = (SupportOpenHelper) this.delegate;
        String databaseName = openHelper.getDatabaseName();
        // A null database name means the helper is in-memory, which accepts only ":memory:"; for
        // example, requesting "notes.db" throws.
        if (databaseName == null) {
            if (!fileName.equals(":memory:")) {

                StringBuilder sb = new StringBuilder("This driver is configured to open an in-memory database but a file-based named '");
                sb.append(fileName);
                sb.append("' was requested.");

                throw new IllegalArgumentException(sb.toString().toString());
            }
        } else if (!databaseName.equals(fileName)) {
            // Names that differ still pass when substringAfterLast on '/' yields the same text for
            // both, so a full path and a bare file name can match.
            String databaseFileName = StringUtils.substringAfterLast('/', databaseName, databaseName);
            String requestedFileName = StringUtils.substringAfterLast('/', fileName, fileName);
            if (!databaseFileName.equals(requestedFileName)) {

                StringBuilder sb = new StringBuilder("This driver is configured to open a database named '");
                sb.append(openHelper.getDatabaseName());
                sb.append("' but '");
                sb.append(fileName);
                sb.append("' was requested.");
                throw new IllegalArgumentException(sb.toString().toString());
            }
        }
        return new DatabaseWrapper(openHelper.openDatabase());
    }

    /**
     * Only two keys are stored: a "version" value that is not an int[] leaves the old version in
     * place, a non-String "multifileClassName" clears it to null, and every other key is ignored.
     */
    @Override
    public void setMetadata(Name name, Object obj) {
        MetadataHolder holder = (MetadataHolder) this.delegate;
        String key = name.asString();
        if ("version".equals(key)) {
            if (obj instanceof int[]) {
                holder.version = (int[]) obj;
            }
        } else if ("multifileClassName".equals(key)) {

            holder.multifileClassName = obj instanceof String ? (String) obj : null;
        }
    }

    @Override
    public void a() {
        // The delegate material instance reaches the engine's k method only when the holder from
        // EngineInstance.a reports valid; otherwise nothing happens.
        MultiTypeHandler engineHolder = EngineInstance.a();
        if (engineHolder.isValid()) {
            MaterialInstance materialInstance = (MaterialInstance) this.delegate;
            ((Engine) engineHolder.engine).k(materialInstance);
        }
    }

    /**
     * Signatures are ignored.
     */
    @Override
    public void addSignature(Name name, Value value) {
    }

    /**
     * Pushes a piece onto the stack delegate from the type 29 constructor, merging entries so the
     * stack stays ordered by size; pieces lie left to right from bottom to top and every merge
     * puts the popped entry on the left, so byte order is kept. An unbalanced node recurses on its
     * left half and loops on its right, and an unbalanced piece of any other type throws.
     */
    public void appendNode(ByteString byteString) {
        // unbalanced nodes are split into their halves until balanced pieces remain
        while (!byteString.isBalanced()) {
            if (byteString instanceof ByteStringNode) {
                ByteStringNode byteStringNode = (ByteStringNode) byteString;
                appendNode(byteStringNode.left);
                byteString = byteStringNode.right;
            } else {
                StringBuilder sb = new StringBuilder("Has a new type of ByteString been created? Found ");
                sb.append(byteString.getClass());
                throw new IllegalArgumentException(sb.toString());
            }
        }

        // The adjustment turns a negative binarySearch result into the index of the last table
        // entry below size: a size strictly between MIN_LENGTH_BY_DEPTH[d] and [d+1] returns
        // -(d+1)-1, which the increment makes -d-1 and the negation makes d. An exact match keeps
        // the matched index.
        int size = byteString.size();
        int[] minLengths = ByteStringNode.MIN_LENGTH_BY_DEPTH;
        int depth = Arrays.binarySearch(minLengths, size);
        if (depth < 0) {
            depth++;
            depth = -depth - 1;
        }
        int nextDepth = depth + 1;
        // Reading depth+1 requires the table to have an entry past the piece's depth.
        int nextMinLength = minLengths[nextDepth];
        Stack stack = (Stack) this.delegate;
        // No merge is needed when the stack is empty or the top is already at least the next
        // depth's minimum; the piece simply goes on top.
        if (stack.isEmpty() || ((ByteString) stack.peek()).size() >= nextMinLength) {
            stack.push(byteString);
            return;
        }
        // Otherwise the top becomes the prefix, and entries beneath it still shorter than the
        // piece's own depth minimum are folded onto its left.
        int minLength = minLengths[depth];
        ByteString prefix = (ByteString) stack.pop();
        while (!stack.isEmpty() && ((ByteString) stack.peek()).size() < minLength) {
            prefix = new ByteStringNode((ByteString) stack.pop(), prefix);
        }
        ByteStringNode combined = new ByteStringNode(prefix, byteString);
        // The combined node keeps absorbing stack entries on its left until the top reaches the
        // minimum for the depth after the combined node's own depth, recomputed from its growing
        // length each round.
        while (!stack.isEmpty()) {
            int combinedSize = combined.totalLength;
            int[] depthLengths = ByteStringNode.MIN_LENGTH_BY_DEPTH;
            int combinedDepth = Arrays.binarySearch(depthLengths, combinedSize);
            if (combinedDepth < 0) {
                combinedDepth++;
                combinedDepth = -combinedDepth - 1;
            }
            if (((ByteString) stack.peek()).size() >= depthLengths[combinedDepth + 1]) {
                break;
            } else {
                combined = new ByteStringNode((ByteString) stack.pop(), combined);
            }
        }
        stack.push(combined);
    }


    /**
     * Reads the flow's current value without waiting; only valid for the type 28 constructor.
     */
    public State getStateValue() {
        return (State) ((MutableStateFlow) this.delegate).getValue();
    }

    /**
     * Codes 1, 2 and 3 are logged as Mute, Start and Stop and anything else as null; only Stop and
     * Start change the view model, to READY and RINGING, so Mute and unknown codes are only
     * logged.
     */
    public void handleRingState(int state) {
        ItemRingDialogViewModel viewModel = (ItemRingDialogViewModel) this.delegate;
        HelperUtils.checkNotNull(state, "state");
        Logger2.logDebug("ItemRingDialogViewModel", "onRingStateChanged", "state(" + (state != 1 ? state != 2 ? state != 3 ? "null" : "Stop" : "Start" : "Mute") + ")");
        if (state == 3) {
            viewModel.setRingState(RingState.READY);
        } else if (state == 2) {
            viewModel.setRingState(RingState.RINGING);
        }
    }

    @Override
    public void onResult(Object value) {
        // The value is cast to String, so a non-String throws ClassCastException before the store
        // is touched; listeners are notified only after refresh returns.
        String result = (String) value;
        Store store = (Store) this.delegate;
        store.refresh();
        store.notifyListeners();
    }

    @Override
    public ItemListAdapter build() {
        // Returns the delegate reference itself, cast to ListBuilder, as the built adapter.
        return (ListBuilder) this.delegate;
    }

    /**
     * Lock-free update over the type 28 flow: StateNone and StateEmpty are always replaced,
     * StateWaiting is always kept, and any other State subtype throws IllegalEnumValue. Example: a
     * current StateValue of level 2 and a new state of level 1 keeps the old value.
     */
    public void updateState(State newState) {
        Intrinsics.checkNotNullParameter(newState, "newState");
        MutableStateFlow stateFlow = (MutableStateFlow) this.delegate;
        while (true) {
            Object value = stateFlow.getValue();
            State current = (State) value;
            if (current instanceof StateNone) {
                current = newState;
            } else if (Intrinsics.areEqual(current, StateEmpty.INSTANCE)) {
                current = newState;
            } else if (current instanceof StateValue) {
                // a value is only replaced by one of a higher level
                if (newState.level > current.level) {
                    current = newState;
                }
            } else if (!(current instanceof StateWaiting)) {
                throw new IllegalEnumValue(0);
            }
            // When nothing is replaced, current is the value just read, so this writes it back and
            // ends the loop; it only loops again when another writer changed the value between
            // getValue and compareAndSet.
            if (stateFlow.compareAndSet(value, current)) {
                return;
            }
        }
    }

    @Override
    public void close() {
    }

    /**
     * Logs the cancellation, then passes a failure wrapping a new CancellationException, together
     * with the FindingOptionCallback delegate, to y_2.w.
     */
    @Override
    public void cancel() {
        Logger2.logError("FindLocationServiceImpl", "getCurrentLocation", "Canceled getCurrentLocation");
        FindingOptionCallback findingOptionCallback = (FindingOptionCallback) this.delegate;
        Object failure = SdkUtils.toFailure(new CancellationException());
        androidx.recyclerview.widget.y_2.w(failure, findingOptionCallback);
    }

    /**
     * Creates a fresh instance of every module on each call, only ActionsHolder using the
     * delegate, which must be a FindApplication. The modules are passed positionally, and many
     * share a type, so a reordering of arguments would still compile but wire the wrong module.
     */
    public AppComponent createDependencies() {
        ActionsHolder actionsHolder = new ActionsHolder((FindApplication) this.delegate);
        Registry registry = new Registry();
        DecorViewHolder sharedLibModule = new DecorViewHolder(25);
        DecorViewHolder compatModule = new DecorViewHolder(2);
        Registry restModul = new Registry();
        DaoModule appModule = new DaoModule();
        DatabaseModule baseApiModule = new DatabaseModule();
        Holder network = new Holder();
        Registry registry2 = new Registry();
        Registry dataManagerModule = new Registry();
        DecorViewHolder coroutinesModule = new DecorViewHolder(10);
        DecorViewHolder moshiModule = new DecorViewHolder(6);
        DecorViewHolder gsonModule = new DecorViewHolder(20);
        Holder database = new Holder();
        SessionListener repository = new SessionListener();
        SessionListener dataUsageRepository = new SessionListener();
        PushHelper findDevicesRepository = new PushHelper();
        Holder addDevicesRepository = new Holder();
        Holder fmmRepository = new Holder();
        ContextModule qrScannerRepository = new ContextModule();
        LocalSourceModule appRepository = new LocalSourceModule();
        Registry authRepository2 = new Registry();
        DecorViewHolder timeFormatRepository = new DecorViewHolder(3);
        SessionListener reportProblemRepository = new SessionListener();
        PushHelper watchBacklightRepository = new PushHelper();
        PushHelper sharedLocationRepository = new PushHelper();
        PushHelper locationRepository = new PushHelper();
        Registry preferencesRepository = new Registry();
        DefaultLogger oobeRepository = new DefaultLogger();
        Registry remoteConfigRepository = new Registry();
        ProviderModule penRepository = new ProviderModule(0);
        DecorViewHolder userRepository = new DecorViewHolder(18);
        PushHelper pushRepository2 = new PushHelper();
        Holder list = new Holder();
        PushHelper android = new PushHelper();
        Registry accountRepository = new Registry();
        Registry accountPropRepository = new Registry();
        Holder retrofitClient = new Holder();
        SessionListener phLogRepository = new SessionListener();
        Holder periodicLocationReceiverSharedPreferences = new Holder();
        Holder watchBacklightUpdateReceiverSharedPreferences = new Holder();
        ServiceModule findingOptionRepository = new ServiceModule();
        Holder networkRepository = new Holder();
        Module persistenceModule = new Module(1);
        ContentIdValidator appStartOptionRepository = new ContentIdValidator(2);
        Module appFeatureRepository = new Module(3);
        ConfigModule globalPreferenceRepository = new ConfigModule(4);
        ProviderModule preference = new ProviderModule(29);
        DecorViewHolder precomputedTextExtModule = new DecorViewHolder(9);
        AppInfo appProp = new AppInfo(0);
        ContentIdValidator flavorRepository = new ContentIdValidator(3);
        // registry goes first and actionsHolder second, although actionsHolder is created first.
        return new AppComponent(
                registry,
                actionsHolder,
                sharedLibModule,
                compatModule,
                restModul,
                appModule,
                baseApiModule,
                network,
                registry2,
                dataManagerModule,
                coroutinesModule,
                moshiModule,
                gsonModule,
                database,
                repository,
                dataUsageRepository,
                findDevicesRepository,
                addDevicesRepository,
                fmmRepository,
                qrScannerRepository,
                appRepository,
                authRepository2,
                timeFormatRepository,
                reportProblemRepository,
                watchBacklightRepository,
                sharedLocationRepository,
                locationRepository,
                preferencesRepository,
                oobeRepository,
                remoteConfigRepository,
                penRepository,
                userRepository,
                pushRepository2,
                list,
                android,
                accountRepository,
                accountPropRepository,
                retrofitClient,
                phLogRepository,
                periodicLocationReceiverSharedPreferences,
                watchBacklightUpdateReceiverSharedPreferences,
                findingOptionRepository,
                networkRepository,
                persistenceModule,
                appStartOptionRepository,
                appFeatureRepository,
                globalPreferenceRepository,
                preference,
                precomputedTextExtModule,
                appProp,
                flavorRepository);
    }

    @Override
    public View getView(AnimPhase animPhase) {
        // Only the phase mapped to case 1 yields a view, the child at index 1 of the
        // FloatingBaseLayout delegate; other phases, a null delegate or a layout with fewer than
        // two children give null.
        switch (AnimPhaseMapping.$SwitchMap$bririlor$AnimPhase[animPhase.ordinal()]) {
            case 1: {
                ViewGroup layout = (FloatingBaseLayout) this.delegate;
                if (layout != null) {
                    return layout.getChildAt(1);
                }
                break;
            }
            default:
                break;
        }
        return null;
    }

    @Override
    public boolean onViewAttached(View view) {
        ViewPager2 viewPager2 = (ViewPager2) view;
        PreferenceHolder animatedNavigator = (PreferenceHolder) this.delegate;
        // Targets the page after the passed pager's current one, for example item 3 when item 2 is
        // showing; d(target, true) runs on the holder's pager only when its s flag is set, and
        // true is returned whether or not d was called.
        int currentItem = viewPager2.getCurrentItem() + 1;
        ViewPager2 vp2 = (ViewPager2) animatedNavigator.viewPager;
        if (vp2.s) {
            vp2.d(currentItem, true);
        }
        return true;
    }

    @Override
    public MaterialInstance m() {
        // Returns the delegate material instance, which x() tests for null.
        return (MaterialInstance) this.delegate;
    }

    @Override
    public boolean x() {
        return ((MaterialInstance) this.delegate) != null;
    }

    @Override
    public void updateDigest(byte[] keyBytes, Object value, MessageDigest messageDigest) {
        // Feeds the key bytes and then the int's four bytes, big-endian as a ByteBuffer writes by
        // default, into the digest; a null value adds nothing, not even the key. Example: 258 adds
        // 00 00 01 02 after the key.
        Integer num = (Integer) value;
        if (num == null) {
            return;
        }
        messageDigest.update(keyBytes);
        ByteBuffer buffer = (ByteBuffer) this.delegate;
        // The one buffer is shared by all calls, so it is locked while its position is reset and
        // the int written; without the reset, the second putInt would overflow the 4-byte buffer.
        synchronized (buffer) {
            ((Buffer) buffer).position(0);
            messageDigest.update(buffer.putInt(num.intValue()).array());
        }
    }

    @Override
    public WindowInsetsCompat applyWindowInsets(View view, WindowInsetsCompat insets) {
        // Lays out the view in x and a guard view kept in J_3 from the incoming insets, then
        // dispatches the insets onward, with the top inset replaced by 0 when the guard takes it
        // over. top starts as the system top inset and later sets both the guard's height and the
        // outgoing top. Only an x with margin layout params is handled; otherwise the guard is
        // hidden and the insets pass through unchanged.
        WindowInsetsCompat result = insets;
        int originalTop = insets.getSystemWindowInsetTop();
        androidx.appcompat.app.w_2 appCompatDelegateImpl = (androidx.appcompat.app.w_2) this.delegate;
        Context context = appCompatDelegateImpl.k;
        int top = insets.getSystemWindowInsetTop();
        View view2 = appCompatDelegateImpl.x;
        boolean showStatusGuard;
        if (view2 != null && view2.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) appCompatDelegateImpl.x.getLayoutParams();
            boolean layoutChanged;
            if (appCompatDelegateImpl.x.isShown()) {
                // The two rects are allocated on the first pass and reused afterwards.
                if (appCompatDelegateImpl.u0 == null) {
                    appCompatDelegateImpl.u0 = new Rect();
                    appCompatDelegateImpl.v0 = new Rect();
                }
                Rect rect = appCompatDelegateImpl.u0;
                Rect rect2 = appCompatDelegateImpl.v0;
                rect.set(insets.getSystemWindowInsetLeft(), insets.getSystemWindowInsetTop(), insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom());
                // The incoming inset rect goes through computeSystemWindowInsets on H, with v0 as
                // the second argument, and the returned insets overwrite the rect.
                Insets systemWindowInsets = appCompatDelegateImpl.H.computeSystemWindowInsets(new WindowInsets.Builder().setSystemWindowInsets(Insets.of(rect)).build(), rect2).getSystemWindowInsets();
                rect.set(systemWindowInsets.left, systemWindowInsets.top, systemWindowInsets.right, systemWindowInsets.bottom);
                int newTop = rect.top;
                int newLeft = rect.left;
                int newRight = rect.right;
                ViewGroup viewGroup = appCompatDelegateImpl.H;
                WeakHashMap weakHashMap = ViewCompatStore.viewMap;
                WindowInsetsCompat rootWindowInsetsCompat = Dispatchers.getRootWindowInsets(viewGroup);
                int rootLeft;
                // Without root insets, the guard's side margins fall back to 0.
                if (rootWindowInsetsCompat == null) {
                    rootLeft = 0;
                } else {
                    rootLeft = rootWindowInsetsCompat.getSystemWindowInsetLeft();
                }
                int rootRight;
                if (rootWindowInsetsCompat == null) {
                    rootRight = 0;
                } else {
                    rootRight = rootWindowInsetsCompat.getSystemWindowInsetRight();
                }
                // layoutChanged records whether any of x's three margins moved, so its params are
                // reapplied below only when needed.
                if (marginLayoutParams.topMargin != newTop || marginLayoutParams.leftMargin != newLeft || marginLayoutParams.rightMargin != newRight) {
                    marginLayoutParams.topMargin = newTop;
                    marginLayoutParams.leftMargin = newLeft;
                    marginLayoutParams.rightMargin = newRight;
                    layoutChanged = true;
                } else {
                    layoutChanged = false;
                }
                // A guard is created only when the new top is positive and none exists yet; an
                // existing guard is resized to x's top margin and the root side insets.
                if (newTop <= 0 || appCompatDelegateImpl.J_3 != null) {
                    View view3 = appCompatDelegateImpl.J_3;
                    if (view3 != null) {
                        ViewGroup.MarginLayoutParams marginLayoutParams2 = (ViewGroup.MarginLayoutParams) view3.getLayoutParams();
                        if (marginLayoutParams2.height != marginLayoutParams.topMargin || marginLayoutParams2.leftMargin != rootLeft || marginLayoutParams2.rightMargin != rootRight) {
                            marginLayoutParams2.height = marginLayoutParams.topMargin;
                            marginLayoutParams2.leftMargin = rootLeft;
                            marginLayoutParams2.rightMargin = rootRight;
                            appCompatDelegateImpl.J_3.setLayoutParams(marginLayoutParams2);
                        }
                    }
                } else {
                    // New guards start GONE (8), span the full width (MATCH_PARENT, -1) at the top
                    // margin's height, anchor top-left (gravity 51), and are added to H as its
                    // last child (index -1).
                    appCompatDelegateImpl.J_3 = new View(context);
                    appCompatDelegateImpl.J_3.setVisibility(8);
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, marginLayoutParams.topMargin, 51);
                    layoutParams.leftMargin = rootLeft;
                    layoutParams.rightMargin = rootRight;
                    appCompatDelegateImpl.H.addView(appCompatDelegateImpl.J_3, -1, layoutParams);
                }
                boolean hasGuard = true;
                if (appCompatDelegateImpl.J_3 == null) {
                    hasGuard = false;
                }
                // The background color is set only while the guard is not VISIBLE (0).
                if (hasGuard && appCompatDelegateImpl.J_3.getVisibility() != 0) {
                    View view4 = appCompatDelegateImpl.J_3;
                    int color;
                    // light status bar icons need the other guard color
                    if ((view4.getWindowSystemUiVisibility() & 8192) != 0) {
                        color = context.getColor(2131034113);
                    } else {
                        color = context.getColor(2131034112);
                    }
                    view4.setBackgroundColor(color);
                }
                // With O and z0 both false and a guard present, top becomes 0, so the guard's
                // height set below and the outgoing top inset are both 0.
                if (!appCompatDelegateImpl.O && hasGuard && !appCompatDelegateImpl.z0) {
                    top = 0;
                }
                appCompatDelegateImpl.v();
                View findViewById = appCompatDelegateImpl.l.findViewById(android.R.id.content);
                // Each side the content frame already pads has the matching margin on x cleared.
                if (findViewById instanceof ContentFrameLayout) {
                    if (findViewById.getPaddingTop() != 0) {
                        marginLayoutParams.topMargin = 0;
                    }
                    if (findViewById.getPaddingRight() != 0) {
                        marginLayoutParams.rightMargin = 0;
                    }
                    if (findViewById.getPaddingLeft() != 0) {
                        marginLayoutParams.leftMargin = 0;
                    }
                }
                View view5 = appCompatDelegateImpl.x;
                if (view5 != null) {
                    View view6 = (View) view5.getParent();
                    // When x's parent carries the id named sesl_floating_toolbar_layout in the
                    // app's package, all three margins on x are cleared.
                    if (!(view6 == null || view6.getId() != view6.getContext().getResources().getIdentifier("sesl_floating_toolbar_layout", "id", view6.getContext().getPackageName()))) {
                        marginLayoutParams.topMargin = 0;
                        marginLayoutParams.rightMargin = 0;
                        marginLayoutParams.leftMargin = 0;
                    }
                }
                showStatusGuard = hasGuard;
            } else if (marginLayoutParams.topMargin != 0) {
                marginLayoutParams.topMargin = 0;
                showStatusGuard = false;
                layoutChanged = true;
            } else {
                showStatusGuard = false;
                layoutChanged = false;
            }
            // On a change the guard height becomes top, which can differ from the top-margin
            // height assigned earlier in this pass.
            if (layoutChanged) {
                appCompatDelegateImpl.x.setLayoutParams(marginLayoutParams);
                View guardView = appCompatDelegateImpl.J_3;
                if (guardView != null) {
                    ViewGroup.LayoutParams layoutParams2 = guardView.getLayoutParams();
                    if (layoutParams2.height != top) {
                        layoutParams2.height = top;
                        appCompatDelegateImpl.J_3.setLayoutParams(layoutParams2);
                    }
                }
            }
        } else {
            showStatusGuard = false;
        }
        // Applied on every pass: the guard is VISIBLE only when x was shown and a guard exists,
        // and GONE otherwise.
        View view7 = appCompatDelegateImpl.J_3;
        if (view7 != null) {
            view7.setVisibility(showStatusGuard ? 0 : 8);
        }
        // The insets are rebuilt only when top changed, keeping left, right and bottom and
        // choosing the builder by SDK level (34 and up, 30 and up, or older). Example: an incoming
        // top of 63 zeroed above goes out with top 0 and the other sides as given.
        if (originalTop != top) {
            int left = insets.getSystemWindowInsetLeft();
            int right = insets.getSystemWindowInsetRight();
            int bottom = insets.getSystemWindowInsetBottom();
            int sdkInt = Build.VERSION.SDK_INT;
            WindowInsetsCompatImpl builder;
            if (sdkInt >= 34) {
                builder = new WindowInsetsCompatImpl34(insets);
            } else if (sdkInt >= 30) {
                builder = new WindowInsetsCompatImpl30(insets);
            } else {
                builder = new WindowInsetsCompatImpl(insets);
            }
            builder.setSystemWindowInsets(InsetValues.of(left, top, right, bottom));
            result = builder.build();
        }
        // Both paths end here, passing either the original or the rebuilt insets on to the view.
        return ViewCompatStore.onApplyWindowInsets(view, result);

    }

    @Override
    public AnnotationVisitor visitMetadata(Name name) {
        // "data" and "filePartClassNames" get a ListenerAdapter of kind 0 and "strings" one of
        // kind 1, each bound to this object; any other key returns null, so no visitor is offered.
        String key = name.asString();
        int kind = 0;
        if ("data".equals(key)) {
            return new ListenerAdapter(this, kind);
        }
        if ("filePartClassNames".equals(key)) {
            return new ListenerAdapter(this, kind);
        }
        if ("strings".equals(key)) {
            return new ListenerAdapter(this, 1);
        }
        return null;
    }

    /**
     * Nested entries are ignored.
     */
    @Override
    public void visitNested(Name name, ClassId classId, Name name2) {
    }

}
