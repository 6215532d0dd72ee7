/*
 * Client-side proxy that marshals calls into Parcels over the held IBinder. Each method writes the
 * interface token, an int 0, a fixed service id string and its own arguments, then runs a
 * synchronous transact under its transaction code. It rethrows any exception carried in the reply
 * and returns the int that the remote side wrote.
 */
package ipc.dma;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

// Binder proxy for IDMAInterface
public final class DmaInterfaceProxy implements DmaInterface {
    /**
     * This must be set before any call, since transact is invoked on it directly; asBinder returns
     * it unchanged.
     */
    public IBinder remote;

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    // sendEvent(2): txn 2
    public final int sendEvent(String dmaTag, String viewLabel) throws RemoteException {
        Parcel dataOut = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            dataOut.writeInterfaceToken("com.sec.android.diagmonagent.sa.IDMAInterface");
            // The remote side reads values in the order they are written, so adding, dropping or
            // reordering a write breaks the call.
            dataOut.writeInt(0);
            dataOut.writeString("YOUR_SERVICE_ID");
            dataOut.writeString(dmaTag);
            dataOut.writeString(viewLabel);
            this.remote.transact(2, dataOut, reply, 0);
            reply.readException();
            return reply.readInt();
        } finally {
            // Both parcels are recycled in finally, so they go back to the pool even when transact
            // or readException throws.
            reply.recycle();
            dataOut.recycle();
        }
    }

    // sendTimedEvent(3): txn 3
    public final int sendTimedEvent(long eventTimeMs, String dmaTag, String viewLabel) throws RemoteException {
        Parcel dataOut = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            dataOut.writeInterfaceToken("com.sec.android.diagmonagent.sa.IDMAInterface");
            dataOut.writeInt(0);
            dataOut.writeString("YOUR_SERVICE_ID");
            dataOut.writeString(dmaTag);
            // Unlike sendEvent, this writes the time between the tag and the label.
            dataOut.writeLong(eventTimeMs);
            dataOut.writeString(viewLabel);
            this.remote.transact(3, dataOut, reply, 0);
            reply.readException();
            return reply.readInt();
        } finally {
            reply.recycle();
            dataOut.recycle();
        }
    }
}
