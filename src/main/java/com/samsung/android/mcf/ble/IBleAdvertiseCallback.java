/*
 * Binder interface through which a remote side reports that advertising has started, with a
 * provider type and advertise id, or has stopped. Stub checks the interface token and dispatches
 * each transaction code to the matching local method. Proxy writes the token and arguments and
 * sends them one-way. Default ignores both events.
 */
package com.samsung.android.mcf.ble;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IBleAdvertiseCallback extends IInterface
{
  String DESCRIPTOR = "com.samsung.android.mcf.ble.IBleAdvertiseCallback";

  void onAdvertisingStarted(int providerType, int advertiseId) throws RemoteException;

  void onAdvertisingStopped() throws RemoteException;
  
  /**
   * Subclasses implement the two callbacks. The constructor registers this object under DESCRIPTOR
   * so a same-process asInterface lookup returns it directly.
   */
  public static abstract class Stub extends Binder implements IBleAdvertiseCallback
  {
    /**
     * These codes must match between Stub and Proxy, because onTransact dispatches only on the
     * code and not on method names.
     */
    static final int TRANSACTION_onAdvertisingStarted = 1;
    static final int TRANSACTION_onAdvertisingStopped = 2;
    
    public Stub()
    {
      attachInterface(this, DESCRIPTOR);
    }
    
    /**
     * Returns null for null, the local object when it is in the same process, or a new Proxy
     * wrapping the binder.
     */
    public static IBleAdvertiseCallback asInterface(IBinder binder)
    {
      if (binder == null) {
        return null;
      }
      IInterface iin = binder.queryLocalInterface(DESCRIPTOR);
      if ((iin != null) && ((iin instanceof IBleAdvertiseCallback))) {
        return (IBleAdvertiseCallback)iin;
      }
      return new Proxy(binder);
    }
    
    @Override
    public IBinder asBinder()
    {
      return this;
    }
    
    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
      throws RemoteException
    {
      // Call-range codes must start with this interface's token, so a Parcel built for another
      // interface fails here instead of being misread.
      if ((code >= IBinder.FIRST_CALL_TRANSACTION) && (code <= IBinder.LAST_CALL_TRANSACTION)) {
        data.enforceInterface(DESCRIPTOR);
      }
      if (code == IBinder.INTERFACE_TRANSACTION)
      {
        reply.writeString(DESCRIPTOR);
        return true;
      }
      // Unknown codes go to Binder's default handling, which covers system codes such as ping.
      switch (code)
      {
      default: 
        return super.onTransact(code, data, reply, flags);
      case TRANSACTION_onAdvertisingStopped: 
        onAdvertisingStopped();
        return true;
      // Arguments come off the Parcel in write order: providerType first, then advertiseId.
      case TRANSACTION_onAdvertisingStarted:
        onAdvertisingStarted(data.readInt(), data.readInt());
        return true;
      }
    }
    
    /**
     * Sends calls across the binder. Each method obtains a Parcel and recycles it in finally, even
     * if transact throws.
     */
    public static class Proxy
      implements IBleAdvertiseCallback
    {
      private IBinder mRemote;
      
      public Proxy(IBinder remote)
      {
        mRemote = remote;
      }
      
      @Override
      public IBinder asBinder()
      {
        return mRemote;
      }
      
      public String getInterfaceDescriptor()
      {
        return "com.samsung.android.mcf.ble.IBleAdvertiseCallback";
      }
      
      @Override
      public void onAdvertisingStarted(int providerType, int advertiseId)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.samsung.android.mcf.ble.IBleAdvertiseCallback");
          data.writeInt(providerType);
          data.writeInt(advertiseId);
          // One-way with a null reply, so the sender does not block and gets no reply or remote
          // exception back.
          mRemote.transact(Stub.TRANSACTION_onAdvertisingStarted, data, null, IBinder.FLAG_ONEWAY);
          return;
        }
        finally
        {
          data.recycle();
        }
      }
      
      @Override
      public void onAdvertisingStopped()
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.samsung.android.mcf.ble.IBleAdvertiseCallback");
          // The stop event carries only the interface token, since the method takes no arguments.
          mRemote.transact(Stub.TRANSACTION_onAdvertisingStopped, data, null, IBinder.FLAG_ONEWAY);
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
   * Implementation with no effect, where asBinder returns null.
   */
  public static class Default implements IBleAdvertiseCallback
  {
    @Override
    public IBinder asBinder()
    {
      return null;
    }

    @Override
    public void onAdvertisingStarted(int providerType, int advertiseId)
    {
    }

    @Override
    public void onAdvertisingStopped()
    {
    }
  }
}
