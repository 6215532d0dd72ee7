/*
 * Binder interface through which a remote process reports a service state and provider type as two
 * ints. Stub receives incoming transactions and dispatches them to the local implementation. Proxy
 * packs calls into a Parcel and sends them one-way. Default does nothing.
 */
package com.samsung.android.mcf.ble;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IBleAdapterCallback extends IInterface
{
  String DESCRIPTOR = "com.samsung.android.mcf.ble.IBleAdapterCallback";

  void onMcfServiceStateChanged(int state, int providerType) throws RemoteException;
  
  /**
   * Implementations subclass Stub, and the constructor registers this object under DESCRIPTOR so
   * local lookups can find it.
   */
  public static abstract class Stub extends Binder implements IBleAdapterCallback
  {
    static final int TRANSACTION_onMcfServiceStateChanged = 1;
    
    public Stub()
    {
      attachInterface(this, DESCRIPTOR);
    }
    
    /**
     * Returns null for a null binder. If the binder lives in the same process, it returns the
     * local object so calls skip parceling. Otherwise it wraps the binder in a Proxy.
     */
    public static IBleAdapterCallback asInterface(IBinder binder)
    {
      if (binder == null) {
        return null;
      }
      IInterface iin = binder.queryLocalInterface(DESCRIPTOR);
      if ((iin != null) && ((iin instanceof IBleAdapterCallback))) {
        return (IBleAdapterCallback)iin;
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
      // For call codes, checks the interface token that Proxy writes first, and throws if the
      // token does not match DESCRIPTOR.
      if ((code >= IBinder.FIRST_CALL_TRANSACTION) && (code <= IBinder.LAST_CALL_TRANSACTION)) {
        data.enforceInterface(DESCRIPTOR);
      }
      if (code == IBinder.INTERFACE_TRANSACTION)
      {
        reply.writeString(DESCRIPTOR);
        return true;
      }
      switch (code)
      {
      case TRANSACTION_onMcfServiceStateChanged:
        // Reads the two ints in the order Proxy writes them, state then providerType.
        onMcfServiceStateChanged(data.readInt(), data.readInt());
        return true;
      default: 
        return super.onTransact(code, data, reply, flags);
      }
    }
    
    /**
     * Client side of the transaction: it has a stable binder reference but no local
     * implementation.
     */
    public static class Proxy
      implements IBleAdapterCallback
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
        return "com.samsung.android.mcf.ble.IBleAdapterCallback";
      }
      
      @Override
      public void onMcfServiceStateChanged(int state, int providerType)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.samsung.android.mcf.ble.IBleAdapterCallback");
          data.writeInt(state);
          data.writeInt(providerType);
          // The call is one-way and passes no reply Parcel. It returns without waiting for the
          // remote side, and no result or remote exception comes back.
          mRemote.transact(Stub.TRANSACTION_onMcfServiceStateChanged, data, null, IBinder.FLAG_ONEWAY);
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
   * Implements the interface with empty methods and a null binder, for use where a callback is
   * needed but no events should be handled.
   */
  public static class Default implements IBleAdapterCallback
  {
    @Override
    public IBinder asBinder()
    {
      return null;
    }

    @Override
    public void onMcfServiceStateChanged(int state, int providerType)
    {
    }
  }
}
