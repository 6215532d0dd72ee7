package app.smarttag;

import android.os.Parcel;

import app.smarttag2.DeviceIdCallback;
import app.smarttag2.SmartTagSupportService;
import app.smarttag2.SmartTagSupportServiceProxy;

import fc.y_2;

/**
 * Sends the callback binder to the remote service. Mode 0 uses transaction 24 and every other mode
 * uses 25.
 */
public final class SmartTagCallbackTransaction extends uc.l_2 implements tc.b_2 {
    public final int mode;
    public final DeviceIdCallback callback;

    public SmartTagCallbackTransaction(DeviceIdCallback callback, int i) {
        super(1);
        this.mode = i;
        this.callback = callback;
    }

    @Override
    public final Object f(Object obj) {
        try {
            SmartTagSupportService smartTagSupportService;
            SmartTagSupportServiceProxy smartTagSupportServiceProxy;
            switch (this.mode) {
                case 0: {
                    smartTagSupportService = (SmartTagSupportService) obj;
                    uc.k_2.f(smartTagSupportService, "$this$useSafeSmartTagSupportService");
                    DeviceIdCallback deviceIdCallback = this.callback;
                    smartTagSupportServiceProxy = (SmartTagSupportServiceProxy) smartTagSupportService;
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        data.writeInterfaceToken("com.samsung.android.oneconnect.smarttag.service.ISmartTagSupportService");
                        // The write order (token, then callback) must match the order in which the
                        // remote reads the parcel.
                        data.writeStrongInterface(deviceIdCallback);
                        smartTagSupportServiceProxy.remote.transact(24, data, reply, 0);
                        // Rethrows an exception reported by the remote. The finally block still
                        // recycles both parcels.
                        reply.readException();
                        return y_2.a;
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }
                }
                default: {
                    smartTagSupportService = (SmartTagSupportService) obj;
                    uc.k_2.f(smartTagSupportService, "$this$useSafeSmartTagSupportService");
                    DeviceIdCallback deviceIdCallback = this.callback;
                    smartTagSupportServiceProxy = (SmartTagSupportServiceProxy) smartTagSupportService;
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        data.writeInterfaceToken("com.samsung.android.oneconnect.smarttag.service.ISmartTagSupportService");
                        data.writeStrongInterface(deviceIdCallback);
                        smartTagSupportServiceProxy.remote.transact(25, data, reply, 0);
                        reply.readException();
                        return y_2.a;
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
