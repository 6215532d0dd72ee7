/*
 * Reports across processes, over Binder, that advertising started or stopped, each time with an
 * int result. Stub.asInterface returns the local object or a Proxy. Each Proxy method writes the
 * interface token and the int, then sends a one-way transaction under its own code: 1 for started,
 * 2 for stopped. Stub.onTransact checks the token, picks the method by code and reads the int.
 */
package com.samsung.android.mcf.discovery;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IMcfAdvertiseCallback
  extends IInterface
{
  public static final String DESCRIPTOR = "com.samsung.android.mcf.discovery.IMcfAdvertiseCallback";
  
  public abstract void onAdvertiseStarted(int result)
    throws RemoteException;
  
  public abstract void onAdvertiseStopped(int result)
    throws RemoteException;
  
  public static abstract class Stub
    extends Binder
    implements IMcfAdvertiseCallback
  {
    static final int TRANSACTION_onAdvertiseStarted = 1;
    /**
     * onTransact matches these codes by number, so both processes must use the same values.
     */
    static final int TRANSACTION_onAdvertiseStopped = 2;
    
    public Stub()
    {
      attachInterface(this, "com.samsung.android.mcf.discovery.IMcfAdvertiseCallback");
    }
    
    /**
     * Null gives null. A binder in this process returns its local object with no marshalling, and
     * a remote one is wrapped in a Proxy.
     */
    public static IMcfAdvertiseCallback asInterface(IBinder binder)
    {
      if (binder == null) {
        return null;
      }
      IInterface localInterface = binder.queryLocalInterface("com.samsung.android.mcf.discovery.IMcfAdvertiseCallback");
      if ((localInterface != null) && ((localInterface instanceof IMcfAdvertiseCallback))) {
        return (IMcfAdvertiseCallback)localInterface;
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
      // Only codes in the user call range carry the token. System codes such as
      // INTERFACE_TRANSACTION skip this check.
      if ((code >= IBinder.FIRST_CALL_TRANSACTION) && (code <= IBinder.LAST_CALL_TRANSACTION)) {
        data.enforceInterface("com.samsung.android.mcf.discovery.IMcfAdvertiseCallback");
      }
      if (code == IBinder.INTERFACE_TRANSACTION)
      {
        reply.writeString("com.samsung.android.mcf.discovery.IMcfAdvertiseCallback");
        return true;
      }
      // Codes other than 1 and 2 fall through to Binder's default handling. Both known codes
      // return true without writing a reply.
      if (code != TRANSACTION_onAdvertiseStarted)
      {
        if (code != TRANSACTION_onAdvertiseStopped) {
          return super.onTransact(code, data, reply, flags);
        }
        onAdvertiseStopped(data.readInt());
      }
      else
      {
        onAdvertiseStarted(data.readInt());
      }
      return true;
    }
    
    public static class Proxy
      implements IMcfAdvertiseCallback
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
        return "com.samsung.android.mcf.discovery.IMcfAdvertiseCallback";
      }
      
      public void onAdvertiseStarted(int result)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.samsung.android.mcf.discovery.IMcfAdvertiseCallback");
          data.writeInt(result);
          // One-way: the call returns without waiting for the receiver, and the finally block
          // recycles the parcel even if transact throws.
          this.mRemote.transact(Stub.TRANSACTION_onAdvertiseStarted, data, null, IBinder.FLAG_ONEWAY);
          return;
        }
        finally
        {
          data.recycle();
        }
      }
      
      public void onAdvertiseStopped(int result)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.samsung.android.mcf.discovery.IMcfAdvertiseCallback");
          data.writeInt(result);
          this.mRemote.transact(Stub.TRANSACTION_onAdvertiseStopped, data, null, IBinder.FLAG_ONEWAY);
          return;
        }
        finally
        {
          data.recycle();
        }
      }
    }
  }
  
  /**
   * No-op implementation; asBinder returns null, so it has no binder to hand to another process.
   */
  public static class Default
    implements IMcfAdvertiseCallback
  {
    public IBinder asBinder()
    {
      return null;
    }
    
    public void onAdvertiseStarted(int result) {}
    
    public void onAdvertiseStopped(int result) {}
  }
}
