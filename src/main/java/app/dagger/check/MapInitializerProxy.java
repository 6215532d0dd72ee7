/*
 * Fetches three delegate binders and wraps each in a typed object. Every getter passes a request
 * parcel and a fixed code to the inherited d method, reads one strong binder from the returned
 * parcel and recycles that parcel before returning. A null binder yields null. Otherwise
 * queryLocalInterface is tried first, so an in-process object of the expected type is returned as
 * is, and only when that fails is a new wrapper built around the binder with the same descriptor
 * string.
 */
package app.dagger.check;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.measurement.x_2;

import app.immutable.collect.ParcelHelper;
import app.immutable.collect.ServiceClient;
import app.immutable.collect.ServiceInterface;
import app.immutable.collect.ServiceStubBase;

import dynamic.BinderWrapper2;

public final class MapInitializerProxy extends x_2 {
    public final CameraUpdateFactoryProxy getCameraUpdateFactory() throws RemoteException {
        Parcel reply = d(4, K());
        IBinder readStrongBinder = reply.readStrongBinder();
        CameraUpdateFactoryProxy cameraUpdateFactoryProxy = null;
        if (readStrongBinder != null) {
            // queryLocalInterface returns a local object only when the binder lives in this
            // process under this descriptor, and null otherwise, which fails the instanceof check
            // below.
            IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate");
            if (queryLocalInterface instanceof CameraUpdateFactoryProxy) {
                cameraUpdateFactoryProxy = (CameraUpdateFactoryProxy) queryLocalInterface;
            } else {
                cameraUpdateFactoryProxy = new CameraUpdateFactoryProxy(readStrongBinder, "com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate", 4);
            }
        }
        // Recycling comes after the last read, because a recycled parcel may be reused and its
        // contents lost.
        reply.recycle();
        return cameraUpdateFactoryProxy;
    }

    public final MapFragmentProxy getMapFragment(BinderWrapper2 binderWrapper) throws RemoteException {
        Parcel data = K();
        // binderWrapper is written into the request parcel before it is passed to d, unlike the
        // other two getters, which send K() unchanged.
        ParcelHelper.writeInterface(data, binderWrapper);
        Parcel reply = d(2, data);
        IBinder readStrongBinder = reply.readStrongBinder();
        MapFragmentProxy mapFragmentProxy = null;
        if (readStrongBinder != null) {
            IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.gms.maps.internal.IMapFragmentDelegate");
            if (queryLocalInterface instanceof MapFragmentProxy) {
                mapFragmentProxy = (MapFragmentProxy) queryLocalInterface;
            } else {
                mapFragmentProxy = new MapFragmentProxy(readStrongBinder, "com.google.android.gms.maps.internal.IMapFragmentDelegate", 4);
            }
        }
        reply.recycle();
        return mapFragmentProxy;
    }

    public final ServiceInterface getBitmapDescriptorFactory() throws RemoteException {
        Parcel reply = d(5, K());
        IBinder readStrongBinder = reply.readStrongBinder();
        int code = ServiceStubBase.code;
        ServiceInterface serviceInterface = null;
        if (readStrongBinder != null) {
            IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.gms.maps.model.internal.IBitmapDescriptorFactoryDelegate");
            // Any local ServiceInterface is accepted here, not a narrower class, so the returned
            // object need not be a ServiceClient.
            if (queryLocalInterface instanceof ServiceInterface) {
                serviceInterface = (ServiceInterface) queryLocalInterface;
            } else {
                serviceInterface = new ServiceClient(readStrongBinder, "com.google.android.gms.maps.model.internal.IBitmapDescriptorFactoryDelegate", 4);
            }
        }
        reply.recycle();
        return serviceInterface;
    }

    public MapInitializerProxy(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }
}
