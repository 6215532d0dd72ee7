/*
 * Wraps a settable IBinder and returns whatever the binder field holds, including null.
 */
package binder;

import android.os.IBinder;

public final class BinderProxy implements RemoteService2 {
    public IBinder binder;

    @Override // binder.RemoteService2
    public final IBinder asBinder() {
        return this.binder;
    }
}
