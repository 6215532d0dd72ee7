/*
 * Function that, given a smart tag support service proxy, sends one binder call carrying a device
 * id and a callback. kind picks the transaction: 0 sends code 10 and any other value sends code
 * 11, both with the same parcel layout and both returning Unit. Parcels are recycled in finally
 * blocks, and failures, checked binder exceptions included, propagate unchanged through rethrow.
 */
package app.smarttag;

import android.os.Parcel;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import app.smarttag2.SmartTagSupportService;
import app.smarttag2.SmartTagCallbackMarker;
import app.smarttag2.SmartTagSupportServiceProxy;

public final class SmartTagCallbackAction extends Lambda implements Function1 {
    /**
     * kind 0 selects transaction 10; every other value, negative ones included, selects 11.
     */
    public final int kind;
    public final String deviceId;
    public final SmartTagCallbackMarker callback;

    public SmartTagCallbackAction(String deviceId, SmartTagCallbackMarker callback, int kind) {
        super(1);
        this.kind = kind;
        this.deviceId = deviceId;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object o) {
        try {
            SmartTagSupportService smartTagSupportServiceManager = (SmartTagSupportService) o;
            // Example: new SmartTagCallbackAction(id, cb, 0) takes the first branch and sends code
            // 10; with kind 5 it falls to default and sends code 11.
            switch (kind) {
                case 0:
                    Intrinsics.checkNotNullParameter(smartTagSupportServiceManager, "$this$useSafeSmartTagSupportService");
                    SmartTagSupportServiceProxy proxy = (SmartTagSupportServiceProxy) smartTagSupportServiceManager;
                    final Parcel _data = Parcel.obtain();
                    Parcel _reply = Parcel.obtain();
                    try {
                        _data.writeInterfaceToken("com.samsung.android.oneconnect.smarttag.service.ISmartTagSupportService");
                        _data.writeString(deviceId);
                        _data.writeStrongInterface(callback);
                        proxy.remote.transact(10, _data, _reply, 0);
                        // The reply holds no payload, so only a service-side exception is read
                        // back and the call yields Unit.
                        _reply.readException();

                    } finally {
                        // Recycling in finally returns both pooled parcels even if transact
                        // throws.
                        _reply.recycle();
                        _data.recycle();
                    }
                    return Unit.INSTANCE;

                default:
                    Intrinsics.checkNotNullParameter(smartTagSupportServiceManager, "$this$useSafeSmartTagSupportService");
                    SmartTagSupportServiceProxy proxy1 = (SmartTagSupportServiceProxy) smartTagSupportServiceManager;
                    Parcel _data1 = Parcel.obtain();
                    Parcel _reply1 = Parcel.obtain();
                    try {
                        _data1.writeInterfaceToken("com.samsung.android.oneconnect.smarttag.service.ISmartTagSupportService");
                        _data1.writeString(deviceId);
                        _data1.writeStrongInterface(callback);
                        proxy1.remote.transact(11, _data1, _reply1, 0);
                        // Same layout as the kind 0 branch; only the transaction code differs.
                        _reply1.readException();

                    } finally {
                        _reply1.recycle();
                        _data1.recycle();
                    }
                    return Unit.INSTANCE;
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows checked binder exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Because T is erased, this throws the original throwable unchanged, whether checked or
        // not.
        throw (T) thrown;
    }
}
