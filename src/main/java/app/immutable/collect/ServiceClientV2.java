/*
 * Binds ServiceInterfaceV2 in the same way; the constructor passes endpoint, key and code to the
 * superclass unchanged.
 */
package app.immutable.collect;

// Proxy class for client-side binder interface
public final class ServiceClientV2 extends com.google.android.gms.internal.measurement.x_2 implements ServiceInterfaceV2 {
    public ServiceClientV2(android.os.IBinder endpoint, java.lang.String key, int code) {
        super(endpoint, key, code);
    }
}
