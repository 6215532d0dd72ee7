/*
 * Client proxy that writes a Bundle into a Parcel, sends it through the IBinder in remote and
 * reads back an optional Bundle; remote must be set before sendBundle or asBinder is useful.
 */
package app.codes;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class CommonServiceStub implements ICommonService {
    public IBinder remote;

    public final Bundle sendBundle(Bundle bundle) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.samsung.android.sdk.mobileservice.common.ICommonService");
            data.writeInt(1);
            bundle.writeToParcel(data, 0);
            this.remote.transact(2, data, reply, 0);
            reply.readException();
            // A nonzero int marks a Bundle in the reply; zero yields null.
            return reply.readInt() != 0 ? Bundle.CREATOR.createFromParcel(reply) : null;
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }
}
