/*
 * Runs Android runtime permission requests for a nearby-search fragment, one permission type at a
 * time. The constructor registers a multiple-permissions launcher per type, each paired with a
 * PermissionResultCallback tagged by an index. requirePermission maps a type to its permission
 * strings and launches the matching launcher. Types queued in pendingTypes are requested one by
 * one through requireRemainingSequentialPermissions. Once the queue is empty, the types in
 * deniedTypesWithNeverAsk go to the warning dialog.
 */
package app.permission;

import app.adapter.DelegatingAdapter;
import app.log.Logger2;
import app.nearby.ui.SearchNearbyFragment;
import androidx.core.content.PermissionChecker;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import androidx.datastore.preferences.core.Preferences;
import androidx.activity.result.ActivityResultLauncher;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import androidx.activity.result.contract.ActivityResultContracts;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

public final class PermissionController {
    public static final int stableIndex = 0;

    static {
        kotlin.jvm.internal.PropertyReference1 reference = new kotlin.jvm.internal.PropertyReference1Impl(PermissionController.class, "permissionDataStore", "getPermissionDataStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;", 1);
        kotlin.jvm.internal.Reflection.property1(reference);
    }
    /**
     * Fragment whose context, host activity and result registry every check, request and dialog
     * goes through.
     */
    public final SearchNearbyFragment activity;
    public final PermissionResultListener settingsStore;
    public final Preferences.Key<Boolean> nearbyPermissionPrefs;
    public final Preferences.Key<Boolean> nearbyCameraPrefs;
    /**
     * FIFO queue of ManageDataViewModel types still to request;
     * requireRemainingSequentialPermissions removes them from the head.
     */
    public final LinkedList pendingTypes;
    /**
     * Must be assigned before requireRemainingSequentialPermissions empties the queue, or that
     * call throws Kotlin's uninitialized-property exception.
     */
    public List deniedTypesWithNeverAsk;
    public boolean isCustomPopupEnabled;
    /**
     * Set to true before bluetooth and camera requests, and set to the dialog's return value
     * whenever checkCustomPopupType is given a non-empty list.
     */
    public boolean dialogShown;
    public final ActivityResultLauncher locationLauncher;
    public final ActivityResultLauncher backgroundLocationLauncher;
    public final ActivityResultLauncher bluetoothLauncher;
    public final ActivityResultLauncher cameraLauncher;
    public final ActivityResultLauncher notificationLauncher;
    public boolean isPopupEnabled;
    public Function0 onDeniedCallback;

    /**
     * All launchers are registered in the constructor because the Activity Result API throws
     * IllegalStateException if registration happens once the fragment is started. The controller
     * must therefore be built while the fragment is being created.
     */
    public PermissionController(SearchNearbyFragment activity, PermissionResultListener settingsStore) {
        this.activity = activity;
        this.settingsStore = settingsStore;
        // The "permission" preferences store is app.storage.getDataStore2 (PermissionDataStore.kt).
        this.nearbyPermissionPrefs = new Preferences.Key<>("nearby_permission");
        this.nearbyCameraPrefs = new Preferences.Key<>("nearby_camera");
        this.pendingTypes = new LinkedList();
        this.isPopupEnabled = true;
        this.isCustomPopupEnabled = true;
        activity.registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), new PermissionResultCallback(this, 0));
        // The index passed to PermissionResultCallback tells it which launcher reported. Launchers
        // 1 to 5 match requirePermission's ordinals 0 to 4.
        this.locationLauncher = activity.registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), new PermissionResultCallback(this, 1));
        this.backgroundLocationLauncher = activity.registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), new PermissionResultCallback(this, 2));
        this.bluetoothLauncher = activity.registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), new PermissionResultCallback(this, 3));
        this.cameraLauncher = activity.registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), new PermissionResultCallback(this, 4));
        this.notificationLauncher = activity.registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), new PermissionResultCallback(this, 5));
    }

    /**
     * Removes types whose permissions do not exist on this API level: NOTIFICATION below API 33
     * (TIRAMISU) and BLUETOOTH below API 31 (S). The order and duplicates of the other types are
     * kept. Example: on API 32, a list holding BLUETOOTH and NOTIFICATION becomes just BLUETOOTH.
     */
    public static ArrayList filterPermissionsWithVersion(List list) {
        ArrayList arrayList = new ArrayList();
        int sdkVersion = Build.VERSION.SDK_INT;
        if (sdkVersion < Build.VERSION_CODES.TIRAMISU) {
            arrayList.add(ManageDataViewModel.NOTIFICATION);
        }
        if (sdkVersion < Build.VERSION_CODES.S) {
            arrayList.add(ManageDataViewModel.BLUETOOTH);
        }
        ArrayList arrayList2 = new ArrayList();
        // Every element must be a ManageDataViewModel, or the cast throws ClassCastException.
        for (Object obj : list) {
            if (!arrayList.contains((ManageDataViewModel) obj)) {
                arrayList2.add(obj);
            }
        }
        Logger2 logger2 = Logger2.INSTANCE;
        Logger2.logDebug("PermissionController", "filterPermissionsWithVersion", "filtered: " + arrayList2);
        return arrayList2;
    }

    /**
     * Maps a type by ordinal to the manifest permissions requested together. 0 is coarse and fine
     * location, 1 is background location, 2 is the three bluetooth permissions, 3 is camera and 4
     * is notifications.
     */
    public static List permissionsForType(ManageDataViewModel type) {
        switch (type.ordinal()) {
            case 0:
                return kotlin.collections.CollectionsKt.listOf(new String[]{"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"});
            case 1:
                return kotlin.collections.CollectionsKt.listOf("android.permission.ACCESS_BACKGROUND_LOCATION");
            case 2:
                return kotlin.collections.CollectionsKt.listOf(new String[]{"android.permission.BLUETOOTH_CONNECT", "android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_ADVERTISE"});
            case 3:
                return kotlin.collections.CollectionsKt.listOf("android.permission.CAMERA");
            case 4:
                return kotlin.collections.CollectionsKt.listOf("android.permission.POST_NOTIFICATIONS");
            default:
                return kotlin.collections.CollectionsKt.listOf("");
        }
    }

    /**
     * Offers the warning dialog only for a non-empty list, with two PopupTypeAction callbacks (0
     * and 1) bound to the same list. With an empty list nothing is shown and dialogShown keeps its
     * previous value.
     */
    public final void checkCustomPopupType(List list) {
        Logger2 logger2 = Logger2.INSTANCE;
        Logger2.logDebug("PermissionController", "checkCustomPopupType", "deniedTypesWithNeverAsk size: " + list.size());
        if (!list.isEmpty()) {
            this.dialogShown = PermissionsWarningDialog.show(this.activity.getActivity(), list, new PopupTypeAction(this, list, 0), new PopupTypeAction(this, list, 1));
        }
    }

    /**
     * Returns true if any permission of the type is not granted. Every permission is checked
     * without an early exit, so each denied one gets its own log line.
     */
    public final boolean isThereDeniedPermission(ManageDataViewModel type, boolean checkVersion) {
        boolean denied = false;
        Intrinsics.checkNotNullParameter(type, "type");
        // Filtering a one-element list: an empty result means the type's permissions do not exist
        // on this API level, so it is reported as not denied.
        if (checkVersion && filterPermissionsWithVersion(kotlin.collections.CollectionsKt.listOf(type)).isEmpty()) {
            return false;
        }
        List permissions = permissionsForType(type);
        Context context = this.activity.getContext();
        // With no context, for example when the fragment is detached, nothing is checked and the
        // result stays false.
        if (context != null) {
            for (String permission : (List<String>) permissions) {
                // PERMISSION_GRANTED is 0 and both of PermissionChecker's denial results are
                // negative, so any non-zero result counts as denied.
                if (PermissionChecker.checkSelfPermission(context, permission) != 0) {
                    Logger2 logger2 = Logger2.INSTANCE;
                    Logger2.logDebug("PermissionController", "isThereDeniedPermission", "Denied permission : ".concat(permission));
                    denied = true;
                }
            }
        }
        Logger2 logger2 = Logger2.INSTANCE;
        Logger2.logDebug("PermissionController", "isThereDeniedPermission", "Type : " + type + ", Denied: " + denied);
        return denied;
    }

    /**
     * Opens the system application-details screen for this app's package, with a fragment-args
     * bundle naming the permission_settings entry.
     */
    public final void openAppSettings() {
        androidx.fragment.app.Fragment fragment = this.activity;
        Context context = fragment.getActivity();
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.parse("package:" + (context != null ? context.getPackageName() : null)));
        Bundle bundle = new Bundle();
        bundle.putString(":settings:fragment_args_key", "permission_settings");
        intent.putExtra(":settings:show_fragment_args", bundle);
        fragment.startActivity(intent);
    }

    /**
     * Starts the request for one type on that type's own launcher. The result arrives
     * asynchronously through the launcher's PermissionResultCallback, not as a return value.
     */
    public final void requirePermission(ManageDataViewModel type) {
        Logger2 logger2 = Logger2.INSTANCE;
        Logger2.logDebug("PermissionController", "requirePermission", "type : " + type);
        Collection permissionsForType = permissionsForType(type);
        switch (type.ordinal()) {
            case 0:
                // toArray with a zero-length String array yields the String[] input that
                // RequestMultiplePermissions expects.
                Object[] array = permissionsForType.toArray(new String[0]);
                this.locationLauncher.launch(array);
                break;
            case 1:
                Object[] array2 = permissionsForType.toArray(new String[0]);
                this.backgroundLocationLauncher.launch(array2);
                break;
            case 2:
                // Only the bluetooth and camera requests mark the dialog as shown before
                // launching.
                this.dialogShown = true;
                Object[] array3 = permissionsForType.toArray(new String[0]);
                this.bluetoothLauncher.launch(array3);
                break;
            case 3:
                this.dialogShown = true;
                Object[] array4 = permissionsForType.toArray(new String[0]);
                this.cameraLauncher.launch(array4);
                break;
            case 4:
                Object[] array5 = permissionsForType.toArray(new String[0]);
                this.notificationLauncher.launch(array5);
                break;
            // Ordinal 5 has no launcher, so nothing is requested.
            case 5:
                return;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Each call requests at most one queued type and returns, so the queue is emptied by calling
     * this once per result. Only with the queue empty does it move on to the never-ask warning.
     */
    public final void requireRemainingSequentialPermissions() {
        Logger2 logger2 = Logger2.INSTANCE;
        Logger2.logDebug("PermissionController", "requireRemainingSequentialPermissions", ">> HIT <<");
        // poll removes the head, or returns null on an empty queue instead of throwing.
        ManageDataViewModel manageDataViewModel = (ManageDataViewModel) this.pendingTypes.poll();
        if (manageDataViewModel != null) {
            Logger2.logDebug("PermissionController", "requireRemainingSequentialPermissions", "Require: " + manageDataViewModel);
            requirePermission(manageDataViewModel);
            return;
        }
        List list = this.deniedTypesWithNeverAsk;
        if (list != null) {
            checkCustomPopupType(list);
        } else {
            // Kotlin's lateinit check throws here when the list was never assigned, so the throw
            // null after it is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("deniedTypesWithNeverAsk");
            throw null;
        }
    }

    /**
     * Runs when every permission of the last requested type is granted (PermissionResultCallback);
     * the screen sets it before it starts a request.
     */
    public Function0 lastRequestedCodesWhenGranted;

    /** The never-ask warning dialog's confirm: the app's settings page, where the user can grant them. */
    public final void handlePopupConfirm() {
        openAppSettings();
    }
}
