/*
 * Reports discovery events across processes over Binder: discovery started or stopped with an int
 * result, and a device found or removed as a PersistableBundle plus an int. Stub.asInterface gives
 * callers the local object or a Proxy. Each Proxy method writes the interface token, then the
 * nullable bundle through _Parcel where there is one, then the int. It sends these as a one-way
 * transaction under codes 1 to 4. Stub.onTransact checks the token, selects the method by code and
 * reads the arguments back in the order they were written.
 */
package com.samsung.android.mcf.discovery;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.PersistableBundle;
import android.os.RemoteException;

public interface IMcfDeviceDiscoverCallback extends IInterface
{
  public static final String DESCRIPTOR = "com.samsung.android.mcf.discovery.IMcfDeviceDiscoverCallback";
  
  public abstract void onDeviceDiscovered(PersistableBundle bundle, int result)
    throws RemoteException;
  
  public abstract void onDeviceRemoved(PersistableBundle bundle, int result)
    throws RemoteException;
  
  public abstract void onDiscoveryStarted(int result)
    throws RemoteException;
  
  public abstract void onDiscoveryStopped(int result)
    throws RemoteException;
  
  static class _Parcel
  {
    /**
     * A nonzero marker means a bundle follows and the creator builds it. Zero returns null and
     * leaves the following int as the next value read.
     */
    private static <T> T readTypedObject(Parcel parcel, Parcelable.Creator<T> creator)
    {
      if (parcel.readInt() != 0) {
        return creator.createFromParcel(parcel);
      }
      return null;
    }
    
    /**
     * Writes 1 and then the object, or only 0 for null, so onDeviceDiscovered and onDeviceRemoved
     * may pass a null bundle.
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
    implements IMcfDeviceDiscoverCallback
  {
    /**
     * These transaction codes count up from IBinder.FIRST_CALL_TRANSACTION. onTransact dispatches
     * only on these values, so both processes must use the same numbering.
     */
    static final int TRANSACTION_onDeviceDiscovered = 1;
    static final int TRANSACTION_onDeviceRemoved = 2;
    static final int TRANSACTION_onDiscoveryStarted = 3;
    static final int TRANSACTION_onDiscoveryStopped = 4;
    
    public Stub()
    {
      attachInterface(this, "com.samsung.android.mcf.discovery.IMcfDeviceDiscoverCallback");
    }
    
    /**
     * Null gives null. A binder whose object is in this process returns that object directly, so
     * calls run without parceling. Any other binder is wrapped in a Proxy that sends each call
     * through it.
     */
    public static IMcfDeviceDiscoverCallback asInterface(IBinder binder)
    {
      if (binder == null) {
        return null;
      }
      IInterface localInterface = binder.queryLocalInterface("com.samsung.android.mcf.discovery.IMcfDeviceDiscoverCallback");
      if ((localInterface != null) && ((localInterface instanceof IMcfDeviceDiscoverCallback))) {
        return (IMcfDeviceDiscoverCallback)localInterface;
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
      // enforceInterface rejects a parcel from another interface before any argument is read.
      // System codes such as INTERFACE_TRANSACTION skip this check.
      if ((code >= IBinder.FIRST_CALL_TRANSACTION) && (code <= IBinder.LAST_CALL_TRANSACTION)) {
        data.enforceInterface("com.samsung.android.mcf.discovery.IMcfDeviceDiscoverCallback");
      }
      if(code == IBinder.INTERFACE_TRANSACTION) {
        reply.writeString("com.samsung.android.mcf.discovery.IMcfDeviceDiscoverCallback");
        return true;
      } else {
        // The nested tests dispatch codes 1 to 4, and any other code goes to Binder's default
        // handling. Each known code ends by returning true with nothing written to reply.
        if (code != TRANSACTION_onDeviceDiscovered)
        {
          if (code != TRANSACTION_onDeviceRemoved)
          {
            if (code != TRANSACTION_onDiscoveryStarted)
            {
              if (code != TRANSACTION_onDiscoveryStopped) { return super.onTransact(code, data, reply, flags);
              }
              onDiscoveryStopped(data.readInt());
            }
            else {
              onDiscoveryStarted(data.readInt());
            }
          } else {
            // The bundle is read before the int, matching Proxy's write order. Reversing either
            // side would misread the parcel.
            onDeviceRemoved(IMcfDeviceDiscoverCallback._Parcel.readTypedObject(data, PersistableBundle.CREATOR), data.readInt());
          }
        } else {
          onDeviceDiscovered(IMcfDeviceDiscoverCallback._Parcel.readTypedObject(data, PersistableBundle.CREATOR), data.readInt());
        }
      }
      return true;
    }
    
    public static class Proxy implements IMcfDeviceDiscoverCallback
    {
      private IBinder mRemote;
      
      public Proxy(IBinder remote) {
        this.mRemote = remote;
      }
      
      public IBinder asBinder() {
        return this.mRemote;
      }
      
      public String getInterfaceDescriptor() {
        return "com.samsung.android.mcf.discovery.IMcfDeviceDiscoverCallback";
      }
      
      public void onDeviceDiscovered(PersistableBundle bundle, int result)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.samsung.android.mcf.discovery.IMcfDeviceDiscoverCallback");
          IMcfDeviceDiscoverCallback._Parcel.writeTypedObject(data, bundle, 0);
          data.writeInt(result);
          // One-way with no reply parcel: transact returns without waiting for the receiver, so
          // exceptions in its callback are not seen here.
          this.mRemote.transact(Stub.TRANSACTION_onDeviceDiscovered, data, null, IBinder.FLAG_ONEWAY);
          return;
        } finally {
          // Recycles the parcel on every path, including when transact throws RemoteException.
          data.recycle();
        }
      }
      
      public void onDeviceRemoved(PersistableBundle bundle, int result)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.samsung.android.mcf.discovery.IMcfDeviceDiscoverCallback");
          IMcfDeviceDiscoverCallback._Parcel.writeTypedObject(data, bundle, 0);
          data.writeInt(result);
          this.mRemote.transact(Stub.TRANSACTION_onDeviceRemoved, data, null, IBinder.FLAG_ONEWAY);
          return;
        } finally {
          data.recycle();
        }
      }
      
      public void onDiscoveryStarted(int result)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.samsung.android.mcf.discovery.IMcfDeviceDiscoverCallback");
          data.writeInt(result);
          this.mRemote.transact(Stub.TRANSACTION_onDiscoveryStarted, data, null, IBinder.FLAG_ONEWAY);
          return;
        } finally {
          data.recycle();
        }
      }
      
      public void onDiscoveryStopped(int result)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.samsung.android.mcf.discovery.IMcfDeviceDiscoverCallback");
          data.writeInt(result);
          this.mRemote.transact(Stub.TRANSACTION_onDiscoveryStopped, data, null, IBinder.FLAG_ONEWAY);
          return;
        } finally {
          data.recycle();
        }
      }
    }
  }
  
  /**
   * Ignores all four events; asBinder returns null, so it has no binder to hand to another
   * process.
   */
  public static class Default implements IMcfDeviceDiscoverCallback {
    public IBinder asBinder() {
      return null;
    }
    
    public void onDeviceDiscovered(PersistableBundle bundle, int result) {}
    
    public void onDeviceRemoved(PersistableBundle bundle, int result) {}
    
    public void onDiscoveryStarted(int result) {}
    
    public void onDiscoveryStopped(int result) {}
  }
}
