/*
 * Wraps one target object whose type depends on the constructor used. Most methods cast target to
 * the type they need, so a method may only be called on an instance built for it, and a mismatch
 * throws ClassCastException. showPermissionsWarningDialog and findPermissionGroup need an
 * Activity, onResponse and onFailure a CancellableContinuation, accept a LocationSettingsRequest,
 * and isPlayStoreVersionSufficient a MeasurementRuntime. isKoreaOrUsa needs an AccountManagerImpl,
 * and enableAlgorithmicDarkening a WebSettingsBoundaryInterface.
 */
package app.permission;

import account.AccountManagerImpl;
import accountapi.AccountManager2;
import app.analytics2.AnalyticsClientHolder;
import app.attrs.SdkUtils;
import app.log.Logger2;
import app.measurement.MeasurementComponent;
import app.measurement.MeasurementRuntime;
import app.nearby.ui.QueuedTaskRunnable;
import continuations.CancellableContinuation;
import dialogs.AlertDialogBuilder;
import emoji.MetadataLoader;
import functions.CameraIdleListener;
import gmsapi.RemoteCall;
import gmsclient.ServiceClient;
import holders.ValueHolder;
import http.ApiCall;
import http.ApiCallback;
import http.ApiResponse;
import internal.Intrinsics;
import location.LocationClient;
import location.LocationServiceProxy;
import location.ParcelHelper;
import location.StatusCallback;
import providers.JsonSupplier;
import sharing.NetworkItemShareMapper;
import tasks.TaskSource;
import wrappers.ActivityBinding;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.PermissionGroupInfo;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.location.LocationSettingsRequest;
import com.samsung.android.app.find.core.network.model.CatalogApps;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.chromium.support_lib_boundary.WebSettingsBoundaryInterface;

public class PermissionDialogController implements ApiCallback, RemoteCall, JsonSupplier, MetadataLoader {

    public final Object target;

    public PermissionDialogController(Object target) {
        this.target = target;
    }

    /**
     * Keeps only the component's runtime, the MeasurementRuntime that isPlayStoreVersionSufficient
     * casts target to.
     */
    public PermissionDialogController(MeasurementComponent component) {
        this.target = component.runtime;
    }

    /**
     * Kind 9 builds the object that get returns; every other kind gets a fresh ValueHolder.
     */
    public PermissionDialogController(int kind) {
        switch (kind) {
            case 9:
                this.target = new com.google.gson.j();
                return;
            default:
                this.target = new ValueHolder();
                return;
        }
    }

    public PermissionDialogController(boolean flag) {
        this.target = new AtomicBoolean(flag);
    }

    /**
     * Keeps the application context rather than the context passed in.
     */
    public PermissionDialogController(Context context) {
        this.target = context.getApplicationContext();
    }

    /**
     * Runs the load on a pool with core size 0, at most one thread, a 15-second keep-alive and an
     * unbounded queue. Tasks therefore run one at a time, and the thread exits after 15 idle
     * seconds. The queued task receives this controller, the mapper and the executor.
     */
    @Override
    public void load(NetworkItemShareMapper networkItemShareMapper) {
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(0, 1, 15L, TimeUnit.SECONDS, new LinkedBlockingDeque(), new com.samsung.android.mcf.proximity.common.a("EmojiCompatInitializer", 1));
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        threadPoolExecutor.execute(new QueuedTaskRunnable(this, networkItemShareMapper, threadPoolExecutor, 7));
    }

    /**
     * Sends the stored LocationSettingsRequest to the location service over its binder. The parcel
     * gets the request, then a StatusCallback binder built around taskSource, then a null string,
     * and is then handed to the service with the code 63. The write order is what the receiving
     * side reads, so it must not change.
     */
    @Override
    public void accept(Object clientArg, Object taskArg) {
        TaskSource taskSource = (TaskSource) taskArg;
        ServiceClient client = (LocationClient) clientArg;
        LocationSettingsRequest request = (LocationSettingsRequest) this.target;
        com.google.android.gms.internal.measurement.x_2 service = (LocationServiceProxy) client.getService();
        StatusCallback callback = new StatusCallback(0, taskSource);
        Parcel parcel = service.K();
        ParcelHelper.writeParcelable(parcel, request);
        parcel.writeStrongBinder(callback);
        parcel.writeString(null);
        service.M(63, parcel);
    }

    /**
     * Resumes the waiting coroutine with the failure value built around a generic Exception. The
     * original error goes only to the log.
     */
    @Override
    public void onFailure(ApiCall call, Throwable error) {
        Logger2 logger2 = Logger2.INSTANCE;
        Logger2.logWarning("SmartThingsCatalogSourceImpl", "getApps", "error: " + error);
        ((CancellableContinuation) this.target).resumeWith(SdkUtils.createFailure(new Exception("Failed to get apps")));
    }

    @Override
    public com.google.gson.j get() {
        return (com.google.gson.j) this.target;
    }

    /**
     * Only code 200 with a non-null body resumes the coroutine with the CatalogApps. Any other
     * code, including other 2xx codes such as 204, and a 200 with a null body, logs the code and
     * error body and resumes with a failure.
     */
    @Override
    public void onResponse(ApiCall call, ApiResponse response) {
        ApiResponse successResponse;
        CatalogApps apps;
        CancellableContinuation cancellableContinuation = (CancellableContinuation) this.target;
        Intrinsics.checkNotNullParameter(call, "call");
        int code = response.raw.code;
        if (code == 200) {
            successResponse = response;
        } else {
            successResponse = null;
        }
        if (successResponse != null && (apps = (CatalogApps) successResponse.body) != null) {
            cancellableContinuation.resumeWith(apps);
            return;
        }
        Logger2 logger2 = Logger2.INSTANCE;
        Logger2.logWarning("SmartThingsCatalogSourceImpl", "getApps", "received error:" + code + ", body:" + response.errorBody);
        cancellableContinuation.resumeWith(SdkUtils.createFailure(new Exception("Failed to get apps")));
    }

    /**
     * Looks the group up by name through the activity's PackageManager. A null activity and an
     * unknown group name both give null.
     */
    public PermissionGroupInfo findPermissionGroup(String str) {
        PermissionGroupInfo permissionGroupInfo;
        Context activity = (Activity) this.target;
        if (activity == null) {
            return null;
        }
        try {
            return activity.getPackageManager().getPermissionGroupInfo(str, 0);
        } catch (PackageManager.NameNotFoundException unused) {
            permissionGroupInfo = null;
        }
        return permissionGroupInfo;
    }

    /**
     * Builds fresh account info on every call and returns true only for the country codes KOR and
     * USA.
     */
    public boolean isKoreaOrUsa() {
        String str = ((AccountManagerImpl) (AccountManager2) this.target).buildAccountInfo().countryCode;
        return Intrinsics.areEqual(str, "KOR") || Intrinsics.areEqual(str, "USA");
    }

    /**
     * Returns false after logging a warning when no client is available or when reading the
     * com.android.vending package info throws. Otherwise it returns whether that package's version
     * code reaches the fixed minimum.
     */
    public boolean isPlayStoreVersionSufficient() {
        int versionCode;
        MeasurementRuntime measurementRuntime = (MeasurementRuntime) this.target;
        try {
            ActivityBinding packageManager = AnalyticsClientHolder.getClient(measurementRuntime.context);
            if (packageManager == null) {
                MeasurementRuntime.checkInitialized(measurementRuntime.logger);
                measurementRuntime.logger.warning.log("Failed to get PackageManager for Install Referrer Play Store compatibility check");
                return false;
            }
            versionCode = packageManager.getPackageInfo(128, "com.android.vending").versionCode;
            return versionCode >= 80837300;
        } catch (Exception e) {
            MeasurementRuntime.checkInitialized(measurementRuntime.logger);
            measurementRuntime.logger.warning.logWithCause(e, "Failed to retrieve Play Store version for Install Referrer");
            return false;
        }
    }

    /**
     * Requires target to be a WebSettingsBoundaryInterface.
     */
    public void enableAlgorithmicDarkening() {
        ((WebSettingsBoundaryInterface) this.target).setAlgorithmicDarkeningAllowed(true);
    }

    /**
     * Shows a dialog that cannot be dismissed from outside, with one row per resolvable permission
     * group of types, and returns true. With a null target it shows nothing and returns false.
     * Ordinals 0 and 1 both map to the LOCATION group, and other ordinals are skipped.
     */
    public boolean showPermissionsWarningDialog(List types, CameraIdleListener cameraIdleListener, CameraIdleListener cameraIdleListener2) {
        Intrinsics.checkNotNullParameter(types, "types");
        Activity activity = (Activity) this.target;
        if (activity == null) {
            return false;
        }
        Logger2 logger2 = Logger2.INSTANCE;
        Logger2.logDebug("PermissionDialogController", "showPermissionsWarningDialog()", "types: " + types);
        AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(activity);
        // Dialog body layout; the container receives one row per permission group.
        View view = activity.getLayoutInflater().inflate(2131427375, null);
        Intrinsics.checkNotNullExpressionValue(view, "inflate(...)");
        ViewGroup viewGroup = (LinearLayout) view.findViewById(2131231739);
        ArrayList arrayList = new ArrayList();
        Iterator it = types.iterator();
        while (it.hasNext()) {
            PermissionGroupInfo permissionGroupInfo;
            switch (((ManageDataViewModel) it.next()).ordinal()) {
                case 0:
                case 1:
                    permissionGroupInfo = findPermissionGroup("android.permission-group.LOCATION");
                    break;
                case 2:
                    permissionGroupInfo = findPermissionGroup("android.permission-group.NEARBY_DEVICES");
                    break;
                case 3:
                    permissionGroupInfo = findPermissionGroup("android.permission-group.CAMERA");
                    break;
                case 4:
                    permissionGroupInfo = findPermissionGroup("android.permission-group.NOTIFICATIONS");
                    break;
                default:
                    continue;
            }
            // A null group, meaning no activity or a name the PackageManager can't resolve, is
            // left out instead of rendered.
            if (permissionGroupInfo != null) {
                arrayList.add(permissionGroupInfo);
            }
        }
        Iterator it2 = arrayList.iterator();
        while (it2.hasNext()) {
            PermissionGroupInfo keyInfo = (PermissionGroupInfo) it2.next();
            // Row layout with icon, label and description of the permission group.
            View itemView = activity.getLayoutInflater().inflate(2131427496, null);
            Intrinsics.checkNotNullExpressionValue(itemView, "inflate(...)");
            ((ImageView) itemView.findViewById(2131231740)).setImageDrawable(activity.getDrawable(keyInfo.icon));
            ((TextView) itemView.findViewById(2131231742)).setText(activity.getString(keyInfo.labelRes));
            ((TextView) itemView.findViewById(2131231858)).setText(activity.getString(keyInfo.descriptionRes));
            viewGroup.addView(itemView);
        }
        ((androidx.appcompat.app.c_2) alertDialogBuilder.params).r = view;
        String string = activity.getString(2131887102);
        // The positive button runs its callback and then dismisses the dialog; the negative one
        // runs its callback and then cancels it.
        alertDialogBuilder.setPositiveButton(string, new PermissionDialogClickListener(0, cameraIdleListener));
        String string2 = activity.getString(2131886235);
        alertDialogBuilder.setNegativeButton(string2, new PermissionDialogClickListener(1, cameraIdleListener2));
        androidx.appcompat.app.g_2 dialog = alertDialogBuilder.create();
        dialog.i();
        // Together with setCanceledOnTouchOutside(false), this means back presses and outside
        // touches can't close the dialog, so only the two buttons end it.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        return true;
    }
}
