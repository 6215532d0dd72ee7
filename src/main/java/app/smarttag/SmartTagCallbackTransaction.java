/*
 * Sends one of two binder transactions to the tag support service, each carrying a device id
 * callback, as a one-argument function that receives the service proxy. Mode 0 uses transaction
 * code 24, and any other mode uses code 25. Each call writes the interface token and the callback,
 * waits for the reply, and surfaces a remote exception through readException. Parcels are recycled
 * in finally, and every throwable escapes through rethrow so that checked binder exceptions need
 * no declaration.
 */
package app.smarttag;

import android.os.Parcel;

import smarttag.DeviceIdCallback;
import app.smarttag2.SmartTagSupportService;
import app.smarttag2.SmartTagSupportServiceProxy;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class SmartTagCallbackTransaction extends Lambda implements Function1 {
    /**
     * Only 0 is tested; any other value, such as 1 or -1, takes the default branch and code 25.
     */
    public final int mode;
    public final DeviceIdCallback callback;

    public SmartTagCallbackTransaction(DeviceIdCallback callback, int i) {
        super(1);
        this.mode = i;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            SmartTagSupportService smartTagSupportService;
            SmartTagSupportServiceProxy smartTagSupportServiceProxy;
            switch (this.mode) {
                case 0: {
                    smartTagSupportService = (SmartTagSupportService) obj;
                    Intrinsics.checkNotNullParameter(smartTagSupportService, "$this$useSafeSmartTagSupportService");
                    DeviceIdCallback deviceIdCallback = this.callback;
                    // Only the proxy type exposes the remote binder used below, so another
                    // SmartTagSupportService implementation fails here with ClassCastException.
                    smartTagSupportServiceProxy = (SmartTagSupportServiceProxy) smartTagSupportService;
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        data.writeInterfaceToken("com.samsung.android.oneconnect.smarttag.service.ISmartTagSupportService");
                        data.writeStrongInterface(deviceIdCallback);
                        // The transaction is synchronous (flag 0); the reply must be read for an
                        // exception header even though no payload follows it.
                        smartTagSupportServiceProxy.remote.transact(24, data, reply, 0);
                        reply.readException();
                        return Unit.INSTANCE;
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }
                }
                default: {
                    smartTagSupportService = (SmartTagSupportService) obj;
                    Intrinsics.checkNotNullParameter(smartTagSupportService, "$this$useSafeSmartTagSupportService");
                    DeviceIdCallback deviceIdCallback = this.callback;
                    smartTagSupportServiceProxy = (SmartTagSupportServiceProxy) smartTagSupportService;
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        data.writeInterfaceToken("com.samsung.android.oneconnect.smarttag.service.ISmartTagSupportService");
                        data.writeStrongInterface(deviceIdCallback);
                        // Same layout as mode 0, differing only in code 25.
                        smartTagSupportServiceProxy.remote.transact(25, data, reply, 0);
                        reply.readException();
                        return Unit.INSTANCE;
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }
                }
            }
        } catch (Throwable thrown) {
            // Any throwable, including a checked RemoteException, reaches the caller unchanged
            // rather than wrapped.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast is erased at runtime, so nothing is converted and the exact throwable
        // object is rethrown.
        throw (T) thrown;
    }
}
