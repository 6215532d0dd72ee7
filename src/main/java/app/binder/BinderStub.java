/*
 * Binder base class that registers itself as the local interface for a descriptor and routes each
 * incoming transaction through onTransact to one of three dispatch methods picked by stubType.
 * Subclasses implement dispatchWithReply and dispatchNoReply and may override dispatchTransaction;
 * each returns whether the code was handled.
 */
package app.binder;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class BinderStub extends Binder implements IInterface
{
    // Selects which dispatch method handles incoming transactions.
    public final int stubType;

    @Override
    public final IBinder asBinder() {
        return this;
    }
    
    /**
     * attachInterface runs in the constructor so that a same-process queryLocalInterface for this
     * descriptor returns this object instead of a proxy.
     */
    public BinderStub(final String descriptor, final int stubType) {
        super();
        this.stubType = stubType;
        this.attachInterface((IInterface)this, descriptor);
    }
    
    public abstract boolean dispatchWithReply(final int code, final Parcel data, final Parcel reply);
    
    public abstract boolean dispatchNoReply(final int code, final Parcel data);

    /**
     * Used for any stubType other than 0 or 2; by default it reports every code as unhandled.
     */
    public boolean dispatchTransaction(final int code, final Parcel data, final Parcel reply) {
        return false;
    }

    @Override
    public final boolean onTransact(final int code, final Parcel data, final Parcel reply, final int flags) throws RemoteException {
        // Codes above LAST_CALL_TRANSACTION are system transactions handled by Binder first.
        if (code > 16777215) {
            // If Binder handles the system code, dispatch is skipped; otherwise the call still
            // falls through to the stubType switch.
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        } else {
            // enforceInterface throws if the parcel's interface token differs from this
            // descriptor, so the dispatch methods only see matching calls.
            data.enforceInterface(getInterfaceDescriptor());
        }
        // For example, stubType 1 or 3 ends in dispatchTransaction. When stubType is 2, the reply
        // parcel is not passed on.
        switch (this.stubType) {
            case 0:
                return dispatchWithReply(code, data, reply);
            case 2:
                return dispatchNoReply(code, data);
            default:
                return dispatchTransaction(code, data, reply);
        }
    }
}
