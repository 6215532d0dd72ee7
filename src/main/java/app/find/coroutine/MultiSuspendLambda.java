/*
 * Runs one of nineteen small coroutine bodies held in one class, chosen by caseIndex: device
 * lookups, preference writes, dialogs, menu and switch updates, server-environment file I/O,
 * key-based encryption and settings rebuilds. A caller builds a template instance with captured
 * values. Each call to invoke then goes through create, which makes a fresh instance for that run,
 * and that instance's invokeSuspend does the work. For most cases the call's argument becomes
 * firstArg. Cases 5, 8, 13, 14 and 15 ignore it and carry over the firstArg captured at
 * construction. No body suspends: each returns Unit, a job handle or a rebuilt settings object, or
 * throws.
 */
package app.find.coroutine;

import account.ActionContinuation;

import alert.AlertDialogBuilder;

import android.content.Context;
import android.util.Base64;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import app.detail.BuddyListViewModel;

import collections.CollectionUtils;
import collections.ListUtils;

import com.samsung.android.app.find.R;
import com.samsung.android.app.find.core.model.device.DetailLock;
import com.samsung.android.app.find.core.model.device.DeviceDetailModel;
import com.samsung.android.app.find.core.model.place.SafePlaceModel;
import com.samsung.android.app.find.core.model.place.SafePlaceRecommendation;
import com.samsung.android.app.find.core.model.type.GalaxyStoreResultType;
import com.samsung.android.app.find.core.model.type.ListOwnerType;
import com.samsung.android.app.find.domain.model.ui.ItemUiModel;
import com.samsung.android.app.find.domain.model.ui.PeopleUiModel;
import com.samsung.android.app.find.ui.hidden.HiddenActivity;
import com.samsung.android.app.find.ui.main.SheetContentFragment;
import com.samsung.android.app.find.ui.satellite.SatelliteShareLocationFragment;
import com.samsung.android.app.find.ui.widget.SwitchItem;
import com.samsung.android.sdk.find.internal.entity.StDevice;
import com.samsung.android.sdk.find.internal.resource.geolocation.GeolocationResourceProviderImpl;

import app.sharing2.AppComponents;

import app.hidden.listeners.ViewClickListener;

import app.devices.DeviceListViewModel;

import diagnostics.SdkLogger;

import dialogs.ClickHandler;
import app.nearby.ui.SwitchRunnable;

import app.entity.LocalDeviceEntity;

import env.ServerEnvStore;

import app.weltatro.WeltaTroEvent;

import app.geofence.ObtaZoCoordinator;

import flow.ClickEvent;
import flow.MutableStateFlow;

import app.obtazo.ui.MainFragment;
import app.obtazo.ui.UpdateCheckAction;

import io.CloseUtils;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.security.InvalidKeyException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;

import app.storage.DatabaseKeys;

import geo.model.Geolocation;

import lock.FmmLockClickListener;

import logging.AppLogger;

import app.fragment.MessageDialogFragment;

import org.json.JSONObject;

import app.find.lba.DeleteSafePlaceViewModel;

import prefs.OptionalValue;
import prefs.PreferenceKey;

import privacy.DeviceIdMasker;

import ranging.McfRangingClient;

import app.find.repository.DeviceRepositoryImpl;
import app.find.repository.SettingsRepository;

import app.attrs.SdkUtils;

import app.ui.satellite.ShareLocationInfoDialog;

import scopes.CoroutineLauncher;
import scopes.CoroutineScope;

import app.data.prefs.AccountProvider;
import app.data.prefs.AppStateBuilder;
import app.data.prefs.UserSettings;

import app.find.people.ItemComparator;

import app.device.ui.DeviceUiData;
import state.DeviceUiState;
import app.device.ui.SafePlaceUiData;
import app.device.ui.UiState;

import storage.ServerEnvWriter;

import text.ranges.StringUtils;
import text.ranges.Utf8Charset;

import app.consent2.WaitingForResponseDialog;

import app.location2.CoroutineBlock;

// Shared body of several suspend lambdas; caseIndex selects which one runs.
public final class MultiSuspendLambda extends lambdas.SuspendLambda implements functions.Function2 {

    /**
     * Chooses the body that create, invoke and invokeSuspend run. Values 0 to 17 have their own
     * branch and any other value falls to the default branch, which create copies forward as 18.
     */
    public final int caseIndex;

    /**
     * Not final because create assigns it after construction in every case whose first input comes
     * from the invoke argument. For cases 5, 8, 13, 14 and 15 it is fixed when the template is
     * built and only copied forward.
     */
    public Object firstArg;

    /**
     * Captured value whose meaning depends on caseIndex, for example the preference key in case 1
     * or the device list in case 0. It is read by a cast, so a template built with the wrong type
     * fails with ClassCastException only when create or invokeSuspend runs.
     */
    public final Object secondArg;

    /**
     * Second captured value, cast the same way as secondArg. In cases 8, 14 and 15 both secondArg
     * and thirdArg are mutable holders that the body reads or fills in place.
     */
    public final Object thirdArg;

    /**
     * Used where firstArg is captured state rather than the invoke argument. The 2 passed to super
     * is the arity and matches the two-argument Function2 shape of invoke (receiver plus
     * continuation).
     */
    public MultiSuspendLambda(Object firstArg, Object secondArg, Object thirdArg, continuations.Continuation completion, int caseIndex) {
        super(2, completion);
        this.caseIndex = caseIndex;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
    }

    /**
     * Leaves firstArg null. create sets it immediately after construction, so invokeSuspend never
     * sees it unset on the normal path.
     */
    public MultiSuspendLambda(Object secondArg, Object thirdArg, continuations.Continuation completion, int caseIndex) {
        super(2, completion);
        this.caseIndex = caseIndex;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
    }

    /**
     * Builds a new instance for each invocation so that runs never share firstArg. For example,
     * case 1 invoked with an OptionalValue p produces a copy holding the same key and Long, with
     * firstArg = p. The casts check the captured types at this point.
     */
    @Override
    public final continuations.Continuation create(Object obj, continuations.Continuation continuation) {
        switch (this.caseIndex) {
            case 0:
                MultiSuspendLambda multiSuspendLambda = new MultiSuspendLambda((ArrayList) this.secondArg, (StDeviceResourceProvider) this.thirdArg, continuation, 0);
                multiSuspendLambda.firstArg = obj;
                return multiSuspendLambda;
            case 1:
                MultiSuspendLambda multiSuspendLambda2 = new MultiSuspendLambda((PreferenceKey) this.secondArg, (Long) this.thirdArg, continuation, 1);
                multiSuspendLambda2.firstArg = obj;
                return multiSuspendLambda2;
            case 2:
                MultiSuspendLambda multiSuspendLambda3 = new MultiSuspendLambda((DeviceListViewModel) this.secondArg, (intrinsics.ContinuousHolder) this.thirdArg, continuation, 2);
                multiSuspendLambda3.firstArg = obj;
                return multiSuspendLambda3;
            case 3:
                MultiSuspendLambda multiSuspendLambda4 = new MultiSuspendLambda((ItemUiModel) this.secondArg, (functions.CameraChangeListener) this.thirdArg, continuation, 3);
                multiSuspendLambda4.firstArg = obj;
                return multiSuspendLambda4;
            case 4:
                MultiSuspendLambda multiSuspendLambda5 = new MultiSuspendLambda((security.Dispatcher) this.secondArg, (String) this.thirdArg, continuation, 4);
                multiSuspendLambda5.firstArg = obj;
                return multiSuspendLambda5;
            case 5:
                // Here obj is ignored and the captured Geolocation is reused. The same holds for
                // cases 8, 13, 14 and 15.
                return new MultiSuspendLambda((Geolocation) this.firstArg, (String) this.secondArg, (SatelliteShareLocationFragment) this.thirdArg, continuation, 5);
            case 6:
                MultiSuspendLambda multiSuspendLambda6 = new MultiSuspendLambda((GeolocationResourceProviderImpl) this.secondArg, (Set) this.thirdArg, continuation, 6);
                multiSuspendLambda6.firstArg = obj;
                return multiSuspendLambda6;
            case 7:
                MultiSuspendLambda multiSuspendLambda7 = new MultiSuspendLambda((AppComponents) this.secondArg, (WaitingForResponseDialog) this.thirdArg, continuation, 7);
                multiSuspendLambda7.firstArg = obj;
                return multiSuspendLambda7;
            case 8:
                return new MultiSuspendLambda((HiddenActivity) this.firstArg, (intrinsics.ContinuousHolder) this.secondArg, (intrinsics.ContinuousHolder) this.thirdArg, continuation, 8);
            case 9:
                MultiSuspendLambda multiSuspendLambda8 = new MultiSuspendLambda((MainFragment) this.secondArg, (CoroutineScope) this.thirdArg, continuation, 9);
                multiSuspendLambda8.firstArg = obj;
                return multiSuspendLambda8;
            case 10:
                MultiSuspendLambda multiSuspendLambda9 = new MultiSuspendLambda((Menu) this.secondArg, (SheetContentFragment) this.thirdArg, continuation, 10);
                multiSuspendLambda9.firstArg = obj;
                return multiSuspendLambda9;
            case 11:
                MultiSuspendLambda multiSuspendLambda10 = new MultiSuspendLambda((BuddyListViewModel) this.secondArg, (DeviceUiData) this.thirdArg, continuation, 11);
                multiSuspendLambda10.firstArg = obj;
                return multiSuspendLambda10;
            case 12:
                MultiSuspendLambda multiSuspendLambda11 = new MultiSuspendLambda((ObtaZoCoordinator) this.secondArg, (UiState) this.thirdArg, continuation, 12);
                multiSuspendLambda11.firstArg = obj;
                return multiSuspendLambda11;
            case 13:
                return new MultiSuspendLambda((String) this.firstArg, (Context) this.secondArg, (FragmentManager) this.thirdArg, continuation, 13);
            case 14:
                return new MultiSuspendLambda((ServerEnvStore) this.firstArg, (intrinsics.ContinuousHolder) this.secondArg, (intrinsics.ContinuousHolder) this.thirdArg, continuation, 14);
            case 15:
                return new MultiSuspendLambda((ServerEnvWriter) this.firstArg, (intrinsics.ContinuousHolder) this.secondArg, (intrinsics.ContinuousHolder) this.thirdArg, continuation, 15);
            case 16:
                MultiSuspendLambda multiSuspendLambda12 = new MultiSuspendLambda((String) this.secondArg, (DeleteSafePlaceViewModel) this.thirdArg, continuation, 16);
                multiSuspendLambda12.firstArg = obj;
                return multiSuspendLambda12;
            case 17:
                MultiSuspendLambda multiSuspendLambda13 = new MultiSuspendLambda((DeviceRepositoryImpl) this.secondArg, (List) this.thirdArg, continuation, 17);
                multiSuspendLambda13.firstArg = obj;
                return multiSuspendLambda13;
            default:
                // The index is passed as a literal 18, not this.caseIndex, so any unlisted index
                // is normalised to 18 in the copy.
                MultiSuspendLambda multiSuspendLambda14 = new MultiSuspendLambda((JSONObject) this.secondArg, (SettingsRepository) this.thirdArg, continuation, 18);
                multiSuspendLambda14.firstArg = obj;
                return multiSuspendLambda14;
        }
    }

    /**
     * Casts the argument to the type the chosen body expects, then builds a fresh instance through
     * create. It runs that instance's invokeSuspend at once with Unit as the resume value, and its
     * result is returned unchanged.
     */
    @Override
    public final Object invoke(Object obj, Object continuation) {
        switch (this.caseIndex) {
            case 0:
                return ((MultiSuspendLambda) create((CoroutineScope) obj, (continuations.Continuation) continuation)).invokeSuspend(core.Unit.INSTANCE);
            case 1:
                return ((MultiSuspendLambda) create((OptionalValue) obj, (continuations.Continuation) continuation)).invokeSuspend(core.Unit.INSTANCE);
            case 2:
                return ((MultiSuspendLambda) create((List) obj, (continuations.Continuation) continuation)).invokeSuspend(core.Unit.INSTANCE);
            case 3:
                return ((MultiSuspendLambda) create((core.ListTriple) obj, (continuations.Continuation) continuation)).invokeSuspend(core.Unit.INSTANCE);
            case 4:
                return ((MultiSuspendLambda) create((OptionalValue) obj, (continuations.Continuation) continuation)).invokeSuspend(core.Unit.INSTANCE);
            case 5:
                return ((MultiSuspendLambda) create((CoroutineScope) obj, (continuations.Continuation) continuation)).invokeSuspend(core.Unit.INSTANCE);
            case 6:
                return ((MultiSuspendLambda) create((CoroutineScope) obj, (continuations.Continuation) continuation)).invokeSuspend(core.Unit.INSTANCE);
            case 7:
                return ((MultiSuspendLambda) create((WeltaTroEvent) obj, (continuations.Continuation) continuation)).invokeSuspend(core.Unit.INSTANCE);
            case 8:
                return ((MultiSuspendLambda) create((CoroutineScope) obj, (continuations.Continuation) continuation)).invokeSuspend(core.Unit.INSTANCE);
            case 9:
                return ((MultiSuspendLambda) create((SafePlaceRecommendation) obj, (continuations.Continuation) continuation)).invokeSuspend(core.Unit.INSTANCE);
            case 10:
                return ((MultiSuspendLambda) create((GalaxyStoreResultType) obj, (continuations.Continuation) continuation)).invokeSuspend(core.Unit.INSTANCE);
            case 11:
                return ((MultiSuspendLambda) create((List) obj, (continuations.Continuation) continuation)).invokeSuspend(core.Unit.INSTANCE);
            case 12:
                return ((MultiSuspendLambda) create((DeviceUiData) obj, (continuations.Continuation) continuation)).invokeSuspend(core.Unit.INSTANCE);
            case 13:
                return ((MultiSuspendLambda) create((CoroutineScope) obj, (continuations.Continuation) continuation)).invokeSuspend(core.Unit.INSTANCE);
            case 14:
                return ((MultiSuspendLambda) create((CoroutineScope) obj, (continuations.Continuation) continuation)).invokeSuspend(core.Unit.INSTANCE);
            case 15:
                return ((MultiSuspendLambda) create((CoroutineScope) obj, (continuations.Continuation) continuation)).invokeSuspend(core.Unit.INSTANCE);
            case 16:
                return ((MultiSuspendLambda) create((List) obj, (continuations.Continuation) continuation)).invokeSuspend(core.Unit.INSTANCE);
            case 17:
                return ((MultiSuspendLambda) create((UserSettings) obj, (continuations.Continuation) continuation)).invokeSuspend(core.Unit.INSTANCE);
            default:
                return ((MultiSuspendLambda) create((UserSettings) obj, (continuations.Continuation) continuation)).invokeSuspend(core.Unit.INSTANCE);
        }
    }

    /**
     * Every branch except 12 passes the resume value through SdkUtils.throwIfFailed before
     * touching captured state. Cases 17 and 18 return a rebuilt UserSettings, case 6 returns the
     * launched job, and the rest return Unit.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        // One try covers every branch, so any Throwable, checked or not, leaves through
        // sneakyThrow unchanged.
        try {
            switch (this.caseIndex) {
                case 0:
                    SdkUtils.throwIfFailed(obj);
                    CoroutineScope coroutineScope = (CoroutineScope) this.firstArg;
                    // Launches one async child per device in the captured scope and does not await
                    // them. The body returns Unit while they run, and an empty list launches
                    // nothing.
                    for (StDevice stDevice : (ArrayList<StDevice>) this.secondArg) {
                        CoroutineLauncher.async(coroutineScope, null, null, new ActionContinuation((StDeviceResourceProvider) this.thirdArg, stDevice, null, 10), 3);
                    }
                    return core.Unit.INSTANCE;
                case 1:
                    SdkUtils.throwIfFailed(obj);
                    ((OptionalValue) this.firstArg).put((PreferenceKey) this.secondArg, (Long) this.thirdArg);
                    return core.Unit.INSTANCE;
                case 2:
                    SdkUtils.throwIfFailed(obj);
                    List list = (List) this.firstArg;
                    DeviceListViewModel deviceListViewModel = (DeviceListViewModel) this.secondArg;
                    // The list is applied before the owner type. A null owner leaves ownerFlow at
                    // its previous value instead of clearing it.
                    deviceListViewModel.listState.setItems(list);
                    ListOwnerType listOwnerType = (ListOwnerType) ((intrinsics.ContinuousHolder) this.thirdArg).value;
                    if (listOwnerType != null) {
                        MutableStateFlow mutableStateFlow = deviceListViewModel.ownerFlow;
                        // getClass() only forces a NullPointerException if ownerFlow is null,
                        // before set is called.
                        mutableStateFlow.getClass();
                        mutableStateFlow.set(null, listOwnerType);
                    }
                    return core.Unit.INSTANCE;
                case 3:
                    SdkUtils.throwIfFailed(obj);
                    // Linear scan for the first item whose device id equals the captured item's.
                    // The obj parameter is reused to hold the match, or null when none is found.
                    Iterator it = ((List) ((core.ListTriple) this.firstArg).items).iterator();
                    while (true) {
                        if (it.hasNext()) {
                            Object next = it.next();
                            if (intrinsics.Intrinsics.areEqual(((ItemUiModel) this.secondArg).getDeviceId(), ((ItemUiModel) next).getDeviceId())) {
                                obj = next;
                                break;
                            }
                        } else {
                            obj = null;
                            break;
                        }
                    }
                    ItemUiModel itemUiModel = (ItemUiModel) obj;
                    // With no matching device id, no selection callback fires.
                    if (itemUiModel != null) {
                        ((functions.CameraChangeListener) this.thirdArg).onItemSelected(itemUiModel);
                    }
                    return core.Unit.INSTANCE;
                case 4:
                    SdkUtils.throwIfFailed(obj);
                    OptionalValue optionalValue = (OptionalValue) this.firstArg;
                    // The destination key is always DatabaseKeys.dbKey. Every exit of this branch
                    // writes to it, either the Base64 result or an empty string.
                    PreferenceKey preferenceKey = DatabaseKeys.dbKey;
                    crypto.KeyManager keyManager = ((security.Dispatcher) this.secondArg).keyManager;
                    String str = (String) this.thirdArg;
                    String str2 = "";
                    // An empty input skips encryption entirely and stores an empty string.
                    if (str.length() != 0) {
                        SecretKey secretKey = keyManager.getSecretKey();
                        // With no key available, the error is logged and the empty string is still
                        // stored at the end.
                        if (secretKey == null) {
                            SdkLogger.logError("SecretKeyEncryptionHelper", "encrypt", "Failed to get a secure key");
                        } else {
                            Cipher cipher;
                            try {
                                // Cipher lookup and init happen while holding keyManager.lock, so
                                // concurrent users of the same key manager cannot interleave these
                                // steps.
                                synchronized (keyManager.lock) {
                                    cipher = Cipher.getInstance("AES/GCM/NoPadding");
                                    // Mode 1 is Cipher.ENCRYPT_MODE. For GCM, init without
                                    // parameters lets the provider generate a fresh IV, which
                                    // getIV then returns.
                                    cipher.init(1, secretKey);
                                }
                            } catch (InvalidKeyException e2) {
                                boolean debugEnabled = SdkLogger.debugEnabled;
                                SdkLogger.logError("SecretKeyEncryptionHelper", "encrypt", "InvalidKeyException, " + e2.getMessage());
                                optionalValue.put(preferenceKey, str2);
                                return core.Unit.INSTANCE;
                            }
                            try {
                                // Output layout is the 12-byte IV followed by ciphertext plus tag.
                                // With the default 128-bit GCM tag, a 5-byte UTF-8 input gives
                                // doFinal 21 bytes, so bArr is 33 bytes.
                                byte[] iv = cipher.getIV();
                                Charset charset = Charset.forName("UTF-8");
                                intrinsics.Intrinsics.checkNotNullExpressionValue(charset, "forName(charsetName)");
                                byte[] bytes = str.getBytes(charset);
                                intrinsics.Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
                                byte[] doFinal = cipher.doFinal(bytes);
                                byte[] bArr = new byte[doFinal.length + 12];
                                // Copies exactly 12 IV bytes, so getIV must return at least 12.
                                System.arraycopy(iv, 0, bArr, 0, 12);
                                System.arraycopy(doFinal, 0, bArr, 12, doFinal.length);
                                // Flag 0 is Base64.DEFAULT, which wraps long output and adds line
                                // terminators. Any reader must decode with a mode that accepts
                                // them.
                                str2 = Base64.encodeToString(bArr, 0);
                                intrinsics.Intrinsics.checkNotNullExpressionValue(str2, "{\n            // set cur\u2026Base64.DEFAULT)\n        }");
                            } catch (Exception e3) {
                                SdkLogger.logError("SecretKeyEncryptionHelper", "encrypt", "alias:com.samsung.android.sdk.find.findsdk, exception occurred!");
                                str2 = "";
                            }
                        }
                    }
                    // Reached on empty input, missing key, success and encryption failure. Only
                    // the InvalidKeyException path returns before this line.
                    optionalValue.put(preferenceKey, str2);
                    return core.Unit.INSTANCE;
                case 5:
                    SdkUtils.throwIfFailed(obj);
                    Geolocation geolocation = (Geolocation) this.firstArg;
                    String shareList = (String) this.secondArg;
                    // The log line is built only when AppLogger.logDisabled is false.
                    if (!AppLogger.logDisabled) {
                        String tag = AppLogger.tag;
                        double latitude = geolocation.latitude;
                        // Latitude and longitude are logged together with the share list.
                        Log.i(tag, AppLogger.format("SatelliteShareLocationFragment", "showMyLocationInfo", latitude + " " + geolocation.longitude + ", " + shareList));
                    }
                    // The dialog reads its values from these three bundle keys.
                    core.Pair2[] pair2Arr = {new core.Pair2("LAT", Double.valueOf(geolocation.latitude)), new core.Pair2("LNG", Double.valueOf(geolocation.longitude)), new core.Pair2("SHARE_LIST", shareList)};
                    ShareLocationInfoDialog shareLocationInfoDialog = new ShareLocationInfoDialog();
                    shareLocationInfoDialog.setArguments(bundles.ContextUtils.bundleOf(pair2Arr));
                    // requireActivity throws IllegalStateException if the fragment is not attached
                    // when this runs.
                    shareLocationInfoDialog.show(((SatelliteShareLocationFragment) this.thirdArg).requireActivity().getSupportFragmentManager(), "SatelliteMyLocationInfoDialog");
                    return core.Unit.INSTANCE;
                case 6:
                    SdkUtils.throwIfFailed(obj);
                    // Starts one async child over the provider and set. The completion handler
                    // registered next gets the same set and provider and runs when that job
                    // finishes, whether it completes normally or not.
                    scopes.ActiveWaiter activeWaiterAsync = CoroutineLauncher.async((CoroutineScope) this.firstArg, null, null, new CoroutineBlock((GeolocationResourceProviderImpl) this.secondArg, (Set) this.thirdArg, null, 8), 3);
                    activeWaiterAsync.invokeOnCompletion(new holders.ConstraintHolder(6, (Set) this.thirdArg, (GeolocationResourceProviderImpl) this.secondArg));
                    // Unlike most branches, this one hands the job itself back to the caller
                    // instead of Unit.
                    return activeWaiterAsync;
                case 7:
                    SdkUtils.throwIfFailed(obj);
                    WeltaTroEvent weltaTroEvent = (WeltaTroEvent) this.firstArg;
                    AppLogger.logInfo("WaitingForWeltaTroDialog", "event : " + weltaTroEvent, ">> HIT <<");
                    // This is a reference comparison. The dialog is resolved only when the event's
                    // consentType is the same object as the captured one.
                    if (weltaTroEvent.consentType == ((AppComponents) this.secondArg)) {
                        ((WaitingForResponseDialog) this.thirdArg).handleResult(false, false);
                    }
                    return core.Unit.INSTANCE;
                case 8:
                    SdkUtils.throwIfFailed(obj);
                    HiddenActivity hiddenActivity = (HiddenActivity) this.firstArg;
                    Log.d(hiddenActivity.TAG, "current serverEnv = " + ((intrinsics.ContinuousHolder) this.secondArg).value);
                    Log.d(hiddenActivity.TAG, "current baseUrl = " + ((intrinsics.ContinuousHolder) this.thirdArg).value);
                    intrinsics.ContinuousHolder continuousHolder = (intrinsics.ContinuousHolder) this.secondArg;
                    // An empty stored environment is derived from the stored base URL and written
                    // back into the shared holder, so the switch below and later readers see the
                    // derived value.
                    if (((CharSequence) continuousHolder.value).length() == 0) {
                        continuousHolder.value = HiddenActivity.resolveServerEnv(hiddenActivity, (String) ((intrinsics.ContinuousHolder) this.thirdArg).value);
                    }
                    String str3 = (String) ((intrinsics.ContinuousHolder) this.secondArg).value;
                    // Maps the environment to a radio button. For example, "PRE" checks
                    // prd_radio_button, and any unknown value checks the same prod button as
                    // "PROD".
                    switch (str3) {
                        case "DEV":
                            RadioGroup radioGroup = hiddenActivity.radioGroup;
                            // An unset radioGroup is reported as an uninitialized-property error
                            // naming the field.
                            if (radioGroup == null) {
                                intrinsics.Intrinsics.throwUninitializedPropertyAccessException("radioGroup");
                                throw null;
                            }
                            radioGroup.check(com.samsung.android.app.find.R.id.dev_radio_button);
                            break;
                        case "PRE":
                            RadioGroup radioGroup2 = hiddenActivity.radioGroup;
                            if (radioGroup2 == null) {
                                intrinsics.Intrinsics.throwUninitializedPropertyAccessException("radioGroup");
                                throw null;
                            }
                            radioGroup2.check(com.samsung.android.app.find.R.id.prd_radio_button);
                            break;
                        case "STG":
                            RadioGroup radioGroup3 = hiddenActivity.radioGroup;
                            if (radioGroup3 == null) {
                                intrinsics.Intrinsics.throwUninitializedPropertyAccessException("radioGroup");
                                throw null;
                            }
                            radioGroup3.check(com.samsung.android.app.find.R.id.stg_radio_button);
                            break;
                        case "PROD":
                            RadioGroup radioGroup4 = hiddenActivity.radioGroup;
                            if (radioGroup4 == null) {
                                intrinsics.Intrinsics.throwUninitializedPropertyAccessException("radioGroup");
                                throw null;
                            }
                            radioGroup4.check(com.samsung.android.app.find.R.id.prod_radio_button);
                            break;
                        default:
                            RadioGroup radioGroup5 = hiddenActivity.radioGroup;
                            if (radioGroup5 == null) {
                                intrinsics.Intrinsics.throwUninitializedPropertyAccessException("radioGroup");
                                throw null;
                            }
                            radioGroup5.check(com.samsung.android.app.find.R.id.prod_radio_button);
                            break;
                    }
                    // The title click listener is attached only after the radio state is set. An
                    // unset title view is reported the same way as radioGroup.
                    View view = hiddenActivity.serverTitleTextView;
                    if (view != null) {
                        view.setOnClickListener(new ViewClickListener(hiddenActivity, 1));
                        return core.Unit.INSTANCE;
                    }
                    intrinsics.Intrinsics.throwUninitializedPropertyAccessException("serverTitleTextView");
                    throw null;
                case 9:
                    SdkUtils.throwIfFailed(obj);
                    SafePlaceRecommendation safePlaceRecommendation = (SafePlaceRecommendation) this.firstArg;
                    MainFragment mainFragment = (MainFragment) this.secondArg;
                    AppLogger.logInfo("MainFragment", "showSPRDialog", ">> HIT <<");
                    // The format receives the device name, the address and then the device name
                    // again, filling three placeholders.
                    String string = mainFragment.getString(R.string.place_recommendation_dialog_message_format, safePlaceRecommendation.getDeviceName(), safePlaceRecommendation.getAddress(), safePlaceRecommendation.getDeviceName());
                    intrinsics.Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    String verbAuto = com.bumptech.glide.c_2.U(string);
                    androidx.appcompat.app.i activity = mainFragment.requireActivity();
                    // The positive button runs SwitchRunnable with the fragment and
                    // recommendation. The negative button runs UpdateCheckAction with the
                    // fragment.
                    SwitchRunnable switchRunnable = new SwitchRunnable(16, mainFragment, safePlaceRecommendation);
                    UpdateCheckAction updateCheckAction = new UpdateCheckAction(mainFragment, 0);
                    AlertDialogBuilder builder = new AlertDialogBuilder(activity);
                    View viewInflate = activity.getLayoutInflater().inflate(R.layout.dialog_with_check_box_view, null);
                    ((TextView) viewInflate.findViewById(R.id.sp_check_box_text)).setText(verbAuto);
                    ((androidx.appcompat.app.c_2) builder.params).r = viewInflate;
                    builder.setPositiveButton(activity.getString(R.string.yes), new ClickHandler(switchRunnable, 16));
                    builder.setNegativeButton(activity.getString(R.string.no), new ClickHandler(updateCheckAction, 17));
                    ((androidx.appcompat.app.c_2) builder.params).k = false;
                    androidx.appcompat.app.g_2 alertDialogCreate = builder.create();
                    alertDialogCreate.i();
                    alertDialogCreate.show();
                    // The scope check runs only after the dialog is already showing.
                    CoroutineLauncher.ensureActive((CoroutineScope) this.thirdArg);
                    return core.Unit.INSTANCE;
                case 10:
                    SdkUtils.throwIfFailed(obj);
                    GalaxyStoreResultType galaxyStoreResultType = (GalaxyStoreResultType) this.firstArg;
                    MenuItem itemFindItem = ((Menu) this.secondArg).findItem(R.id.action_go_to_galaxy_store);
                    // If the menu has no such item, neither the menu-state refresh nor the title
                    // change happens.
                    if (itemFindItem != null) {
                        ((SheetContentFragment) this.thirdArg).updateMenuState();
                        ((menu.ToolbarMenuItem) itemFindItem).setTitleText(galaxyStoreResultType != GalaxyStoreResultType.NOT_UPDATE ? "" : null);
                    }
                    return core.Unit.INSTANCE;
                case 11:
                    SdkUtils.throwIfFailed(obj);
                    List list2 = (List) this.firstArg;
                    BuddyListViewModel buddyListViewModel = (BuddyListViewModel) this.secondArg;
                    // Linear scan for the first person whose user id equals the device's userId.
                    // obj holds the match, or null.
                    Iterator it2 = list2.iterator();
                    while (true) {
                        if (it2.hasNext()) {
                            Object next2 = it2.next();
                            if (intrinsics.Intrinsics.areEqual(((PeopleUiModel) next2).getUserId(), ((DeviceUiData) this.thirdArg).userId)) {
                                obj = next2;
                                break;
                            }
                        } else {
                            obj = null;
                            break;
                        }
                    }
                    PeopleUiModel peopleUiModel = (PeopleUiModel) obj;
                    // The field takes the device owner's display name (DeviceShareViewModel's
                    // getDeviceOwnerName), or null when no person has the device's user id.
                    buddyListViewModel.selectedPersonId = peopleUiModel != null ? peopleUiModel.getDisplayName() : null;
                    return core.Unit.INSTANCE;
                case 12:
                    // This branch reads the coordinator and its switch before calling
                    // throwIfFailed, unlike the others.
                    ObtaZoCoordinator obtaZoCoordinator = (ObtaZoCoordinator) this.secondArg;
                    SwitchItem fmmSwitchItem = (SwitchItem) obtaZoCoordinator.currentUserProvider;
                    SdkUtils.throwIfFailed(obj);
                    DeviceUiData deviceUiData = (DeviceUiData) this.firstArg;
                    DeviceDetailModel detailModel;
                    // The checked state is left alone only when a detail model exists and reports
                    // features == 0. A null model or null data sets unchecked. For example,
                    // features 3 with fmmLock true sets checked.
                    if (deviceUiData == null || (detailModel = deviceUiData.detailModel) == null || detailModel.getFeatures() != 0) {
                        DeviceDetailModel currentDetailModel;
                        DetailLock lock;
                        fmmSwitchItem.setSwitchChecked(deviceUiData != null && (currentDetailModel = deviceUiData.detailModel) != null && (lock = currentDetailModel.getLock()) != null && lock.getFmmLock());
                    }
                    // Progress is cleared on every path, whether or not the checked state changed.
                    fmmSwitchItem.setProgressing(false);
                    // Device UI states get the FmmLockClickListener. All others read the current
                    // value from the coordinator's peopleRepository field and pass its detail
                    // model, or null, to the McfRangingClient listener.
                    if (((UiState) this.thirdArg) instanceof DeviceUiState) {
                        fmmSwitchItem.getContainer().setOnClickListener(new FmmLockClickListener(obtaZoCoordinator, 1));
                        return core.Unit.INSTANCE;
                    }
                    Object detailValue = null;
                    ClickEvent clickEvent = (ClickEvent) obtaZoCoordinator.peopleRepository;
                    // A null field is reported as an uninitialized "deviceStateFlow" property.
                    if (clickEvent == null) {
                        intrinsics.Intrinsics.throwUninitializedPropertyAccessException("deviceStateFlow");
                        throw null;
                    }
                    DeviceUiData deviceUiData2 = (DeviceUiData) clickEvent.getValue();
                    if (deviceUiData2 != null) {
                        detailValue = deviceUiData2.detailModel;
                    }
                    fmmSwitchItem.getContainer().setOnClickListener(new McfRangingClient(fmmSwitchItem, detailValue, obtaZoCoordinator, 4));
                    return core.Unit.INSTANCE;
                case 13:
                    SdkUtils.throwIfFailed(obj);
                    // The captured prefix and the thanks string are joined with no separator. For
                    // example, "Bob. " plus the thanks text gives one message.
                    core.Pair2[] pair2Arr2 = {new core.Pair2("message", ((String) this.firstArg) + ((Context) this.secondArg).getString(R.string.notification_thanks_message))};
                    MessageDialogFragment messageDialogFragment = new MessageDialogFragment();
                    messageDialogFragment.setArguments(bundles.ContextUtils.bundleOf(pair2Arr2));
                    // Shown under this tag on the captured FragmentManager.
                    messageDialogFragment.show((FragmentManager) this.thirdArg, "NotifyMeFoundDialog");
                    return core.Unit.INSTANCE;
                case 14:
                    SdkUtils.throwIfFailed(obj);
                    try {
                        // Reads the first line of server_env.dat into the secondArg holder, then
                        // the first line of domain_url.dat into the thirdArg holder. If only the
                        // second read fails, the first holder is already updated and the second
                        // keeps its old value.
                        FileInputStream fileInputStreamOpenFileInput = ((Context) ((ServerEnvStore) this.firstArg).context).openFileInput("server_env.dat");
                        intrinsics.Intrinsics.checkNotNullExpressionValue(fileInputStreamOpenFileInput, "openFileInput(...)");
                        Charset utf8 = Utf8Charset.CHARSET;
                        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(fileInputStreamOpenFileInput, utf8), 8192);
                        try {
                            String line = bufferedReader.readLine();
                            // readLine gives null for an empty file. This check then throws, and
                            // the outer catch swallows it.
                            intrinsics.Intrinsics.checkNotNullExpressionValue(line, "readLine(...)");
                            ((intrinsics.ContinuousHolder) this.secondArg).value = line;
                            bufferedReader.close();
                            FileInputStream fileInputStreamOpenFileInput2 = ((Context) ((ServerEnvStore) this.firstArg).context).openFileInput("domain_url.dat");
                            intrinsics.Intrinsics.checkNotNullExpressionValue(fileInputStreamOpenFileInput2, "openFileInput(...)");
                            BufferedReader bufferedReader2 = new BufferedReader(new InputStreamReader(fileInputStreamOpenFileInput2, utf8), 8192);
                            try {
                                String line2 = bufferedReader2.readLine();
                                intrinsics.Intrinsics.checkNotNullExpressionValue(line2, "readLine(...)");
                                ((intrinsics.ContinuousHolder) this.thirdArg).value = line2;
                                bufferedReader2.close();
                            } catch (Throwable th) {
                                try {
                                    throw th;
                                } catch (Throwable th2) {
                                    CloseUtils.closeSuppressed(bufferedReader2, th);
                                    throw th2;
                                }
                            }
                        } catch (Throwable th3) {
                            try {
                                throw th3;
                            } catch (Throwable th4) {
                                CloseUtils.closeSuppressed(bufferedReader, th3);
                                throw th4;
                            }
                        }
                    } catch (Exception ignored) {
                    }
                    return core.Unit.INSTANCE;
                case 15:
                    SdkUtils.throwIfFailed(obj);
                    ServerEnvWriter serverEnvWriter = (ServerEnvWriter) this.firstArg;
                    // Mode 0 is Context.MODE_PRIVATE, which replaces the file. No newline is
                    // written, so case 14's readLine returns the whole single-line value.
                    FileOutputStream fileOutputStreamOpenFileOutput = ((Context) serverEnvWriter.context).openFileOutput("server_env.dat", 0);
                    try {
                        String str4 = (String) ((intrinsics.ContinuousHolder) this.secondArg).value;
                        Charset utf82 = Utf8Charset.CHARSET;
                        byte[] bytes2 = str4.getBytes(utf82);
                        intrinsics.Intrinsics.checkNotNullExpressionValue(bytes2, "getBytes(...)");
                        fileOutputStreamOpenFileOutput.write(bytes2);
                        // The first stream is closed before the second file is opened. The null
                        // argument means no exception is pending.
                        CloseUtils.closeSuppressed(fileOutputStreamOpenFileOutput, null);
                        FileOutputStream fileOutputStreamOpenFileOutput2 = ((Context) serverEnvWriter.context).openFileOutput("domain_url.dat", 0);
                        try {
                            byte[] bytes3 = ((String) ((intrinsics.ContinuousHolder) this.thirdArg).value).getBytes(utf82);
                            intrinsics.Intrinsics.checkNotNullExpressionValue(bytes3, "getBytes(...)");
                            fileOutputStreamOpenFileOutput2.write(bytes3);
                            CloseUtils.closeSuppressed(fileOutputStreamOpenFileOutput2, null);
                            return core.Unit.INSTANCE;
                        } catch (Throwable th5) {
                            try {
                                throw th5;
                            } catch (Throwable th6) {
                                CloseUtils.closeSuppressed(fileOutputStreamOpenFileOutput2, th5);
                                throw th6;
                            }
                        }
                    } catch (Throwable th7) {
                        try {
                            throw th7;
                        } catch (Throwable th8) {
                            CloseUtils.closeSuppressed(fileOutputStreamOpenFileOutput, th7);
                            throw th8;
                        }
                    }
                case 16:
                    SdkUtils.throwIfFailed(obj);
                    // Sorts the incoming places with ItemComparator(19). The 10 in the next line
                    // is only the capacity fallback when the sorted iterable is not a Collection.
                    Iterable sortedPlaces = ListUtils.sortedWith((List) this.firstArg, new ItemComparator(19));
                    DeleteSafePlaceViewModel deleteSafePlaceViewModel = (DeleteSafePlaceViewModel) this.thirdArg;
                    ArrayList arrayList = new ArrayList(CollectionUtils.collectionSizeOrDefault(sortedPlaces, 10));
                    Iterator it3 = sortedPlaces.iterator();
                    while (it3.hasNext()) {
                        SafePlaceModel safePlaceModel = (SafePlaceModel) it3.next();
                        // For each place, scans the current UI list for the same id so its
                        // isSelected flag survives. For example, current [A selected] and incoming
                        // [A, B] give A selected and B not.
                        Iterator it4 = ((Iterable) deleteSafePlaceViewModel.placesState.safePlacesFlow.getValue()).iterator();
                        while (true) {
                            if (it4.hasNext()) {
                                Object next3 = it4.next();
                                if (intrinsics.Intrinsics.areEqual(((SafePlaceUiData) next3).safePlaceModel.getId(), safePlaceModel.getId())) {
                                    obj = next3;
                                    break;
                                }
                            } else {
                                obj = null;
                                break;
                            }
                        }
                        SafePlaceUiData safePlaceUiData = (SafePlaceUiData) obj;
                        // Every entry gets the same captured string. A place that is new to the
                        // list starts unselected.
                        arrayList.add(new SafePlaceUiData(safePlaceModel, (String) this.secondArg, safePlaceUiData != null ? safePlaceUiData.isSelected : false));
                    }
                    MutableStateFlow mutableStateFlow2 = deleteSafePlaceViewModel.safePlaces;
                    Object currentValue;
                    // Compare-and-set loop. It retries if another writer changes the value between
                    // the read and the set, and the new list always replaces the old one whole.
                    do {
                        currentValue = mutableStateFlow2.getValue();
                    } while (!mutableStateFlow2.compareAndSet(currentValue, arrayList));
                    return core.Unit.INSTANCE;
                case 17:
                    SdkUtils.throwIfFailed(obj);
                    UserSettings userSettings = (UserSettings) this.firstArg;
                    DeviceRepositoryImpl deviceRepositoryImpl = (DeviceRepositoryImpl) this.secondArg;
                    String currentDeviceHashId = deviceRepositoryImpl.fmmCurrentDeviceService.getHashId(deviceRepositoryImpl.context);
                    List list3 = (List) this.thirdArg;
                    // Only the last 8 characters of the hash id are logged, via takeLast.
                    AppLogger.logInfo("DeviceRepositoryImpl", "saveCurrentDeviceId", "myHashId: ".concat(StringUtils.takeLast(8, currentDeviceHashId)));
                    Iterator it5 = list3.iterator();
                    while (true) {
                        if (it5.hasNext()) {
                            Object next4 = it5.next();
                            // The first local device whose hash id equals this device's is the one
                            // saved.
                            if (intrinsics.Intrinsics.areEqual(((LocalDeviceEntity) next4).getHashId(), currentDeviceHashId)) {
                                obj = next4;
                                break;
                            }
                        } else {
                            obj = null;
                            break;
                        }
                    }
                    LocalDeviceEntity localDeviceEntity = (LocalDeviceEntity) obj;
                    if (localDeviceEntity != null) {
                        AppLogger.logInfo("DeviceRepositoryImpl", "saveCurrentDeviceId", "deviceId is " + DeviceIdMasker.mask(localDeviceEntity.getDeviceId(), false));
                        // Returns a copy of the settings with the found device id as the current
                        // device, leaving the input settings unchanged.
                        UserSettings userSettings2 = (UserSettings) ((AppStateBuilder) userSettings.toBuilder()).setCurrentDeviceId(localDeviceEntity.getDeviceId()).build();
                        if (userSettings2 == null) {
                            AppLogger.logError("DeviceRepositoryImpl", "saveCurrentDeviceId", "No current device in the list");
                            userSettings2 = (UserSettings) ((AppStateBuilder) userSettings.toBuilder()).setCurrentDeviceId("").build();
                        }
                        intrinsics.Intrinsics.checkNotNullExpressionValue(userSettings2, "run(...)");
                        return userSettings2;
                    }
                    // No match logs an error and returns settings with the current device id set
                    // to an empty string.
                    AppLogger.logError("DeviceRepositoryImpl", "saveCurrentDeviceId", "No current device in the list");
                    Object objBuild = ((AppStateBuilder) userSettings.toBuilder()).setCurrentDeviceId("").build();
                    intrinsics.Intrinsics.checkNotNullExpressionValue(objBuild, "run(...)");
                    return objBuild;
                default:
                    SdkUtils.throwIfFailed(obj);
                    AppStateBuilder appStateBuilder = (AppStateBuilder) ((UserSettings) this.firstArg).toBuilder();
                    JSONObject jSONObject = (JSONObject) this.secondArg;
                    SettingsRepository settingsRepository = (SettingsRepository) this.thirdArg;
                    // Walks every JSON key, but only "SelectedMap" changes the builder. Other keys
                    // are ignored, and an empty object returns the settings rebuilt unchanged.
                    Iterator<String> itKeys = jSONObject.keys();
                    intrinsics.Intrinsics.checkNotNullExpressionValue(itKeys, "keys(...)");
                    while (itKeys.hasNext()) {
                        String next5 = itKeys.next();
                        if (intrinsics.Intrinsics.areEqual(next5, "SelectedMap")) {
                            String strOptString = jSONObject.optString(next5);
                            intrinsics.Intrinsics.checkNotNullExpressionValue(strOptString, "optString(...)");
                            settingsRepository.getClass();
                            AccountProvider accountProvider = null;
                            // Compares enum constant names exactly and case-sensitively. A string
                            // that matches no name, such as an empty one, selects NONE.
                            for (AccountProvider accountProvider2 : AccountProvider.values()) {
                                if (intrinsics.Intrinsics.areEqual(accountProvider2.name(), strOptString)) {
                                    accountProvider = accountProvider2;
                                }
                            }
                            if (accountProvider == null) {
                                accountProvider = AccountProvider.NONE;
                            }
                            appStateBuilder.setSelectedMap(accountProvider);
                        }
                    }
                    // The built settings are returned as this lambda's result rather than Unit.
                    Object objBuild2 = appStateBuilder.build();
                    intrinsics.Intrinsics.checkNotNullExpressionValue(objBuild2, "build(...)");
                    return objBuild2;
            }
        } catch (Throwable throwable) {
            // sneakyThrow never returns. The throw keyword only lets this branch compile without a
            // return value.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, and the cast is unchecked and
        // erased. The original Throwable therefore propagates with its own type and stack trace.
        throw (T) thrown;
    }
}
