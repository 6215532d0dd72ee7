/*
 * Binds ServiceInterface to its superclass; the constructor passes the remote binder, interface
 * descriptor and transaction tag through unchanged.
 */
package app.immutable.collect;

// Proxy class for client-side binder interface
public final class ServiceClient extends com.google.android.gms.internal.measurement.x_2 implements ServiceInterface {
    public ServiceClient(android.os.IBinder remote, java.lang.String interfaceDescriptor, int transactionTag) {
        super(remote, interfaceDescriptor, transactionTag);
    }
}
