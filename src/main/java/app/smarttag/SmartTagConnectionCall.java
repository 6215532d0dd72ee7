/*
 * Runs one binder call on a tag service for a single device id, chosen by the variant fixed at
 * construction. The instance is a one-argument Kotlin function applied to the service. Each case
 * casts the service to the proxy, writes the interface token and the id into fresh parcels, runs a
 * synchronous transaction and reads the reply. Variant 25 returns a connection state, 26 a
 * boolean, 27 nothing after logging the id, and any other variant an int.
 */
package app.smarttag;

import android.os.Parcel;

import app.log.Logger2;
import app.smarttag2.SmartTagSupportService;
import app.smarttag2.SmartTagSupportServiceProxy;
import app.util.DeviceIdMasker;

import com.samsung.android.smarttagsdk.smarttag.TagConnectionState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import sdklog.SmartTagSdkLogTag;

/**
 * The SmartTag SDK's connection calls on the SmartThings tag service, for one device (tag):
 * connect (variant 25), disconnect (26), stop its scan results (27) and its connection state (any
 * other). Those cases of the R8 host app/find/coroutine2/StateQueryAction, moved here with their
 * lines (the host stays out, README).
 */
public final class SmartTagConnectionCall extends Lambda implements Function1 {
    /**
     * Selects both the case in invoke and its transaction code; values other than 25, 26 and 27
     * fall to the default case.
     */
    public final int variant;
    /**
     * Device id written as the only argument of each transaction.
     */
    public final String tag;

    public SmartTagConnectionCall(String tag, int variant) {
        super(1);
        this.variant = variant;
        this.tag = tag;
    }

    @Override
    public final Object invoke(Object obj) {
        int readInt;
        try {
        switch (this.variant) {
            // Transaction 5: the reply holds an int flag, then a parcelled TagConnectionState only
            // when the flag is nonzero.
            case 25: {
                SmartTagSupportService service = (SmartTagSupportService) obj;
                Intrinsics.checkNotNullParameter(service, "$this$useSafeSmartTagSupportService");
                SmartTagSupportServiceProxy proxy = (SmartTagSupportServiceProxy) service;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                TagConnectionState createFromParcel;
                try {
                    data.writeInterfaceToken("com.samsung.android.oneconnect.smarttag.service.ISmartTagSupportService");
                    data.writeString(this.tag);
                    proxy.remote.transact(5, data, reply, 0);
                    // Throws any exception the remote side wrote into the reply before its data is
                    // read.
                    reply.readException();
                    createFromParcel = reply.readInt() != 0 ? TagConnectionState.CREATOR.createFromParcel(reply) : null;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                // A zero flag leaves null here, and this check then throws instead of returning
                // it.
                Intrinsics.checkNotNullExpressionValue(createFromParcel, "connect(deviceId)");
                return createFromParcel;
            }
            case 26: {
                SmartTagSupportService service = (SmartTagSupportService) obj;
                Intrinsics.checkNotNullParameter(service, "$this$useSafeSmartTagSupportService");
                SmartTagSupportServiceProxy proxy = (SmartTagSupportServiceProxy) service;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.samsung.android.oneconnect.smarttag.service.ISmartTagSupportService");
                    data.writeString(this.tag);
                    // Transaction 6; a nonzero reply int reads as true.
                    proxy.remote.transact(6, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
            case 27: {
                SmartTagSupportService service = (SmartTagSupportService) obj;
                Intrinsics.checkNotNullParameter(service, "$this$useSafeSmartTagSupportService");
                String logTag = SmartTagSdkLogTag.tag;
                // The id goes through DeviceIdMasker.mask, which, with masking enabled, keeps two
                // characters at each end, so a 10-character id shows six stars between them.
                Logger2.i("SmartTagScanResultManager", "unregisterScanResultCallback", "deviceId: " + DeviceIdMasker.mask(this.tag, false));
                SmartTagSupportServiceProxy proxy = (SmartTagSupportServiceProxy) service;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.samsung.android.oneconnect.smarttag.service.ISmartTagSupportService");
                    data.writeString(this.tag);
                    // Transaction 21 has no reply data beyond a possible exception, so Unit is
                    // returned.
                    proxy.remote.transact(21, data, reply, 0);
                    reply.readException();
                    return Unit.INSTANCE;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
            default: {
                SmartTagSupportService service = (SmartTagSupportService) obj;
                Intrinsics.checkNotNullParameter(service, "$this$useSafeSmartTagSupportService");
                SmartTagSupportServiceProxy proxy = (SmartTagSupportServiceProxy) service;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.samsung.android.oneconnect.smarttag.service.ISmartTagSupportService");
                    data.writeString(this.tag);
                    proxy.remote.transact(4, data, reply, 0);
                    reply.readException();
                    // The int is read before the parcels are recycled, because a recycled Parcel
                    // can be handed to another caller.
                    readInt = reply.readInt();
                    reply.recycle();
                    data.recycle();
                    return readInt;
                } catch (Throwable th) {
                    reply.recycle();
                    data.recycle();
                    throw th;
                }
            }
        }
        } catch (Throwable thrown) {
            // Catches RemoteException from transact as well as runtime failures. rethrow never
            // returns, so this throw only satisfies the compiler.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked binder exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to the type parameter is erased, so the original throwable is thrown unchanged.
        // Callers infer T as an unchecked type and need no throws clause.
        throw (T) thrown;
    }
}
