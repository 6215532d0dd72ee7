/*
 * Implements the listener interface by handing back whatever binder is stored in mRemote from
 * asBinder.
 */
package binder2;

import android.os.IBinder;

import com.samsung.android.net.ISemInsyncEventListener;

public final class BinderHolder implements ISemInsyncEventListener {

    public IBinder mRemote;

    @Override
    public final IBinder asBinder() { return mRemote; }
}
