package binder2;

import android.os.IBinder;

public final class BinderHolder implements InsyncEventListener {

    public IBinder mRemote;

    /**
     * Returns whatever binder was last stored; null until the field is set.
     */
    @Override
    public final IBinder asBinder() { return mRemote; }
}
