/*
 * Delivers a keep-device state report, made of a PersistableBundle and an int, from one process to
 * another over Binder. Stub.asInterface gives callers either the local object or a Proxy. Proxy
 * writes the interface token, then the bundle through _Parcel, then the int, and sends a one-way
 * transaction. Stub.onTransact checks the token, reads the values back in the same order and calls
 * the implementer's onKeepDeviceStateCallback.
 */
package com.samsung.android.mcf.discovery;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.PersistableBundle;
import android.os.RemoteException;

public interface IKeepDeviceCallback extends IInterface
{
  public static final String DESCRIPTOR = "com.samsung.android.mcf.discovery.IKeepDeviceCallback";
  
  public abstract void onKeepDeviceStateCallback(PersistableBundle bundle, int state)
    throws RemoteException;
  
  static class _Parcel
  {
    /**
     * A nonzero marker means an object follows and the creator builds it. Zero returns null
     * without reading further, which mirrors writeTypedObject.
     */
    private static <T> T readTypedObject(Parcel parcel, Parcelable.Creator<T> creator)
    {
      if (parcel.readInt() != 0) {
        return creator.createFromParcel(parcel);
      }
      return null;
    }
    
    /**
     * The 1/0 marker lets a null bundle cross the process boundary and arrive as null.
     */
    private static <T extends Parcelable> void writeTypedObject(Parcel parcel, T parcelable, int flags)
    {
      if (parcelable != null)
      {
        parcel.writeInt(1);
        parcelable.writeToParcel(parcel, flags);
      }
      else
      {
        parcel.writeInt(0);
      }
    }
  }
  
  public static abstract class Stub
    extends Binder
    implements IKeepDeviceCallback
  {
    static final int TRANSACTION_onKeepDeviceStateCallback = 1;
    
    public Stub()
    {
      attachInterface(this, "com.samsung.android.mcf.discovery.IKeepDeviceCallback");
    }
    
    /**
     * A null binder gives null. A binder whose object lives in this process returns that object
     * directly, so calls skip marshalling. Any other binder is wrapped in a Proxy.
     */
    public static IKeepDeviceCallback asInterface(IBinder binder)
    {
      if (binder == null) {
        return null;
      }
      IInterface localInterface = binder.queryLocalInterface("com.samsung.android.mcf.discovery.IKeepDeviceCallback");
      if ((localInterface != null) && ((localInterface instanceof IKeepDeviceCallback))) {
        return (IKeepDeviceCallback)localInterface;
      }
      return new Proxy(binder);
    }
    
    public IBinder asBinder()
    {
      return this;
    }
    
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
      throws RemoteException
    {
      // enforceInterface rejects a parcel written with another interface's token before any
      // argument is read.
      if ((code >= IBinder.FIRST_CALL_TRANSACTION) && (code <= IBinder.LAST_CALL_TRANSACTION)) {
        data.enforceInterface("com.samsung.android.mcf.discovery.IKeepDeviceCallback");
      }
      if (code == IBinder.INTERFACE_TRANSACTION)
      {
        reply.writeString("com.samsung.android.mcf.discovery.IKeepDeviceCallback");
        return true;
      }
      if (code == TRANSACTION_onKeepDeviceStateCallback)
      {
        // Java evaluates the bundle read before the int read, which matches Proxy's write order.
        // Nothing goes into reply because the call is one-way.
        onKeepDeviceStateCallback(IKeepDeviceCallback._Parcel.readTypedObject(data, PersistableBundle.CREATOR), data.readInt());
        return true;
      }
      return super.onTransact(code, data, reply, flags);
    }
    
    public static class Proxy
      implements IKeepDeviceCallback
    {
      private IBinder mRemote;
      
      public Proxy(IBinder remote)
      {
        this.mRemote = remote;
      }
      
      public IBinder asBinder()
      {
        return this.mRemote;
      }
      
      public String getInterfaceDescriptor()
      {
        return "com.samsung.android.mcf.discovery.IKeepDeviceCallback";
      }
      
      public void onKeepDeviceStateCallback(PersistableBundle bundle, int state)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.samsung.android.mcf.discovery.IKeepDeviceCallback");
          IKeepDeviceCallback._Parcel.writeTypedObject(data, bundle, 0);
          data.writeInt(state);
          // FLAG_ONEWAY with no reply parcel means transact returns without waiting, so errors
          // thrown in the receiver's callback never come back here.
          this.mRemote.transact(Stub.TRANSACTION_onKeepDeviceStateCallback, data, null, IBinder.FLAG_ONEWAY);
          return;
        }
        finally
        {
          // Recycles the parcel even when transact throws.
          data.recycle();
        }
      }
    }
  }
  
  /**
   * No-op implementation whose asBinder returns null, so it has no binder to pass to another
   * process.
   */
  public static class Default
    implements IKeepDeviceCallback
  {
    public IBinder asBinder()
    {
      return null;
    }
    
    public void onKeepDeviceStateCallback(PersistableBundle bundle, int state) {}
  }
}
