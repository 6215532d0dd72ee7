/*
 * Runs thirty small coroutine bodies through one suspend-lambda class, chosen by caseId. Each body
 * works on one or two captured objects, such as a screen, view model, repository or connector, and
 * many also take a value emitted by a flow. create builds a fresh instance with the same caseId
 * and captured objects, and stores the incoming value in firstArg when the case consumes one.
 * invoke casts its two arguments, calls create and then runs invokeSuspend with Unit.
 * invokeSuspend rethrows a failed resume result and then does the case's work without suspending,
 * so each case returns its result directly.
 */
package app.allowdevice;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.widget.m1_2;
import androidx.lifecycle.a0_2;
import androidx.recyclerview.widget.P_2;

import com.google.android.gms.internal.measurement.A1_2;
import com.google.android.gms.internal.measurement.H1_2;
import com.google.android.gms.internal.measurement.c2_2;
import com.samsung.android.app.find.FindApplication;
import com.samsung.android.app.find.core.model.items.ItemHistoryModel;
import com.samsung.android.app.find.core.model.lostmode.LostModeModel;
import com.samsung.android.app.find.core.model.notice.Notice;
import com.samsung.android.app.find.core.model.type.GalaxyStoreResultType;
import com.samsung.android.app.find.core.model.type.ListOwnerType;
import com.samsung.android.app.find.core.model.type.PeopleListType;
import com.samsung.android.app.find.domain.model.ui.PeopleUiModel;
import com.samsung.android.app.find.ui.hidden.HiddenActivity;
import com.samsung.android.app.find.ui.settings.childlocationsharing.ObtaZoParentFragment;
import com.samsung.android.app.find.ui.widget.SwitchItem;
import com.samsung.android.database.sqlite.SQLiteCantOpenDatabaseException;
import com.samsung.android.sdk.bixby2.provider.CapsuleProvider;
import com.samsung.android.sdk.find.internal.resource.db.FindRoomDatabase;

import com.samsung.android.fme.plugin.FmeSupportProxy;
import com.samsung.android.fme.plugin.FmeSupportStub;
import com.samsung.android.fme.plugin.IFmeSupport;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONArray;

import account.DeviceIdState;
import address.LocationDecryptHelper;
import alert.AlertDialogBuilder;
import analytics.AnalyticsEvent;
import analytics.AnalyticsLogger;
import analytics.AnalyticsScreen;
import app.geo.ServiceAreas;
import app.attrs.SdkUtils;
import base.Failure;
import base.ResultWrapper;
import base.Unit;
import binder.SwitchWidgetBinder;
import cache.CachedDeviceView;
import cache.DeviceDetailView;
import camera.CameraPosition2;
import camera.MapController;
import app.obtazo.child.ChildLocationSharingViewModel;
import app.obtazo.child.FamilyRoleViewModel;
import collections.CollectionUtils2;
import collections.ListUtils;
import collections.ViewUtils;
import app.device.plugin.FmmConnectorImpl;
import app.consent2.WaitingForResponseDialog;
import coroutines.Continuation;
import coroutines.EmptyCoroutineContext;
import dao.DaoProvider;
import app.detail.ActionClickListener;
import app.detail.DeviceDetailViewModel;
import app.device.ui.DeviceSingleUiData;
import app.device.ui.Navigation;
import app.device.ui.PeopleUiData;
import app.device.ui.ShareError;
import app.device.ui.UiState;
import devicelist.UiStateLoading;
import devicelist.UiStateSuccess;
import app.nearby.ui.ClickHandler;
import app.nearby.ui.SwitchRunnable;
import app.entity.LocalDeviceEntity;
import errors.ResultError;
import factory.ResultFactory;
import obtazo.BaseTabFragment;
import app.obtazo.ui.ObtaZoViewModel;
import app.obtazo.ui.MainFragment;
import app.obtazo.ui.MainViewModel;
import app.obtazo.ui.MapViewModel;
import app.obtazo.ui.UpdateCheckAction;
import flow.MutableStateFlow;
import app.fragment.RemoveDeviceViewModel;
import functions.Function1;
import functions.Function2;
import geo.model.Geolocation;
import geofencing.GeofencingListFragment;
import geofencing.GeofencingLoadCoroutine;
import geofencing.GeofencingSyncCoroutine;
import intrinsics.CoroutineSingletons;
import io.CloseUtils;
import app.item.ItemHistoryRepositoryImpl;
import app.find.items.DeviceActionCoroutine;
import jvm.ContinuousHolder;
import jvm.Intrinsics;
import jvm.Lambda;
import app.data.local.DatabaseDataSource;
import local.LocalDataSource;
import log.Logger2;
import map.MapObject;
import map.MapObjectGroup;
import nearby.NearByPolicyBinder;
import app.find.ui2.PermissionPopOverActivity;
import app.pki.PkiScspManager;
import popover.PopOverGuiType;
import app.popover.PopOverPoint;
import app.popover.PopOverUtil;
import preferences.OptionalValue;
import preferences.PreferenceKey;
import app.data.prefs.AccountProvider;
import reflect.KProperty;
import result.DecryptResult;
import scope.CancellableContinuation;
import scope.CoroutineLauncher;
import scope.CoroutineScope;
import scsp.ScspSupplier;
import sdklog.SdkLogger;
import app.pki2.PkiManager;
import sets.EmptySet;
import app.share2.SharedPeopleInitializer;
import suspend.ContinuationImpl;
import sync.DatabaseHolder;
import sync.DeviceSyncRequest;
import sync.LocalSyncRequest;
import tabs.GeofenceTab;
import tagdb.DeviceDaoImpl;
import app.task.DispatchRunnable;
import text.Charsets;
import text.ranges.StringUtils;

/**
 * The arity of 2 given to the superclass matches the Function2 shape: every body is entered with
 * one input value or coroutine scope plus the continuation that receives the result.
 */
public final class CoroutineLambda extends ContinuationImpl implements Function2 {
    /**
     * Selects the body that create, invoke and invokeSuspend run. Values 0 to 28 have their own
     * branches, and any other value reaches the default branch, which create rebuilds with caseId
     * 29.
     */
    public final int caseId;
    /**
     * Not final because create assigns it after construction in the single-capture cases, where it
     * receives the emitted value. In the two-capture cases it holds the first captured object and
     * never changes.
     */
    public Object firstArg;
    /**
     * Holds the only captured object in single-capture cases and the second captured object in
     * two-capture cases. In cases 26 and 27 it holds the result callback.
     */
    public final Object secondArg;

    /**
     * Used by the two-capture cases 1, 9, 11, 16 to 19, 24 and 28. Both arguments are fixed for
     * the life of the instance, and the value passed to create is not kept.
     */
    public CoroutineLambda(Object arg1, Object arg2, Continuation continuation, int caseId) {
        super(2, continuation);
        this.caseId = caseId;
        this.firstArg = arg1;
        this.secondArg = arg2;
    }

    /**
     * Leaves firstArg null. create fills it with the emitted value before invokeSuspend runs, so
     * this constructor alone yields an instance whose body would fail on its cast or dereference
     * of firstArg.
     */
    public CoroutineLambda(Object arg, Continuation continuation, int caseId) {
        super(2, continuation);
        this.caseId = caseId;
        this.secondArg = arg;
    }

    /**
     * Fixes caseId to 26. The callback is stored as a Lambda and cast back to Function1 when
     * invoked, so it must be both.
     */
    public CoroutineLambda(LocalSyncRequest localSyncRequest, Function1 callback, Continuation continuation) {
        super(2, continuation);
        this.caseId = 26;
        this.firstArg = localSyncRequest;
        this.secondArg = (Lambda) callback;
    }

    /**
     * Same as the LocalSyncRequest constructor but fixes caseId to 27, whose body reads through a
     * DAO provider instead of a database holder.
     */
    public CoroutineLambda(DeviceSyncRequest deviceSyncRequest, Function1 callback, Continuation continuation) {
        super(2, continuation);
        this.caseId = 27;
        this.firstArg = deviceSyncRequest;
        this.secondArg = (Lambda) callback;
    }

    /**
     * Always returns a new instance, so concurrent or repeated runs do not share firstArg. In
     * single-capture cases obj becomes firstArg. In two-capture cases obj is dropped because the
     * body never reads the scope it is given.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (caseId) {
            case 0: {
                // For case 0, obj is the CoroutineScope. invokeSuspend later uses it from firstArg
                // to launch child coroutines, so this assignment is required rather than
                // informational.
                CoroutineLambda lambda = new CoroutineLambda((ComponentEntry) this.secondArg, continuation, 0);
                lambda.firstArg = obj;
                return lambda;
            }
            case 1:
                // Both captured objects carry over. The scope in obj is ignored because the body
                // only reads local data.
                return new CoroutineLambda((LocationDecryptHelper) this.firstArg, (String) this.secondArg, continuation, 1);
            case 2: {
                CoroutineLambda lambda = new CoroutineLambda((FamilyRoleViewModel) this.secondArg, continuation, 2);
                lambda.firstArg = obj;
                return lambda;
            }
            case 3: {
                CoroutineLambda lambda = new CoroutineLambda((ObtaZoParentFragment) this.secondArg, continuation, 3);
                lambda.firstArg = obj;
                return lambda;
            }
            case 4: {
                CoroutineLambda lambda = new CoroutineLambda((ChildLocationSharingViewModel) this.secondArg, continuation, 4);
                lambda.firstArg = obj;
                return lambda;
            }
            case 5: {
                CoroutineLambda lambda = new CoroutineLambda((FindApplication) this.secondArg, continuation, 5);
                lambda.firstArg = obj;
                return lambda;
            }
            case 6: {
                CoroutineLambda lambda = new CoroutineLambda((PermissionPopOverActivity) this.secondArg, continuation, 6);
                lambda.firstArg = obj;
                return lambda;
            }
            case 7: {
                CoroutineLambda lambda = new CoroutineLambda((WaitingForResponseDialog) this.secondArg, continuation, 7);
                lambda.firstArg = obj;
                return lambda;
            }
            case 8: {
                CoroutineLambda lambda = new CoroutineLambda((DeviceDetailView) this.secondArg, continuation, 8);
                lambda.firstArg = obj;
                return lambda;
            }
            // Case 9 carries the request object and the initializer. The body reads neither the
            // scope nor any emitted value.
            case 9:
                return new CoroutineLambda((m1_2) this.firstArg, (SharedPeopleInitializer) this.secondArg, continuation, 9);
            case 10: {
                CoroutineLambda lambda = new CoroutineLambda((Set) this.secondArg, continuation, 10);
                lambda.firstArg = obj;
                return lambda;
            }
            case 11:
                return new CoroutineLambda((HiddenActivity) this.firstArg, (ContinuousHolder) this.secondArg, continuation, 11);
            case 12: {
                CoroutineLambda lambda = new CoroutineLambda((BaseTabFragment) this.secondArg, continuation, 12);
                lambda.firstArg = obj;
                return lambda;
            }
            case 13: {
                CoroutineLambda lambda = new CoroutineLambda((ObtaZoViewModel) this.secondArg, continuation, 13);
                lambda.firstArg = obj;
                return lambda;
            }
            case 14: {
                CoroutineLambda lambda = new CoroutineLambda((MainFragment) this.secondArg, continuation, 14);
                lambda.firstArg = obj;
                return lambda;
            }
            case 15: {
                CoroutineLambda lambda = new CoroutineLambda((MainViewModel) this.secondArg, continuation, 15);
                lambda.firstArg = obj;
                return lambda;
            }
            case 16:
                return new CoroutineLambda((MapViewModel) this.firstArg, (DeviceSingleUiData) this.secondArg, continuation, 16);
            case 17:
                return new CoroutineLambda((MapViewModel) this.firstArg, (List) this.secondArg, continuation, 17);
            case 18:
                return new CoroutineLambda((MapViewModel) this.firstArg, (PeopleUiData) this.secondArg, continuation, 18);
            case 19:
                return new CoroutineLambda((MapViewModel) this.firstArg, (CameraPosition2) this.secondArg, continuation, 19);
            case 20: {
                CoroutineLambda lambda = new CoroutineLambda((Menu) this.secondArg, continuation, 20);
                lambda.firstArg = obj;
                return lambda;
            }
            case 21: {
                CoroutineLambda lambda = new CoroutineLambda((DeviceDetailViewModel) this.secondArg, continuation, 21);
                lambda.firstArg = obj;
                return lambda;
            }
            case 22: {
                CoroutineLambda lambda = new CoroutineLambda((SwitchWidgetBinder) this.secondArg, continuation, 22);
                lambda.firstArg = obj;
                return lambda;
            }
            case 23: {
                CoroutineLambda lambda = new CoroutineLambda((NearByPolicyBinder) this.secondArg, continuation, 23);
                lambda.firstArg = obj;
                return lambda;
            }
            case 24:
                return new CoroutineLambda((FmmConnectorImpl) this.firstArg, (IBinder) this.secondArg, continuation, 24);
            case 25: {
                CoroutineLambda lambda = new CoroutineLambda((RemoveDeviceViewModel) this.secondArg, continuation, 25);
                lambda.firstArg = obj;
                return lambda;
            }
            // Cases 26 and 27 go through their dedicated constructors, which set caseId
            // themselves, so no case number is passed here.
            case 26:
                return new CoroutineLambda((LocalSyncRequest) this.firstArg, (Function1) (Lambda) this.secondArg, continuation);
            case 27:
                return new CoroutineLambda((DeviceSyncRequest) this.firstArg, (Function1) (Lambda) this.secondArg, continuation);
            case 28:
                return new CoroutineLambda((ItemHistoryRepositoryImpl) this.firstArg, (ItemHistoryModel) this.secondArg, continuation, 28);
            // Any caseId outside 0 to 28 is rebuilt as 29. The fragment stays captured, and obj
            // (the list) goes into firstArg.
            default: {
                CoroutineLambda lambda = new CoroutineLambda((GeofencingListFragment) this.secondArg, continuation, 29);
                lambda.firstArg = obj;
                return lambda;
            }
        }
    }

    /**
     * The cast applied to obj in each branch shows the input type that case expects, and a wrong
     * type fails with ClassCastException before any work. Cases 1, 8, 10, 17, 26 and 27 return
     * invokeSuspend's value to the caller. All other cases discard it and return Unit.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The same caseId that create copies forward picks the branch here, so the instance that
        // create returns always runs the matching body.
        switch (caseId) {
            case 0: {
                CoroutineLambda lambda = (CoroutineLambda) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 1:
                return ((CoroutineLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 2: {
                CoroutineLambda lambda = (CoroutineLambda) create((List) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 3: {
                CoroutineLambda lambda = (CoroutineLambda) create((List) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 4: {
                CoroutineLambda lambda = (CoroutineLambda) create((List) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 5: {
                CoroutineLambda lambda = (CoroutineLambda) create((DeviceIdState) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 6: {
                CoroutineLambda lambda = (CoroutineLambda) create((PopOverPoint) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 7: {
                // The raw value is taken out of the incoming wrapper and placed in a new
                // ResultWrapper. This way firstArg in the body always holds a ResultWrapper, which
                // cases 7 and 25 read through its value field.
                Object value = ((ResultWrapper) obj).value;
                Continuation continuation = (Continuation) obj2;
                CoroutineLambda lambda = (CoroutineLambda) create(new ResultWrapper(value), continuation);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 8:
                return ((CoroutineLambda) create((DeviceDetailView) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 9: {
                CoroutineLambda lambda = (CoroutineLambda) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 10:
                return ((CoroutineLambda) create((OptionalValue) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 11: {
                CoroutineLambda lambda = (CoroutineLambda) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 12: {
                CoroutineLambda lambda = (CoroutineLambda) create((ListOwnerType) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 13: {
                CoroutineLambda lambda = (CoroutineLambda) create((String) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 14: {
                CoroutineLambda lambda = (CoroutineLambda) create((GalaxyStoreResultType) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 15: {
                CoroutineLambda lambda = (CoroutineLambda) create((List) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 16: {
                CoroutineLambda lambda = (CoroutineLambda) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 17:
                return ((CoroutineLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 18: {
                CoroutineLambda lambda = (CoroutineLambda) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 19: {
                CoroutineLambda lambda = (CoroutineLambda) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 20: {
                CoroutineLambda lambda = (CoroutineLambda) create((List) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 21: {
                CoroutineLambda lambda = (CoroutineLambda) create((AccountProvider) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 22: {
                CoroutineLambda lambda = (CoroutineLambda) create((UiState) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 23: {
                CoroutineLambda lambda = (CoroutineLambda) create((UiState) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 24: {
                CoroutineLambda lambda = (CoroutineLambda) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 25: {
                Object value = ((ResultWrapper) obj).value;
                Continuation continuation = (Continuation) obj2;
                CoroutineLambda lambda = (CoroutineLambda) create(new ResultWrapper(value), continuation);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 26:
                return ((CoroutineLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 27:
                return ((CoroutineLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 28: {
                CoroutineLambda lambda = (CoroutineLambda) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            default: {
                CoroutineLambda lambda = (CoroutineLambda) create((List) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
        }
    }

    /**
     * Shares three scratch locals across branches. flag acts as a 0 or 1 boolean in cases 10, 12,
     * 15 and 20. fmeSupport holds the resolved service in case 24. result stays null unless case
     * 17 finds a group, and it is also case 1's fallback return.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        // The branch is taken from the final caseId, so one instance always runs exactly one body.
        int i = caseId;
        int flag = 0;
        IFmeSupport fmeSupport = null;
        Object result = null;
        // No branch stores a label or returns a suspended marker. Each one completes on its first
        // entry, and the COROUTINE_SUSPENDED locals are never used.
        switch (i) {
            case 0: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Every branch calls throwIfFailed on the resume value before its main work, so a
                // failure delivered to the continuation surfaces as an exception instead of being
                // treated as input.
                SdkUtils.throwIfFailed(obj);
                CoroutineScope coroutineScope = (CoroutineScope) this.firstArg;
                ComponentEntry componentEntry = (ComponentEntry) this.secondArg;
                // Launches two independent children that share componentEntry and differ only in
                // their mode number, 1 or 2. The body returns at once without waiting. Because the
                // children belong to coroutineScope, cancelling that scope also cancels them.
                CoroutineLauncher.launch(coroutineScope, null, null, new DeviceSettingsCollector(componentEntry, null, 1), 3);
                CoroutineLauncher.launch(coroutineScope, null, null, new DeviceSettingsCollector(componentEntry, null, 2), 3);
                return Unit.INSTANCE;
            }
            case 1: {
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                SdkUtils.throwIfFailed(obj);
                // Case 1 looks up the local device row by the captured id string.
                LocalDataSource localDataSource = ((LocationDecryptHelper) this.firstArg).localDataSource;
                String str = (String) this.secondArg;
                LocalDeviceEntity device = ((DatabaseDataSource) localDataSource).getDevice(str);
                // Returns the row's user id, or null through result when no device matches. The
                // null value reaches the caller because invoke returns this result unchanged.
                return device != null ? device.getUserId() : result;
            }
            case 2: {
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                SdkUtils.throwIfFailed(obj);
                List list = (List) this.firstArg;
                FamilyRoleViewModel familyRoleViewModel = (FamilyRoleViewModel) this.secondArg;
                // Returns the first person whose user id equals selectedUserId, or null when none
                // matches. For example, with ids "a" and "b" and "b" selected, "b"'s display name
                // is stored. With "c" selected, the name becomes the empty string instead of null.
                Iterator it = list.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        obj = null;
                        break;
                    }
                    obj = it.next();
                    if (Intrinsics.areEqual(((PeopleUiModel) obj).getUserId(), familyRoleViewModel.selectedUserId)) {
                        break;
                    }
                }
                // obj is reused as the search result, so at this point it is either the matching
                // model or null.
                PeopleUiModel peopleUiModel = (PeopleUiModel) obj;
                String displayName = peopleUiModel != null ? peopleUiModel.getDisplayName() : null;
                if (displayName == null) {
                    displayName = "";
                }
                familyRoleViewModel.selectedUserName = displayName;
                return Unit.INSTANCE;
            }
            case 3: {
                CoroutineSingletons coroutineSingletons4 = CoroutineSingletons.COROUTINE_SUSPENDED;
                SdkUtils.throwIfFailed(obj);
                List list2 = (List) this.firstArg;
                ObtaZoParentFragment obtaZoParentFragment = (ObtaZoParentFragment) this.secondArg;
                P_2 p_2 = obtaZoParentFragment.adapter;
                if (p_2 != null) {
                    // Passes the list and a runnable built from the list and fragment to the
                    // adapter's t method. If the adapter was never assigned, the helper throws an
                    // uninitialized-property exception naming obtaZoParentAdapter instead of
                    // failing with a bare NullPointerException.
                    p_2.t(list2, new DispatchRunnable(25, list2, obtaZoParentFragment));
                    return Unit.INSTANCE;
                }
                Intrinsics.throwUninitializedPropertyAccessException("obtaZoParentAdapter");
                throw null;
            }
            case 4: {
                CoroutineSingletons coroutineSingletons5 = CoroutineSingletons.COROUTINE_SUSPENDED;
                SdkUtils.throwIfFailed(obj);
                List list3 = (List) this.firstArg;
                // An empty emission is ignored, so the previous children stay visible. A non-empty
                // list replaces the state with a compare-and-set loop that retries until no other
                // writer has changed the value in between.
                if (!list3.isEmpty()) {
                    MutableStateFlow mutableStateFlow = ((ChildLocationSharingViewModel) this.secondArg).childrenState;
                    Object value;
                    do {
                        value = mutableStateFlow.getValue();
                    } while (!mutableStateFlow.compareAndSet(value, list3));
                }
                return Unit.INSTANCE;
            }
            case 5: {
                FindApplication findApplication = (FindApplication) this.secondArg;
                CoroutineSingletons coroutineSingletons6 = CoroutineSingletons.COROUTINE_SUSPENDED;
                SdkUtils.throwIfFailed(obj);
                DeviceIdState deviceIdState = (DeviceIdState) this.firstArg;
                // Nothing happens until a device id exists. An empty id means the account is not
                // ready, so setAccount and the update check are skipped for that emission.
                if (deviceIdState.deviceId.length() > 0) {
                    PkiManager pkiManager = findApplication.pkiManager;
                    if (pkiManager == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("pkiManager");
                        throw null;
                    }
                    String str2 = deviceIdState.accountId;
                    String str3 = deviceIdState.deviceId;
                    ((PkiScspManager) pkiManager).setAccount(str2, str3);
                    PkiManager pkiManager2 = findApplication.pkiManager;
                    if (pkiManager2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("pkiManager");
                        throw null;
                    }
                    ScspSupplier scspSupplier = ((PkiScspManager) pkiManager2).scspSupplier;
                    if (scspSupplier == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("scspSupplier");
                        throw null;
                    }
                    // The pending check is read through the same manager that just received the
                    // account, so any update left pending before the account was set runs now.
                    if (scspSupplier.updatePending) {
                        PkiScspManager pkiScspManager = (PkiScspManager) pkiManager2;
                        Logger2 logger2 = Logger2.INSTANCE;
                        Logger2.logInfo("PkiScspManager", "update", ">> HIT <<");
                        ScspSupplier scspSupplier2 = pkiScspManager.scspSupplier;
                        if (scspSupplier2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("scspSupplier");
                            throw null;
                        }
                        // The flag is cleared before update is called. A later emission therefore
                        // does not call update again unless something sets updatePending back to
                        // true.
                        scspSupplier2.updatePending = false;
                        scspSupplier2.client.update();
                    }
                }
                return Unit.INSTANCE;
            }
            case 6: {
                CoroutineSingletons coroutineSingletons7 = CoroutineSingletons.COROUTINE_SUSPENDED;
                SdkUtils.throwIfFailed(obj);
                PopOverPoint popOverPoint = (PopOverPoint) this.firstArg;
                Logger2 logger2 = Logger2.INSTANCE;
                PopOverGuiType popOverGuiType = popOverPoint.guiType;
                boolean z = PopOverUtil.isSupported;
                Point point = popOverPoint.startPoint;
                int i4 = point.x;
                PermissionPopOverActivity permissionPopOverActivity = (PermissionPopOverActivity) this.secondArg;
                // The four pixel values are converted to dp only for the debug message. For
                // example, a start x of 300 px on a screen with density 2 would log 150.
                // applyPopOverOptions gets the activity, not these numbers.
                int pxToDp = PopOverUtil.pxToDp(permissionPopOverActivity, i4);
                int pxToDp2 = PopOverUtil.pxToDp(permissionPopOverActivity, point.y);
                int pxToDp3 = PopOverUtil.pxToDp(permissionPopOverActivity, popOverPoint.height);
                int pxToDp4 = PopOverUtil.pxToDp(permissionPopOverActivity, popOverPoint.maxHeight);
                Logger2.logDebug("PopOverActivity", "observePopOverPoint", popOverGuiType + " - (" + pxToDp + " x " + pxToDp2 + "), height : " + pxToDp3 + "), maxHeight : " + pxToDp4);
                // Runs on every emitted point, so the pop-over options are reapplied each time the
                // observed position changes.
                PopOverUtil.applyPopOverOptions(permissionPopOverActivity);
                return Unit.INSTANCE;
            }
            case 7: {
                CoroutineSingletons coroutineSingletons8 = CoroutineSingletons.COROUTINE_SUSPENDED;
                SdkUtils.throwIfFailed(obj);
                Object value = ((ResultWrapper) this.firstArg).value;
                WaitingForResponseDialog waitingForResponseDialog = (WaitingForResponseDialog) this.secondArg;
                // A value that is not a Failure means success, and it clears the loading state on
                // the dialog.
                if (!(value instanceof Failure)) {
                    waitingForResponseDialog.setLoadingState(false, false);
                }
                // On failure, the waiting dialog is dismissed only if it exists and is showing,
                // which avoids dismissing a dialog that is absent or already closed. A short toast
                // (duration 0) then shows a fixed string resource.
                if (ResultWrapper.exceptionOrNull(value) != null) {
                    Dialog dialog = waitingForResponseDialog.dialog;
                    if (dialog != null && dialog.isShowing()) {
                        waitingForResponseDialog.dismissWaiting(false);
                    }
                    Toast.makeText(waitingForResponseDialog.getContext(), waitingForResponseDialog.getString(2131886276), 0).show();
                }
                return Unit.INSTANCE;
            }
            case 8: {
                CoroutineSingletons coroutineSingletons9 = CoroutineSingletons.COROUTINE_SUSPENDED;
                SdkUtils.throwIfFailed(obj);
                DeviceDetailView deviceDetailView = (DeviceDetailView) this.firstArg;
                // Returns true only for a cached view whose version is not newer than the captured
                // view's version. For example, versions 3 against 5 give true, 6 against 5 give
                // false, and any non-cached view gives false. invoke returns this boolean as the
                // case's result.
                return deviceDetailView instanceof CachedDeviceView && deviceDetailView.version <= ((DeviceDetailView) this.secondArg).version;
            }
            case 9: {
                CoroutineSingletons coroutineSingletons10 = CoroutineSingletons.COROUTINE_SUSPENDED;
                SdkUtils.throwIfFailed(obj);
                m1_2 request = (m1_2) this.firstArg;
                SharedPeopleInitializer sharedPeopleInitializer = (SharedPeopleInitializer) this.secondArg;
                DeviceActionCoroutine deviceActionCoroutine = new DeviceActionCoroutine(sharedPeopleInitializer, null);
                // runBlocking blocks the current thread until the device action coroutine produces
                // a JSONArray, which is then turned into its string form. This case therefore must
                // not run on a thread that the inner coroutine needs.
                String jSONArray = ((JSONArray) CoroutineLauncher.runBlocking(EmptyCoroutineContext.INSTANCE, deviceActionCoroutine)).toString();
                boolean capsuleFlag = CapsuleProvider.b;
                Log.i("CapsuleProvider_1.0.29", "onComplete()");
                // Synchronizes on the provider's a_2 object. The notify below is legal only while
                // holding that object's monitor, and it wakes a thread waiting on the same object.
                Object lock = ((CapsuleProvider) request.d).a_2;
                synchronized (lock) {
                    // Writes the result only when both a and b are still false. Setting a to true
                    // afterwards ensures that a repeat run leaves the bundle and waiters
                    // untouched. Status code 0 and the JSON string are stored before the notify.
                    if (!request.b && !request.a) {
                        Log.i("CapsuleProvider_1.0.29", "Action Execution Success");
                        ((Bundle) request.c).putInt("status_code", 0);
                        ((Bundle) request.c).putString("result", jSONArray);
                        request.a = true;
                        ((CapsuleProvider) request.d).a_2.notify();
                    }
                }
                return Unit.INSTANCE;
            }
            case 10: {
                CoroutineSingletons coroutineSingletons11 = CoroutineSingletons.COROUTINE_SUSPENDED;
                SdkUtils.throwIfFailed(obj);
                // Collects the name of every key in the preference map into a list used for
                // membership checks.
                Iterable keySet = ((OptionalValue) this.firstArg).asMap().keySet();
                ArrayList arrayList = new ArrayList(CollectionUtils2.collectionSizeOrDefault(keySet, 10));
                for (PreferenceKey pref : (Iterable<PreferenceKey>) keySet) {
                    arrayList.add(pref.name);
                }
                Set set = (Set) this.secondArg;
                // Returns true when the captured set is the shared EmptySet instance, or when any
                // of its names is missing from the keys. For example, keys {x, y} with set {x, z}
                // give true, and set {x} gives false. A different empty set gives false.
                if (set != EmptySet.INSTANCE) {
                    if (set == null || !set.isEmpty()) {
                        Iterator it2 = set.iterator();
                        while (it2.hasNext()) {
                            if (!arrayList.contains((String) it2.next())) {
                                flag = 1;
                                break;
                            }
                        }
                    }
                } else {
                    flag = 1;
                }
                // invoke returns this boolean directly as the case's result.
                return flag != 0;
            }
            case 11: {
                CoroutineSingletons coroutineSingletons12 = CoroutineSingletons.COROUTINE_SUSPENDED;
                SdkUtils.throwIfFailed(obj);
                BufferedReader bufferedReader;
                ContinuousHolder continuousHolder;
                try {
                    // Reads the first line of the app-private file server_env.dat as UTF-8 into
                    // the holder. If the file cannot be opened, the body returns Unit and leaves
                    // the holder unchanged.
                    FileInputStream openFileInput = ((HiddenActivity) this.firstArg).getApplicationContext()
                            .openFileInput("server_env.dat");
                    Intrinsics.checkNotNullExpressionValue(openFileInput, "openFileInput(...)");
                    Charset charset = Charsets.UTF_8;
                    InputStreamReader inputStreamReader = new InputStreamReader(openFileInput, charset);
                    bufferedReader = new BufferedReader(inputStreamReader, 8192);
                    continuousHolder = (ContinuousHolder) this.secondArg;
                } catch (Exception unused) {
                    // A missing file is expected here, so the exception is swallowed and the
                    // caller sees a normal completion.
                    return Unit.INSTANCE;
                }
                try {
                    // Only the first line is used. Any further lines in the file are ignored.
                    String readLine = bufferedReader.readLine();
                    Intrinsics.checkNotNullExpressionValue(readLine, "readLine(...)");
                    continuousHolder.value = readLine;
                } catch (Throwable th) {
                    try {
                        // When reading fails, the reader is closed with the failure attached, and
                        // the failure is rethrown. The surrounding catch then turns it into a
                        // normal Unit return, so the holder keeps its earlier value.
                        CloseUtils.closeResource(bufferedReader, th);
                        throw th;
                    } catch (Exception unused) {
                        return Unit.INSTANCE;
                    }
                }
                try {
                    // Errors while closing after a successful read are ignored, because the holder
                    // has already received its value.
                    bufferedReader.close();
                } catch (Exception unused) {
                }
                return Unit.INSTANCE;
            }
            case 12: {
                CoroutineSingletons coroutineSingletons13 = CoroutineSingletons.COROUTINE_SUSPENDED;
                SdkUtils.throwIfFailed(obj);
                ListOwnerType listOwnerType = (ListOwnerType) this.firstArg;
                Logger2 logger22 = Logger2.INSTANCE;
                BaseTabFragment baseTabFragment = (BaseTabFragment) this.secondArg;
                // Maps the owner type to a tab index: MY gives 0, and any other type gives 1. The
                // same index chooses both the tab to select and the analytics event.
                Logger2.logDebug("BaseTabFragment", "listOwnerType", baseTabFragment.getPageName() + ", " + listOwnerType);
                if (listOwnerType != ListOwnerType.MY) {
                    flag = 1;
                }
                // A missing tab at that index is skipped silently. The analytics event is still
                // sent.
                GeofenceTab tabAt = baseTabFragment.getTabs().tabs.getTabAt(flag);
                if (tabAt != null) {
                    tabAt.select();
                }
                boolean analyticsEnabled = AnalyticsLogger.enabled;
                // Index 0 logs the my-devices button event, and 1 logs the family-devices event.
                // Both use the main screen, no extra details and the trailing argument 12.
                AnalyticsLogger.sendEventDefaults(AnalyticsScreen.FIND_MAIN, flag == 0 ? AnalyticsEvent.BUTTON_MY_DEVICES : AnalyticsEvent.BUTTON_FAMILY_DEVICES, null, 12);
                return Unit.INSTANCE;
            }
            case 13: {
                CoroutineSingletons coroutineSingletons14 = CoroutineSingletons.COROUTINE_SUSPENDED;
                SdkUtils.throwIfFailed(obj);
                String str4 = (String) this.firstArg;
                // Null or blank ids are ignored, so a blank emission cannot clear a child who is
                // already selected.
                if (str4 != null && !StringUtils.isBlank(str4)) {
                    ((ObtaZoViewModel) this.secondArg).selectedChildId = str4;
                }
                return Unit.INSTANCE;
            }
            case 14: {
                MainFragment mainFragment = (MainFragment) this.secondArg;
                CoroutineSingletons coroutineSingletons15 = CoroutineSingletons.COROUTINE_SUSPENDED;
                SdkUtils.throwIfFailed(obj);
                GalaxyStoreResultType galaxyStoreResultType = (GalaxyStoreResultType) this.firstArg;
                // Shows the prompt for a critical update every time. For an available update, it
                // shows only while updateCheckValue is false. Any other result type shows nothing.
                if (galaxyStoreResultType == GalaxyStoreResultType.CRITICAL_UPDATE || (galaxyStoreResultType == GalaxyStoreResultType.UPDATE_AVAILABLE && !mainFragment.updateCheckValue)) {
                    Dialog dialog2 = mainFragment.rationaleDialog;
                    // Skips the prompt when the stored dialog is still showing, so repeated
                    // emissions do not stack dialogs. A dismissed or missing dialog allows a new
                    // one.
                    if (dialog2 == null || !dialog2.isShowing()) {
                        Context requireContext = mainFragment.requireContext();
                        UpdateCheckAction updateCheckAction = new UpdateCheckAction(mainFragment, 1);
                        SwitchRunnable switchRunnable = new SwitchRunnable(17, mainFragment, galaxyStoreResultType);
                        AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(requireContext);
                        // The title string is formatted with a second string resource and written
                        // directly into the builder's f field, not passed through a setter.
                        String string = requireContext.getString(2131887216, requireContext.getString(2131886140));
                        ((androidx.appcompat.app.c_2) alertDialogBuilder.builder).f = string;
                        alertDialogBuilder.setPositiveButton(requireContext.getString(2131887213), new ClickHandler(updateCheckAction, 14));
                        alertDialogBuilder.setNegativeButton(requireContext.getString(2131886235), new ClickHandler(switchRunnable, 15));
                        androidx.appcompat.app.g_2 create = alertDialogBuilder.create();
                        create.setCancelable(false);
                        create.setCanceledOnTouchOutside(false);
                        // The dialog can only be closed through its buttons because it is not
                        // cancelable. It is stored before show so that the next emission's
                        // isShowing check sees it. The positive button runs the update action, and
                        // the negative button runs the switch runnable with the result type.
                        mainFragment.rationaleDialog = create;
                        create.show();
                    }
                }
                return Unit.INSTANCE;
            }
            case 15: {
                CoroutineSingletons coroutineSingletons16 = CoroutineSingletons.COROUTINE_SUSPENDED;
                SdkUtils.throwIfFailed(obj);
                List list4 = (List) this.firstArg;
                Logger2 logger23 = Logger2.INSTANCE;
                // The first scan feeds only the log message. For example, three notices with one
                // new give "3, true".
                int size = list4.size();
                boolean z2 = false;
                Iterator it3 = list4.iterator();
                while (it3.hasNext()) {
                    if (((Notice) it3.next()).getNewNotice()) {
                        z2 = true;
                        break;
                    }
                }
                Logger2.logInfo("MainViewModel", "getNotices", size + ", " + z2);
                // A second identical scan sets flag, which is pushed into hasNewNotice. An empty
                // list yields false.
                Iterator it4 = list4.iterator();
                while (it4.hasNext()) {
                    if (((Notice) it4.next()).getNewNotice()) {
                        flag = 1;
                        break;
                    }
                }
                MutableStateFlow mutableStateFlow2 = ((MainViewModel) this.secondArg).hasNewNotice;
                // The 0 or 1 flag becomes the Boolean written to the state flow.
                Boolean bool = flag != 0;
                mutableStateFlow2.updateState(null, bool);
                return Unit.INSTANCE;
            }
            case 16: {
                CoroutineSingletons coroutineSingletons17 = CoroutineSingletons.COROUTINE_SUSPENDED;
                SdkUtils.throwIfFailed(obj);
                // Delegates the whole click handling to the view model's static helper, passing
                // the captured device.
                MapViewModel.onDeviceClick((MapViewModel) this.firstArg, (DeviceSingleUiData) this.secondArg);
                return Unit.INSTANCE;
            }
            case 17: {
                CoroutineSingletons coroutineSingletons18 = CoroutineSingletons.COROUTINE_SUSPENDED;
                SdkUtils.throwIfFailed(obj);
                MapViewModel mapViewModel = (MapViewModel) this.firstArg;
                List list5 = (List) this.secondArg;
                // Finds the first group containing an item that matches the focused item's data.
                // When a group's items run out, the labeled continue moves to the next group. If
                // no group matches, mapObjectGroup ends null.
                KProperty[] kPropertyArr = MapViewModel.mapProperties;
                Iterator it5 = list5.iterator();
                MapObjectGroup mapObjectGroup;
                groups:
                while (true) {
                    if (!it5.hasNext()) {
                        mapObjectGroup = null;
                        break;
                    }
                    mapObjectGroup = (MapObjectGroup) it5.next();
                    List items = mapObjectGroup.items;
                    // Groups with an empty item list are skipped without reading the focused item.
                    if (items != null && items.isEmpty()) {
                        continue;
                    }
                    Iterator it6 = items.iterator();
                    MapObject mapObject;
                    MapObject focusedItem;
                    // The focused item is read again for every candidate, and a null focus is
                    // compared as null data.
                    do {
                        if (!it6.hasNext()) {
                            continue groups;
                        }
                        mapObject = (MapObject) it6.next();
                        focusedItem = mapViewModel.getFocusedItem();
                    } while (!ViewUtils.matches(mapObject, (PeopleUiData) (focusedItem != null ? focusedItem.getData() : null)));
                    break;
                }
                // When no group matches, result stays null and invoke returns null. When a group
                // matches, the method returns Unit.
                if (mapObjectGroup != null) {
                    Geolocation geolocation = mapObjectGroup.geolocation;
                    // changeMap receives whether the group's coordinate lies inside the service
                    // areas. Only when it returns false does this body recentre the current map on
                    // that coordinate with the trailing argument 12, and only if a map exists.
                    if (!mapViewModel.changeMap(ServiceAreas.containsCoordinate(geolocation.latitude, geolocation.longitude))) {
                        MapController map = mapViewModel.getMap();
                        if (map != null) {
                            A1_2.E(map, geolocation.latitude, geolocation.longitude, 12);
                        }
                    }
                    result = Unit.INSTANCE;
                }
                // Returns null or Unit as decided above. This is the only case whose null result
                // signals that no group matched.
                return result;
            }
            case 18: {
                CoroutineSingletons coroutineSingletons19 = CoroutineSingletons.COROUTINE_SUSPENDED;
                SdkUtils.throwIfFailed(obj);
                ((MapViewModel) this.firstArg).focusOnUser((PeopleUiData) this.secondArg);
                return Unit.INSTANCE;
            }
            case 19: {
                CoroutineSingletons coroutineSingletons20 = CoroutineSingletons.COROUTINE_SUSPENDED;
                SdkUtils.throwIfFailed(obj);
                MapViewModel mapViewModel2 = (MapViewModel) this.firstArg;
                KProperty[] kPropertyArr2 = MapViewModel.mapProperties;
                // Without a map, nothing happens. Otherwise the camera moves to the captured
                // latitude, longitude and zoom, with false as the last argument.
                MapController map2 = mapViewModel2.getMap();
                if (map2 != null) {
                    CameraPosition2 cameraPosition2 = (CameraPosition2) this.secondArg;
                    map2.moveCamera(cameraPosition2.latitude, cameraPosition2.longitude, cameraPosition2.zoom, false);
                }
                return Unit.INSTANCE;
            }
            case 20: {
                CoroutineSingletons coroutineSingletons21 = CoroutineSingletons.COROUTINE_SUSPENDED;
                SdkUtils.throwIfFailed(obj);
                List list6 = (List) this.firstArg;
                // A missing menu item is skipped. An empty list leaves flag at 0, which hides the
                // item.
                MenuItem findItem = ((Menu) this.secondArg).findItem(2131231457);
                if (findItem != null) {
                    // visible when any entry has no list type
                    if (list6 == null || !list6.isEmpty()) {
                        Iterator it7 = list6.iterator();
                        while (it7.hasNext()) {
                            if (((PeopleUiData) it7.next()).listType == PeopleListType.NONE) {
                                flag = 1;
                                break;
                            }
                        }
                    }
                    // Visibility is recomputed from the whole list on every emission, so the item
                    // can appear and disappear again.
                    findItem.setVisible(flag != 0);
                }
                return Unit.INSTANCE;
            }
            case 21: {
                CoroutineSingletons coroutineSingletons22 = CoroutineSingletons.COROUTINE_SUSPENDED;
                SdkUtils.throwIfFailed(obj);
                AccountProvider accountProvider = (AccountProvider) this.firstArg;
                Logger2 logger24 = Logger2.INSTANCE;
                // Logs the provider and wraps it in a new Navigation, replacing connectionState on
                // every emission.
                Logger2.logInfo("DeviceDetailViewModel", "getSelectedMap", "selected Map : " + accountProvider);
                ((DeviceDetailViewModel) this.secondArg).connectionState = new Navigation(accountProvider);
                return Unit.INSTANCE;
            }
            case 22: {
                SwitchWidgetBinder switchWidgetBinder = (SwitchWidgetBinder) this.secondArg;
                CoroutineSingletons coroutineSingletons23 = CoroutineSingletons.COROUTINE_SUSPENDED;
                SdkUtils.throwIfFailed(obj);
                UiState uiState = (UiState) this.firstArg;
                // Loading turns the spinner on. Success sets the checked state from the Boolean
                // value. Any other state turns loading off.
                if (uiState instanceof UiStateLoading) {
                    switchWidgetBinder.getSwitchItem().setLoading(true);
                } else if (uiState instanceof UiStateSuccess) {
                    switchWidgetBinder.getSwitchItem().setChecked((Boolean) ((UiStateSuccess) uiState).value);
                } else {
                    switchWidgetBinder.getSwitchItem().setLoading(false);
                }
                return Unit.INSTANCE;
            }
            case 23: {
                NearByPolicyBinder nearByPolicyBinder = (NearByPolicyBinder) this.secondArg;
                SwitchItem switchItem = (SwitchItem) nearByPolicyBinder.switchItem;
                CoroutineSingletons coroutineSingletons24 = CoroutineSingletons.COROUTINE_SUSPENDED;
                SdkUtils.throwIfFailed(obj);
                UiState uiState2 = (UiState) this.firstArg;
                // Loading shows progress. Success sets the switch and ends progress. Any other
                // state only ends progress. The value is cast to LostModeModel, so a success value
                // of another type fails here.
                if (uiState2 instanceof UiStateLoading) {
                    switchItem.setProgressing(true);
                } else if (uiState2 instanceof UiStateSuccess) {
                    LostModeModel lostModeModel = (LostModeModel) ((UiStateSuccess) uiState2).value;
                    switchItem.setSwitchChecked(lostModeModel.getEnabled());
                    boolean enabled = lostModeModel.getEnabled();
                    // The click listener is replaced with one that captures the enabled state just
                    // read, so a later click acts on the latest value instead of one captured
                    // earlier.
                    switchItem.getContainer().setOnClickListener(new ActionClickListener(1, switchItem, nearByPolicyBinder, enabled));
                    switchItem.setProgressing(false);
                } else {
                    switchItem.setProgressing(false);
                }
                return Unit.INSTANCE;
            }
            case 24: {
                FmmConnectorImpl fmmConnectorImpl = (FmmConnectorImpl) this.firstArg;
                // connectionLock guards both fmeService and pendingCallbacks. Each access below
                // takes it, and the finally blocks release it even when a call throws.
                ReentrantLock reentrantLock = fmmConnectorImpl.connectionLock;
                CoroutineSingletons coroutineSingletons25 = CoroutineSingletons.COROUTINE_SUSPENDED;
                SdkUtils.throwIfFailed(obj);
                Logger2 logger25 = Logger2.INSTANCE;
                Logger2.logInfo("FmmConnectorImpl", "onServiceConnected", ">> HIT <<");
                try {
                    // never taken; keeps the RemoteException handler valid
                    if (false) {
                        throw (RemoteException) null;
                    }
                    IBinder iBinder = (IBinder) this.secondArg;
                    // The lock is held while fmeService is set, so a reader holding the same lock
                    // sees either the old value or the new service, never a half-built one.
                    reentrantLock.lock();
                    try {
                        int stubMarker = FmeSupportStub.marker;
                        // A null binder leaves fmeService null. A binder from the same process
                        // gives its local interface directly. Otherwise a proxy that forwards to
                        // the remote binder is built.
                        if (iBinder != null) {
                            IInterface localInterface = iBinder.queryLocalInterface("com.samsung.android.fme.plugin.IFmeSupport");
                            if (localInterface != null && localInterface instanceof IFmeSupport) {
                                fmeSupport = (IFmeSupport) localInterface;
                            } else {
                                // The proxy keeps the binder in its remote field. Calls through
                                // fmeService then go across the process boundary.
                                FmeSupportProxy fmeSupportProxy = new FmeSupportProxy();
                                fmeSupport = fmeSupportProxy;
                                fmeSupportProxy.remote = iBinder;
                            }
                        }
                        // The assignment happens even when fmeSupport is null, which clears any
                        // earlier service.
                        fmmConnectorImpl.fmeService = fmeSupport;
                    } finally {
                        reentrantLock.unlock();
                    }
                } catch (RemoteException e) {
                    Logger2 logger26 = Logger2.INSTANCE;
                    Logger2.logError("FmmConnectorImpl", "onServiceConnected", "exception = " + e);
                }
                // Waiters are resumed only once a service exists. With a null service, they stay
                // queued for a later connection.
                if (fmmConnectorImpl.fmeService != null) {
                    ArrayList arrayList2 = fmmConnectorImpl.pendingCallbacks;
                    reentrantLock.lock();
                    try {
                        // Iterates over a list made from the pending callbacks and clears the
                        // original afterwards, all under the lock. Each waiter parked before this
                        // point is resumed once with the current service, and none is resumed
                        // twice.
                        Iterator iterator = ListUtils.toList(arrayList2).iterator();
                        while (iterator.hasNext()) {
                            Continuation continuation = (CancellableContinuation) iterator.next();
                            Logger2 logger27 = Logger2.INSTANCE;
                            Logger2.logInfo("FmmConnectorImpl", "onServiceConnected", "Resume pended binding");
                            IFmeSupport service = fmmConnectorImpl.fmeService;
                            if (service != null) {
                                continuation.resumeWith(service);
                            }
                        }
                        // Clearing while the lock is still held means a waiter added after the
                        // loop cannot be dropped by this clear.
                        arrayList2.clear();
                    } finally {
                        reentrantLock.unlock();
                    }
                    // boundState is set to true with a compare-and-set loop only after the waiters
                    // have been resumed.
                    MutableStateFlow mutableStateFlow3 = fmmConnectorImpl.boundState;
                    Object value2;
                    do {
                        value2 = mutableStateFlow3.getValue();
                    } while (!mutableStateFlow3.compareAndSet(value2, Boolean.TRUE));
                } else {
                    Logger2 logger28 = Logger2.INSTANCE;
                    Logger2.logInfo("FmmConnectorImpl", "onServiceConnected", "fmeSupport is null");
                }
                return Unit.INSTANCE;
            }
            case 25: {
                Unit unit = Unit.INSTANCE;
                CoroutineSingletons coroutineSingletons26 = CoroutineSingletons.COROUTINE_SUSPENDED;
                SdkUtils.throwIfFailed(obj);
                Object value4 = ((ResultWrapper) this.firstArg).value;
                // Success stores a success state holding Unit. A failure stores ShareError with
                // its exception. Both writes use compare-and-set loops that retry against
                // concurrent writers.
                MutableStateFlow mutableStateFlow4 = ((RemoveDeviceViewModel) this.secondArg).mutableState;
                if (!(value4 instanceof Failure)) {
                    Object value5;
                    do {
                        value5 = mutableStateFlow4.getValue();
                    } while (!mutableStateFlow4.compareAndSet(value5, new UiStateSuccess(unit)));
                }
                // Checked separately from the Failure test. Only a value that yields an exception
                // produces the error state.
                Throwable e2 = ResultWrapper.exceptionOrNull(value4);
                if (e2 != null) {
                    Object value3;
                    do {
                        value3 = mutableStateFlow4.getValue();
                    } while (!mutableStateFlow4.compareAndSet(value3, new ShareError(e2)));
                }
                return unit;
            }
            case 26: {
                Lambda callback = (Lambda) this.secondArg;
                CoroutineSingletons coroutineSingletons27 = CoroutineSingletons.COROUTINE_SUSPENDED;
                SdkUtils.throwIfFailed(obj);
                LocalSyncRequest localSyncRequest = (LocalSyncRequest) this.firstArg;
                DatabaseHolder databaseHolder = localSyncRequest.database;
                DecryptResult decryptResult;
                try {
                    // Any throwable from reading all rows or from H1_2.F becomes a failure result.
                    // A broken read therefore flows into the error path below instead of escaping.
                    decryptResult = H1_2.F(databaseHolder.getDao().getAll());
                } catch (Throwable e) {
                    decryptResult = ResultFactory.failure(e);
                }
                // A non-null value from c2_2.m is passed to the callback as a list, so the
                // callback receives data only in this case.
                Object values = c2_2.m(decryptResult);
                if (values != null) {
                    ((Function1) callback).invoke((List) values);
                }
                // On error, the tag and error are logged. If the cause is
                // SQLiteCantOpenDatabaseException, the database is recreated and the callback is
                // invoked again with a fresh read of all rows.
                ResultError resultError = c2_2.f(decryptResult);
                if (resultError != null) {
                    boolean loggerEnabled = SdkLogger.enabled;
                    SdkLogger.logError(localSyncRequest.tag, "syncFromDb", "onFailure: " + resultError);
                    // Only the cannot-open cause triggers recreation. Any other failure is logged
                    // and left to the caller through the returned result.
                    if (resultError.cause instanceof SQLiteCantOpenDatabaseException) {
                        FindRoomDatabase.Companion.recreate(localSyncRequest.context);
                        ((Function1) callback).invoke(databaseHolder.getDao().getAll());
                    }
                }
                // Returns the first read's result, even when recreation followed. A caller
                // therefore still sees the failure that triggered recovery.
                return decryptResult;
            }
            case 27: {
                Lambda callback2 = (Lambda) this.secondArg;
                CoroutineSingletons coroutineSingletons28 = CoroutineSingletons.COROUTINE_SUSPENDED;
                SdkUtils.throwIfFailed(obj);
                DeviceSyncRequest deviceSyncRequest = (DeviceSyncRequest) this.firstArg;
                DaoProvider daoProvider = deviceSyncRequest.daoProvider;
                DecryptResult decryptResult2;
                try {
                    // Same flow as case 26, but rows come from loadAll on the DAO the provider
                    // gives. The provider is asked again for the retry after recreation, so the
                    // retry uses a new DAO instance.
                    decryptResult2 = H1_2.F(((DeviceDaoImpl) daoProvider.get()).loadAll());
                } catch (Throwable e) {
                    decryptResult2 = ResultFactory.failure(e);
                }
                Object values2 = c2_2.m(decryptResult2);
                if (values2 != null) {
                    ((Function1) callback2).invoke((List) values2);
                }
                ResultError resultError2 = c2_2.f(decryptResult2);
                if (resultError2 != null) {
                    boolean loggerEnabled2 = SdkLogger.enabled;
                    SdkLogger.logError(deviceSyncRequest.tag, "syncFromDb", "onFailure: " + resultError2);
                    if (resultError2.cause instanceof SQLiteCantOpenDatabaseException) {
                        FindRoomDatabase.Companion.recreate(deviceSyncRequest.context);
                        ((Function1) callback2).invoke(((DeviceDaoImpl) daoProvider.get()).loadAll());
                    }
                }
                // As in case 26, the returned value reflects the first load, not the retry.
                return decryptResult2;
            }
            case 28: {
                CoroutineSingletons coroutineSingletons29 = CoroutineSingletons.COROUTINE_SUSPENDED;
                SdkUtils.throwIfFailed(obj);
                ((ItemHistoryRepositoryImpl) this.firstArg).localSource.insertHistory((ItemHistoryModel) this.secondArg);
                return Unit.INSTANCE;
            }
            default: {
                CoroutineSingletons coroutineSingletons30 = CoroutineSingletons.COROUTINE_SUSPENDED;
                SdkUtils.throwIfFailed(obj);
                List list7 = (List) this.firstArg;
                GeofencingListFragment geofencingListFragment = (GeofencingListFragment) this.secondArg;
                // Launches load and sync as two separate coroutines in the scope that a0_2.i
                // returns for the fragment. Both get the same list, and neither waits for the
                // other.
                CoroutineLauncher.launch(a0_2.i(geofencingListFragment), null, null, new GeofencingLoadCoroutine(list7, geofencingListFragment, null), 3);
                CoroutineLauncher.launch(a0_2.i(geofencingListFragment), null, null, new GeofencingSyncCoroutine(list7, geofencingListFragment, null), 3);
                return Unit.INSTANCE;
            }
        }
    }
}
