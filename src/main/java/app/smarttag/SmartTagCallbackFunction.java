/*
 * Wraps one binder call that hands a callback object to the tag support service, as a one-argument
 * function that receives the service proxy. The constructor fixes the callback and a case index.
 * Invoke sends transaction code 2 for index 0 and code 3 for any other index. It writes the
 * interface token and the callback into a fresh parcel, calls synchronously, and rethrows any
 * exception the remote side put in the reply. Both parcels are recycled on every path, and any
 * throwable leaves invoke unchanged.
 */
package app.smarttag;

import android.os.Parcel;

import app.smarttag2.SmartTagCallbackMarker;
import app.smarttag2.SmartTagSupportService;
import app.smarttag2.SmartTagSupportServiceProxy;

import kotlin.Unit;

public final class SmartTagCallbackFunction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final SmartTagCallbackMarker callback;
    /**
     * Selects the transaction: 0 sends code 2, and every other value, negative ones included,
     * sends code 3.
     */
    public final int caseIndex;

    public SmartTagCallbackFunction(SmartTagCallbackMarker marker, int caseIndex) {
        super(1);
        this.caseIndex = caseIndex;
        this.callback = marker;
    }

    @Override
    public final Object invoke(Object object) {
        try {
            SmartTagSupportService potentialService;
            SmartTagSupportServiceProxy serviceProxy;
            switch (this.caseIndex) {
                case 0: {
                    potentialService = (SmartTagSupportService) object;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(potentialService, "$this$useSafeSmartTagSupportService");
                    SmartTagCallbackMarker callback = this.callback;
                    // The argument must be the proxy implementation, since its remote field is
                    // used directly; any other service implementation fails this cast with
                    // ClassCastException.
                    serviceProxy = (SmartTagSupportServiceProxy) potentialService;
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        data.writeInterfaceToken("com.samsung.android.oneconnect.smarttag.service.ISmartTagSupportService");
                        data.writeStrongInterface(callback);
                        // Flag 0 makes the call synchronous, so the reply is filled before
                        // readException runs, which rethrows an exception recorded by the remote
                        // side.
                        serviceProxy.remote.transact(2, data, reply, 0);
                        reply.readException();
                        return kotlin.Unit.INSTANCE;
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }
                }
                default: {
                    potentialService = (SmartTagSupportService) object;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(potentialService, "$this$useSafeSmartTagSupportService");
                    SmartTagCallbackMarker callback = this.callback;
                    serviceProxy = (SmartTagSupportServiceProxy) potentialService;
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        data.writeInterfaceToken("com.samsung.android.oneconnect.smarttag.service.ISmartTagSupportService");
                        data.writeStrongInterface(callback);
                        // Identical to case 0 apart from transaction code 3.
                        serviceProxy.remote.transact(3, data, reply, 0);
                        reply.readException();
                        return kotlin.Unit.INSTANCE;
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }
                }
            }
        } catch (Throwable thrown) {
            // RemoteException from transact is checked, and invoke declares none; passing it
            // through rethrow lets it propagate as the same object, not wrapped.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown as is; the RuntimeException
        // return type exists only so callers can write throw.
        throw (T) thrown;
    }
}
