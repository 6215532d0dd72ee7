/*
 * Asks a bound tag support service for its list of tag device ids, but only after the companion
 * app's manifest metadata says it supports that call. invoke gets the service, reads the flag
 * through the target manager's application context and logs it. It then either returns an error
 * result with an empty list, or makes a raw binder transaction and wraps the returned ids in a
 * success result. Any exception, checked or not, leaves invoke unchanged.
 */
package sdk;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;
import android.os.Parcel;

import app.log.Logger2;
import app.smarttag.SmartTagDeviceManager;
import app.smarttag2.SmartTagSupportService;
import app.smarttag2.SmartTagSupportServiceProxy;

import com.samsung.android.smarttagsdk.smarttag.base.data.SmartTagResult;

import java.util.ArrayList;
import java.util.Collections;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import smarttag.data.ResultCode;

/**
 * The SmartTag SDK's getSmartTagDeviceIds call on the support service (made by the visible-tag
 * provider, tags.SyncHolder.getIds): case 0 of the R8 host app/smarttag/SmartTagSupportLambda,
 * moved here with its lines (the host stays out, README).
 */
public final class SdkCall extends Lambda implements Function1 {
    /**
     * Must be a SmartTagDeviceManager, since invoke casts it to read its context; invoke never
     * reads caseIndex.
     */
    public final Object target;
    public final int caseIndex;

    public SdkCall(Object obj, int i) {
        super(1);
        this.caseIndex = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            SmartTagSupportService received = (SmartTagSupportService) obj;
            Intrinsics.checkNotNullParameter(received, "$this$useSafeSmartTagSupportService");
            Context context = ((SmartTagDeviceManager) this.target).context;
            Intrinsics.checkNotNullParameter(context, "<this>");
            Context applicationContext = context.getApplicationContext();
            PackageManager packageManager;
            PackageInfo packageInfo;
            ApplicationInfo applicationInfo;
            BaseBundle metaData;
            boolean supported;
            // getPackageInfo throws NameNotFoundException when the package is not installed, so
            // that case reaches the catch below instead of setting supported to false.
            if (applicationContext != null
                    && (packageManager = applicationContext.getPackageManager()) != null
                    && (packageInfo = packageManager.getPackageInfo("com.samsung.android.oneconnect", PackageManager.GET_META_DATA)) != null
                    && (applicationInfo = packageInfo.applicationInfo) != null
                    && (metaData = applicationInfo.metaData) != null) {
                supported = metaData.getBoolean("com.samsung.android.oneconnect.support_api_get_smarttag_device_ids", false);
            } else {
                supported = false;
            }
            Logger2.i("MetadataUtil", "isSmartThingsMetadataSupported",
                    "metadata: " + "GET_SMART_TAG_DEVICE_IDS" + " | result: " + supported);
            if (!supported) {
                // Without support the binder is never touched, so callers still get a non-null,
                // empty id list.
                return new SmartTagResult<>(ResultCode.ERROR, Collections.emptyList(), null);
            }
            SmartTagSupportServiceProxy proxy = (SmartTagSupportServiceProxy) received;
            // Both parcels come from the platform pool; the finally block returns them even when
            // transact or readException throws.
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            ArrayList<String> smartTagDeviceIds;
            try {
                data.writeInterfaceToken("com.samsung.android.oneconnect.smarttag.service.ISmartTagSupportService");
                proxy.remote.transact(23, data, reply, 0);
                // Rethrows any exception the remote side wrote into the reply, before the list is
                // read.
                reply.readException();
                smartTagDeviceIds = reply.createStringArrayList();
            } finally {
                reply.recycle();
                data.recycle();
            }
            // A null list from the remote side throws NullPointerException here instead of going
            // into the result.
            Intrinsics.checkNotNullExpressionValue(smartTagDeviceIds, "smartTagDeviceIds");
            return new SmartTagResult<>(ResultCode.SUCCESS, smartTagDeviceIds, null);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable, checked or not, is thrown
        // as it is; the method never returns, and its return type only lets callers write throw.
        throw (T) thrown;
    }
}
